/*
 * Builds an ArgumentDesc, a type and value pair, from a text expression or at most one child
 * element. When the tag ends, the text expression's result wins if both were given. The type is
 * the one set with setType or, failing that, is inferred from the value.
 */
package jallanex.ginkgo.tags.core.beans;

import jallanex.core.beans.dynamic.ArgumentDesc;
import jallanex.core.lang.ObjectCreationProxy;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;
import jallanex.ginkgo.type.ExpressionValue;

public class ArgumentDescTag extends AbstractValueTag {

    /** Marks that no child element has been set yet. */
    private static final Object NULL = new Object();
    private Object singleton = NULL;
    private ExpressionValue textValue = null;
    private Class type = null;

    @Override
    protected Object generateValue() {

        if (singleton == NULL && textValue == null) {
            throw new GinkgoException("element and text is null.");
        }

        // A child element whose value is null is kept as a null argument, because only the NULL
        // marker means no child.
        final Object argumentValue = (this.textValue != null) ? this.textValue.getResultValue() : singleton;

        Class argumentType = this.type;
        // Example with no set type: value "abc" gives String, a null value gives Object, and a
        // proxy gives the type it will create.
        if (argumentType == null) {
            if (argumentValue == null) {
                argumentType = Object.class;
            } else if (argumentValue instanceof ObjectCreationProxy) {
                argumentType = ((ObjectCreationProxy)argumentValue).getInstanceType();
            } else {
                argumentType = argumentValue.getClass();
            }
        }

        return new ArgumentDesc(argumentType, argumentValue);
    }

    public void setType(final Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    public void setTextTransferValue(final ExpressionValue textValue) {
        this.textValue = textValue;
    }

    public void addElementTransferValue(final Object element) {
        if (singleton == NULL) {
            singleton = element;
        } else {
            throw new GinkgoException("element size is one.");
        }
    }
}
