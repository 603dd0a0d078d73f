/*
 * Pairs a declared type with a value; MethodDesc picks the method by the type alone, so the value
 * may be null or a proxy.
 */
package jallanex.core.beans.dynamic;

/**
 * One argument of a method call. The type is what finds the method.
 */
public class ArgumentDesc {

    private final Class type;
    private final Object value;

    public ArgumentDesc(final Class type, final Object value) {
        this.type = type;
        this.value = value;
    }

    public Class getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
