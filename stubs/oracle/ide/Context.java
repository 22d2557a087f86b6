// Stand-in for the host IDE's class: the IDE's selection, here a map of named values.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

public class Context
{
  private final Map<String, Object> _properties = new HashMap<String, Object>();

  /** Returns the value stored under name, or null. */
  public Object getProperty(String name)
  {
    return _properties.get(name);
  }

  /** Stores value under name. */
  public void setProperty(String name, Object value)
  {
    _properties.put(name, value);
  }
}
