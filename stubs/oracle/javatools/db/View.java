// Stand-in for the host IDE's class: a view.
package oracle.javatools.db;

public class View extends SchemaObject
{
  /** Constructs the view of that name in the schema. */
  public View(String name, Schema schema)
  {
    super("VIEW", name, schema);
  }
}
