/*
 * Conversion outcome: URLs on success, a request error, a final failure, or a request to retry.
 */
package app.file.sort;

import com.belbeto.maya.db.FileInfo;

import java.util.List;

public interface DownloadCallback {
    void onSuccess(FileInfo fileInfo, List<String> urls);

    void onError(String errorMsg);

    void fail(String errorMsg);

    void onRetry();
}
