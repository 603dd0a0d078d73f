/*
 * Abstract tag base that adds the EvaluationTag interface and declares no members.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.EvaluationTag;

public abstract class AbstractLogicTag extends AbstractTag implements EvaluationTag {
}
