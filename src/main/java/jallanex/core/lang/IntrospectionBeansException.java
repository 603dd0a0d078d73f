/*
 * A checked exception that always carries a message and a cause, which may be null.
 */
package jallanex.core.lang;

/**
 * A field, method or constructor of a bean could not be found or used.
 */
public class IntrospectionBeansException extends Exception {

    public IntrospectionBeansException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
