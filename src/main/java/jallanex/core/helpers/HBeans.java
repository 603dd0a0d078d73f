/*
 * Reads a constant by name through reflection. A missing field, an instance field and blocked
 * access each become an IntrospectionBeansException naming the class and the field.
 */
package jallanex.core.helpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import jallanex.core.lang.IntrospectionBeansException;

public class HBeans {

    /**
     * The value of a public static field. A missing or non-static field throws.
     */
    public static Object getConstantFieldValue(final Class clazz, final String name)
            throws IntrospectionBeansException {
        try {
            // getField sees only public fields, inherited ones included, so a private static field
            // is reported as missing.
            final Field field = clazz.getField(name);
            if (!Modifier.isStatic(field.getModifiers())) {
                throw new IntrospectionBeansException("field is not static. " + clazz + ", " + name, null);
            }
            // For a static field the receiver is ignored, hence null.
            return field.get(null);
        } catch (NoSuchFieldException e) {
            throw new IntrospectionBeansException("no such field. " + clazz + ", " + name, e);
        } catch (IllegalAccessException e) {
            throw new IntrospectionBeansException("field access error. " + clazz + ", " + name, e);
        }
    }
}
