/*
 * Reads one attribute from the document context by its required key and returns it as the tag's
 * result.
 */
package jallanex.ginkgo.tags.core.context;

import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractContextTag;

/**
 * <pre>
 * &lt;getattr key="key" /&gt;
 * </pre>
 *
 * key属性が必須。
 */
public class GetAttributeTag extends AbstractContextTag {

    /** key. */
    private String key = null;

    /** execute. */
    protected Object execute() {
        // The check uses Eval.isBlank, so an unset key fails before the context is read.
        if(Eval.isBlank(key)) {
            throw new GinkgoException("key is blank." + key);
        }
        return getTagContext().getDocumentContext().getAttribute(key);
    }

    public void setKey(String key) { this.key = key; }
    public String getKey() { return key; }
}
