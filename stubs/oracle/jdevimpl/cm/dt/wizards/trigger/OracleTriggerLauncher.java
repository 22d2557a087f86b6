// Stand-in for the host IDE's class: runs the create wizard for a trigger.
package oracle.jdevimpl.cm.dt.wizards.trigger;

import oracle.ide.Context;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;

public final class OracleTriggerLauncher
{
  /** Runs the wizard; true if a trigger was created. */
  public static boolean createTrigger(Context context, OracleDatabase db)
  {
    return new DBWizardLauncher(context, db, "TRIGGER").runWizard();
  }
}
