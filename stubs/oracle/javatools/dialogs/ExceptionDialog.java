// Stand-in for the host IDE's class: the stand-in host shows its dialogs on System.err.
package oracle.javatools.dialogs;

import java.awt.Component;

public final class ExceptionDialog
{
  /** Prints the title, the message and the throwable's message. */
  public static void showExceptionDialog(Component parent, Throwable t, String title, String message, String helpTopic)
  {
    System.err.println(title + ": " + message + ": " + t.getMessage());
  }
}
