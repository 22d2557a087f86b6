// Stand-in for the host IDE's class: the create wizard for a sequence.
package oracle.jdevimpl.cm.dt.wizards.sequence;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public class OracleSequenceWizardLauncher extends DBWizardLauncher
{
  /** Constructs the wizard over the context and database. */
  public OracleSequenceWizardLauncher(Context context, OracleDatabase db)
  {
    super(context, db, "SEQUENCE");
  }
}
