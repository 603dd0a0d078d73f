/*
 * Calls generateValue when the tag ends and caches the result for getNodeValue; before end,
 * getNodeValue yields null.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.ValueNode;

public abstract class AbstractValueTag extends AbstractTag implements ValueNode {
    protected Object cacheValue;

    @Override
    public Object getNodeValue() {
        return cacheValue;
    }

    @Override
    public void end() {
        this.cacheValue = generateValue();
    }

    protected abstract Object generateValue();
}
