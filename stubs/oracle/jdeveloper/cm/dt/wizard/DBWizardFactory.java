// Stand-in for the host IDE's interface: what a database's wizard factory offers.
package oracle.jdeveloper.cm.dt.wizard;

import oracle.ide.Context;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;

public interface DBWizardFactory
{
  /** Whether objects of the type can be created. */
  boolean isCreateSupported(String type);

  /** The label of the create action for the type, or null. */
  String getCreateLabel(String type);

  /** Whether the user may create an object of the type. */
  boolean canCreateDBObject(Context context, Database db, String type);

  /** Runs the create wizard of the type; true if an object was created. */
  boolean createDBObject(Context context, Database db, String type);

  /** Whether the object can be edited. */
  boolean canEditDBObject(Context context, Database db, DBObject object);

  /** Runs the object's editor; true if it finished. */
  boolean editDBObject(Context context, Database db, DBObject object);
}
