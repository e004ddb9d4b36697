// Stand-in for androidx RecyclerView: items in one row or one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; LinearLayoutManager lists items from the end when it is true.
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    int measureAndPlace(RecyclerView parent, int width) {
        int x = 0;
        int y = 0;
        int height = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            measure(child, width, false);
            holder.left = orientation == VERTICAL ? 0 : x;
            holder.top = orientation == VERTICAL ? y : 0;
            x += child.getMeasuredWidth();
            y += child.getMeasuredHeight();
            height = Math.max(height, child.getMeasuredHeight());
        }
        return orientation == VERTICAL ? y : height;
    }
}
