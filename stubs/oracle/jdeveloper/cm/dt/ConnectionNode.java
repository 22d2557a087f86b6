// Stand-in for the host IDE's class: a connection's node in the IDE's navigator.
package oracle.jdeveloper.cm.dt;

public class ConnectionNode
{
  private final String _label;

  /** Constructs the node with its label. */
  public ConnectionNode(String label)
  {
    _label = label;
  }

  /** Returns the node's label. */
  public String getShortLabel()
  {
    return _label;
  }
}
