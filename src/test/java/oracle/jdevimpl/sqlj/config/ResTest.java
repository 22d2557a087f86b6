package oracle.jdevimpl.sqlj.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The SQLJ configuration panel's labels, loaded through the BundleLoader stand-in.
 */
class ResTest
{
  @Test
  void looksUpLabels()
  {
    // The angle brackets are part of the label itself.
    assertEquals("<none>", Res.getString(Res.MSG_BRACKET_NONE));
    assertEquals("Translator Warnings", Res.getString(Res.TRANS_WARN));
  }
}
