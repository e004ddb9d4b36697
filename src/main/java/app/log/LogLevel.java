/*
 * Five severity levels, ordered from most verbose to LevelNone.
 */
package app.log;

public enum LogLevel{
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
