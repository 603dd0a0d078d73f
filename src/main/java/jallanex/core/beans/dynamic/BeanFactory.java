/*
 * Base of the bean factories that act as an ObjectCreationProxy. Subclasses decide when
 * createInstance runs; it passes the create source to the ClassDesc and rewraps an
 * IntrospectionBeansException as an ObjectCreationException. The create source must be set before
 * the first instance is requested.
 */
package jallanex.core.beans.dynamic;

import jallanex.core.lang.IntrospectionBeansException;
import jallanex.core.lang.ObjectCreationException;
import jallanex.core.lang.ObjectCreationProxy;

/**
 * Creates instances of the create source as its ClassDesc describes.
 */
public abstract class BeanFactory implements ObjectCreationProxy {

    /**
     * An empty description by default, so without setClassDesc the public no-argument constructor
     * is used and no methods are called.
     */
    private ClassDesc classDesc = new ClassDesc();
    private Class createSource;

    public Class getInstanceType() {
        return createSource;
    }

    protected Object createInstance() throws ObjectCreationException {
        try {
            return classDesc.createInstance(createSource);
        } catch (IntrospectionBeansException e) {
            throw new ObjectCreationException("bean create error. " + createSource, e);
        }
    }

    public void setClassDesc(final ClassDesc classDesc) {
        this.classDesc = classDesc;
    }

    public void setCreateSource(final Class createSource) {
        this.createSource = createSource;
    }
}
