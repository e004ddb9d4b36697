/*
 * Adapts a TransitionService.ConvertTask to TransitionListener: finished conversions go straight
 * back to the task's handleConverted, while progress and per-file results are routed through
 * CallbackNotifier with this listener as the source.
 */
package app.cache;

import com.belbeto.maya.TransitionService;
import com.belbeto.maya.db.FileInfo;

import app.storage2.FileDownloader;
import app.file.sort.CallbackNotifier;
import app.file.sort.TransitionListener;

import java.io.File;
import java.util.List;

public final class ServiceCallback implements TransitionListener {
   /**
    * The task that receives completed conversions; fixed at construction.
    */
   public final TransitionService.ConvertTask service;

   public ServiceCallback(TransitionService.ConvertTask service) {
      this.service = service;
   }

   @Override
   public final void onComplete(FileInfo info, List<FileDownloader.DownloadTask> firstList, List<FileDownloader.DownloadTask> secondList) {
      this.service.handleConverted(info, firstList, secondList);
   }

   @Override
   public void onProgress(int progress) {
      CallbackNotifier.notifyProgress(this, progress);
   }

   @Override
   public void onFileDone(boolean success, String path, File file, FileDownloader.DownloadTask task) {
      CallbackNotifier.notifyFileReady(this, success, path, file, task);
   }
}
