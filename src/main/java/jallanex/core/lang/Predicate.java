/*
 * A single-method test; the Interpreter builds one for EvaluationValue parameters.
 */
package jallanex.core.lang;

public interface Predicate {

    /** evaluates the condition for the given object. */
    boolean evaluate(Object object);
}
