/*
 * Contain tag reporting scope 100, the same value ClassContainTag returns.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ContainTag;

public class PublicContainTag extends AbstractTag implements ContainTag {
    @Override
    public int getScope() {
        return 100;
    }
}
