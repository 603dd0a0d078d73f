/*
 * Holds a BigDecimal given through setTextTransferValue and returns it unchanged as the tag's
 * value; if none was set, generateValue returns null.
 */
package jallanex.ginkgo.tags.core.math;

import java.math.BigDecimal;

import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link BigDecimalTag}
 */
public class BigDecimalTag extends AbstractValueTag {

  /**
   * source text.
   */
  private BigDecimal textValue;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    return textValue;
  }

  public void setTextTransferValue(BigDecimal value) {
    this.textValue = value;
  }
}
