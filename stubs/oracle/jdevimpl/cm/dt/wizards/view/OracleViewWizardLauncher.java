// Stand-in for the host IDE's class: the create wizard for a view.
package oracle.jdevimpl.cm.dt.wizards.view;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public class OracleViewWizardLauncher extends DBWizardLauncher
{
  /** Constructs the wizard over the context and database. */
  public OracleViewWizardLauncher(Context context, OracleDatabase db)
  {
    super(context, db, "VIEW");
  }
}
