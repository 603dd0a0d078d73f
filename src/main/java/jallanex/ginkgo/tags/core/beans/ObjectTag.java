/*
 * Creates an object of the set class when the tag ends, rather than a factory. Init-method
 * children and at most one factory-method child are gathered into a ClassDesc, which then performs
 * the creation; creation errors become a GinkgoException naming the class.
 */
package jallanex.ginkgo.tags.core.beans;

import java.util.LinkedList;

import jallanex.core.beans.dynamic.ClassDesc;
import jallanex.core.beans.dynamic.FactoryMethodDesc;
import jallanex.core.beans.dynamic.MethodDesc;
import jallanex.core.lang.IntrospectionBeansException;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

public class ObjectTag extends AbstractValueTag {

    /**
     * Defaults to Object until setClazz is called.
     */
    private Class clazz = Object.class;
    private ClassDesc classDesc = new ClassDesc();
    private LinkedList initMethods = new LinkedList();

    @Override
    protected Object generateValue() {

        // Only reachable after setClazz(null), since the field starts as Object.class.
        if (clazz == null) {
            throw new GinkgoException("clazz is empty.");
        }

        // Init methods are copied into the ClassDesc only when at least one was added.
        if (!initMethods.isEmpty()) {
            final MethodDesc[] methods = (MethodDesc[]) initMethods.toArray(new MethodDesc[initMethods.size()]);
            classDesc.setInitMethods(methods);
        }

        try {
            return classDesc.createInstance(clazz);
        } catch (IntrospectionBeansException e) {
            throw new GinkgoException("object create error. " + clazz, e);
        }

    }

    public void setClazz(final Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public void addElementTransferValue(final MethodDesc arg) {
        initMethods.add(arg);
    }

    public void addElementTransferValue(final FactoryMethodDesc arg) {
        // A second factory-method child throws, so the first one stays in place.
        if (classDesc.getFactory() != null) {
            throw new GinkgoException("FactoryMethodDesc except for one is illegal. " + arg);
        } else {
            classDesc.setFactory(arg);
        }
    }
}
