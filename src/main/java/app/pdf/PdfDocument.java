/*
 * Plain data holder for an open PDF: a long handle and its file descriptor, a map from Integer
 * keys to Long page sizes, and nested value types for metadata strings, an outline tree, and
 * per-page bounds with index and label. Nothing here opens or reads a file. All fields are public
 * and are filled from outside this class.
 */
package app.pdf;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfDocument {

    public long handle;

    public ParcelFileDescriptor fileDescriptor;

    /**
     * The reference is final, so the map is created once per document and only its entries change.
     */
    public final Map<Integer, Long> pageSizes = new ArrayMap<>();

    public static class PdfMetadata {

        public String title;
        public String author;
        public String subject;
        public String keywords;
        public String creator;
        public String producer;
        public String creationDate;
        public String modDate;

    }

    public static class OutlineItem {
        public String title;
        public long startPos;
        public long endPos;
        /**
         * Starts empty, so getChildren returns a list rather than null unless the field is
         * reassigned. Adding items here builds the outline tree.
         */
        public List<OutlineItem> children = new ArrayList<>();

        public List<OutlineItem> getChildren() {
            return children;
        }
    }

    public static class PageInfo {
        public RectF bounds;
        public Integer pageIndex;
        public String label;

        public PageInfo(RectF bounds, Integer pageIndex, String label) {
            this.bounds = bounds;
            this.pageIndex = pageIndex;
            this.label = label;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public String getLabel() {
            return label;
        }

    }
}
