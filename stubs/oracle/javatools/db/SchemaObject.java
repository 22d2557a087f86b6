// Stand-in for the host IDE's class: a database object that a schema owns.
package oracle.javatools.db;

public class SchemaObject extends DBObject
{
  private final Schema _schema;

  /** Constructs an object of the type, with the name, in the schema. */
  public SchemaObject(String type, String name, Schema schema)
  {
    super(type, name);
    _schema = schema;
  }

  /** Returns the schema that owns the object. */
  public Schema getSchema()
  {
    return _schema;
  }
}
