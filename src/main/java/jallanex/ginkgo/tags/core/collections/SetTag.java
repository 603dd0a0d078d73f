/*
 * Builds a read-only Set by creating the configured Set class through the FeatureFactory loader
 * and adding every value passed to addElementTransferValue. The class is LinkedHashSet unless
 * setType changes it.
 */
package jallanex.ginkgo.tags.core.collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import jallanex.core.lang.ObjectCreationException;
import jallanex.core.lang.feature.FeatureFactory;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * <pre>
 * &lt;set type="java.util.HashSet"&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element1&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element2&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element3&lt;/o:&gt;&lt;/o&gt;
 *     ...
 * &lt;/set&gt;
 * </pre>
 */
public class SetTag extends AbstractValueTag {

    /** Set class. デフォルトはjava.util.LinkedHashSet */
    private Class type = LinkedHashSet.class;

    /** element list. */
    private final List elements = new LinkedList();

    /** generate value. */
    protected Object generateValue() {
        Set set;
        try {
            // A non-Set type fails at the cast and an uncreatable one with
            // ObjectCreationException; each is rethrown as GinkgoException with the type.
            set = (Set)FeatureFactory.getLoader().getInstance(type);
        } catch(ClassCastException e) {
            throw new GinkgoException("class name which is not a Set class is specified. " + type, e);
        } catch(ObjectCreationException e) {
            throw new GinkgoException("illegal class name is specified. " + type, e);
        }
        // Duplicates collapse here by the set's equality rules, so adding a, b, a yields two
        // members; with the default LinkedHashSet they iterate as a, b.
        set.addAll(elements);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Set Set class.
     * @param type Set class
     */
    public void setType(Class type) {
        this.type = type;
    }

    /**
     * Get Set class
     * @return Set class
     */
    public Class getType() {
        return type;
    }

    /** add value. */
    public void addElementTransferValue(Object value) {
        elements.add(value);
    }
}
