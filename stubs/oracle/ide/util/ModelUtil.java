// Stand-in for the host IDE's class: helpers for model values.
package oracle.ide.util;

import java.util.Objects;

public final class ModelUtil
{
  /** True when a and b are not equal; two nulls are equal. */
  public static boolean areDifferent(Object a, Object b)
  {
    return !Objects.equals(a, b);
  }
}
