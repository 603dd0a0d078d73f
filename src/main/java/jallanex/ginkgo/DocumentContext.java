/*
 * A key-value store shared by the caller and one read: the caller seeds attributes, tags look them
 * up through ${name}, and the document can leave values that the caller reads afterwards.
 */
package jallanex.ginkgo;

import java.util.HashMap;
import java.util.Map;

/**
 * The caller's attributes, which a document reads and sets.
 */
public class DocumentContext {

    /**
     * A plain HashMap, so null keys and values are allowed and access is not synchronized.
     */
    private final Map attributes = new HashMap();

    public Object getAttribute(final String key) {
        return attributes.get(key);
    }

    /** gives the previous value. */
    public Object setAttribute(final String key, final Object value) {
        return attributes.put(key, value);
    }

    /** gives the removed value. */
    public Object removeAttribute(final String key) {
        return attributes.remove(key);
    }
}
