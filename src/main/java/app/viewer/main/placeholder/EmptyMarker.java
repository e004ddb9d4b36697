/*
 * Declares an empty class; it has no fields, methods or logic.
 */
package app.viewer.main.placeholder;

public class EmptyMarker {
}
