// Stand-in for the host IDE's class: gives a lexer with the PL/SQL keywords that OraPls reads.
package oracle.javatools.parser.plsql;

import java.util.Map;

import oracle.javatools.parser.Lexer;

public final class PlsqlParser
{
  private static final Map<String, Integer> KEYWORDS = Map.ofEntries(
    Map.entry("CREATE", 1058), Map.entry("OR", 801), Map.entry("REPLACE", 1094),
    Map.entry("FUNCTION", 392), Map.entry("PROCEDURE", 752), Map.entry("PACKAGE", 702),
    Map.entry("BODY", 188), Map.entry("TYPE", 975), Map.entry("TRIGGER", 1112),
    Map.entry("AS", 160), Map.entry("IS", 1050), Map.entry("RETURN", 815));

  /** Returns a lexer for PL/SQL text. */
  public static Lexer createSqlLexer()
  {
    return new Lexer(KEYWORDS);
  }
}
