/*
 * Holds a URI given through setTextTransferValue and returns it as the tag's value, but fails when
 * none was set instead of returning null.
 */
package jallanex.ginkgo.tags.core.net;

import java.net.URI;

import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link URITag}
 */
public class URITag extends AbstractValueTag {

  /**
   * source text.
   */
  private URI textValue;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    // A URI that was never set becomes a GinkgoException, so callers never receive null from this
    // tag.
    if (textValue == null) {
      throw new GinkgoException("URI is null.");
    }
    return textValue;
  }

  public void setTextTransferValue(URI value) {
    this.textValue = value;
  }
}
