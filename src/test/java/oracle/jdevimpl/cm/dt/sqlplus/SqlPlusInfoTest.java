/*
 * Each test registers a connection descriptor under the one name "test" and reads it back through
 * SqlPlusInfo, relying on the latest registration being the one read. The assertions cover the
 * user, role, completeness, and the connect string that SQL*Plus would get from a JDBC URL or from
 * host, port and SID or service name fields.
 */
package oracle.jdevimpl.cm.dt.sqlplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.compiler.HostExample;

import org.junit.jupiter.api.Test;

/**
 * SQL*Plus logon details of connections registered with the ConnectionManager stand-in.
 */
class SqlPlusInfoTest
{
  private static final String SID = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))(CONNECT_DATA=(SID=orcl)))";

  /**
   * pairs alternate property name and value, as HostExample.descriptor reads them.
   */
  private static SqlPlusInfo info(String... pairs)
  {
    ConnectionManager.getInstance().addConnectionDescriptor("test", HostExample.descriptor(pairs));
    return new SqlPlusInfo("sqlplus", "test");
  }

  private static String thin(String url)
  {
    return info("ConnectionType", "JDBC", "OracleJdbcType", "thin", "URL", url).getConnectionString();
  }

  @Test
  void readsLogonDetailsOfThinConnection()
  {
    SqlPlusInfo info = info("ConnectionType", "JDBC", "Username", "scott", "Role", "SYSDBA",
                            "OracleJdbcType", "thin", "URL", "jdbc:oracle:thin:@//dbhost:1521/orclpdb");
    assertEquals("scott", info.getUserName());
    assertEquals("SYSDBA", info.getRole());
    // The //host:port/service form becomes a DESCRIPTION with SERVICE_NAME.
    assertEquals("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=orclpdb)))",
                 info.getConnectionString());
    assertTrue(info.isComplete());
  }

  @Test
  void readsOtherUrlForms()
  {
    // The host:port:sid form becomes the SID descriptor.
    assertEquals(SID, thin("jdbc:oracle:thin:@dbhost:1521:orcl"));
    // A URL that already holds a descriptor is returned as is, without the leading space.
    assertEquals("(DESCRIPTION=(ADDRESS=(HOST=h)))", thin("jdbc:oracle:thin:@ (DESCRIPTION=(ADDRESS=(HOST=h)))"));
    // Without a port, and with an ldap URL, no connect string is made.
    assertNull(thin("jdbc:oracle:thin:@//dbhost/orclpdb"));
    assertNull(thin("jdbc:oracle:thin:@ldap://ldaphost:389/orcl,cn=OracleContext"));
    // An oci8 URL under ORACLE_JSERVER yields its alias unchanged.
    assertEquals("tnsalias", info("ConnectionType", "ORACLE_JSERVER", "OracleJdbcType", "oci8",
                                  "URL", "jdbc:oracle:oci8:@tnsalias").getConnectionString());
  }

  @Test
  void buildsConnectStringWithoutUrl()
  {
    assertEquals(SID, info("ConnectionType", "JDBC", "Hostname", "dbhost", "JdbcPort", "1521", "Sid", "orcl").getConnectionString());
    assertEquals(SID.replace("SID=orcl", "SERVICE_NAME=pdb"),
                 info("ConnectionType", "JDBC", "Hostname", "dbhost", "JdbcPort", "1521", "ServiceName", "pdb").getConnectionString());
    // With neither Sid nor ServiceName, the connect string is null.
    assertNull(info("ConnectionType", "JDBC", "Hostname", "dbhost", "JdbcPort", "1521").getConnectionString());
  }

  @Test
  void otherConnectionTypeIsIncomplete()
  {
    // An LDAP connection type gives no user, no connect string and is incomplete, even with a thin
    // URL.
    SqlPlusInfo info = info("ConnectionType", "LDAP", "Username", "scott", "OracleJdbcType", "thin",
                            "URL", "jdbc:oracle:thin:@dbhost:1521:orcl");
    assertNull(info.getUserName());
    assertNull(info.getConnectionString());
    assertFalse(info.isComplete());
    // A connect string without a Username is still incomplete.
    assertFalse(info("ConnectionType", "JDBC", "OracleJdbcType", "thin", "URL", "jdbc:oracle:thin:@dbhost:1521:orcl").isComplete());
    // An empty connection name reads back as null.
    SqlPlusInfo unnamed = new SqlPlusInfo("sqlplus", "");
    assertNull(unnamed.getConnectionName());
    assertFalse(unnamed.isComplete());
  }
}
