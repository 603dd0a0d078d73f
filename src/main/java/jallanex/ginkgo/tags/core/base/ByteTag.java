/*
 * Stores the Byte from setTextTransferValue; the last call wins, and end publishes it as the node
 * value.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class ByteTag extends AbstractValueTag {
    private Byte textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Byte textValue) {
        this.textValue = textValue;
    }
}
