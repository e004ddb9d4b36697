/*
 * Recycler adapter for drawing-shape choices: each row shows the item's name with a background set
 * from its value, and the row at selectedPosition gets a stroke foreground. A tap updates the
 * selection, rebinds the previous and new rows so the highlight moves, and then passes the item to
 * the listener.
 */
package com.dalbelia.pdflibrary.demo;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.pdflibrary.R;

import lib.common.pdf.bean.ToolItem;

import java.util.List;

public class ItemShapeAdapter extends BaseQuickAdapter<ToolItem, BaseViewHolder> {
    public final ShapeSelectListener listener;

    // Track the selected position
    public int selectedPosition = 0;

    public ItemShapeAdapter(@Nullable List<ToolItem> data, ShapeSelectListener listener) {
        super(R.layout.item_shape, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, ToolItem item) {
        TextView itemView = helper.getView(R.id.itemView);
        itemView.setText(item.getName());
        itemView.setBackgroundColor(item.getValue());
        // Captured when the row is bound and used by its click listener; rebinding after a
        // selection change refreshes it.
        int position = helper.getAdapterPosition();
        // Highlight selected item
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This branch runs only on API 23 and above, where View.setForeground exists.
            if (selectedPosition == position) {
                // Apply highlight effect for selected item
                itemView.setForeground(getContext().getDrawable(R.drawable.bg_stroke_bg_c6_2dp));
            } else {
                // Remove highlight from other items
                itemView.setForeground(null);
            }
        }


        itemView.setOnClickListener(v -> {
            selectItem(position, item, v);
        });
    }

    private void selectItem(int position, ToolItem item, View view) {
        // The previous row is rebound to drop its highlight and the new row to gain it.
        // Reselecting the same row notifies it twice and still calls the listener.
        int previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
        listener.onSelect(item);
    }

    public interface ShapeSelectListener {
        void onSelect(ToolItem item);
    }
}
