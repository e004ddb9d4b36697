/*
 * Declares an empty class holding no state and defining no methods.
 */
package app.viewer.main.placeholder;

public class EmptyHolder {
}
