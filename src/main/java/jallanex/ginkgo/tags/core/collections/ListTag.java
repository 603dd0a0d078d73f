/*
 * Builds a read-only List from the values given through addElementTransferValue. It instantiates
 * the configured List class, ArrayList unless setType changes it, through the FeatureFactory
 * loader and copies the collected elements into it in order.
 */
package jallanex.ginkgo.tags.core.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jallanex.core.lang.ObjectCreationException;
import jallanex.core.lang.feature.FeatureFactory;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * <pre>
 * &lt;list type="java.lang.String"&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element1&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element2&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element3&lt;/o:&gt;&lt;/o&gt;
 *     ...
 * &lt;/list&gt;
 * </pre>
 */
public class ListTag extends AbstractValueTag {

    /** List class. デフォルトはjava.util.ArrayList */
    private Class type = ArrayList.class;

    /** element list. */
    private final List elements = new LinkedList();

    /** generate value. */
    protected Object generateValue() {
        List list;
        try {
            // A type that is not a List fails at the cast with ClassCastException, and a failure
            // to create the instance arrives as ObjectCreationException; both are rethrown as
            // GinkgoException carrying the type.
            list = (List)FeatureFactory.getLoader().getInstance(type);
        } catch(ClassCastException e) {
            throw new GinkgoException("class name which is not a List class is specified. " + type, e);
        } catch(ObjectCreationException e) {
            throw new GinkgoException("illegal class name is specified. " + type, e);
        }
        list.addAll(elements);
        // The wrapper blocks changes through the returned value, and duplicates are kept because
        // the elements are appended as collected.
        return Collections.unmodifiableList(list);
    }

    /**
     * Set List class.
     * @param type List class
     */
    public void setType(Class type) {
        this.type = type;
    }

    /**
     * Get List class
     * @return List class
     */
    public Class getType() {
        return type;
    }

    /** add value. */
    public void addElementTransferValue(Object value) {
        elements.add(value);
    }
}
