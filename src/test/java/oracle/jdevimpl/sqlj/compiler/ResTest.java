/*
 * Checks plain lookup by constant key and argument substitution into message text.
 */
package oracle.jdevimpl.sqlj.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The SQLJ compiler's messages, loaded through the BundleLoader stand-in.
 */
class ResTest
{
  @Test
  void looksUpAndFormatsMessages()
  {
    assertEquals("SQLJ translation aborted", Res.getString(Res.TRANSLATION_ABORTED));
    assertEquals("Foo.sqlj is not open", Res.format(Res.STORAGE_NOT_OPEN, "Foo.sqlj"));
    // The argument is placed before "Connection Properties".
    assertEquals("Default Connection Properties", Res.format(Res.CONNECTION_EDIT_TITLE, "Default"));
  }
}
