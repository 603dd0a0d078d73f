/*
 * Fixes kind 0 so the name is called unchanged, and passes a null target, which Method.invoke
 * accepts only for a static method.
 */
package jallanex.core.beans.dynamic;

import jallanex.core.lang.IntrospectionBeansException;

/**
 * Creates an instance through a public static method of the class being created.
 */
public class FactoryMethodDesc extends MethodDesc {

    public FactoryMethodDesc(final String name, final ArgumentsDesc args) {
        super(name, args, 0);
    }

    public Object create(final Class clazz) throws IntrospectionBeansException {
        return invoke(clazz, null);
    }
}
