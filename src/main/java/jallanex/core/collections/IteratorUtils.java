/*
 * Static iterator helpers. collectionIterator turns null, Iterables, Maps, arrays and single
 * objects into one uniform walk. shift skips ahead. infiniteLoopIterator never runs out, so a loop
 * over it must end by its own test.
 */
package jallanex.core.collections;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class IteratorUtils {

    /** Steps past n elements, or until there are none. */
    public static void shift(final Iterator iterator, final int n) {
        // A short iterator ends the loop without an error: shifting 5 over 3 elements just leaves
        // it exhausted.
        for (int i = 0; i < n && iterator.hasNext(); i++) {
            iterator.next();
        }
    }

    /** Always has a next element, which is null. */
    public static Iterator infiniteLoopIterator() {
        return new Iterator() {
            public boolean hasNext() {
                return true;
            }

            public Object next() {
                return null;
            }
        };
    }

    /**
     * Iterates an Iterable, an array, or a Map's entries. null gives no elements, any other object
     * gives itself once.
     */
    public static Iterator collectionIterator(final Object source) {
        if (source == null) {
            // Uses the shared immutable empty list, so null allocates nothing.
            return Collections.EMPTY_LIST.iterator();
        } else if (source instanceof Iterable) {
            return ((Iterable) source).iterator();
        } else if (source instanceof Map) {
            // A Map is not Iterable, so it needs its own case; the walk yields Map.Entry objects
            // rather than keys or values.
            return ((Map) source).entrySet().iterator();
        } else if (source.getClass().isArray()) {
            // java.lang.reflect.Array reads object and primitive arrays alike; an int[] yields
            // boxed Integer elements one at a time.
            return new Iterator() {
                private int index = 0;

                public boolean hasNext() {
                    return index < Array.getLength(source);
                }

                public Object next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    return Array.get(source, index++);
                }
            };
        }
        // Any other object, a String included, is walked as a single element.
        return Collections.singleton(source).iterator();
    }
}
