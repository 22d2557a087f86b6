/*
 * Holds the labels and messages for the SQLJ configuration panel and its context dialogs as an
 * array-backed resource bundle addressed by integer key. The bundle instance is loaded once,
 * during class initialisation, by this class's name and class loader. Every static getter and
 * format method forwards to that instance, so each key constant must equal the position of its
 * string in contents.
 */
package oracle.jdevimpl.sqlj.config;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle
{
  /**
   * The single instance of the resource bundle.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());


  /**
   * Returns the same instance that the static helpers use, so callers share one loaded bundle.
   */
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
   * The base class looks up entries in this array by index, which is why the key constants start
   * at 0 and run without gaps.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Keys run from 0 to 25, one per entry. A new string needs the next index and an entry appended
   * at the same position in contents.
   */
  public static final int LABEL        = 0;
  public static final int ENABLE_WARN_ALL  = 1;
  public static final int CHECK_SQL   = 2;
  public static final int PORTABLE     = 3;
  public static final int NULL         = 4;
  public static final int PRECISION    = 5;
  public static final int STRICT        = 6;
  public static final int CODEGEN    = 7;
  public static final int ADTLPARMS    = 8;
  public static final int NEW_CONN    = 9;
  public static final int EDIT_CONN   = 10;
  public static final int ADD_CTX     = 11;
  public static final int RM_CTX      = 12;
  public static final int CTX_NAME    = 13;
  public static final int CONN_NAME   = 14;
  public static final int TRANS_WARN   = 15;
  public static final int ONLINE_PARAMS = 16;
  public static final int PROF_OPTIONS  = 17;
  public static final int TITLE_BAD_CTX = 18;
  public static final int MSG_BAD_CTX   = 19;
  public static final int MSG_NO_CONN = 20;
  public static final int TITLE_NEW_CTX = 21;
  public static final int MSG_NEW_CTX = 22;
  public static final int MSG_NO_SEMCONN = 23;
  public static final int MSG_DUPE_CTX_NAME = 24;
  public static final int MSG_BRACKET_NONE = 25;

  /**
   * The labels keep an '&' before one character as part of the stored text. Keys 9 and 11 are
   * separate entries with the same words but the '&' in different places.
   */
  private static final Object[] contents = new Object[]
  {
    // key=0
    "SQLJ",
    // key=1
    "&Enable all Translator Warnings",
    // key=2
    "Chec&k SQL Semantics Against Database Schema:",
    // key=3
    "Por&table",
    // key=4
    "&Null",
    // key=5
    "&Precision",
    // key=6
    "&Strict",
    // key=7
    "Code &Generation:",
    // key=8
    "&Additional Parameters (ex: verbose encoding=ASCII):",
    // key=9
    "N&ew...",
    // key=10
    "Ed&it...",
    // key=11
    "Ne&w...",
    // key=12
    "&Delete",
    // key=13
    "Conte&xt:",
    // key=14
    "C&onnection:",
    // key=15
    "Translator Warnings",
    // key = 16
    "Online Parameters",
    // key = 17
    "Profile Options",
    // key=18
    "Invalid Context Name Entered",
    // key=19
    "This context name is not a valid Java identifier, please re-enter.",
    // key=20
    "No Connection Selected.",
    // key=21
    "New Context",
    // key=22
    "Conte&xt Name:",
    // key=23
    "With SQL semantic checking enabled, a valid connection " +
    "must be specified.  Please select a connection for at " +
    "least one context.",
    // key=24
    "This context name is already used, please re-enter.",
    // key=25
    "<none>",
  };

  /**
   * Fills the entry's {0}-style placeholders from args. None of these entries contains a
   * placeholder, so each format overload returns the entry's text with no substitution.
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
