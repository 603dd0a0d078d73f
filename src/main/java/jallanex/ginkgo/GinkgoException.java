/*
 * Unchecked, so read errors pass through tag code and the public read methods without throws
 * clauses.
 */
package jallanex.ginkgo;

/**
 * A document or a tag that cannot be read.
 */
public class GinkgoException extends RuntimeException {

    public GinkgoException(final String message) {
        super(message);
    }

    public GinkgoException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
