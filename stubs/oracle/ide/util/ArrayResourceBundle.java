// Stand-in for the host IDE's class: a resource bundle over an array, looked up by index.
package oracle.ide.util;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.stream.IntStream;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  /** The entries; read on each call, since a subclass may fill them after construction. */
  protected abstract Object[] getContents();

  /** Returns the string at key. */
  public String getStringImpl(int key)
  {
    return (String) getContents()[key];
  }

  /** Returns the first character of the string at key. */
  public char getCharImpl(int key)
  {
    return getStringImpl(key).charAt(0);
  }

  /** Returns the string at key as an Integer. */
  public Integer getIntegerImpl(int key)
  {
    return Integer.valueOf(getStringImpl(key));
  }

  /** Formats the string at key with the arguments. */
  public String formatImpl(int key, Object[] args)
  {
    return MessageFormat.format(getStringImpl(key), args);
  }

  /** Formats the string at key with one argument. */
  public String formatImpl(int key, Object arg0)
  {
    return formatImpl(key, new Object[] { arg0 });
  }

  /** Formats the string at key with two arguments. */
  public String formatImpl(int key, Object arg0, Object arg1)
  {
    return formatImpl(key, new Object[] { arg0, arg1 });
  }

  /** Formats the string at key with three arguments. */
  public String formatImpl(int key, Object arg0, Object arg1, Object arg2)
  {
    return formatImpl(key, new Object[] { arg0, arg1, arg2 });
  }

  protected Object handleGetObject(String key)
  {
    return getContents()[Integer.parseInt(key)];
  }

  public Enumeration<String> getKeys()
  {
    return Collections.enumeration(
      IntStream.range(0, getContents().length).mapToObj(String::valueOf).toList());
  }
}
