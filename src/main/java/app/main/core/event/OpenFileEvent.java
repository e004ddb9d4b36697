/*
 * Immutable event holding the path of the file to open, stored exactly as given.
 */
package app.main.core.event;

/**
 * A file handed over by another app, to be opened once the home screen shows.
 */
public class OpenFileEvent {
    private final String path;

    public OpenFileEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
