// Stand-in for the host IDE's class: a synonym.
package oracle.javatools.db;

public class Synonym extends SchemaObject
{
  /** Constructs the synonym of that name in the schema. */
  public Synonym(String name, Schema schema)
  {
    super("SYNONYM", name, schema);
  }
}
