package app.crypto;

/**
 * Callers still build the message string before it is dropped.
 */
public class DebugLogger {
    // Logging is disabled; messages are dropped
    public static void log(String message) {
    }
}
