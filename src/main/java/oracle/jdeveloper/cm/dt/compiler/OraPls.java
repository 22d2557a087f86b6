package oracle.jdeveloper.cm.dt.compiler;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.ide.config.ClientSetting;
import oracle.ide.runner.Debugger;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.plsql.PlsqlParser;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * This class is used to submit a PLS procedure to the Oracle database.
 */
final class OraPls
{
  /** database associated with submitting the PL/SQL statement */
  private Database _db;
  private String   _schema;
  private boolean  _generateDebug;

  private static final String ERRORS_QUERY =
    "SELECT LINE, POSITION, REPLACE(TEXT, CHR(10), ' '), 'ERROR' FROM SYS.ALL_ERRORS A WHERE A.NAME = ? AND A.TYPE = ? AND A.OWNER = ? ORDER BY LINE, POSITION";
  private static final String ERRORS_QUERY_10G = 
    "SELECT LINE, POSITION, REPLACE(TEXT, CHR(10), ' '), ATTRIBUTE FROM SYS.ALL_ERRORS A WHERE A.NAME = ? AND A.TYPE = ? AND A.OWNER = ? ORDER BY LINE, POSITION";
  private static final String SET_WARNINGS_FLAG =
    "BEGIN DBMS_WARNING.ADD_WARNING_SETTING_CAT( ?, ? , ? ); END;";

  private static final String ENABLE_DEBUG = "ALTER SESSION SET PLSQL_DEBUG = TRUE";
  private static final String DISABLE_DEBUG = "ALTER SESSION SET PLSQL_DEBUG = FALSE";

  void initFields()
  {
    _generateDebug = false;
  }

  /**
   * Constructs a new OraPls object.
   * @param database The {@link Database} that owns this connection.
   */
  public OraPls(Database database)
  {
    initFields();
    setDatabase(database);
  }

  /**
   * Sets the {@link Database} that's used to submit PL/SQL statements.
   * @param database a {@link Database}
   */
  private void setDatabase(Database database)
  {
    assert (database != null);

    _db = database;
    try
    {
      // If the user name cannot be read, _schema stays null. The owner is then seen as different
      // from it, so the schema is always inserted when an identifier was found.
      _schema = _db.getUserName();
    }
    catch (DBException e)
    {
    }
  }

  /**
   * Returns the {@link Database}
   * @return {@link Database}
   */
  public Database getDatabase()
  {
    return _db;
  }

  /**
   * Sets the flag to generate debug information along with compiling a
   * PLS program.
   * @param flag
   */
  public void setGenerateDebug(boolean flag)
  {
    _generateDebug = flag;
  }

  /**
   * Is the resulting compiled PLS program set to generate debug information?
   * @return <code>true</code> if it generates debug information
   */
  public boolean isGenerateDebug()
  {
    return _generateDebug;
  }

  /**
   * Execute a compile, pls stored procedure statement.  A Result object
   * is returned to the caller that indicates  whether the procedure was
   * successfully compiled.
   * @param owner
   * @param sql
   * @return An object with the results of submitting the PL/SQL statement.
   */
  public OraSubmitResults PlsSubmit(String owner, String sql)
  {
    OraSubmitResults pls_results = new OraSubmitResults();

    //---  If we are debugging - this is not an option  ---
    if (Debugger.getDebugger().isDebugging())
    {
      // Compiling is refused while a debug session is running; the caller gets a failed result
      // with a single message at line 0, position 0.
      pls_results.setSubmitFailed(true);
      pls_results.addError(
        new PlSqlErrorInfo(0, 0, ConnectionArb.getString(703)));
      return pls_results;
    }

    //---  Prepare the SQL Lexer to parse the statement  ---
    Lexer lexer = PlsqlParser.createSqlLexer();
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(sql));
    LexerToken token = lexer.createLexerToken();

    String schema = null;               // owner of the PL/SQL object
    String plsname = null;              // name of the PL/SQL object
    String plstype = null;              // DBObject type of the PL/SQL object
    boolean create_or_replace = false;  // flag for the present of the CREATE OR REPLACE statement
    boolean prev_is_dot = false;        // flag for previous keyword, '.'
    int plsname_offset = -1;            // position at beginning of the object name

    //---  Determine the Schema and PL/SQL object name for this statement  ---
    while (true)
    {
      int keyword = lexer.lex(token);
      int start_offset = token.getStartOffset();
      int end_offset = token.getEndOffset();
      String token_str = lexer.getTextBuffer().getString(start_offset, end_offset - start_offset);

      switch (keyword)
      {
        // These token kinds are skipped without changing any scan state, so they never count as
        // the object name.
        case 48 :
        case 49 :
        case 801 :
        case 1094 :
          // Ignored tokens
          continue;

        // The scan only records that the text already starts with a creating clause; when it is
        // absent, CREATE OR REPLACE is prepended before submission.
        case 1058 :
          // The statement already carries its CREATE clause
          create_or_replace = true;
          continue;

        case 72 :
          // Indicate that the previous keyword included a period.
          // That indicates that the previous identifier was the SCHEMA name.
          prev_is_dot = true;
          continue;

        case 392 :
          // Record the PL/SQL object type
          plstype = "FUNCTION";
          continue;

        case 1112 :
          // Record the PL/SQL object type
          plstype = "TRIGGER";
          continue;

        case 752 :
          // Record the PL/SQL object type
          plstype = "PROCEDURE";
          continue;

        // BODY changes the type only when PACKAGE or TYPE came before it; after any other type it
        // is ignored.
        case 188 :
          // BODY is part of the DBObject type for PACKAGEs and TYPEs
          if ("PACKAGE".equals(plstype))
            plstype = "PACKAGE BODY";
          else if ("TYPE".equals(plstype))
            plstype = "TYPE BODY";
          continue;

        case 702 :
          // Record the PL/SQL object type.
          plstype = "PACKAGE";
          continue;

        case 975 :
          // Record the PL/SQL object type.
          plstype = "TYPE";
          continue;

        // Any of these token kinds stops the scan; whatever name, schema and type were gathered so
        // far are used for the error query.
        case 0 :
        case 80 :
        case 160 :
        case 815 :
        case 1050 :
        case 1080 :
          // Any of these tokens ends the scan
          break;

        default :
          // The first identifier is taken as the name. A second identifier replaces it only right
          // after a '.', and the earlier one then becomes the schema; otherwise the scan ends. For
          // example, "SCOTT . FOO" leaves schema SCOTT and name FOO.
          if (plsname != null)
          {
            // If a previous keyword was the '.' keyword, this identifer is
            // the PL/SQL OBJECT label.
            if (prev_is_dot == true)
              schema = plsname;
            else
              break;
          }
          else
            plsname_offset = start_offset;

          // The name is stored in the database's internal form, because the error query below
          // compares it with the stored names.
          plsname = _db.getInternalName(token_str);
          prev_is_dot = false;
          continue;
      }

      break;
    }

    //---  If SCHEMA is not present in the SQL statement,
    //---  add the object's SCHEMA name into the statement.  ---
    if (schema == null)
    {
      // Without an explicit schema in the text, the caller's owner is the schema used for the
      // error lookup.
      schema = owner;
      // The owner is written into the text only when it differs from the connected user and an
      // identifier was found. For example, "PROCEDURE FOO" submitted for owner HR by user SCOTT
      // becomes "PROCEDURE HR.FOO".
      if ((ModelUtil.areDifferent(_schema, schema)) && (plsname_offset != -1))
      {
        // Forty characters of headroom cover the usual inserted schema name and the dot.
        FastStringBuffer new_sql = new FastStringBuffer(sql.length() + 40);
        new_sql.append(sql.substring(0, plsname_offset));
        new_sql.append(_db.getExternalName(owner));
        new_sql.append('.');
        new_sql.append(sql.substring(plsname_offset));
        sql = new_sql.toString();
      }
    }

    //---  If the SQL statement has no CREATE[ OR REPLACE] statement, add one
    if (!create_or_replace)
      sql = "CREATE OR REPLACE " + sql;
      
    //---  Execute the command to turn debugging ON or OFF, as flagged  ---
    _generateDebugInfo();
    
    //---  Flag compiling warnings (if set for this machine)  ---
    _setWarningFlags();

    //---  Submit the statement to the database  ---
    Connection conn = _db.getConnection();
    // All work on the shared connection is done under its lock, so other users of the same
    // connection cannot interleave statements.
    synchronized (conn)
    {
      Statement create = null;
      PreparedStatement errs = null;
      ResultSet result = null;
      try
      {
        //---  Create and send the PL/SQL statement to the database  ---
        try
        {
          create = conn.createStatement();
          // Escape processing is turned off so that brace sequences in PL/SQL source reach the
          // database unchanged.
          create.setEscapeProcessing(false);
          create.execute(sql);
        }
        catch (SQLException e)
        {
          // If the procedure failed, mark the fact 
          pls_results.setSubmitFailed(true);
          // The failure flag is set first, and the rethrow then lets the outer handler record the
          // message chain. The error query is skipped in this case.
          throw e;
        }

        //---  Retrieve the list of errors found from this operation  ---
        errs = conn.prepareStatement(getErrorQuery());
        errs.setString(1, plsname);
        errs.setString(2, plstype);
        errs.setString(3, schema);
        result = errs.executeQuery();
        while (result.next())
        {
          int line = result.getInt(1);
          int position = result.getInt(2);
          String errmsg = result.getString(3);
          // The plain query always returns 'ERROR' in column 4. The newer query returns ATTRIBUTE,
          // so any other value is reported as a warning.
          boolean error = "ERROR".equals(result.getString(4));
          pls_results.addError(new PlSqlErrorInfo(line, position, errmsg, !error));
        }
      }
      catch (SQLException e)
      {
        // SQL Errors are accumulated in the results object
        while (e != null)
        {
          pls_results.addError(new PlSqlErrorInfo(0, 0, e.getMessage()));
          e = e.getNextException();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        try
        {
          if (result != null)
            result.close();
        }
        catch (Exception e)
        {
          // Ignored
        }

        try
        {
          if (create != null)
            create.close();
        }
        catch (Exception e)
        {
          // Ignored
        }

        try
        {
          if (errs != null)
            errs.close();
        }
        catch (Exception e)
        {
          // Ignored
        }
      }
    }

    return pls_results;
  }

  private void _generateDebugInfo()
  {
    Connection conn = _db.getConnection();
    synchronized(conn)
    {
      Statement stmt = null;
      try
      {
        stmt = conn.createStatement();
        stmt.executeUpdate(_generateDebug ? ENABLE_DEBUG : DISABLE_DEBUG);
      }
      catch (SQLException e)
      {
        // Session setup failures are swallowed, so the compile still goes ahead.
        while (e != null)
          e = e.getNextException();
      }
      catch (Exception e)
      {
        // ignored
      }
      finally
      {
        // Close the statement
        try 
        { 
          if (stmt != null)
            stmt.close(); 
        } 
        catch (Exception e) 
        { 
          // ignored
        } 
      }
    }
  }
  
  private void _setWarningFlags()
  {
    // The WARNING parameters are only available for 10g and newer
    if ((_db instanceof OracleDatabase) && ((OracleDatabase) _db).getOracleDatabaseType() >= 5)
    {
      // Check if there is a global values set to be used
      ClientSetting settings = ClientSetting.findOrCreate("oracle.onlinedb");
      // With no stored compiler settings, no warning call is made and the session keeps its
      // current warning settings.
      CompilerOptions warnings = (CompilerOptions) settings.getData("PlSqlCompilerSettings");
      if (warnings != null)
      {
        Connection conn = _db.getConnection();
        synchronized (conn)
        {
          CallableStatement call = null;
          try
          {
            call = conn.prepareCall(SET_WARNINGS_FLAG);
            for (CompilerOptions.WarningCategory cat : warnings.getCategories())
            {
              CompilerOptions.WarningValue value = warnings.getWarningValue(cat);
              // Categories that have no value are skipped, so they keep their session setting.
              if (value != null)
              {
                call.setString(1, cat.name());
                call.setString(2, value.name());
                // The warning setting is applied at SESSION scope, so it affects later compiles on
                // this same connection.
                call.setString(3, "SESSION");
                call.execute();
              }
            }
          }
          catch (SQLException e)
          {
            while (e != null)
              e = e.getNextException();
          }
          finally
          {
            if (call != null)
            {
              try
              {
                call.close();
              }
              catch (Exception e)
              {
                // ignored
              }
            }
          }
        }
      }
    }
  }
  
  private String getErrorQuery()
  {
    String query = null;
    // This must match the test in _setWarningFlags, so that the ATTRIBUTE column is selected only
    // on databases that accept the warning call.
    if ((_db instanceof OracleDatabase) && ((OracleDatabase) _db).getOracleDatabaseType() >= 5)
      query = ERRORS_QUERY_10G;
    else
      query = ERRORS_QUERY;
    return query;
  }
}
