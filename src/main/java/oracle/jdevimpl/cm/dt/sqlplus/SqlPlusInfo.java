/*
 * Holds what is needed to start a SQL*Plus session: the SQL*Plus executable path, an optional
 * script URL, and the user name, role and connect string derived from a named IDE connection.
 * Setting a non-empty connection name looks up its descriptor through the ConnectionManager and
 * recomputes the derived fields. The connect string is taken from the descriptor URL when one
 * exists, or is otherwise built from host, port and SID or service name. isComplete reports
 * whether the user name, connect string and connection name are all non-empty.
 */
package oracle.jdevimpl.cm.dt.sqlplus;

import java.net.URL;
import java.text.MessageFormat;

import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

/**
 *
 * A data bean to hold information used by a SQL*Plus process session.
 *
 * Provides method to fetch information from a ConnectionDescriptor
 * or explicitly provide it at runtime.
 */
final public class SqlPlusInfo
{
  public SqlPlusInfo()
  {
  }

  public SqlPlusInfo(String path)
  {
    this();
    setSQLPlusPath(path);
  }

  /**
   * The path is set before the connection name, so the connection lookup runs only after the path
   * is in place.
   */
  public SqlPlusInfo(String path, String connection)
  {
    this();
    setSQLPlusPath(path);
    setConnectionName(connection);
  }

  /**
   * The script URL is stored as given and plays no part in the connection lookup.
   */
  public SqlPlusInfo(String path, String connection, URL script)
  {
    this();
    setSQLPlusPath(path);
    setConnectionName(connection);
    setScriptName(script);
  }

  public String getConnectionName()
  {
    return _connName;
  }

  /**
   * An empty name is stored as null, and only a non-null name triggers a lookup. Passing null
   * therefore leaves the user name, role and connection string from the last lookup in place.
   */
  public void setConnectionName(String name)
  {
    if (name != null && name.length() == 0)
    {
      name = null;
    }

    _connName = name;

    if (_connName != null)
    {
      _updateInfo();
    }
  }

  public void setScriptName(URL name)
  {
    _scriptName = name;
  }

  public URL getScriptName()
  {
    return _scriptName;
  }

  private void _clearInfo()
  {
    _userName = null;
    _role = null;
    _connString = null;
  }

  /**
   * Returns true only when the descriptor's type is exactly "JDBC" or "ORACLE_JSERVER". A null
   * descriptor or a null type gives false, and the caller then derives nothing.
   */
  private static boolean _isOracleJDBCType(ConnectionDescriptor d)
  {
    if (d != null)
    {
      String type = d.getConnectionType();

      if (type != null)
      {
        if (d.getConnectionType().equals("JDBC") ||
            d.getConnectionType().equals("ORACLE_JSERVER"))
        {
          return true;
        }
      }
    }

    return false;
  }

  private void _updateInfo()
  {
    // Clears the old values first so a failed lookup cannot leave data from a previous connection.
    _clearInfo();

    try
    {
      // Any exception from the lookup or the parsing below is swallowed by the empty catch. Fields
      // set before the failure keep their values, so the user name and role can be set while the
      // connection string stays null.
      ConnectionManager manager = ConnectionManager.getInstance();
      ConnectionDescriptor d = manager.getConnectionDescriptor(_connName);

      if (_isOracleJDBCType(d))
      {
        _userName = d.getUsername();
        _role = d.getRole();

        String url = d.getURL();

        if (url != null)
        {
          String jdbcType = d.getOracleJdbcType();

          // Everything after the first '@' is treated as the host part. A URL with no '@' leaves
          // the connection string null.
          int at = url.indexOf('@');

          if (at >= 0)
          {
            String host = url.substring(at + 1);

            if ("thin".equals(jdbcType))
            {
              host = host.trim();

              if (host.startsWith("("))
              {
                // TNS string

                _connString = host;
              }
              else if (host.startsWith("//"))
              {
                // EZConnect syntax

                // @//host:port/servicename

                int slash = host.indexOf('/', 2);

                // For "//db1:1521/orcl", slash is 10, hostPort is "db1:1521" and service is
                // "orcl", giving HOST=db1, PORT=1521 and SERVICE_NAME=orcl. A host with no ':port'
                // fails the colon check and leaves the string null.
                if (slash > 2)
                {
                  String hostPort = host.substring(2, slash);
                  String service = host.substring(slash + 1);

                  int colon = hostPort.indexOf(':'); // requires port!

                  if (colon > 0)
                  {
                    String hostName = hostPort.substring(0, colon);
                    String portStr = hostPort.substring(colon + 1);

                    _connString = MessageFormat.format(CONNECT_STRING_PATTERN,
                                                       new String[]
                                                       {
                                                         hostName, portStr,
                                                         MessageFormat.format(SERVICE_NAME_PATTERN,
                                                                              new String[] {service})
                                                       });
                  }
                }
              }
              else if (!host.startsWith("ldap://"))
              {
                // host:port:sid version

                _connString = namedHostToConnString(host);
              }
            }
            else
            {
              // OCI8 or type2 syntax is same as JDBC

              _connString = host;
            }
          }
        }
        else
        {
          // ensure (SYNONYM = (HOST...))

          String hostName = d.getHostname();
          // With no URL, the string is assembled from the descriptor's parts. A SID takes
          // precedence over the "ServiceName" property, and if neither exists the connection
          // string stays null.
          String port = d.getJdbcPort();
          String syn = null;

          String sid = d.getSid();

          if (sid != null)
          {
            syn = MessageFormat.format(SID_PATTERN, new String[] {sid});
          }
          else
          {
            String service = d.getProperty("ServiceName");

            if (service != null)
            {
              syn = MessageFormat.format(SERVICE_NAME_PATTERN,
                                         new String[] {service});
            }
          }

          if (syn != null)
          {
            _connString = MessageFormat.format(CONNECT_STRING_PATTERN,
                                               new String[]
                                               {
                                                 hostName, port, syn
                                               });
          }
          else
          {
            // invalid

            _connString = null;
          }
        }
      }
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * For "db1:1521:orcl", colon1 is 3 and colon2 is 8, giving host "db1", port "1521" and SID=orcl.
   * With fewer than two colons, substring throws StringIndexOutOfBoundsException, which is caught
   * in _updateInfo.
   */
  private static String namedHostToConnString(String url)
  {
    int colon1 = url.indexOf(':');
    int colon2 = url.indexOf(':', colon1 + 1);

    String hostName = url.substring(0, colon1);
    String port = url.substring(colon1 + 1, colon2);
    String cons = url.substring(colon2 + 1);

    if (hostName != null &&
        port != null &&
        cons != null)
    {
      return MessageFormat.format(CONNECT_STRING_PATTERN,
                                  new String[]
                                  {
                                    hostName,
                                    port,
                                    MessageFormat.format(SID_PATTERN,
                                                         new String[] {cons})
                                  });
    }


    return null;
  }

  // SQL*Plus process information

  public String getSQLPlusPath()
  {
    return _sqlPlusPath;
  }

  /**
   * As with the connection name, an empty path is normalised to null.
   */
  public void setSQLPlusPath(String path)
  {
    if (path != null && path.length() == 0)
    {
      path = null;
    }

    _sqlPlusPath = path;
  }

  public String getUserName()
  {
    return _userName;
  }

  public String getRole()
  {
    return _role;
  }

  public String getConnectionString()
  {
    return _connString;
  }

  /**
   * The role and the SQL*Plus path are not checked here. A role-less connection with a user and
   * connect string still counts as complete.
   */
  public boolean isComplete()
  {
    return ModelUtil.hasLength(_userName) &&
           ModelUtil.hasLength(_connString) &&
           ModelUtil.hasLength(_connName);
  }

  private String _connName;
  private String _sqlPlusPath;
  private String _userName;
  private String _connString;
  private URL _scriptName;
  private String _role;

  /**
   * {0} is the host, {1} the port, and {2} the already formatted SID= or SERVICE_NAME= clause
   * built from the two patterns below.
   */
  private final static String CONNECT_STRING_PATTERN =
    "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=({2})))";

  private final static String SID_PATTERN = "SID={0}";
  private final static String SERVICE_NAME_PATTERN = "SERVICE_NAME={0}";
}
