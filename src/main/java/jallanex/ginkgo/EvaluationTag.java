/*
 * The Interpreter compares doInitBody with 0 and doEvalBody with 2; any other code stops.
 */
package jallanex.ginkgo;

/**
 * A logic tag that decides how often its body is read. doInitBody: 0 reads the body, 1 skips it.
 * doEvalBody, after each reading: 2 reads it again, 3 ends.
 */
public interface EvaluationTag {

    int doInitBody();

    int doEvalBody();
}
