/*
 * Removes one attribute from the document context by its required key and returns whatever
 * removeAttribute yields.
 */
package jallanex.ginkgo.tags.core.context;

import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractContextTag;

/**
 * <pre>
 * &lt;removeattr key="key" /&gt;
 * </pre>
 *
 * key属性が必須。
 */
public class RemoveAttributeTag extends AbstractContextTag {

    /** key. */
    private String key = null;

    /** execute. */
    protected Object execute() {
        // The check uses Eval.isBlank, so an unset key fails before the context is changed.
        if(Eval.isBlank(key)) {
            throw new GinkgoException("key is blank." + key);
        }
        return getTagContext().getDocumentContext().removeAttribute(key);
    }

    public void setKey(String key) { this.key = key; }
    public String getKey() { return key; }
}
