/*
 * A tag type that reports an int scope along with its contents.
 */
package jallanex.ginkgo;

/**
 * A tag that holds content whose work is done, and hands no value on.
 */
public interface ContainTag {

    int getScope();
}
