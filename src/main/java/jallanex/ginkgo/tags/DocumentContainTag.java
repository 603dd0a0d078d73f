/*
 * Contain tag reporting scope 102, higher than the owner and public tags.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ContainTag;

public class DocumentContainTag extends AbstractTag implements ContainTag {
    @Override
    public int getScope() {
        return 102;
    }
}
