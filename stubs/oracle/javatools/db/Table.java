// Stand-in for the host IDE's class: a table.
package oracle.javatools.db;

public class Table extends SchemaObject
{
  /** Constructs the table of that name in the schema. */
  public Table(String name, Schema schema)
  {
    super("TABLE", name, schema);
  }
}
