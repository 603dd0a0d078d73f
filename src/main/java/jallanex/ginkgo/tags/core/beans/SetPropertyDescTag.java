/*
 * Describes a property setter call as a MethodDesc with one argument, named by the tag's name. The
 * value comes from a text expression or a single child element, with the text taking priority, and
 * the argument type comes from setType or from the value itself, resolved the same way
 * ArgumentDescTag does it.
 */
package jallanex.ginkgo.tags.core.beans;

import jallanex.core.beans.dynamic.ArgumentDesc;
import jallanex.core.beans.dynamic.ArgumentsDesc;
import jallanex.core.beans.dynamic.MethodDesc;
import jallanex.core.lang.Eval;
import jallanex.core.lang.ObjectCreationProxy;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;
import jallanex.ginkgo.type.ExpressionValue;

public class SetPropertyDescTag extends AbstractValueTag {

    /** Marks that no child element has been set yet. */
    private static final Object NULL = new Object();
    private Object singleton = NULL;
    private ExpressionValue textValue = null;
    private Class type = null;

    @Override
    protected Object generateValue() {

        final String name = this.getName();
        if (Eval.isBlank(name)) {
            throw new GinkgoException("name is blank." + name);
        }

        // The NULL marker, not null, tells an absent child apart from a child whose value is null.
        if (singleton == NULL && textValue == null) {
            throw new GinkgoException("element and text is null.");
        }

        final Object argumentValue = (this.textValue != null) ? this.textValue.getResultValue() : singleton;

        // Example: a child Integer 5 with no set type gives argument type Integer, and a null
        // value gives Object.
        Class argumentType = this.type;
        if (argumentType == null) {
            if (argumentValue == null) {
                argumentType = Object.class;
            } else if (argumentValue instanceof ObjectCreationProxy) {
                argumentType = ((ObjectCreationProxy)argumentValue).getInstanceType();
            } else {
                argumentType = argumentValue.getClass();
            }
        }

        final ArgumentDesc[] args = new ArgumentDesc[]{new ArgumentDesc(argumentType, argumentValue)};

        // Always exactly one ArgumentDesc, and 1 as the third argument where MethodDescTag passes
        // 0.
        return new MethodDesc(name, new ArgumentsDesc(args), 1);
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
        // Only one child is allowed; a second one throws.
        if (singleton == NULL) {
            singleton = element;
        } else {
            throw new GinkgoException("element size is one.");
        }
    }
}
