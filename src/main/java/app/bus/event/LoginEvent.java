/*
 * Immutable event holding a code and a file path; LOGIN_SUCCESS marks a login, and other codes
 * carry file states.
 */
package app.bus.event;

/**
 * Posted when a file's conversion state changes (code = the state, path = the file), when a file
 * is added to the open history (code 8), and on login (LOGIN_SUCCESS). Lists redraw on it.
 */
public class LoginEvent {
    public static final int LOGIN_SUCCESS = 100;

    private final int code;
    private final String path;

    public LoginEvent(int code, String path) {
        this.code = code;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }
}
