// Stand-in for the host IDE's class: a database object of a type, with a name.
package oracle.javatools.db;

public class DBObject
{
  private final String _type;
  private final String _name;

  /** Constructs an object of the type, with the name. */
  public DBObject(String type, String name)
  {
    _type = type;
    _name = name;
  }

  /** Returns the object's type, such as TABLE. */
  public String getType()
  {
    return _type;
  }

  /** Returns the object's name. */
  public String getName()
  {
    return _name;
  }
}
