/*
 * Builds a read-only Map by creating the configured Map class through the FeatureFactory loader
 * and merging each Map handed to addElementTransferValue into it in arrival order. The class is
 * LinkedHashMap unless setType changes it.
 */
package jallanex.ginkgo.tags.core.collections;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jallanex.core.lang.ObjectCreationException;
import jallanex.core.lang.feature.FeatureFactory;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * <pre>
 * &lt;map type="java.util.HashMap"&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element1&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element2&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element3&lt;/o:&gt;&lt;/o&gt;
 *     ...
 * &lt;/map&gt;
 * </pre>
 */
public class MapTag extends AbstractValueTag {

    /** Map class. デフォルトはjava.util.LinkedHashMap */
    private Class type = LinkedHashMap.class;

    /** element list. */
    private final List elements = new LinkedList();

    /** generate value. */
    protected Object generateValue() {
        Map map;
        try {
            // A non-Map type fails at the cast and an uncreatable one with
            // ObjectCreationException; both are rethrown as GinkgoException naming the type.
            map = (Map)FeatureFactory.getLoader().getInstance(type);
        } catch(ClassCastException e) {
            throw new GinkgoException("class name which is not a Map class is specified. " + type, e);
        } catch(ObjectCreationException e) {
            throw new GinkgoException("illegal class name is specified. " + type, e);
        }
        // Maps are merged with putAll in the order they were added, so a key present in several
        // takes the value from the last one. With the default LinkedHashMap, iteration follows the
        // first insertion of each key.
        for(Iterator it = elements.iterator(); it.hasNext();) {
            map.putAll((Map)it.next());
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Set Map class.
     * @param type Map class
     */
    public void setType(Class type) {
        this.type = type;
    }

    /**
     * Get Map class
     * @return Map class
     */
    public Class getType() {
        return type;
    }

    /** add value. */
    public void addElementTransferValue(Map value) {
        elements.add(value);
    }
}
