package jallanex.core.lang;

/**
 * Stands for an instance that it creates when asked.
 */
public interface ObjectCreationProxy {

    /** the class of the instances it creates. */
    Class getInstanceType();

    /** an instance of the instance type. */
    Object getInstance() throws ObjectCreationException;
}
