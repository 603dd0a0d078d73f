/*
 * A tag's only handle on the read; it wraps the caller's DocumentContext, fixed at construction,
 * and all tags of one read share it.
 */
package jallanex.ginkgo;

/**
 * What a tag sees of the document being read.
 */
public class TagContext {

    private final DocumentContext documentContext;

    public TagContext(final DocumentContext documentContext) {
        this.documentContext = documentContext;
    }

    public DocumentContext getDocumentContext() {
        return documentContext;
    }
}
