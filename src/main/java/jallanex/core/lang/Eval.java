/*
 * Null-tolerant tests: isBlank treats white space as empty and isEmpty does not, so two spaces are
 * blank but not empty; isArrayClass gives false for null.
 */
package jallanex.core.lang;

/**
 * Checks that the tags make on their attributes and types.
 */
public class Eval {

    /** null, empty or only white space. */
    public static boolean isBlank(final String value) {
        return value == null || value.trim().length() == 0;
    }

    /** null or empty. */
    public static boolean isEmpty(final String value) {
        return value == null || value.length() == 0;
    }

    /** an array class such as String[]. */
    public static boolean isArrayClass(final Class type) {
        return type != null && type.isArray();
    }
}
