/*
 * Assembles a bean factory from the target class, child init-method descriptors and at most one
 * factory-method descriptor. Children are gathered into a ClassDesc as they arrive; when the tag
 * ends the init methods are copied into it and it is handed, with the class, to a singleton or
 * prototype factory chosen by the instance setting. The tag yields the factory itself, not a bean.
 */
package jallanex.ginkgo.tags.core.beans;

import java.util.LinkedList;

import jallanex.core.beans.dynamic.BeanFactory;
import jallanex.core.beans.dynamic.ClassDesc;
import jallanex.core.beans.dynamic.FactoryMethodDesc;
import jallanex.core.beans.dynamic.MethodDesc;
import jallanex.core.beans.dynamic.PrototypeBeanFactory;
import jallanex.core.beans.dynamic.SingletonBeanFactory;
import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

public class BeanFactoryTag extends AbstractValueTag {

    public static final String SINGLETON = "singleton";
    public static final String PROTOTYPE = "prototype";
    /**
     * Matched case-insensitively against SINGLETON and PROTOTYPE; any other non-blank value fails
     * when the tag ends.
     */
    private String instance = SINGLETON;
    /**
     * Defaults to Object until setClazz is called.
     */
    private Class clazz = Object.class;
    private ClassDesc classDesc = new ClassDesc();
    /**
     * Kept in arrival order, which becomes the order of the array passed to setInitMethods.
     */
    private LinkedList initMethods = new LinkedList();

    @Override
    protected Object generateValue() {

        // Only reachable after setClazz(null), since the field starts as Object.class.
        if (clazz == null) {
            throw new GinkgoException("clazz is empty.");
        }

        if (Eval.isBlank(instance)) {
            throw new GinkgoException("instance is blank.");
        }

        // With no init-method children setInitMethods is never called, leaving whatever ClassDesc
        // holds by default.
        if (!initMethods.isEmpty()) {
            final MethodDesc[] methods = (MethodDesc[]) initMethods.toArray(new MethodDesc[initMethods.size()]);
            classDesc.setInitMethods(methods);
        }

        BeanFactory factory = null;
        // Example: "Prototype" matches the second branch, while "pool" reaches the final else and
        // throws.
        if (SINGLETON.equalsIgnoreCase(instance)) {
            final SingletonBeanFactory singletonBeanFactory = new SingletonBeanFactory();
            singletonBeanFactory.setClassDesc(classDesc);
            singletonBeanFactory.setCreateSource(clazz);
            factory = singletonBeanFactory;
        } else if (PROTOTYPE.equalsIgnoreCase(instance)) {
            final PrototypeBeanFactory prototypeBeanFactory = new PrototypeBeanFactory();
            prototypeBeanFactory.setClassDesc(classDesc);
            prototypeBeanFactory.setCreateSource(clazz);
            factory = prototypeBeanFactory;
        } else {
            throw new GinkgoException("instance type is illegal. " + instance);
        }

        return factory;
    }

    public void setClazz(final Class clazz) {
        this.clazz = clazz;
    }

    public void setInstance(final String instance) {
        this.instance = instance;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getInstance() {
        return instance;
    }

    public void addElementTransferValue(final MethodDesc arg) {
        initMethods.add(arg);
    }

    public void addElementTransferValue(final FactoryMethodDesc arg) {
        // A second factory-method child throws, so the first one set is kept.
        if (classDesc.getFactory() != null) {
            throw new GinkgoException("FactoryMethodDesc except for one is illegal. " + arg);
        } else {
            classDesc.setFactory(arg);
        }
    }
}
