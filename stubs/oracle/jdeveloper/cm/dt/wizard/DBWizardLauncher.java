// Stand-in for the host IDE's class: a wizard's pages. The object that the user entered is the
// context's "NewObject"; finishing creates it through OracleDBWizardFactory.createOracleObject.
package oracle.jdeveloper.cm.dt.wizard;

import java.util.Arrays;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.OracleDBWizardFactory;

public class DBWizardLauncher
{
  private final Context _context;
  private final Database _db;
  private final String[] _types;

  /** Constructs the wizard for objects of the types. */
  public DBWizardLauncher(Context context, Database db, String... types)
  {
    _context = context;
    _db = db;
    _types = types;
  }

  /** Runs the wizard; false when it is cancelled or its object cannot be created. */
  public boolean runWizard()
  {
    if (!(_context.getProperty("NewObject") instanceof SchemaObject object) ||
        !Arrays.asList(_types).contains(object.getType()))
      return false;
    TraversableContext page = new TraversableContext();
    page.setProperty("DBObjectProvider", _db);
    page.setProperty("NewObject", object);
    String title = "Create " + DBUtil.getDisplayName(object.getType());
    try
    {
      OracleDBWizardFactory.createOracleObject(page, "NewObject", title, title + " failed");
      return true;
    }
    catch (TraversalException e)
    {
      return false;
    }
  }

  /** Returns the context's "Schema", else the connected user's schema. */
  public static Schema determineSchema(Context context, Database db) throws DBException
  {
    Schema schema = (Schema) context.getProperty("Schema");
    return (schema != null) ? schema : new Schema(db.getUserName());
  }
}
