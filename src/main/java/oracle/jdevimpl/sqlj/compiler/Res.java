/*
 * Holds the SQLJ compiler's user-visible strings as an array-backed resource bundle addressed by
 * integer key. The bundle instance is loaded once, during class initialisation, by this class's
 * name and class loader. Every static getter and format method delegates to that instance, so the
 * key constants must index the contents array in order.
 */
package oracle.jdevimpl.sqlj.compiler;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle
{
  /**
   * The single instance of the resource bundle.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());


  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Supplies the array the base class reads entries from, with each key constant used directly as
   * an array index.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Each value is a position in contents, so adding or reordering entries means renumbering these
   * keys. Keys 2 and 3 take one {0} argument.
   */
  public static final int CONFIGURATION_SQLJ_NAME = 0;
  public static final int TRANSLATION_ABORTED     = 1;
  public static final int STORAGE_NOT_OPEN        = 2;
  public static final int CONNECTION_EDIT_TITLE   = 3;
  public static final int DEFAULT_CONTEXT         = 4;

  private static final Object[] contents = new Object[]
  {
    // key=0, Configuration string for SQLJ
    "SQLJ",
    // key=1
    "SQLJ translation aborted",
    // key=2
    "{0} is not open",
    // key=3
    "{0} Connection Properties",
    // key=4
    "<Default Context>"
  };

  /**
   * Fills the {0}-style placeholders of entry key from args. For example, format(STORAGE_NOT_OPEN,
   * "x") gives "x is not open".
   */
  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  public static String format(int key, Object arg0)
  {
    return resources.formatImpl(key, arg0);
  }

  public static String format(int key, Object arg0, Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }
}
