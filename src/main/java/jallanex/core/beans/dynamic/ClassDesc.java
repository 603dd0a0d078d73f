/*
 * Builds one instance of a given class. It uses the factory method when one is set, and otherwise
 * the shared loader's no-argument constructor. It then calls each init method on the new instance
 * in array order and drops their results. Every failure surfaces as an
 * IntrospectionBeansException, so callers handle one exception type.
 */
package jallanex.core.beans.dynamic;

import jallanex.core.lang.IntrospectionBeansException;
import jallanex.core.lang.ObjectCreationException;
import jallanex.core.lang.feature.FeatureFactory;

/**
 * How an instance is created: its factory method, or else its no-argument constructor, and the
 * methods then called on it in order.
 */
public class ClassDesc {

    /**
     * Empty rather than null so that createInstance can loop without a check; this field must not
     * be set to null.
     */
    private MethodDesc[] initMethods = new MethodDesc[0];
    private FactoryMethodDesc factory = null;

    public Object createInstance(final Class clazz) throws IntrospectionBeansException {
        Object instance;
        if (factory != null) {
            instance = factory.create(clazz);
        } else {
            try {
                instance = FeatureFactory.getLoader().getInstance(clazz);
            } catch (ObjectCreationException e) {
                throw new IntrospectionBeansException("instance create error. " + clazz, e);
            }
        }
        // Init methods are looked up on clazz, not on the instance's runtime class, so each one
        // must be a public method of clazz.
        for (int i = 0; i < initMethods.length; i++) {
            initMethods[i].invoke(clazz, instance);
        }
        return instance;
    }

    public void setInitMethods(final MethodDesc[] initMethods) {
        this.initMethods = initMethods;
    }

    public FactoryMethodDesc getFactory() {
        return factory;
    }

    public void setFactory(final FactoryMethodDesc factory) {
        this.factory = factory;
    }
}
