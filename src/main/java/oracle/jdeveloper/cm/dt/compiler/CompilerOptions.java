package oracle.jdeveloper.cm.dt.compiler;

import java.util.EnumMap;
import java.util.Map;

/**
 * The PL/SQL compiler's warning settings: a value for each warning category.
 * The enum names are the database's own words and are sent as they are.
 */
public class CompilerOptions
{
  /** The warning categories, ALL first. */
  public enum WarningCategory
  {
    ALL, SEVERE, INFORMATIONAL, PERFORMANCE
  }

  /** The values a warning category can take. */
  public enum WarningValue
  {
    ENABLE, DISABLE, ERROR
  }

  /**
   * EnumMap keeps categories in declaration order. A category never set reads back as null, not as
   * a default value.
   */
  private final Map<WarningCategory, WarningValue> _values =
    new EnumMap<WarningCategory, WarningValue>(WarningCategory.class);

  /**
   * @return every warning category, ALL first
   */
  public WarningCategory[] getCategories()
  {
    // values() returns a fresh array on each call, so changing it leaves the enum untouched.
    return WarningCategory.values();
  }

  /**
   * @param category a warning category
   * @return the value set for the category, or null if none is set
   */
  public WarningValue getWarningValue(WarningCategory category)
  {
    return _values.get(category);
  }

  /**
   * Sets the value of a warning category.
   * @param category a warning category
   * @param value its value
   */
  public void setWarningValue(WarningCategory category, WarningValue value)
  {
    // A null category throws NullPointerException. A null value is stored and reads back the same
    // as an unset category.
    _values.put(category, value);
  }
}
