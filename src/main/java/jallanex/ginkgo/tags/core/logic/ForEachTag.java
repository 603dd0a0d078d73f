/*
 * Loops a body over the items of an IterateValue, exposing each pass's index, count and item as
 * document context attributes. When items is null, an IteratorUtils infinite-loop iterator is
 * used, and end and test alone bound the loop. doInitBody prepares the iterator and counters and
 * checks for a first pass. Each later doEvalBody call either sets the next pass's attributes or,
 * once the loop stops, removes them. The loop stops at the first of: index reaching end, items
 * running out, or test turning false.
 */
package jallanex.ginkgo.tags.core.logic;

import java.util.Iterator;

import jallanex.core.collections.IteratorUtils;
import jallanex.core.lang.Boxing;
import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractLogicTag;
import jallanex.ginkgo.type.EvaluationValue;
import jallanex.ginkgo.type.IterateValue;

/**
 * <pre>
 * &lt;foreach items="${items}" begin="0" end="10"&gt;
 *     &lt;foreach:body&gt;
 *     &lt;o:out&gt;&lt;o:body&gt;${item}&lt;/o:body&gt;&lt;/o:out&gt;&lt;/foreach:body&gt;
 * &lt;/foreach&gt;
 * </pre>
 */
public class ForEachTag extends AbstractLogicTag {

    /** begin index. */
    private int begin = 0;

    /** end index. */
    private int end = Integer.MAX_VALUE;

    /** index variable name. */
    private String indexVar = "index";

    /** count variable name. */
    private String countVar = "count";

    /** item variable name. */
    private String itemVar = "item";

    /** items. */
    private IterateValue items = null;

    /** test. */
    private EvaluationValue test = null;

    /** current. */
    private Iterator itemsIterator;

    /** currnt index. */
    private int index;

    /** currnt count. */
    private int count;

    /** initBody. */
    public int doInitBody() {
        if(items != null) {
            itemsIterator = items.iterator();
            // Shifting the iterator by begin pairs with index starting at begin. With begin=2 and
            // end=5 over ten items, the passes have index 2, 3, 4 and count 0, 1, 2, and take the
            // third to fifth items.
            IteratorUtils.shift(itemsIterator, begin);
        } else {
            itemsIterator = IteratorUtils.infiniteLoopIterator();
        }
        index = begin;
        count = 0;
        // The first pass's variables are set before its reading; with no pass the body is skipped.
        return doEvalBody() == 2 ? 0 : 1;
    }

    /** evalBody. */
    public int doEvalBody() {
        // The attributes are written before the body runs, so ${item} in it sees the current item;
        // any existing attribute with these names is overwritten.
        if(hasNext()) {
            getTagContext().getDocumentContext().setAttribute(indexVar, Boxing.box(index));
            getTagContext().getDocumentContext().setAttribute(countVar, Boxing.box(count));
            getTagContext().getDocumentContext().setAttribute(itemVar, itemsIterator.next());
            index ++;
            count ++;
            // evaluate the body again
            return 2;
        } else {
            // 削除
            getTagContext().getDocumentContext().removeAttribute(indexVar);
            getTagContext().getDocumentContext().removeAttribute(countVar);
            getTagContext().getDocumentContext().removeAttribute(itemVar);
            return 3;
        }
    }

    private boolean hasNext() {
        // index < end is tested first, so test is not evaluated once end is reached; otherwise
        // test is evaluated anew before every pass, after the previous pass's attributes were set.
        // end is exclusive, so end=0 or begin >= end gives no pass.
        return
           index < end
           && itemsIterator.hasNext()
           && (test == null || test.evaluate());
    }

    public void setIndexVar(String indexVar) {
        if(Eval.isEmpty(indexVar)) {
            throw new GinkgoException("indexVar is empty." + indexVar);
        }
        this.indexVar = indexVar;
    }

    public void setCountVar(String countVar) {
        if(Eval.isEmpty(countVar)) {
            throw new GinkgoException("countVar is empty." + countVar);
        }
        this.countVar = countVar;
    }

    public void setItemVar(String itemVar) {
        if(Eval.isEmpty(itemVar)) {
            throw new GinkgoException("itemVar is empty." + itemVar);
        }
        this.itemVar = itemVar;
    }
    public void setEnd(int end) {
        if(0 > end) {
            throw new GinkgoException("end is negative number." + end);
        }
        this.end = end;
    }
    public void setBegin(int begin) {
        if(0 > begin) {
            throw new GinkgoException("begin is negative number." + begin);
        }
        this.begin = begin;
    }

    public void setItems(IterateValue items) { this.items = items; }

    /** set test. */
    protected void setTest(EvaluationValue test) {
        this.test = test;
    }
}
