/*
 * These tests drive the create and edit actions of OracleDBWizardFactory against a live SCOTT
 * connection. The dialogs write their text to System.err, which setUp sends into a buffer so that
 * tests can check error codes and titles. JUnit builds a new instance for each test, so the
 * context and buffer start empty. The context carries a ConnectionNode named scott@test, whose
 * name appears in dialog text.
 */
package oracle.jdeveloper.cm.dt.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Index;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.compiler.HostExample;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The wizard jobs of OracleDBWizardFactory, connected as SCOTT; the stand-in dialogs print to System.err.
 */
class OracleDBWizardFactoryTest
{
  private static final Schema SCOTT = new Schema("SCOTT");

  private final OracleDBWizardFactory _factory = new OracleDBWizardFactory();
  /**
   * Gathers everything written to System.err during one test.
   */
  private final ByteArrayOutputStream _dialogs = new ByteArrayOutputStream();
  private final Context _context = new Context();
  private PrintStream _err;
  private Connection _conn;
  private OracleDatabase _db;

  @BeforeEach
  void setUp() throws SQLException
  {
    _err = System.err;
    // Autoflush is on, so the text is in the buffer when an assertion reads it.
    System.setErr(new PrintStream(_dialogs, true));
    _conn = HostExample.connect();
    _db = new OracleDatabase("SCOTT", _conn, 5);
    _context.setProperty("ConnectionNode", new ConnectionNode("scott@test"));
  }

  @AfterEach
  void tearDown() throws SQLException
  {
    // System.err is restored before the connection is closed, so later output is not captured.
    System.setErr(_err);
    _conn.close();
  }

  @Test
  void offersCreateActionsWithLabels()
  {
    // This array and labels are read in step; each label becomes "New " plus the label, for
    // example "New Table" for TABLE.
    String[] types = { "SEQUENCE", "SYNONYM", "INDEX", "TABLE", "VIEW", "TRIGGER", "PROCEDURE", "FUNCTION", "PACKAGE" };
    String[] labels = { "Sequence", "Synonym", "Index", "Table", "View", "Trigger", "Procedure", "Function", "Package" };
    for (int i = 0; i < types.length; i++)
    {
      assertTrue(_factory.isCreateSupported(types[i]));
      assertEquals("New " + labels[i], _factory.getCreateLabel(types[i]));
    }
    // Unsupported types give no create action and a null label.
    for (String type : new String[] { "DATABASE LINK", "MATERIALIZED VIEW" })
    {
      assertFalse(_factory.isCreateSupported(type));
      assertNull(_factory.getCreateLabel(type));
    }
  }

  @Test
  void checksCreatePrivilege()
  {
    assertTrue(_factory.canCreateDBObject(_context, _db, "TABLE"));
    // A plain Database, not an OracleDatabase, may not create objects.
    assertFalse(_factory.canCreateDBObject(_context, new Database("SCOTT", _conn), "TABLE"));
    _context.setProperty("Schema", new Schema("HR"));
    // A Schema set in the context other than the connected user's, here HR, takes away the create
    // privilege.
    assertFalse(_factory.canCreateDBObject(_context, _db, "TABLE"));
  }

  @Test
  void createsObjectThroughItsWizard()
  {
    Table emp = new Table("EMP", SCOTT);
    _context.setProperty("NewObject", emp);
    // The wizard stores the very instance held under NewObject, which assertSame checks.
    assertTrue(_factory.createDBObject(_context, _db, "TABLE"));
    assertSame(emp, _db.findObject("SCOTT", "EMP"));

    _context.setProperty("NewObject", new Table("EMP", SCOTT));
    // A second EMP fails, the dialog text must contain 955, and the first EMP stays registered.
    assertFalse(_factory.createDBObject(_context, _db, "TABLE"));
    assertTrue(_dialogs.toString().contains("955"), _dialogs.toString());
    assertSame(emp, _db.findObject("SCOTT", "EMP"));

    _context.setProperty("NewObject", new Table("DEPT", SCOTT));
    // The type argument, not the class of NewObject, chooses the wizard, so a Table offered as
    // SEQUENCE is refused, as is the unsupported DATABASE LINK.
    assertFalse(_factory.createDBObject(_context, _db, "SEQUENCE"));
    assertFalse(_factory.createDBObject(_context, _db, "DATABASE LINK"));
    assertNull(_db.findObject("SCOTT", "DEPT"));

    // This fails on a plain Database, and the dialog names the type label and the connection from
    // the ConnectionNode.
    assertFalse(_factory.createDBObject(_context, new Database("SCOTT", _conn), "TABLE"));
    assertTrue(_dialogs.toString().contains("Table"));
    assertTrue(_dialogs.toString().contains("scott@test"));
  }

  @Test
  void createOracleObjectShowsErrorAndCleansUp()
  {
    List<SchemaObject> deleted = new ArrayList<SchemaObject>();
    // Records each deleteObject call before deleting, so the test can see what cleanup removed.
    OracleDatabase db = new OracleDatabase("SCOTT", _conn, 5)
    {
      public void deleteObject(SchemaObject object, boolean cascade) throws DBException
      {
        deleted.add(object);
        super.deleteObject(object, cascade);
      }
    };
    // createOracleObject reads the provider under "DBObjectProvider" and the new object under the
    // key it is given.
    TraversableContext page = new TraversableContext();
    page.setProperty("DBObjectProvider", db);
    Table jobs = new Table("JOBS", new Schema("HR"));
    page.setProperty("NewObject", jobs);
    // Creating in HR while connected as SCOTT throws, the dialog text must contain 1031, and the
    // half-made object is deleted exactly once.
    assertThrows(TraversalException.class, () -> OracleDBWizardFactory.createOracleObject(page, "NewObject", "New Table", "Failed"));
    assertTrue(_dialogs.toString().contains("1031"), _dialogs.toString());
    assertEquals(List.of(jobs), deleted);
    assertNull(db.findObject("HR", "JOBS"));

    // A table with no name fails before reaching the server; the dialog shows the title and
    // message joined by ": ".
    page.setProperty("NewObject", new Table(null, SCOTT));
    assertThrows(TraversalException.class, () -> OracleDBWizardFactory.createOracleObject(page, "NewObject", "New Table", "Failed"));
    assertTrue(_dialogs.toString().contains("New Table: Failed"), _dialogs.toString());
    assertNull(db.findObject("SCOTT", null));
  }

  @Test
  void editsSupportedObjects() throws DBException
  {
    assertTrue(_factory.canEditDBObject(_context, _db, new Sequence("S", SCOTT)));
    assertTrue(_factory.canEditDBObject(_context, _db, new Index("I", SCOTT)));
    assertTrue(_factory.canEditDBObject(_context, _db, new View("V", SCOTT)));
    assertTrue(_factory.canEditDBObject(_context, _db, new Synonym("Y", SCOTT)));
    Table emp = new Table("EMP", SCOTT);
    assertTrue(_factory.canEditDBObject(_context, _db, emp));
    // editDBObject needs the object to exist, so EMP is created first.
    _db.createObject(emp, false);
    assertTrue(_factory.editDBObject(_context, _db, emp));
  }
}
