// Stand-in for androidx RecyclerView (an AAR): the adapter's items are really created, bound and
// laid out by the layout manager (all of them, without recycling); the view scrolls vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                bind(holders.get(i), i);
            }
        }
    };
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter gets no onDetachedFromRecyclerView call, though RecyclerView would make
        // one.
        if (this.adapter != null) this.adapter.observers.remove(observer);
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < holders.size()) {
            // The item's top goes to the top of the view; RecyclerView scrolls only as far as it
            // must to show the item.
            View item = holders.get(position).itemView;
            scrollTo(0, Math.max(0, Math.min(item.getTop(), maxScroll())));
        }
    }

    public void smoothScrollToPosition(int position) {
        // It jumps with no animation, unlike RecyclerView.
        scrollToPosition(position);
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder;
        }
        // A view that isn't an item gives null; RecyclerView throws IllegalArgumentException for a
        // view that isn't its direct child.
        return null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so off-screen positions give one too; RecyclerView gives
        // null for items that aren't laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.itemViewType = adapter.getItemViewType(i);
            holder.owner = this;
            holders.add(holder);
            bind(holder, i);
            addView(holder.itemView);
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    int positionOf(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        LayoutManager lm = layoutManager == null ? new LinearLayoutManager(getContext()) : layoutManager;
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int contentHeight = lm.measureAndPlace(this, Math.max(width, 0));
        int height = contentHeight + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.getSize(heightSpec) : Math.min(height, MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            int x = holder.left + getPaddingLeft();
            int y = holder.top + getPaddingTop();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private int maxScroll() {
        int bottom = getPaddingBottom();
        for (ViewHolder holder : holders) bottom = Math.max(bottom, holder.itemView.getBottom() + getPaddingBottom());
        return Math.max(0, bottom - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no fling after the finger lifts, and a drag that starts on a clickable item
        // isn't intercepted; RecyclerView takes over such a drag once it passes the touch slop.
        if (layoutManager != null && !layoutManager.canScrollVertically()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(getScrollY() + dy, maxScroll())));
        }
        lastY = event.getY();
        return true;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        int left;
        int top;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? position : owner.positionOf(this);
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return getAdapterPosition();
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * This falls back to onChanged here; RecyclerView's default for this callback does
         * nothing.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(positionStart, itemCount);
        }

        /**
         * Each insert or removal rebuilds every holder, with no animation; RecyclerView keeps the
         * other holders and animates the change.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** Measures every item and gives it its place; returns the content's height. */
    public abstract static class LayoutManager {
        public boolean canScrollVertically() {
            return true;
        }

        abstract int measureAndPlace(RecyclerView parent, int width);

        static void measure(View child, int width, boolean exactWidth) {
            LayoutParams lp = child.getLayoutParams();
            int h = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int w;
            if (exactWidth || (lp != null && lp.width == LayoutParams.MATCH_PARENT)) {
                w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else if (lp != null && lp.width >= 0) {
                w = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else {
                w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            }
            child.measure(w, h);
        }
    }
}
