/*
 * Single-method callback that takes one message string to print.
 */
package app.log;

public interface LogPrinter{
    void print(String msg);
}
