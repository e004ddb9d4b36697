/*
 * Receives downloadFiles events in order: the overall percent, each file's result as it ends, then
 * the saved FileInfo with the successful and failed tasks.
 */
package app.file.sort;

import com.belbeto.maya.db.FileInfo;

import app.storage2.FileDownloader;

import java.io.File;
import java.util.List;

public interface TransitionListener {
    void onProgress(int percent);
    void onFileDone(boolean ok, String url, File localFile, FileDownloader.DownloadTask src);
    void onComplete(FileInfo info, List<FileDownloader.DownloadTask> success, List<FileDownloader.DownloadTask> failed);
}
