package oracle.jdeveloper.cm.dt.compiler;

/**
 * One error or warning reported for a PL/SQL unit, at a line and position
 * of its source.
 */
public class PlSqlErrorInfo
{
  /**
   * All fields are final, so an instance never changes after construction.
   */
  private final int _line;
  private final int _position;
  private final String _message;
  private final boolean _warning;

  /**
   * Constructs an error.
   * @param line the line of the error
   * @param position the position in that line
   * @param message the error text
   */
  public PlSqlErrorInfo(int line, int position, String message)
  {
    // The three-argument form always gives an error, never a warning.
    this(line, position, message, false);
  }

  /**
   * Constructs an error or a warning.
   * @param line the line of the error
   * @param position the position in that line
   * @param message the error text
   * @param warning <code>true</code> for a warning
   */
  public PlSqlErrorInfo(int line, int position, String message, boolean warning)
  {
    // Line and position are stored unchecked. OraPlsTest expects 0:0 when there is no place in the
    // source, such as a rejected statement or a refusal while debugging.
    _line = line;
    _position = position;
    _message = message;
    _warning = warning;
  }

  /** @return the line of the error */
  public int getLine()
  {
    return _line;
  }

  /** @return the position in the line */
  public int getPosition()
  {
    return _position;
  }

  /** @return the error text */
  public String getMessage()
  {
    return _message;
  }

  /** @return <code>true</code> for a warning, <code>false</code> for an error */
  public boolean isWarning()
  {
    return _warning;
  }
}
