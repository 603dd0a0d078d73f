/*
 * Builds a Properties value from an optional base set and the maps collected by
 * addElementTransferValue. generateValue copies each map into the result in the order the maps
 * were added, so a later map overwrites an earlier one's value for the same key.
 */
package jallanex.ginkgo.tags.core.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jallanex.ginkgo.tags.AbstractValueTag;

/**
 * {@link PropertiesTag}
 */
public class PropertiesTag extends AbstractValueTag {

  /**
   * base properties, filled with the child elements.
   */
  private Properties path = null;

  /**
   * child elements.
   */
  private final List elements = new LinkedList();

  public PropertiesTag() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Object generateValue() {
    // When a base is set, it is filled in place and returned rather than copied; with none, a new
    // empty Properties is used.
    Properties props = null == path ? new Properties() : path;
    for (Iterator i = elements.iterator(); i.hasNext();) {
      // Each collected element must be a Map, or the cast throws.
      props.putAll((Map) i.next());
    }
    return props;
  }

  /**
   * @param path
   */
  public void setPath(Properties path) {
    this.path = path;
  }

  /**
   * @return path
   */
  public Properties getPath() {
    return path;
  }

  /**
   * <element>タグエレメントを追加します。
   */
  public void addElementTransferValue(final Map element) {
    elements.add(element);
  }

}
