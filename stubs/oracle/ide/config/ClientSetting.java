// Stand-in for the host IDE's class: named groups of client settings, kept in memory.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class ClientSetting
{
  private static final Map<String, ClientSetting> _settings = new HashMap<String, ClientSetting>();

  private final Map<String, Object> _data = new HashMap<String, Object>();

  /** Returns the settings of that name, made on first use. */
  public static synchronized ClientSetting findOrCreate(String name)
  {
    return _settings.computeIfAbsent(name, n -> new ClientSetting());
  }

  /** Returns the value stored under key, or null. */
  public Object getData(String key)
  {
    return _data.get(key);
  }

  /** Stores value under key (for the host). */
  public void setData(String key, Object value)
  {
    _data.put(key, value);
  }
}
