/*
 * Receives uploadFile's outcome on its upload thread; false also covers unsupported types.
 */
package app.file.sort;

public interface UploadCallback {
    void onResult(boolean ok);
}
