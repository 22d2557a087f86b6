// Stand-in for the host IDE's class: the object editors. The stand-in editor applies the object
// unchanged.
package oracle.jdevimpl.cm.dt.wizards;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Index;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;

public final class OracleDBObjectEditor
{
  /** Edits the table; true if it was applied. */
  public static boolean editTable(OracleDatabase db, Table table)
  {
    return apply(db, table);
  }

  /** Edits the view; true if it was applied. */
  public static boolean editView(OracleDatabase db, View view)
  {
    return apply(db, view);
  }

  /** Edits the index; true if it was applied. */
  public static boolean editIndex(OracleDatabase db, Index index)
  {
    return apply(db, index);
  }

  /** Edits the sequence; true if it was applied. */
  public static boolean editSequence(OracleDatabase db, Sequence sequence)
  {
    return apply(db, sequence);
  }

  /** Edits the synonym; true if it was applied. */
  public static boolean editSynonym(OracleDatabase db, Synonym synonym)
  {
    return apply(db, synonym);
  }

  private static boolean apply(OracleDatabase db, SchemaObject object)
  {
    try
    {
      db.createObject(object, true);
      return true;
    }
    catch (DBException e)
    {
      return false;
    }
  }
}
