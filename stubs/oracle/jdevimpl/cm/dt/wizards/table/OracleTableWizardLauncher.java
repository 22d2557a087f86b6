// Stand-in for the host IDE's class: the create wizard for a table.
package oracle.jdevimpl.cm.dt.wizards.table;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public class OracleTableWizardLauncher extends DBWizardLauncher
{
  /** Constructs the wizard over the context and database. */
  public OracleTableWizardLauncher(Context context, OracleDatabase db)
  {
    super(context, db, "TABLE");
  }
}
