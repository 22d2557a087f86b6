// Stand-in for the host IDE's class: the create wizard for a synonym.
package oracle.jdevimpl.cm.dt.wizards.synonym;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public class OracleSynonymWizardLauncher extends DBWizardLauncher
{
  /** Constructs the wizard over the context and database. */
  public OracleSynonymWizardLauncher(Context context, OracleDatabase db)
  {
    super(context, db, "SYNONYM");
  }
}
