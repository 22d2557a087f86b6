// Stand-in for the host IDE's class: where the last token that a Lexer read starts and ends.
package oracle.javatools.parser;

public class LexerToken
{
  private int _startOffset;
  private int _endOffset;

  /** Returns the offset of the token's first character. */
  public int getStartOffset()
  {
    return _startOffset;
  }

  /** Returns the offset just past the token's last character. */
  public int getEndOffset()
  {
    return _endOffset;
  }

  void setOffsets(int start, int end)
  {
    _startOffset = start;
    _endOffset = end;
  }
}
