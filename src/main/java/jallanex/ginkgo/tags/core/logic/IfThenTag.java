/*
 * Runs its body at most once, depending on a test evaluated in doInitBody; doEvalBody always
 * returns 3, the same code ForEachTag returns when its loop is over.
 */
package jallanex.ginkgo.tags.core.logic;

import jallanex.ginkgo.tags.AbstractLogicTag;
import jallanex.ginkgo.type.EvaluationValue;

/**
 * <pre>
 * &lt;ifthen test="${test}"&gt;
 *     &lt;ifthen:body&gt;
 *     &lt;o:out&gt;&lt;o:body&gt;${item}&lt;/o:body&gt;&lt;/o:out&gt;
 *     &lt;/ifthen:body&gt;
 * &lt;/ifthen&gt;
 * </pre>
 */
public class IfThenTag extends AbstractLogicTag {

    /** test. */
    private EvaluationValue test = null;

    /** initBody. */
    public int doInitBody() {
        // The results 0 and 1 match what ForEachTag's doInitBody returns with a first pass and
        // with none.
        if(test.evaluate()) {
            return 0;
        } else {
            return 1;
        }
    }

    /** evalBody. */
    public int doEvalBody() {
        return 3;
    }

    /** set test. */
    protected void setTest(EvaluationValue test) {
        this.test = test;
    }
}
