// Stand-in for the host IDE's class: the one debugger, with the flag for a running session.
package oracle.ide.runner;

public class Debugger
{
  private static final Debugger _debugger = new Debugger();

  private boolean _debugging;

  /** Returns the one debugger. */
  public static Debugger getDebugger()
  {
    return _debugger;
  }

  /** Whether a debugging session is running. */
  public boolean isDebugging()
  {
    return _debugging;
  }

  /** Starts or ends the debugging session (for the host). */
  public void setDebugging(boolean debugging)
  {
    _debugging = debugging;
  }
}
