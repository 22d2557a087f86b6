// Stand-in for the host IDE's class: the create wizard for an index.
package oracle.jdevimpl.cm.dt.wizards.index;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public class OracleIndexWizardLauncher extends DBWizardLauncher
{
  /** Constructs the wizard over the context and database. */
  public OracleIndexWizardLauncher(Context context, OracleDatabase db)
  {
    super(context, db, "INDEX");
  }
}
