/*
 * Base of every tag the Interpreter creates. It holds the name attribute, the read's TagContext
 * and the end hook. Name and context both stay null until the Interpreter sets them.
 */
package jallanex.ginkgo.tags;

import jallanex.ginkgo.TagContext;

public abstract class AbstractTag {

    /** the name attribute. */
    private String name = null;

    /**
     * The Interpreter sets this before any attribute setter runs, so setters may already use it.
     */
    private TagContext tagContext = null;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public TagContext getTagContext() {
        return tagContext;
    }

    public void setTagContext(final TagContext tagContext) {
        this.tagContext = tagContext;
    }

    /** Called once the content has been read. Does nothing unless a subclass overrides it. */
    public void end() {
    }
}
