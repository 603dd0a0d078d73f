/*
 * The Interpreter reads getNodeValue once, after end, to pass the value upward.
 */
package jallanex.ginkgo;

/**
 * A tag that has a value, handed on to the enclosing tag or to the caller.
 */
public interface ValueNode {

    Object getNodeValue();
}
