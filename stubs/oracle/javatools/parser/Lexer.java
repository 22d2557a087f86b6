// Stand-in for the host IDE's class: splits a text buffer into tokens and gives each one's kind.
// The kinds are the host's numbers: 0 end of text, 48 white space, 49 comment, 72 '.', 80 '(',
// 1080 ';', a keyword its own kind, 1 any other word or double-quoted identifier, 2 any other
// character.
package oracle.javatools.parser;

import java.util.Map;

import oracle.javatools.buffer.ReadTextBuffer;

public class Lexer
{
  private static final String WHITE_SPACE = " \t\r\n\f";

  private final Map<String, Integer> _keywords;
  private ReadTextBuffer _buffer;
  private int _offset;

  /** Constructs a lexer that gives each upper-case keyword in the map its kind. */
  public Lexer(Map<String, Integer> keywords)
  {
    _keywords = keywords;
  }

  /** Sets the text to read, from its start. */
  public void setTextBuffer(ReadTextBuffer buffer)
  {
    _buffer = buffer;
    _offset = 0;
  }

  /** Returns the text being read. */
  public ReadTextBuffer getTextBuffer()
  {
    return _buffer;
  }

  /** Returns a token for lex() to fill. */
  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  /** Reads the next token into token and returns its kind. */
  public int lex(LexerToken token)
  {
    int start = _offset;
    int length = _buffer.getLength();
    int kind;
    if (start >= length)
      kind = 0;
    else
    {
      char c = _buffer.getChar(start);
      char next = (start + 1 < length) ? _buffer.getChar(start + 1) : 0;
      if (WHITE_SPACE.indexOf(c) >= 0)
      {
        kind = 48;
        _offset = skipWhile(start, WHITE_SPACE, true);
      }
      else if (c == '-' && next == '-')
      {
        kind = 49;
        _offset = skipWhile(start, "\n", false);
      }
      else if (c == '/' && next == '*')
      {
        kind = 49;
        int end = _buffer.getString(start, length - start).indexOf("*/", 2);
        _offset = (end < 0) ? length : start + end + 2;
      }
      else if (c == '"')
      {
        kind = 1;
        int end = _buffer.getString(start, length - start).indexOf('"', 1);
        _offset = (end < 0) ? length : start + end + 1;
      }
      else if (Character.isLetter(c))
      {
        _offset = skipWord(start);
        Integer keyword = _keywords.get(_buffer.getString(start, _offset - start).toUpperCase());
        kind = (keyword != null) ? keyword : 1;
      }
      else
      {
        _offset = start + 1;
        kind = (c == '.') ? 72 : (c == '(') ? 80 : (c == ';') ? 1080 : 2;
      }
    }
    token.setOffsets(start, _offset);
    return kind;
  }

  private int skipWhile(int offset, String chars, boolean in)
  {
    while (offset < _buffer.getLength() && (chars.indexOf(_buffer.getChar(offset)) >= 0) == in)
      offset++;
    return offset;
  }

  private int skipWord(int offset)
  {
    while (offset < _buffer.getLength() &&
           (Character.isLetterOrDigit(_buffer.getChar(offset)) || "_$#".indexOf(_buffer.getChar(offset)) >= 0))
      offset++;
    return offset;
  }
}
