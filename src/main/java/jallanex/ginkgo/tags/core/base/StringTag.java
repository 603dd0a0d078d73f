/*
 * Builds one string from text chunks and child elements, appended in call order, and returns it
 * when the tag ends.
 */
package jallanex.ginkgo.tags.core.base;

import jallanex.ginkgo.tags.AbstractValueTag;

public class StringTag extends AbstractValueTag {

    private StringBuffer value = new StringBuffer();

    @Override
    protected Object generateValue() {
        return value.toString();
    }

    public void setTextTransferValue(final String textValue) {
        value.append(textValue);
    }

    public void addElementTransferValue(final Object element) {
        // StringBuffer.append(Object) writes "null" for a null element.
        value.append(element);
    }
}
