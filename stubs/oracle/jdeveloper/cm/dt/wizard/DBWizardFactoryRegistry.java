// Stand-in for the host IDE's class: the stand-in host shows its dialogs on System.err.
package oracle.jdeveloper.cm.dt.wizard;

public final class DBWizardFactoryRegistry
{
  /** Prints that the connection's database has no wizard for the type. */
  public static void showUnsupportedDBError(String type, String connection)
  {
    System.err.println("A " + type + " cannot be created on the database of " + connection);
  }
}
