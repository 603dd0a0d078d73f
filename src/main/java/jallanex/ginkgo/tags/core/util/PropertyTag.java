/*
 * Produces a one-entry map from the tag's name, taken from getName, to its stored text, and throws
 * GinkgoException when either of them is blank.
 */
package jallanex.ginkgo.tags.core.util;

import java.util.Collections;

import jallanex.core.lang.Eval;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link PropertyTag}
 */
public class PropertyTag extends AbstractValueTag {

  /**
   * source text.
   */
  private String textValue;

  public PropertyTag() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    String name = getName();
    if (Eval.isBlank(name)) {
      throw new GinkgoException("name is blank. ");
    }
    if (Eval.isBlank(textValue)) {
      throw new GinkgoException("text is blank. ");
    }
    // Collections.singletonMap returns an unmodifiable map, so a caller must copy its entry rather
    // than add to it.
    return Collections.singletonMap(name, textValue);
  }

  public void setTextTransferValue(String string) {
    textValue = string;
  }
}
