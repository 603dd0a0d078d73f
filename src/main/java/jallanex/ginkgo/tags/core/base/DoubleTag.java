/*
 * Holds a Double from setTextTransferValue and publishes it unchanged as the node value when the
 * tag ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class DoubleTag extends AbstractValueTag {
    private Double textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Double textValue) {
        this.textValue = textValue;
    }
}
