// Stand-in for the host IDE's class: a connected database. Over the real JDBC connection it keeps
// an in-memory catalogue of the objects that the wizards create, keyed by schema and name.
package oracle.javatools.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class Database
{
  private final String _userName;
  private final Connection _connection;
  private final Map<String, SchemaObject> _catalogue = new HashMap<String, SchemaObject>();

  /** Constructs the database of the connected user over the connection. */
  public Database(String userName, Connection connection)
  {
    _userName = userName;
    _connection = connection;
  }

  /** Returns the connected user's name; DBException when there is none. */
  public String getUserName() throws DBException
  {
    if (_userName == null)
      throw new DBException("No user name");
    return _userName;
  }

  /** Returns the JDBC connection. */
  public Connection getConnection()
  {
    return _connection;
  }

  /** Returns the product name that the connection reports. */
  public String getDatabaseType()
  {
    try
    {
      return _connection.getMetaData().getDatabaseProductName();
    }
    catch (SQLException e)
    {
      return null;
    }
  }

  /** Returns a name as the database stores it; here, as given. */
  public String getInternalName(String name)
  {
    return name;
  }

  /** Returns a stored name as it is written in SQL; here, as given. */
  public String getExternalName(String name)
  {
    return name;
  }

  /** True only in the connected user's own schema. */
  public boolean hasPriviledge(String type, Schema schema, String action)
  {
    return schema != null && schema.getName().equals(_userName);
  }

  /** Creates the object in the catalogue, replacing one of the same name only when replace. */
  public void createObject(SchemaObject object, boolean replace) throws DBException
  {
    if (object.getName() == null)
      throw new DBException("The object has no name");
    if (!hasPriviledge(object.getType(), object.getSchema(), "CREATE"))
      throw new DBException("Cannot create " + object.getName(),
                            new SQLException("insufficient privileges", "42000", 1031));
    String key = key(object.getSchema().getName(), object.getName());
    if (!replace && _catalogue.containsKey(key))
      throw new DBException("Cannot create " + object.getName(),
                            new SQLException("name is already used by an existing object", "42000", 955));
    _catalogue.put(key, object);
  }

  /** Removes the object from the catalogue. */
  public void deleteObject(SchemaObject object, boolean cascade) throws DBException
  {
    _catalogue.remove(key(object.getSchema().getName(), object.getName()));
  }

  /** Returns the object of that name in the schema, or null (for the host). */
  public SchemaObject findObject(String schema, String name)
  {
    return _catalogue.get(key(schema, name));
  }

  private static String key(String schema, String name)
  {
    return schema + "." + name;
  }
}
