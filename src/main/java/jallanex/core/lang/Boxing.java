/*
 * Wraps an int through Integer.valueOf, which reuses cached small values.
 */
package jallanex.core.lang;

public class Boxing {

    /** the Integer of an int. */
    public static Integer box(final int value) {
        return Integer.valueOf(value);
    }
}
