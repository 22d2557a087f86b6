// Stand-in for the host IDE's class: thrown to keep a wizard on its current page.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  /** Constructs the exception with its message. */
  public TraversalException(String message)
  {
    super(message);
  }
}
