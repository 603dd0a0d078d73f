/*
 * Describes one call by name, arguments and kind, and makes it by reflection. invoke takes the
 * first public method whose name, parameter count and parameter types fit the declared argument
 * types. Only then does it turn proxy arguments into real instances. Every failure in the call,
 * and a name that matches nothing, ends in an IntrospectionBeansException.
 */
package jallanex.core.beans.dynamic;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import jallanex.core.lang.IntrospectionBeansException;
import jallanex.core.lang.ObjectCreationProxy;

/**
 * A call to make on an instance: kind 0 calls the public method name, kind 1 sets the property
 * name through its setter.
 */
public class MethodDesc {

    private final String name;
    private final ArgumentsDesc args;
    private final int kind;

    public MethodDesc(final String name, final ArgumentsDesc args, final int kind) {
        this.name = name;
        this.args = args;
        this.kind = kind;
    }

    /**
     * Calls the public method of clazz whose parameters take the argument types, on target (null
     * for a static method). An argument that is an ObjectCreationProxy is replaced by its instance.
     */
    public Object invoke(final Class clazz, final Object target) throws IntrospectionBeansException {
        // For kind 1, property length becomes setLength, with only the first letter capitalised;
        // any kind other than 1 uses the name as given.
        final String methodName = (kind == 1)
            ? "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1) : name;
        final ArgumentDesc[] arguments = args.getArguments();
        // getMethods gives public methods, inherited ones included, in no fixed order, so when
        // several overloads accept the arguments, which one is called is not fixed.
        final Method[] methods = clazz.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(methodName) && accepts(methods[i].getParameterTypes(), arguments)) {
                try {
                    // Proxies are resolved inside the try on every call, so a failing
                    // ObjectCreationProxy also becomes a method call error, and a prototype
                    // factory gives a fresh instance each time.
                    final Object[] values = new Object[arguments.length];
                    for (int j = 0; j < arguments.length; j++) {
                        values[j] = arguments[j].getValue();
                        if (values[j] instanceof ObjectCreationProxy) {
                            values[j] = ((ObjectCreationProxy) values[j]).getInstance();
                        }
                    }
                    return methods[i].invoke(target, values);
                } catch (Exception e) {
                    throw new IntrospectionBeansException("method call error. " + methodName + ", " + clazz, e);
                }
            }
        }
        throw new IntrospectionBeansException("no such method. " + methodName + ", " + clazz, null);
    }

    /** A primitive parameter takes its wrapper. */
    private static boolean accepts(final Class[] parameters, final ArgumentDesc[] arguments) {
        // There is no varargs expansion: a method fits only when it has exactly as many parameters
        // as there are arguments.
        if (parameters.length != arguments.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            Class parameter = parameters[i];
            if (parameter.isPrimitive()) {
                // an element of a primitive array comes back boxed, as the wrapper
                parameter = Array.get(Array.newInstance(parameter, 1), 0).getClass();
            }
            // Matching uses the declared type, not the value: String fits an Object parameter, and
            // Integer fits int after the boxing above, but Long does not fit int.
            if (!parameter.isAssignableFrom(arguments[i].getType())) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return name;
    }
}
