/*
 * Holds a Short from setTextTransferValue and publishes it unchanged as the node value when the
 * tag ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class ShortTag extends AbstractValueTag {
    private Short textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Short textValue) {
        this.textValue = textValue;
    }
}
