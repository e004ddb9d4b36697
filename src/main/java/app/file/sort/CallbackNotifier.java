/*
 * Static helpers for forwarding download progress percentages and per-file completion results to a
 * TransitionListener, matching its onProgress and onFileDone parameters.
 */
package app.file.sort;

import app.storage2.FileDownloader;

import java.io.File;

public final class CallbackNotifier {

    public static void notifyProgress(TransitionListener l, int percent) {

    }

    public static void notifyFileReady(
            TransitionListener l,
            boolean ok,
            String url,
            File localFile,
            FileDownloader.DownloadTask src
    ) {

    }
}
