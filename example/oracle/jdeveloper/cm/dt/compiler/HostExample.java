package oracle.jdeveloper.cm.dt.compiler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ui.OracleDBWizardFactory;
import oracle.jdevimpl.cm.dt.sqlplus.SqlPlusInfo;

/**
 * The start: plays the host IDE's part and runs each job once, against the
 * stand-ins in stubs/ and the database that the db.url setting names.
 */
public class HostExample
{
  /** The default of the db.url setting. */
  public static final String DEFAULT_URL =
    "jdbc:mariadb://localhost:3306/SCOTT?user=scott&password=scott&sessionVariables=sql_mode=ORACLE";

  /**
   * Opens the connection that the db.url setting names.
   * @return the connection
   */
  public static Connection connect() throws SQLException
  {
    // The db.url system property takes precedence; DEFAULT_URL applies only when it is unset. The
    // default puts the MariaDB session in sql_mode=ORACLE so that PL/SQL-style statements are
    // accepted.
    return DriverManager.getConnection(System.getProperty("db.url", DEFAULT_URL));
  }

  /**
   * Makes a connection descriptor from name and value pairs.
   * @param pairs property names, each followed by its value
   * @return the descriptor
   */
  public static ConnectionDescriptor descriptor(String... pairs)
  {
    ConnectionDescriptor d = new ConnectionDescriptor();
    // Pairs must alternate name and value. An odd count throws ArrayIndexOutOfBoundsException on
    // the last name, and no pairs give an empty descriptor.
    for (int i = 0; i < pairs.length; i += 2)
      d.setProperty(pairs[i], pairs[i + 1]);
    return d;
  }

  /**
   * Runs the five jobs and prints what each gives back.
   * @param args not used
   */
  public static void main(String[] args) throws Exception
  {
    // The connection is closed once jobs 1 to 3 finish; jobs 4 and 5 run without it.
    try (Connection connection = connect())
    {
      OracleDatabase db = new OracleDatabase("SCOTT", connection, 5);

      // 1. Compile PL/SQL, with debug information and warning settings asked for.
      OraPls pls = new OraPls(db);
      pls.setGenerateDebug(true);
      CompilerOptions options = new CompilerOptions();
      options.setWarningValue(CompilerOptions.WarningCategory.ALL, CompilerOptions.WarningValue.ENABLE);
      // The setting lives in a process-wide group and is never cleared here, so it stays in place
      // for both compiles below.
      ClientSetting.findOrCreate("oracle.onlinedb").setData("PlSqlCompilerSettings", options);
      print("HR.hello", pls.PlsSubmit("HR", "PROCEDURE hello IS BEGIN NULL; END;"));
      // The missing semicolon after NULL makes this unit fail, so both the compiled and the failed
      // paths are printed.
      print("HR.broken", pls.PlsSubmit("HR", "PROCEDURE broken IS BEGIN NULL END;"));

      // 2. Create actions and the create privilege.
      OracleDBWizardFactory factory = new OracleDBWizardFactory();
      // DATABASE LINK is listed although SqlPlusInfoTest's neighbour OracleDBWizardFactoryTest
      // shows it has no create action, so it prints null.
      for (String type : new String[] { "SEQUENCE", "SYNONYM", "INDEX", "TABLE", "VIEW", "TRIGGER",
                                        "PROCEDURE", "FUNCTION", "PACKAGE", "DATABASE LINK" })
        System.out.println("2. " + type + ": " + factory.getCreateLabel(type));
      Context context = new Context();
      context.setProperty("ConnectionNode", new ConnectionNode("scott@mariadb"));
      System.out.println("2. create TABLE in SCOTT: " + factory.canCreateDBObject(context, db, "TABLE"));
      Context hr = new Context();
      // HR is not the connected schema SCOTT, and OracleDBWizardFactoryTest expects false for this
      // case.
      hr.setProperty("Schema", new Schema("HR"));
      System.out.println("2. create TABLE in HR: " + factory.canCreateDBObject(hr, db, "TABLE"));

      // 3. Create a table through its wizard, again under the same name, then edit it.
      Table table = new Table("EMP", new Schema("SCOTT"));
      context.setProperty("NewObject", table);
      System.out.println("3. create SCOTT.EMP: " + factory.createDBObject(context, db, "TABLE"));
      // The same name a second time is refused; the test expects false and a dialog carrying 955.
      System.out.println("3. create SCOTT.EMP again: " + factory.createDBObject(context, db, "TABLE"));
      System.out.println("3. edit SCOTT.EMP: " + factory.editDBObject(context, db, table));
    }

    // 4. SQL*Plus logon details of two named connections.
    ConnectionManager manager = ConnectionManager.getInstance();
    // These are the two logon forms: a thin URL, and a host, port and SID without a URL.
    manager.addConnectionDescriptor("ez", descriptor("ConnectionType", "JDBC", "Username", "scott",
      "Role", "SYSDBA", "OracleJdbcType", "thin", "URL", "jdbc:oracle:thin:@//dbhost:1521/orclpdb"));
    manager.addConnectionDescriptor("sid", descriptor("ConnectionType", "JDBC", "Username", "hr",
      "Hostname", "dbhost", "JdbcPort", "1521", "Sid", "orcl"));
    for (String name : new String[] { "ez", "sid" })
    {
      SqlPlusInfo info = new SqlPlusInfo("sqlplus", name);
      System.out.println("4. " + name + ": user " + info.getUserName() + ", role " + info.getRole() +
                         ", " + info.getConnectionString() + ", complete " + info.isComplete());
    }

    // 5. SQLJ messages.
    System.out.println("5. " + oracle.jdevimpl.sqlj.compiler.Res.getString(oracle.jdevimpl.sqlj.compiler.Res.TRANSLATION_ABORTED));
    System.out.println("5. " + oracle.jdevimpl.sqlj.compiler.Res.format(oracle.jdevimpl.sqlj.compiler.Res.STORAGE_NOT_OPEN, "Foo.sqlj"));
    System.out.println("5. " + oracle.jdevimpl.sqlj.config.Res.getString(oracle.jdevimpl.sqlj.config.Res.TRANS_WARN));
  }

  /**
   * This prints the outcome line first, then each error or warning as line:position, in the order
   * they were added.
   */
  private static void print(String unit, OraSubmitResults results)
  {
    System.out.println("1. compile " + unit + ": " + (results.isSubmitFailed() ? "failed" : "compiled"));
    for (PlSqlErrorInfo error : results.getErrors())
      System.out.println("1.   " + (error.isWarning() ? "warning" : "error") + " at " + error.getLine() + ":" +
                         error.getPosition() + ": " + error.getMessage());
  }
}
