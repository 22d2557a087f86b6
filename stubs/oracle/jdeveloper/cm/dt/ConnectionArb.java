// Stand-in for the host IDE's class: the IDE's string table, with only the keys the files use.
package oracle.jdeveloper.cm.dt;

import java.util.Map;

public final class ConnectionArb
{
  private static final Map<Integer, String> STRINGS = Map.ofEntries(
    Map.entry(15, "New Procedure"), Map.entry(16, "New Package"), Map.entry(17, "New Function"),
    Map.entry(497, "New Sequence"), Map.entry(498, "New Synonym"), Map.entry(499, "New Index"),
    Map.entry(500, "New Table"), Map.entry(501, "New View"), Map.entry(503, "New Trigger"),
    Map.entry(703, "PL/SQL cannot be compiled while a debugging session is running."));

  /** Returns the string of that key, or null. */
  public static String getString(int key)
  {
    return STRINGS.get(key);
  }
}
