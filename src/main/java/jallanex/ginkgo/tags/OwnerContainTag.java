/*
 * Contain tag reporting scope 101, between public (100) and document (102).
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ContainTag;

public class OwnerContainTag extends AbstractTag implements ContainTag {
    @Override
    public int getScope() {
        return 101;
    }
}
