package jallanex.ginkgo.type;

import java.util.Iterator;

import jallanex.core.collections.IteratorUtils;

/**
 * IterateValue
 */
public class IterateValue {

  /**
   * 反復対象のオブジェクト。
   */
  protected final Object source;

  /**
   * generator.
   * 
   * @param source
   */
  public IterateValue(Object source) {
    // There is no check here that source can be iterated.
    this.source = source;
  }

  /**
   * 元のオブジェクトを参照する。
   * 
   * @return 元のオブジェクト。
   */
  public Object getSource() {
    return source;
  }

  /**
   * 元のオブジェクトが Iterable なインターフェースを備えているなら、Iterator を作成する
   * 
   * @return 新しい Iterator
   */
  public Iterator iterator() {
    // Each call delegates to IteratorUtils.collectionIterator; what non-collection sources yield
    // depends on that helper.
    return IteratorUtils.collectionIterator(source);
  }
}
