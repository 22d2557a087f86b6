// Stand-in for the host IDE's class: a sequence.
package oracle.javatools.db;

public class Sequence extends SchemaObject
{
  /** Constructs the sequence of that name in the schema. */
  public Sequence(String name, Schema schema)
  {
    super("SEQUENCE", name, schema);
  }
}
