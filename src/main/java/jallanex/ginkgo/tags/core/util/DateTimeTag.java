/*
 * Turns stored text into a java.util.Date for the tag's value. setTextTransferValue and setFormat
 * only store strings, and generateValue does all the parsing. It picks the parser by whether a
 * format is set and throws GinkgoException for blank text or a null result.
 */
package jallanex.ginkgo.tags.core.util;

import java.util.Date;

import jallanex.core.helpers.HCnv;
import jallanex.core.lang.Eval;
import jallanex.core.lang.ValueOf;
import jallanex.ginkgo.GinkgoException;
import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link DateTimeTag}
 */
public class DateTimeTag extends AbstractValueTag {

  /**
   * source text.
   */
  private String textValue;

  /**
   * date format.
   */
  private String format = null;

  public DateTimeTag() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("static-access")
  protected Object generateValue() {
    // Blank text fails here, before any parser sees it, and the message includes the text.
    if (Eval.isBlank(textValue)) {
      throw new GinkgoException("text is blank." + textValue);
    }
    Date date = null;
    // A blank format counts as no format, so the text goes through ValueOf.decodeDateTime and
    // HCnv.asDataObject instead of a pattern.
    if (Eval.isBlank(format)) {
      date = HCnv.asDataObject(ValueOf.decodeDateTime(textValue));
    } else {
      date = HCnv.toDateTime(textValue, format);
    }
    // Both parse paths are checked for null, and the error reports the text together with the
    // format that was used.
    if (date == null) {
      throw new GinkgoException("illegal Date format. " + textValue + ", " + format);
    }
    return date;
  }

  /**
   * date format.
   * 
   * @param string date format
   */
  public void setFormat(String string) {
    format = string;
  }

  public String getFormat() {
    return format;
  }

  public void setTextTransferValue(String string) {
    textValue = string;
  }

}
