// Stand-in for the host IDE's class: runs the create wizard for a procedure, function or package.
package oracle.jdevimpl.cm.dt.newobj.plsql;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public final class PlSqlWizardHelper
{
  /** Runs the wizard; true if the unit was created. */
  public static boolean createPlSql(Context context, OracleDatabase db)
  {
    return new DBWizardLauncher(context, db, "PROCEDURE", "FUNCTION", "PACKAGE").runWizard();
  }
}
