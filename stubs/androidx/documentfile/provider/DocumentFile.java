// Stand-in for androidx.documentfile (an AAR): a document named by a content or file Uri.
package androidx.documentfile.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

public class DocumentFile {
    private final Context context;
    private final Uri uri;

    private DocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        return new DocumentFile(context, uri);
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath()).getName();
        // A missing name falls back to the Uri's last path segment; DocumentFile returns null when
        // it can't read the name.
        return query(DocumentsContract.Document.COLUMN_DISPLAY_NAME, uri.getLastPathSegment());
    }

    public long length() {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath()).length();
        String size = query(DocumentsContract.Document.COLUMN_SIZE, "0");
        return size == null ? 0 : Long.parseLong(size);
    }

    public long lastModified() {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath()).lastModified();
        String time = query(DocumentsContract.Document.COLUMN_LAST_MODIFIED, "0");
        return time == null ? 0 : Long.parseLong(time);
    }

    private String query(String column, String fallback) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return fallback;
    }
}
