/*
 * Tag type that adds nothing to AbstractTag; it declares no members.
 */
package jallanex.ginkgo.tags;

public class CommentTag extends AbstractTag {
}
