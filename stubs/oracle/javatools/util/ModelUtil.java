// Stand-in for the host IDE's class: helpers for model values.
package oracle.javatools.util;

public final class ModelUtil
{
  /** True when s is neither null nor empty. */
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }
}
