/*
 * Debug-trace helper for the probe debugger. Its public print methods are synchronized and have
 * empty bodies, so calls to them produce no output. The private helpers can open "output.txt" and
 * build a thread-name prefix padded to 30 columns.
 */
package oracle.jdevimpl.debugger.probe;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public class Liz
{
  private static final boolean QUIET = true;

  private static final boolean OUTPUT_TO_SYSTEM_OUT = false;

  private static final boolean OUTPUT_TO_FILE = false;

  private static boolean fileCreated = false;
  
  /**
   * The first call creates or truncates "output.txt" and writes a timestamp header; later calls
   * reopen the file in append mode. Each call returns a new writer that the caller must close.
   */
  private static PrintWriter getPrintWriter() throws Exception
  {
    if (!fileCreated)
    {
      PrintWriter printWriter = new PrintWriter(new FileWriter("output.txt"));
        
      printWriter.println("time is " + new Date());
      printWriter.println();

      fileCreated = true;
        
      return printWriter;
    }
    else
      return new PrintWriter(new FileWriter("output.txt", true));
  }
  
  private static void println(PrintWriter printWriter,
                              String message)
  {
     println(printWriter, message, true);
  }
  
  private static void println(PrintWriter printWriter,
                              String message,
                              boolean prependThreadName)
  {
     getInfo(prependThreadName);
  }
  
  private static void println(PrintWriter printWriter)
  {
  }
  
  /**
   * Pads the prefix to at least 30 characters without truncating it. For example, the thread
   * "main" (4 chars) gets 26 spaces, and with prependThreadName false the result is 30 spaces.
   */
  private static String getInfo(boolean prependThreadName)
  {
    StringBuffer buf = new StringBuffer();  
  
    if (prependThreadName)
      buf.append(Thread.currentThread().getName());
      
    // right pad with spaces
    int len = buf.length();
    
    while (len < 30)
    {
      buf.append(' ');
      
      len++;
    }
    
    return buf.toString();
  }

  public static synchronized void println(String s)
  {
  }
  
  public static synchronized void printPLSQL(String plsql)
  {
  }
  
  public static synchronized void printException(Exception e)
  {
  }
   
  public static synchronized void printPLSQLCompleted()
  {
  }

  public static synchronized void printPLSQLCompleted(int status, String errorMessage)
  {
  }

}
