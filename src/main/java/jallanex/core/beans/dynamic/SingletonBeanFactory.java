/*
 * Caches the first created instance, and synchronized keeps concurrent first calls from creating
 * two.
 */
package jallanex.core.beans.dynamic;

import jallanex.core.lang.ObjectCreationException;

/**
 * Creates the instance once and gives that same instance every time.
 */
public class SingletonBeanFactory extends BeanFactory {

    private Object instance = null;

    public synchronized Object getInstance() throws ObjectCreationException {
        // If creation throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = createInstance();
        }
        return instance;
    }
}
