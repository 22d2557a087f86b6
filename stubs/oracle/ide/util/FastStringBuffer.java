// Stand-in for the host IDE's class: a string buffer over a StringBuilder.
package oracle.ide.util;

public class FastStringBuffer
{
  private final StringBuilder _buffer;

  /** Constructs an empty buffer of that capacity. */
  public FastStringBuffer(int capacity)
  {
    _buffer = new StringBuilder(capacity);
  }

  /** Appends a string. */
  public FastStringBuffer append(String s)
  {
    _buffer.append(s);
    return this;
  }

  /** Appends a character. */
  public FastStringBuffer append(char c)
  {
    _buffer.append(c);
    return this;
  }

  public String toString()
  {
    return _buffer.toString();
  }
}
