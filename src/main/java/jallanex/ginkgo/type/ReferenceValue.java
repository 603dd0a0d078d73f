/*
 * Pairs a source text with a result value; both final references are set once in the constructor
 * and then only read through the getters.
 */
package jallanex.ginkgo.type;

/**
 * {@link ReferenceValue}
 */
public class ReferenceValue {

  /**
   * 式の記述。
   */
  private final String source;

  /**
   * 式の結果。
   */
  private final Object resultValue;

  public ReferenceValue(String source, Object resultValue) {
    super();
    this.source = source;
    this.resultValue = resultValue;
  }

  public Object getResultValue() {
    return resultValue;
  }

  public String getSource() {
    return source;
  }
}
