/*
 * Builds a Java array from the values handed in by addElementTransferValue, kept in arrival order,
 * using the component type of the configured array class when generateValue runs.
 */
package jallanex.ginkgo.tags.core.collections;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * <pre>
 * &lt;array type="java.lang.String"&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element1&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element2&lt;/o:&gt;&lt;/o&gt;
 *     &lt;o&gt;&lt;o:body&gt;Element3&lt;/o:&gt;&lt;/o&gt;
 *     ...
 * &lt;/array&gt;
 * </pre>
 */
public class ArrayTag extends AbstractValueTag {

    /** Array class.  */
    private Class type = null;

    /** element list. */
    private final List elements = new LinkedList();

    /** generate value. */
    protected Object generateValue() {
        // There is no default type, so a missing type attribute fails here.
        if(type == null) {
            throw new GinkgoException("type is empty.");
        }
        if(Eval.isArrayClass(type) == false) {
            throw new GinkgoException("no Array class. " + type);
        }

        // Array生成
        int i = 0;
        try {
            // The length equals the element count, so an empty tag yields a zero-length array;
            // type String[] with three elements gives a String[3] filled in insertion order.
            Object array = Array.newInstance(type.getComponentType(), elements.size());
            for(Iterator it = elements.iterator(); it.hasNext();) {
                Array.set(array, i, it.next());
                i++;
            }
            return array;
        } catch(IllegalArgumentException e) {
            throw new GinkgoException("Illegal Array element type. " + type + ", " + elements.get(i), e);
        }
    }

    /**
     * Set Array class.
     * @param type Array class
     */
    public void setType(Class type) {
        this.type = type;
    }

    /**
     * Get Array class
     * @return Array class
     */
    public Class getType() {
        return type;
    }

    /** add value. */
    public void addElementTransferValue(Object value) {
        elements.add(value);
    }
}
