/*
 * Holds the ordered argument array that MethodDesc matches, position by position, against a
 * method's parameters.
 */
package jallanex.core.beans.dynamic;

/**
 * The arguments of a method call, in order.
 */
public class ArgumentsDesc {

    private final ArgumentDesc[] arguments;

    public ArgumentsDesc(final ArgumentDesc[] arguments) {
        this.arguments = arguments;
    }

    public ArgumentDesc[] getArguments() {
        return arguments;
    }
}
