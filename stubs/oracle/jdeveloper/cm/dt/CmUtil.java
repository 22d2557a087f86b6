// Stand-in for the host IDE's class: connection helpers.
package oracle.jdeveloper.cm.dt;

import oracle.ide.Context;

public final class CmUtil
{
  /** Returns the connection node that the context holds under "ConnectionNode". */
  public static ConnectionNode getConnectionNode(Context context)
  {
    return (ConnectionNode) context.getProperty("ConnectionNode");
  }
}
