package oracle.jdeveloper.cm.dt.ui;

import java.sql.SQLException;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.Index;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactory;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactoryRegistry;
import oracle.jdeveloper.cm.dt.wizard.DBWizardLauncher;
import oracle.jdevimpl.cm.dt.newobj.plsql.PlSqlWizardHelper;
import oracle.jdevimpl.cm.dt.wizards.OracleDBObjectEditor;
import oracle.jdevimpl.cm.dt.wizards.index.OracleIndexWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.sequence.OracleSequenceWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.synonym.OracleSynonymWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.table.OracleTableWizardLauncher;
import oracle.jdevimpl.cm.dt.wizards.trigger.OracleTriggerLauncher;
import oracle.jdevimpl.cm.dt.wizards.view.OracleViewWizardLauncher;

/**
 * This class provides all the Oracle specific wizard handling.
 */
public class OracleDBWizardFactory implements DBWizardFactory
{
  public OracleDBWizardFactory()
  {
  }
  
  /**
   * This will return true if we can perform the action requested for
   * any Oracle connection.  
   * @param a_action
   */
  public boolean isCreateSupported(String a_action)
  {
    return ("SEQUENCE".equals(a_action) ||
            "SYNONYM".equals(a_action) ||
            "INDEX".equals(a_action) ||
            "TABLE".equals(a_action) ||
            "VIEW".equals(a_action) || 
            "TRIGGER".equals(a_action) ||
            "PROCEDURE".equals(a_action) ||
            "FUNCTION".equals(a_action) ||
            "PACKAGE".equals(a_action));
  }

  /**
   * Returns the label of the create action for the requested object type,
   * or null if there is none.
   * @param a_action
   */
  public String getCreateLabel(String a_action)
  {
    String wizname = null;
    if ("SEQUENCE".equals(a_action))
    {
      wizname = ConnectionArb.getString(497);
    }
    else if ("SYNONYM".equals(a_action))
    {
      wizname = ConnectionArb.getString(498);
    }
    else if ("INDEX".equals(a_action))
    {
      wizname = ConnectionArb.getString(499);
    }
    else if ("TABLE".equals(a_action))
    {
      wizname = ConnectionArb.getString(500);
    }
    else if ("VIEW".equals(a_action))
    {
      wizname = ConnectionArb.getString(501);
    }
    else if ("TRIGGER".equals(a_action))
    {
      wizname = ConnectionArb.getString(503);
    }
    else if ("PROCEDURE".equals(a_action))
    {
      wizname = ConnectionArb.getString(15);
    }
    else if ("FUNCTION".equals(a_action))
    {
      wizname = ConnectionArb.getString(17);
    }
    else if ("PACKAGE".equals(a_action))
    {
      wizname = ConnectionArb.getString(16);
    }

    return wizname;
  }

  /**
   * Verifies that a wizard exists for the requested database object type.  This
   * method also verifies that the connector has sufficient privilege to create
   * this SchemaObject, before returning, for this database.
   * @param context 
   * @param db
   * @param a_type
   */
  public boolean canCreateDBObject(Context context, Database db, String a_type)
  {
    boolean ret_value = false;
    
    // The explicit list duplicates isCreateSupported, so only isCreateSupported decides the
    // outcome. The privilege check then runs only for those types.
    if ("SEQUENCE".equals(a_type) ||
        "SYNONYM".equals(a_type) ||
        "INDEX".equals(a_type) ||
        "TABLE".equals(a_type) ||
        "VIEW".equals(a_type) ||
        "TRIGGER".equals(a_type) ||
        "PROCEDURE".equals(a_type) ||
        "FUNCTION".equals(a_type) ||
        "PACKAGE".equals(a_type) ||
        isCreateSupported(a_type))
    {
      try
      {
        Schema schema = DBWizardLauncher.determineSchema(context, db);
        // Unsupported databases give false before any privilege check; a DBException while finding
        // the schema or checking privileges also gives false.
        ret_value = isSupportedDB(db) && db.hasPriviledge(a_type, schema, "CREATE");
      }
      catch (DBException e)
      {
      }
    }
    
    return ret_value;
  }

  /**
   * This will return true if we actually created a new object
   * of the specified type.  If we don't know how to handle it,
   * we return false.   
   * @param context Context
   * @param db Database
   * @param a_type String
   */
  public boolean createDBObject(Context context, Database db, String a_type)
  {
    boolean ret_value = false;
    
    if (isSupportedDB(db))
    {
      // isSupportedDB has just matched the Oracle type string; this cast relies on that type
      // always coming from an OracleDatabase.
      OracleDatabase dbHandle = (OracleDatabase) db;
      if ("SEQUENCE".equals(a_type))
      {
        ret_value = createSequence(context, dbHandle);
      }
      else if ("SYNONYM".equals(a_type))
      {
        ret_value = createSynonym(context, dbHandle);
      }
      else if ("DATABASE LINK".equals(a_type))
      {
        ret_value = createDblink(context, dbHandle);
      }
      else if ("INDEX".equals(a_type))
      {
        ret_value = createIndex(context, dbHandle);
      }
      else if ("TABLE".equals(a_type))
      {
        ret_value = createTable(context, dbHandle);
      }
      else if ("VIEW".equals(a_type))
      {
        ret_value = createView(context, dbHandle);
      }
      else if ("TRIGGER".equals(a_type))
      {
        ret_value = createTrigger(context, dbHandle);
      }
      else if ("PROCEDURE".equals(a_type) ||
               "FUNCTION".equals(a_type) ||
               "PACKAGE".equals(a_type))
      {
        ret_value = createPlSql(context, dbHandle);
      }
      else if ("MATERIALIZED VIEW".equals(a_type))
      {
        ret_value = createMView(context, dbHandle);
      }
    }
    else
    {
      ConnectionNode conn = CmUtil.getConnectionNode(context);
      // conn is used without a null check, so a context with no connection node would throw here.
      DBWizardFactoryRegistry.showUnsupportedDBError(DBUtil.getDisplayName(a_type), conn.getShortLabel());
    }
    
    return ret_value;
  }

  /**
   * Creates a new PL/SQL stored procedure wizard 
   * @param a_context into which to add the new wizard context data
   * @param a_dbHandle reference to the open database connection
   * @return true if the PL/SQL was created
   */
  protected boolean createPlSql(Context a_context, OracleDatabase a_dbHandle)
  {
    return PlSqlWizardHelper.createPlSql(a_context, a_dbHandle);
  }
  
  /**
   * Creates a new trigger schema wizard.
   * @param a_oOptionsData 
   * @param a_dbHandle the connection to the database
   */
  protected boolean createTrigger(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return OracleTriggerLauncher.createTrigger(a_oOptionsData, a_dbHandle);
  }

  /**
   * Creates a new view schema wizard.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   */
  protected boolean createView(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return new OracleViewWizardLauncher(a_oOptionsData, a_dbHandle).runWizard();
  }

  /**
   * Creates a new materialized view object; not supported here.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   */
  protected boolean createMView(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return false;
  }

  /**
   * Creates a new table schema
   * wizard.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   */
  protected boolean createTable(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return new OracleTableWizardLauncher(a_oOptionsData, a_dbHandle).runWizard();
  }
  
  /**
   * Creates a new index schema wizard.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   * @return boolean success/failure
   */
  protected boolean createIndex(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return new OracleIndexWizardLauncher(a_oOptionsData, a_dbHandle).runWizard();
  }

  /**
   * Creates a new synonym schema
   * wizard.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the databases
   */
  protected boolean createSynonym(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return new OracleSynonymWizardLauncher(a_oOptionsData, a_dbHandle).runWizard();
  }

  /**
   * Creates a new database link schema wizard; not supported here.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   */
  protected boolean createDblink(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return false;
  }

  /**
   * Creates a new sequence schema
   * wizard.
   * @param a_oOptionsData context options passed into the wizard
   * @param a_dbHandle the connection to the database
   */
  protected boolean createSequence(Context a_oOptionsData, OracleDatabase a_dbHandle)
  {
    return new OracleSequenceWizardLauncher(a_oOptionsData, a_dbHandle).runWizard();
  }

  /**
   * This method checks if the type of database supports this wizard type.
   * @param a_db Database object - must not be null
   * @return True if it supports it, otherwise false is returned.
   */  
  protected boolean isSupportedDB(Database a_db)
  {
    // The comparison is an exact, case-sensitive match on the database type string; a null a_db
    // throws.
    return "Oracle Database".equals(a_db.getDatabaseType());
  }
  
  //==========================================================================
  //---                 Methods Related to DB Object Edit Wizards          ---
  //==========================================================================
  
  /**
   * This method checks if a specified object can be "edited".
   * Only Object's with 'Edit' wizards supported for EditDBObject
   * event processing can be edited.   
   * @param context
   * @param db
   * @param dbObject
   */
  public boolean canEditDBObject(Context context, Database db, DBObject dbObject)
  {
    boolean ret_value = false;
    
    if (isSupportedDB(db))
    {
      String objectType = dbObject.getType();
      if ("SEQUENCE".equals(objectType) ||
          "SYNONYM".equals(objectType) ||
          "INDEX".equals(objectType) ||
          "TABLE".equals(objectType) ||
          "VIEW".equals(objectType))
      {
        ret_value = true;
      }
    }
    
    return ret_value;
  }
  
  /**
   * This method will invoke the edit wizard for a specified DBObject.
   * @param a_context Context
   * @param a_db Database
   * @param a_schemaObject DBObject
   * @return true if editor finished
   */
  public boolean editDBObject(Context a_context, Database a_db, DBObject a_schemaObject)   
  {
    // boolean to indicate whether sschemaobject was edited.
    boolean ret_value = false;
    
    if (isSupportedDB(a_db))
    {
      String objectType = a_schemaObject.getType();
      if ("SEQUENCE".equals(objectType))
      {
        ret_value = editSequence(a_db, a_schemaObject);
      }
      else if ("SYNONYM".equals(objectType))
      {
        ret_value = editSynonym(a_db, a_schemaObject);
      }
      else if ("INDEX".equals(objectType))
      {
        ret_value = editIndex(a_db, a_schemaObject);
      }
      else if ("TABLE".equals(objectType))
      {
        ret_value = editTable(a_db,  a_schemaObject);
      }
      else if ("VIEW".equals(objectType))
      {
        ret_value = editView(a_db,  a_schemaObject);
      }
      else if ("DATABASE LINK".equals(objectType))
      {
        ret_value = editDblink(a_db,  a_schemaObject);
      }
      else if ("MATERIALIZED VIEW".equals(objectType))
      {
        ret_value = editMView(a_db,  a_schemaObject);
      }
    }

    return ret_value;
  }

  /**
   * Opens the view <i>edit</i> wizard.
   * @param a_db The connected data handler.
   * @param a_ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editView(Database a_db, DBObject a_ss)
  {
    // The cast requires a_ss to be a View; editDBObject only calls this when the type is "VIEW".
    return OracleDBObjectEditor.editView((OracleDatabase) a_db, (View) a_ss);
  }

  /**
   * Opens the table <i>edit</i> wizard.
   * @param a_db The connected data handler.
   * @param a_ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editTable(Database a_db, DBObject a_ss)
  {
    return OracleDBObjectEditor.editTable((OracleDatabase) a_db, (Table) a_ss);
  }

  /**
   * Opens the index <i>edit</i> wizard.
   * @param a_db The connected data handler.
   * @param a_ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editIndex(Database a_db, DBObject a_ss)
  {
    return OracleDBObjectEditor.editIndex((OracleDatabase) a_db, (Index) a_ss);
  }

  /**
   * Opens the synonym <i>edit</i> wizard.   
   * @param a_db The connected data handler.
   * @param a_ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editSynonym(Database a_db, DBObject a_ss)
  {
    return OracleDBObjectEditor.editSynonym((OracleDatabase) a_db, (Synonym) a_ss);
  }

  /**
   * Opens the sequence <i>edit</i> wizard.
   * @param a_db The connected data handler.
   * @param a_ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editSequence(Database a_db, DBObject a_ss)
  {
    return OracleDBObjectEditor.editSequence((OracleDatabase) a_db, (Sequence) a_ss);
  }

  /**
   * Opens the database link <i>edit</i> wizard; not supported here.
   * @param db The connected data handler.
   * @param ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editDblink(Database db, DBObject ss)
  {
    return false;
  }

  /**
   * Opens the materialized view <i>edit</i> wizard; not supported here.
   * @param db The connected data handler.
   * @param ss The <i>currently connected</i> schema object.
   * @return True if the schema object was edited.
   */
  protected boolean editMView(Database db, DBObject ss)
  {
    return false;
  }
  
  /**
   * Creates the schema object stored in the context under objectContextKey
   * in the database. On failure the error is shown to the user and a
   * TraversalException is thrown.
   * 
   * @param context
   * @param objectContextKey
   * @param wizardTitle
   * @param errorMessageTitle
   * @throws TraversalException
   */
  public static void createOracleObject(TraversableContext context, String objectContextKey, String wizardTitle, String errorMessageTitle) throws TraversalException
  {
    // Both lookups are cast without checks; a missing provider makes ora null and throws on the
    // call below.
    SchemaObject schemaObject  = (SchemaObject)context.find(objectContextKey);
    OracleDatabase ora = (OracleDatabase)context.find("DBObjectProvider");
    try
    {
      // The second argument is false; in the cleanup below deleteObject is called with true.
      ora.createObject(schemaObject, false);
    }
    catch (DBException e)
    {
      Throwable cause = e.getCause();
      if (cause instanceof SQLException)
      {
        SQLErrorDialog.showErrorDialog(null, wizardTitle, (SQLException)cause);
        int iErrorCode = ((SQLException)cause).getErrorCode();
        // These codes mean that an object with the same name already existed. That object was not
        // created by this call, so it is left in place.
        switch (iErrorCode)
        {
          case 955:   // name already used by an existing object
          case 4095:  // trigger already exists on another table
          case 12000: // materialized view log already exists
          case 12006: // materialized view already exists
            break;

          default :
            try
            {
              // Delete any object that might have been created.
              ora.deleteObject(schemaObject, true);
            }
            catch (DBException ex)
            {
            }
            break;
         }
      }
      else
      {
        // When there is no cause, the DBException itself is shown.
        Throwable ex = (cause != null) ? cause : e;
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, wizardTitle, errorMessageTitle, null);
      }
      // Every failure ends by throwing, after the error has been shown, so the wizard stays on the
      // current page.
      throw new TraversalException(null);
    }
  }
  
}
