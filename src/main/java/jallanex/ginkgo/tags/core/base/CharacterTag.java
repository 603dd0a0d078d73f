/*
 * Keeps the Character passed to setTextTransferValue, replacing any earlier one, and exposes it as
 * the node value after end.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class CharacterTag extends AbstractValueTag {
    private Character textValue;

    @Override
    protected Object generateValue() {
        return textValue;
    }

    public void setTextTransferValue(final Character textValue) {
        this.textValue = textValue;
    }
}
