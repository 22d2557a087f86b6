// Stand-in for the host IDE's class: a failed database action.
package oracle.javatools.db;

public class DBException extends Exception
{
  /** Constructs the exception with its message. */
  public DBException(String message)
  {
    super(message);
  }

  /** Constructs the exception with its message and cause. */
  public DBException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
