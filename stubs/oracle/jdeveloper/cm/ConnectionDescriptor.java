// Stand-in for the host IDE's class: a named connection's details, each under the property
// named after its getter.
package oracle.jdeveloper.cm;

import java.util.Properties;

public class ConnectionDescriptor extends Properties
{
  /** The connection type, such as JDBC. */
  public String getConnectionType()
  {
    return getProperty("ConnectionType");
  }

  /** The user name. */
  public String getUsername()
  {
    return getProperty("Username");
  }

  /** The role, such as SYSDBA. */
  public String getRole()
  {
    return getProperty("Role");
  }

  /** The JDBC URL. */
  public String getURL()
  {
    return getProperty("URL");
  }

  /** The Oracle JDBC driver type, such as thin or oci8. */
  public String getOracleJdbcType()
  {
    return getProperty("OracleJdbcType");
  }

  /** The host name. */
  public String getHostname()
  {
    return getProperty("Hostname");
  }

  /** The JDBC port. */
  public String getJdbcPort()
  {
    return getProperty("JdbcPort");
  }

  /** The SID. */
  public String getSid()
  {
    return getProperty("Sid");
  }
}
