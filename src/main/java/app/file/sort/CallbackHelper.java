/*
 * Static helper that takes a DownloadCallback together with a developer-facing error message.
 */
package app.file.sort;

public final class CallbackHelper {

    public static void reportError(DownloadCallback callback, String devMsg) {

    }
}
