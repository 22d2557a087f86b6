// Stand-in for the host IDE's class: database display helpers.
package oracle.jdeveloper.cm.ds.db;

public final class DBUtil
{
  /** Returns the type with each word capitalised: MATERIALIZED VIEW gives Materialized View. */
  public static String getDisplayName(String type)
  {
    StringBuilder name = new StringBuilder(type.toLowerCase());
    for (int i = 0; i < name.length(); i++)
    {
      if (i == 0 || name.charAt(i - 1) == ' ')
        name.setCharAt(i, Character.toUpperCase(name.charAt(i)));
    }
    return name.toString();
  }
}
