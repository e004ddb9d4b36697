/*
 * Recycler adapter for color swatches: each row shows the item's name over a background of its
 * value, and the row at selectedPosition gets a stroke foreground. Tapping a row moves the
 * selection, rebinds the old and new rows, and then reports the item to the listener.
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

public class ItemColorAdapter extends BaseQuickAdapter<ToolItem, BaseViewHolder> {
    public final ColorSelectListener listener;

    // Track the selected position
    public int selectedPosition = 0;

    public ItemColorAdapter(@Nullable List<ToolItem> data, ColorSelectListener listener) {
        super(R.layout.item_color, data);
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, ToolItem item) {
        TextView itemView = helper.getView(R.id.itemView);
        itemView.setText(item.getName());
        itemView.setBackgroundColor(item.getValue());

        // Captured at bind time and reused by the click listener; the notify calls rebind rows and
        // refresh it.
        int position = helper.getAdapterPosition();

        // Highlight selected item
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setForeground needs API 23, so on older devices no row shows a highlight.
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
        // Both rows are notified so the old row loses the highlight and the new row gains it.
        // Tapping the already selected row notifies it twice and still calls the listener.
        int previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
        listener.onSelect(item);
    }

    public interface ColorSelectListener {
        void onSelect(ToolItem item);
    }
}
