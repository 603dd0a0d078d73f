package jallanex.ginkgo.type;

import jallanex.core.lang.Predicate;

/**
 * {@link EvaluationValue} は、ブール値の評価式を表すオブジェクトです。
 */
public class EvaluationValue {

  /**
   * 評価式。
   */
  private final Predicate predicate;

  /**
   * ジェネレータ。
   * 
   * @param predicate
   */
  public EvaluationValue(Predicate predicate) {
    super();
    this.predicate = predicate;
  }

  /**
   * ブール値を評価します。
   * 
   * @return ブール値。
   */
  public Boolean evaluate() {
    // The predicate gets a null argument, so its result cannot depend on any input.
    return predicate.evaluate(null);
  }

  /**
   * 評価する述語を扱います。
   * 
   * @return 述語。
   */
  public Predicate getPredicate() {
    return predicate;
  }

}
