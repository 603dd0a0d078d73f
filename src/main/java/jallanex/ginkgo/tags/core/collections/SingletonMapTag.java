/*
 * Builds a one-entry map with Collections.singletonMap from a key and a value. Each is supplied
 * once, either directly, through a ReferenceValue, or positionally through
 * addElementTransferValue. The private NULL marker means not yet supplied, so an actual null key
 * or value can be set and is kept apart from a missing one.
 */
package jallanex.ginkgo.tags.core.collections;

import java.util.Collections;

import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;
import jallanex.ginkgo.type.ReferenceValue;

/**
 * <pre>
 * &lt;singletonmap&gt;
 *     &lt;key&gt;&lt;key:body&gt;Key&lt;/key&gt;&lt;/key&gt;
 *     &lt;or&gt;&lt;or:body&gt;Value&lt;/or&gt;&lt;/or&gt;
 * &lt;/collections:singletonMap&gt;
 *
 * &lt;singletonmap keyref="${defaultLocaleKey}" valueref="${defaultLocale}"&gt;
 * &lt;/singletonmap&gt;
 *
 * &lt;singletonmap&gt;
 *     &lt;o&gt;&lt;o:body&gt;Value&lt;/o:&gt;&lt;/o&gt;
 *     &lt;or&gt;&lt;or:body&gt;Value&lt;/or&gt;&lt;/or&gt;
 * &lt;/collections:singletonMap&gt;
 *
 * &lt;singletonmap&gt;
 *     &lt;key&gt;&lt;key:body&gt;Key&lt;/key&gt;&lt;/key&gt;
 *     &lt;valueref="${valueRef}"/&gt;
 * &lt;/collections:singletonMap&gt;
 * </pre>
 */
public class SingletonMapTag extends AbstractValueTag {

    /** NULL. */
    private static final Object NULL = new Object();

    /** key. */
    private Object key = NULL;

    /** value. */
    private Object value = NULL;

    /** generate value. */
    protected Object generateValue() {
        // Generation fails unless both the key and the value were supplied by some route.
        if(key == NULL || value == NULL) {
            throw new GinkgoException("entry size is two.");
        }
        return Collections.singletonMap(key, value);
    }

    /**
     * key.
     * @param key key
     */
    public void setKey(Object key) {
        // Each slot accepts one assignment across all routes, so setting the key by attribute and
        // again by keyref or by a child element fails.
        if(this.key != NULL) {
            throw new GinkgoException("key.");
        }
        this.key = key;
    }

    /**
     * key ref.
     * @param keyRef key ref
     */
    public void setKeyRef(ReferenceValue keyRef) {
        if(this.key != NULL) {
            throw new GinkgoException("key.");
        }
        // The referenced value is resolved now, when the attribute is set, not later during
        // generation.
        this.key = keyRef.getResultValue();
    }

    /**
     * value.
     * @param value value
     */
    public void setValue(Object value) {
        if(this.value != NULL) {
            throw new GinkgoException("value.");
        }
        this.value = value;
    }

    /**
     * value ref.
     * @param valueRef value ref
     */
    public void setValueRef(ReferenceValue valueRef) {
        if(this.value != NULL) {
            throw new GinkgoException("value.");
        }
        this.value = valueRef.getResultValue();
    }

    public Object getKey() { return key; }
    public Object getValue() { return value; }
    public void addElementTransferValue(Object value) {
        // Child values fill the key first and then the value, so two children A then B become the
        // entry A=B. A third child fails, as does any child once both slots were already set by
        // attributes.
        if(this.key == NULL) {
            this.key = value;
        } else if(this.value == NULL) {
            this.value = value;
        } else {
            throw new GinkgoException("entry size is two.");
        }
    }
}
