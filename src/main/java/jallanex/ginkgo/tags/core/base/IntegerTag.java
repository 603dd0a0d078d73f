/*
 * Holds an Integer from setTextTransferValue and publishes it unchanged as the node value when the
 * tag ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class IntegerTag extends AbstractValueTag {
    private Integer textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Integer textValue) {
        this.textValue = textValue;
    }
}
