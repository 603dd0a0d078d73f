/*
 * Holds a Float from setTextTransferValue and publishes it unchanged as the node value when the
 * tag ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class FloatTag extends AbstractValueTag {
    private Float textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Float textValue) {
        this.textValue = textValue;
    }
}
