// Stand-in for the host IDE's class: the context that a wizard's pages share.
package oracle.ide.panels;

import oracle.ide.Context;

public class TraversableContext extends Context
{
  /** Returns the value stored under key, or null. */
  public Object find(String key)
  {
    return getProperty(key);
  }
}
