// Stand-in for the host IDE's class: the named connections, kept in memory.
package oracle.jdeveloper.cm;

import java.util.HashMap;
import java.util.Map;

public class ConnectionManager
{
  private static final ConnectionManager _instance = new ConnectionManager();

  private final Map<String, ConnectionDescriptor> _descriptors = new HashMap<String, ConnectionDescriptor>();

  /** Returns the one connection manager. */
  public static ConnectionManager getInstance()
  {
    return _instance;
  }

  /** Returns the descriptor of the named connection, or null. */
  public ConnectionDescriptor getConnectionDescriptor(String name)
  {
    return _descriptors.get(name);
  }

  /** Registers a named connection (for the host). */
  public void addConnectionDescriptor(String name, ConnectionDescriptor descriptor)
  {
    _descriptors.put(name, descriptor);
  }
}
