/*
 * One shared loader that builds objects reflectively; ClassDesc uses it when no factory method is
 * set.
 */
package jallanex.core.lang.feature;

import jallanex.core.lang.ObjectCreationException;

/**
 * The loader that creates instances through their public no-argument constructor.
 */
public class FeatureFactory {

    /**
     * Created when the class loads; it holds no state, so this one instance serves every caller.
     */
    private static final FeatureFactory LOADER = new FeatureFactory();

    public static FeatureFactory getLoader() {
        return LOADER;
    }

    /**
     * An interface, an abstract class, no such constructor or a constructor that throws gives
     * ObjectCreationException.
     */
    public Object getInstance(final Class type) throws ObjectCreationException {
        try {
            // getConstructor finds only public constructors, so a non-public no-argument
            // constructor also fails here, and a constructor that throws arrives wrapped in
            // InvocationTargetException inside the cause.
            return type.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            throw new ObjectCreationException("instance create error. " + type, e);
        }
    }
}
