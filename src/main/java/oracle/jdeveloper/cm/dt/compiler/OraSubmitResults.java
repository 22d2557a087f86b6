package oracle.jdeveloper.cm.dt.compiler;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of submitting a PL/SQL unit: whether the submit failed, and
 * the errors and warnings that came back, in the order they were added.
 */
public class OraSubmitResults
{
  /**
   * This is false until setSubmitFailed is called.
   */
  private boolean _submitFailed;
  private final List<PlSqlErrorInfo> _errors = new ArrayList<PlSqlErrorInfo>();

  /**
   * Marks whether the database refused the submitted statement.
   * @param failed <code>true</code> if the submit failed
   */
  public void setSubmitFailed(boolean failed)
  {
    _submitFailed = failed;
  }

  /**
   * @return <code>true</code> if the submit failed
   */
  public boolean isSubmitFailed()
  {
    return _submitFailed;
  }

  /**
   * Adds an error or warning to the results.
   * @param error the error to add
   */
  public void addError(PlSqlErrorInfo error)
  {
    // Duplicates are kept and nothing is sorted, so the order is exactly the call order.
    _errors.add(error);
  }

  /**
   * @return the errors and warnings, in the order they were added
   */
  public List<PlSqlErrorInfo> getErrors()
  {
    // This is the live list, not a copy; changes made through it change these results.
    return _errors;
  }
}
