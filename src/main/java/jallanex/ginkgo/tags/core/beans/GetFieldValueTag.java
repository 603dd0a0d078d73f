/*
 * Reads a constant field, named by the tag's name, from the class set with setClazz, and yields
 * its value when the tag ends.
 */
package jallanex.ginkgo.tags.core.beans;

import jallanex.core.helpers.HBeans;
import jallanex.core.lang.Eval;
import jallanex.core.lang.IntrospectionBeansException;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

public class GetFieldValueTag extends AbstractValueTag {

    private Class clazz = null;

    @Override
    protected Object generateValue() {

        final String fieldName = getName();

        // The name is checked before the class, so a tag missing both reports the missing field
        // name.
        if (Eval.isBlank(fieldName)) {
            throw new GinkgoException("field name doesn't exist.");
        }

        if (null == clazz) {
            throw new GinkgoException("class name doesn't exist.");
        }

        try {
            // Introspection failures are rethrown as GinkgoException with the original as cause.
            return HBeans.getConstantFieldValue(clazz, fieldName);
        } catch (IntrospectionBeansException e) {
            throw new GinkgoException("field access error.", e);
        }
    }

    public void setClazz(final Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }
}
