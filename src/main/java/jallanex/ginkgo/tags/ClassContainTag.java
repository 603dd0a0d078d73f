/*
 * Contain tag with scope 100, the same value PublicContainTag returns, that also stores a Class,
 * null until setType.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ContainTag;

public class ClassContainTag extends AbstractTag implements ContainTag {
    private Class type = null;

    @Override
    public int getScope() {
        return 100;
    }

    public Class getType() {
        return type;
    }

    public void setType(Class type) {
        this.type = type;
    }
}
