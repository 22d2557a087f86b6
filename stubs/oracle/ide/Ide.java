// Stand-in for the host IDE's class: the stand-in host has no main window.
package oracle.ide;

import java.awt.Frame;

public final class Ide
{
  /** Returns null: there is no main window. */
  public static Frame getMainWindow()
  {
    return null;
  }
}
