/*
 * Runs execute when the tag ends and caches the result, which getNodeValue then returns; before
 * end runs, getNodeValue returns null.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ValueNode;

public abstract class AbstractContextTag extends AbstractTag implements ValueNode {
    protected Object cacheValue;

    @Override
    public Object getNodeValue() {
        return cacheValue;
    }

    @Override
    public void end() {
        this.cacheValue = execute();
    }

    protected abstract Object execute();
}
