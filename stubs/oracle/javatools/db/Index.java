// Stand-in for the host IDE's class: an index.
package oracle.javatools.db;

public class Index extends SchemaObject
{
  /** Constructs the index of that name in the schema. */
  public Index(String name, Schema schema)
  {
    super("INDEX", name, schema);
  }
}
