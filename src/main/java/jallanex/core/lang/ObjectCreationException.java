/*
 * Checked; BeanFactory and FeatureFactory keep the underlying failure as its cause.
 */
package jallanex.core.lang;

/**
 * An instance could not be created.
 */
public class ObjectCreationException extends Exception {

    public ObjectCreationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
