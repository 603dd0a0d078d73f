/*
 * Holds a BigInteger given through setTextTransferValue and returns it unchanged as the tag's
 * value; if none was set, generateValue returns null.
 */
package jallanex.ginkgo.tags.core.math;

import java.math.BigInteger;

import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link BigIntegerTag}
 */
public class BigIntegerTag extends AbstractValueTag {

  /**
   * source text.
   */
  private BigInteger textValue;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    return textValue;
  }

  public void setTextTransferValue(BigInteger value) {
    this.textValue = value;
  }
}
