// Stand-in for the host IDE's class: makes text buffers.
package oracle.javatools.buffer;

public final class TextBufferFactory
{
  /** Returns a read-only buffer over text. */
  public static ReadTextBuffer createReadTextBuffer(String text)
  {
    return new ReadTextBuffer(text);
  }
}
