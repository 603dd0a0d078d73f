/*
 * Returns the Boolean given to setTextTransferValue as the node value at end, or null if the
 * setter never ran.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class BooleanTag extends AbstractValueTag {
    private Boolean textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Boolean textValue) {
        this.textValue = textValue;
    }
}
