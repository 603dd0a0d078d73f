/*
 * Holds a Long from setTextTransferValue and publishes it unchanged as the node value when the tag
 * ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class LongTag extends AbstractValueTag {
    private Long textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Long textValue) {
        this.textValue = textValue;
    }
}
