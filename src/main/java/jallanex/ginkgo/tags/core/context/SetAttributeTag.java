/*
 * Stores one value under the required key in the document context and returns what setAttribute
 * yields. The value comes from a single child element through addElementTransferValue.
 */
package jallanex.ginkgo.tags.core.context;

import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractContextTag;

/**
 * <pre>
 * &lt;setattr key="key"&gt;&lt;setattr:value&gt;&lt;o:body&gt;value&lt;/o:&gt;&lt;/setattr:value&gt;&lt;/setattr&gt;
 * &lt;setattr key="key"&gt;&lt;o:body&gt;value&lt;/o:&gt;&lt;/setattr&gt;
 * </pre>
 *
 * key属性が必須。
 */
public class SetAttributeTag extends AbstractContextTag {

    /** NULL. */
    private static final Object NULL = new Object();

    /** value. */
    private Object value = NULL;

    /** key. */
    private String key = null;

    /** execute. */
    protected Object execute() {
        if(Eval.isBlank(key)) {
            throw new GinkgoException("key is blank." + key);
        }
        // The NULL marker separates having no child at all from a child whose value is null, so a
        // null value still gets stored.
        if(value == NULL) {
            throw new GinkgoException("attribute value is empty.");
        }
        return getTagContext().getDocumentContext().setAttribute(key, value);
    }

    public void setKey(String key) { this.key = key; }
    public String getKey() { return key; }

    public void addElementTransferValue(Object value) {
        // A second child fails, since the tag holds exactly one value.
        if(this.value != NULL) {
            throw new GinkgoException("attribute value size is one.");
        }
        this.value = value;
    }
}
