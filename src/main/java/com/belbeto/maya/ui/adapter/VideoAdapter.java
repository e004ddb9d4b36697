/*
 * Shows VideoBean items as rows with a rounded thumbnail, a title and a creation time. Tapping a
 * row opens OpenVideoActivity with that item's video and thumbnail URLs.
 */
package com.belbeto.maya.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.maya.R;
import com.belbeto.maya.bean.VideoBean;
import com.belbeto.maya.databinding.ItemVideoBinding;
import com.belbeto.maya.ui.activity.OpenVideoActivity;

import app.storage2.ImageLoadUtils;

import com.blankj.utilcode.util.SizeUtils;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    /**
     * Reassigned on every bind, so it refers only to the row bound most recently.
     */
    public ItemVideoBinding binding;

    private void openVideo(VideoBean item,View view) {
        OpenVideoActivity.start(getContext(),item.getVideoUrl(),item.getImgUrl());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoBean item) {

        binding = ItemVideoBinding.bind(holder.itemView);

        // The 4 dp corner radius is converted to pixels so the rounding scales with screen
        // density.
        ImageLoadUtils.loadRounded(getContext(),item.getImgUrl(), SizeUtils.dp2px(4.0F),binding.ivTp);

        binding.tvName.setText(item.getTitle());
        binding.tvData.setText(item.getCreateTime());


        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            openVideo(item,view);
        });


    }
}
