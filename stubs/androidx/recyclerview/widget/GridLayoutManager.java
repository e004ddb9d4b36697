// Stand-in for androidx RecyclerView: items in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    int measureAndPlace(RecyclerView parent, int width) {
        // Each column gets width / spanCount and the remainder is dropped; GridLayoutManager
        // spreads it over the spans.
        int column = width / spanCount;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            measure(child, column, true);
            if (i % spanCount == 0 && i > 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            holder.left = (i % spanCount) * column;
            holder.top = y;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return y + rowHeight;
    }
}
