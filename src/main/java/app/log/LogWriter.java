/*
 * Writes a log entry from a level, tag, index, content and message, and picks an ErrorPolicy for a
 * message.
 */
package app.log;

public interface LogWriter{
    void write(LogLevel logLevel,String tag,int index,String content,String msg);
    ErrorPolicy resolvePolicy(String msg);
    ErrorPolicy resolveFallback(String msg);
}
