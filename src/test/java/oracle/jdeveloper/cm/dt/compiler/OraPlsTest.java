/*
 * Each test opens a connection through HostExample.connect, which reads the db.url setting, and
 * closes it afterwards. It then submits a PL/SQL unit through OraPls over an OracleDatabase for
 * SCOTT and checks the OraSubmitResults it returns. Rows seeded into SYS.ALL_ERRORS, created
 * units, the compiler settings and the debugger flag all outlive a single test, so each test
 * undoes them in a finally block.
 */
package oracle.jdeveloper.cm.dt.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.ide.config.ClientSetting;
import oracle.ide.runner.Debugger;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.ConnectionArb;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Compiles PL/SQL units through OraPls on the stand-in server, connected as SCOTT.
 */
class OraPlsTest
{
  private Connection _conn;

  @BeforeEach
  void connect() throws SQLException
  {
    _conn = HostExample.connect();
  }

  @AfterEach
  void close() throws SQLException
  {
    _conn.close();
  }

  @Test
  void compilesProcedureIntoOwnersSchema() throws SQLException
  {
    CompilerOptions options = new CompilerOptions();
    // SEVERE set to ERROR does not fail a unit that compiles cleanly; the assertions below expect
    // no errors at all.
    options.setWarningValue(CompilerOptions.WarningCategory.SEVERE, CompilerOptions.WarningValue.ERROR);
    ClientSetting.findOrCreate("oracle.onlinedb").setData("PlSqlCompilerSettings", options);
    OraPls pls = new OraPls(new OracleDatabase("SCOTT", _conn, 5));
    pls.setGenerateDebug(true);
    try
    {
      // The owner passed is HR while the connection is SCOTT, so routineExists looks in HR for the
      // new routine.
      OraSubmitResults results = pls.PlsSubmit("HR", "PROCEDURE hello IS BEGIN NULL; END;");
      assertFalse(results.isSubmitFailed());
      assertTrue(results.getErrors().isEmpty());
      assertTrue(routineExists("hello"));
    }
    finally
    {
      ClientSetting.findOrCreate("oracle.onlinedb").setData("PlSqlCompilerSettings", null);
      update("DROP PROCEDURE IF EXISTS HR.hello");
    }
  }

  @Test
  void readsErrorsOfNamedUnitInLineOrder() throws SQLException
  {
    // The package spec must exist before errors are read for its body.
    update("CREATE OR REPLACE PACKAGE HR.pk AS PROCEDURE p; END;");
    update("INSERT INTO SYS.ALL_ERRORS VALUES (?, ?, ?, ?, ?, ?, ?)", "HR", "PK", "PACKAGE BODY", 2, 5, "second\nrow", "WARNING");
    update("INSERT INTO SYS.ALL_ERRORS VALUES (?, ?, ?, ?, ?, ?, ?)", "HR", "PK", "PACKAGE BODY", 1, 7, "first", "ERROR");
    // This row belongs to the PACKAGE, not the PACKAGE BODY, so it must not appear among the two
    // errors returned.
    update("INSERT INTO SYS.ALL_ERRORS VALUES (?, ?, ?, ?, ?, ?, ?)", "HR", "PK", "PACKAGE", 1, 1, "spec", "ERROR");
    String body = "CREATE OR REPLACE PACKAGE BODY HR.pk AS PROCEDURE p IS BEGIN NULL; END; END;";
    try
    {
      // The schema argument is SCOTT, yet the HR rows come back, so errors are read for the owner
      // named in the source text.
      List<PlSqlErrorInfo> errors = new OraPls(new OracleDatabase("SCOTT", _conn, 5)).PlsSubmit("SCOTT", body).getErrors();
      assertEquals(2, errors.size());
      assertEquals("1:7 first false", describe(errors.get(0)));
      assertEquals("2:5 second row true", describe(errors.get(1)));

      // With 4 instead of 5 as the third constructor argument, the WARNING row is read as an
      // error, so isWarning is false.
      errors = new OraPls(new OracleDatabase("SCOTT", _conn, 4)).PlsSubmit("SCOTT", body).getErrors();
      assertEquals("1:7 first false", describe(errors.get(0)));
      assertEquals("2:5 second row false", describe(errors.get(1)));
    }
    finally
    {
      update("DELETE FROM SYS.ALL_ERRORS WHERE OWNER = ? AND NAME = ?", "HR", "PK");
      update("DROP PACKAGE IF EXISTS HR.pk");
    }
  }

  @Test
  void rejectedUnitFailsWithServerMessage() throws SQLException
  {
    // This older row for BROKEN must not be reported: a refused submit yields only the server's
    // own message.
    update("INSERT INTO SYS.ALL_ERRORS VALUES (?, ?, ?, ?, ?, ?, ?)", "HR", "BROKEN", "PROCEDURE", 1, 1, "old", "ERROR");
    try
    {
      OraSubmitResults results =
        new OraPls(new OracleDatabase("SCOTT", _conn, 5)).PlsSubmit("HR", "PROCEDURE broken IS BEGIN NULL END;");
      assertTrue(results.isSubmitFailed());
      assertEquals(1, results.getErrors().size());
      PlSqlErrorInfo error = results.getErrors().get(0);
      // A failed submit reports its error at 0:0 because the server gives no source position.
      assertEquals("0:0", error.getLine() + ":" + error.getPosition());
      assertTrue(error.getMessage().contains("SQL syntax"), error.getMessage());
    }
    finally
    {
      update("DELETE FROM SYS.ALL_ERRORS WHERE OWNER = ? AND NAME = ?", "HR", "BROKEN");
    }
  }

  @Test
  void refusesToCompileWhileDebugging() throws SQLException
  {
    Debugger.getDebugger().setDebugging(true);
    try
    {
      OraSubmitResults results =
        new OraPls(new OracleDatabase("SCOTT", _conn, 5)).PlsSubmit("HR", "PROCEDURE unsent IS BEGIN NULL; END;");
      assertTrue(results.isSubmitFailed());
      // The refusal message comes from ConnectionArb resource 703, not from the server.
      assertEquals("0:0 " + ConnectionArb.getString(703) + " false", describe(results.getErrors().get(0)));
      assertEquals(1, results.getErrors().size());
      // This checks that the unit was never sent to the server.
      assertFalse(routineExists("unsent"));
    }
    finally
    {
      Debugger.getDebugger().setDebugging(false);
    }
  }

  private static String describe(PlSqlErrorInfo error)
  {
    return error.getLine() + ":" + error.getPosition() + " " + error.getMessage() + " " + error.isWarning();
  }

  /**
   * Queries the information_schema catalog, and looks only in the HR schema.
   */
  private boolean routineExists(String name) throws SQLException
  {
    try (PreparedStatement query = _conn.prepareStatement(
           "SELECT 1 FROM information_schema.ROUTINES WHERE ROUTINE_SCHEMA = ? AND ROUTINE_NAME = ?"))
    {
      query.setString(1, "HR");
      query.setString(2, name);
      try (ResultSet rows = query.executeQuery())
      {
        return rows.next();
      }
    }
  }

  /**
   * Binds each value to the placeholder of the same order, numbered from 1, then runs the
   * statement.
   */
  private void update(String sql, Object... values) throws SQLException
  {
    try (PreparedStatement statement = _conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        statement.setObject(i + 1, values[i]);
      statement.executeUpdate();
    }
  }
}
