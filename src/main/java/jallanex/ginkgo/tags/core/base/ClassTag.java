/*
 * Yields the Class passed to setTextTransferValue as the node value once the tag ends, or null if
 * unset.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class ClassTag extends AbstractValueTag {
    private Class textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Class textValue) {
        this.textValue = textValue;
    }
}
