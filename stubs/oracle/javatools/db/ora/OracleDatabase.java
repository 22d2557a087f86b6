// Stand-in for the host IDE's class: an Oracle database, with the server's version type and
// Oracle's rules for names.
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.Database;

public class OracleDatabase extends Database
{
  private final int _oracleDatabaseType;

  /** Constructs the database; oracleDatabaseType 5 and up takes warning settings. */
  public OracleDatabase(String userName, Connection connection, int oracleDatabaseType)
  {
    super(userName, connection);
    _oracleDatabaseType = oracleDatabaseType;
  }

  public String getDatabaseType()
  {
    return "Oracle Database";
  }

  /** Returns the server's version type. */
  public int getOracleDatabaseType()
  {
    return _oracleDatabaseType;
  }

  /** Upper-cases a plain name; takes a double-quoted one without its quotes. */
  public String getInternalName(String name)
  {
    if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\""))
      return name.substring(1, name.length() - 1);
    return name.toUpperCase();
  }

  /** Leaves a plain upper-case name as it is and double-quotes any other. */
  public String getExternalName(String name)
  {
    return name.matches("[A-Z][A-Z0-9_$#]*") ? name : "\"" + name + "\"";
  }
}
