/*
 * The two outcomes that LogWriter's resolve methods return for a message.
 */
package app.log;

public enum ErrorPolicy{
    OnErrorDiscard,
    OnErrorRecover
}
