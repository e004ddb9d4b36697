/*
 * Picks a viewer from the file's extension, which is compared in lower case with Locale.ROOT, so a
 * name such as PART.STL still matches.
 */
package app.solid;

import android.content.Context;
import android.text.TextUtils;

import com.belbeto.maya.db.FileInfo;
import com.dalbelia.solidworkslibrary.ui.PreviewImageActivity;
import com.dalbelia.solidworkslibrary.ui.PreviewPdfActivity;
import com.dalbelia.solidworkslibrary.ui.PreviewStlActivity;

import java.util.Locale;

/**
 * Opens what a SolidWorks/STEP conversion gave: an image in PreviewImageActivity, a PDF in
 * PreviewPdfActivity, an STL model (or an STL file of the user's) in PreviewStlActivity.
 */
public class SolidHelper {

    /** Solid files that open as they are, without conversion. */
    public static boolean isSolidFile(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".stl");
    }

    /** Opens the record's result; false when there is nothing that can be shown. */
    public static boolean openSolid(Context context, FileInfo fileInfo) {
        // A downloaded conversion result takes priority. Without one, the record's own file is
        // used, which is how a user's STL opens without conversion. The record must then hold a
        // file path.
        String result = TextUtils.isEmpty(fileInfo.getDownloadSavePath())
                ? fileInfo.getFilePath() : fileInfo.getDownloadSavePath();
        String lower = result.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".stl")) {
            // The STL viewer receives both the original path and the file to draw.
            return PreviewStlActivity.open(context, fileInfo.getFilePath(), result);
        }
        if (lower.endsWith(".pdf")) {
            return PreviewPdfActivity.openPdf(context, fileInfo, result);
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
            return PreviewImageActivity.openImage(context, fileInfo, result);
        }
        // For an unknown extension the image viewer is tried first with a null path. The PDF
        // viewer is tried only if that returns false. Example: a result named model.zip fails all
        // three tests and ends here.
        return PreviewImageActivity.openImage(context, fileInfo, null)
                || PreviewPdfActivity.openPdf(context, fileInfo, null);
    }
}
