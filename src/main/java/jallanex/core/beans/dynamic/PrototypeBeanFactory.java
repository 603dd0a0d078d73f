/*
 * Runs the full ClassDesc creation, meaning factory or constructor plus init methods, on every
 * getInstance, so no two calls share an instance.
 */
package jallanex.core.beans.dynamic;

import jallanex.core.lang.ObjectCreationException;

/**
 * Creates a new instance on every call.
 */
public class PrototypeBeanFactory extends BeanFactory {

    public Object getInstance() throws ObjectCreationException {
        return createInstance();
    }
}
