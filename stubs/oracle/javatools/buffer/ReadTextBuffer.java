// Stand-in for the host IDE's class: a read-only text buffer, here over a String.
package oracle.javatools.buffer;

public class ReadTextBuffer
{
  private final String _text;

  /** Constructs a buffer over text. */
  public ReadTextBuffer(String text)
  {
    _text = text;
  }

  /** Returns the number of characters. */
  public int getLength()
  {
    return _text.length();
  }

  /** Returns the character at offset. */
  public char getChar(int offset)
  {
    return _text.charAt(offset);
  }

  /** Returns length characters from offset. */
  public String getString(int offset, int length)
  {
    return _text.substring(offset, offset + length);
  }
}
