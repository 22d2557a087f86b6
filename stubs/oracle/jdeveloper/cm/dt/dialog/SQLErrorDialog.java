// Stand-in for the host IDE's class: the stand-in host shows its dialogs on System.err.
package oracle.jdeveloper.cm.dt.dialog;

import java.awt.Component;
import java.sql.SQLException;

public final class SQLErrorDialog
{
  /** Prints the title, the error code and the message. */
  public static void showErrorDialog(Component parent, String title, SQLException e)
  {
    System.err.println(title + ": ORA-" + e.getErrorCode() + ": " + e.getMessage());
  }
}
