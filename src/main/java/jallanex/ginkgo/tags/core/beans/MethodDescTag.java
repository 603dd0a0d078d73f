/*
 * Builds a MethodDesc named by the tag's name, with the ArgumentDesc children in the order they
 * were added.
 */
package jallanex.ginkgo.tags.core.beans;

import java.util.LinkedList;
import java.util.List;

import jallanex.core.beans.dynamic.ArgumentDesc;
import jallanex.core.beans.dynamic.ArgumentsDesc;
import jallanex.core.beans.dynamic.MethodDesc;
import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

public class MethodDescTag extends AbstractValueTag {

    private final List args = new LinkedList();

    @Override
    protected Object generateValue() {

        final String methodName = this.getName();
        if (Eval.isBlank(methodName)) {
            throw new GinkgoException("name is blank." + methodName);
        }

        // With no argument children this yields an empty array, not null.
        final ArgumentsDesc argsDesc = new ArgumentsDesc((ArgumentDesc[]) args.toArray(new ArgumentDesc[0]));

        // The third argument is 0 here, whereas SetPropertyDescTag passes 1.
        return new MethodDesc(methodName, argsDesc, 0);
    }

    public void addElementTransferValue(final ArgumentDesc arg) {
        args.add(arg);
    }
}
