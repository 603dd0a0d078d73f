/*
 * Holds a compiled Pattern given through setTextTransferValue and returns it unchanged as the
 * tag's value, or null if none was set.
 */
package jallanex.ginkgo.tags.core.util;

import java.util.regex.Pattern;

import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link RegexTag}
 */
public class RegexTag extends AbstractValueTag {

  /**
   * source text.
   */
  private Pattern textValue;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    return textValue;
  }

  public void setTextTransferValue(Pattern value) {
    this.textValue = value;
  }
}
