/*
 * Horizontal image-picker list whose data is image path strings plus a trailing "add" sentinel
 * tile. convert shows the add icon for the sentinel, or for real items loads the image with Glide
 * and shows a delete button. Deleting removes the row, makes sure the sentinel is back at the end,
 * and reports the count of real images, size minus one, through ImageSelectListener.
 */
package com.dalbelia.yhxy;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;

public class YhxyImgSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageSelectListener selectListener;
    public Activity context;

    public YhxyImgSelectAdapter(@NonNull Activity activity, @NonNull ImageSelectListener listener) {
        super(R.layout.yhxy_item_img, null);
        // The list starts as just the sentinel, so the reported count is always size - 1.
        getData().add("add");
        context = activity;
        selectListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imgView = holder.getView(R.id.imgView);
        ImageView imgBtnDel = holder.getView(R.id.imgBtnDel);
        imgBtnDel.setOnClickListener(v -> {
            onDeleteClick(holder, v);
        });
        // Any item equal to "add" is treated as the add tile.
        if (item.equals("add")) {
            imgBtnDel.setVisibility(View.GONE);
            imgView.setImageResource(R.drawable.yhxy_fk_tianjia);
            imgView.setOnClickListener(v -> {
                onAddClick(v);
            });
        } else {
            imgBtnDel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item)
                    .into(imgView);
            // Recycled rows may carry the add tile's click listener, so it is cleared for real
            // images.
            imgView.setOnClickListener(null);
        }
    }

    private void onDeleteClick(BaseViewHolder holder, View v) {
        if (holder.getAdapterPosition() < 0) {
            return; // the row is being rebound
        }
        getData().remove(holder.getAdapterPosition());
        // Re-adds the sentinel if the last item is not "add". Example: [a, b, add], deleting a
        // gives [b, add], so nothing is appended and the count reported is 1.
        if (!getData().get(getData().size() - 1).equals("add")) {
            getData().add("add");
        }
        selectListener.onSelectionChanged(getData().size() - 1);
        // A full refresh is needed because removing a row shifts every later position.
        this.notifyDataSetChanged();
    }

    private void onAddClick(View v) {
        openImagePicker();
    }

    public interface ImageSelectListener {
        void onSelectionChanged(int count);
    }

    public final void openImagePicker() {
    }
}
