// Stand-in for androidx RecyclerView: spanCount columns, each item under the shortest column.
package androidx.recyclerview.widget;

import android.view.View;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        // orientation is stored, but layout always fills vertical columns; with HORIZONTAL,
        // StaggeredGridLayoutManager makes the spans rows.
        this.orientation = orientation;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    int measureAndPlace(RecyclerView parent, int width) {
        // The columns drop the remainder of width / spanCount.
        int column = width / spanCount;
        int[] bottoms = new int[spanCount];
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            measure(child, column, true);
            int shortest = 0;
            for (int c = 1; c < spanCount; c++) {
                if (bottoms[c] < bottoms[shortest]) shortest = c;
            }
            holder.left = shortest * column;
            holder.top = bottoms[shortest];
            bottoms[shortest] += child.getMeasuredHeight();
        }
        int height = 0;
        for (int bottom : bottoms) height = Math.max(height, bottom);
        return height;
    }
}
