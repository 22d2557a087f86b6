// Stand-in for the host IDE's class: a schema, the owner of schema objects.
package oracle.javatools.db;

public class Schema extends DBObject
{
  /** Constructs the schema of that name. */
  public Schema(String name)
  {
    super("SCHEMA", name);
  }
}
