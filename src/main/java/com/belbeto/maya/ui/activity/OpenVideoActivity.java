/*
 * Plays a single video with the Jzvd player, taking the video URL and the poster image from the
 * extras that start puts in the intent. Playback begins as soon as init runs, and every Jzvd video
 * is released on pause.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jzvd.Jzvd;

import app.storage2.ImageLoadUtils;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityOpenVideoBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

public class OpenVideoActivity extends BaseViewBindingActivity<ActivityOpenVideoBinding> {


    @Override
    public void init() {
        setStatusBarColor(R.color.black);
        setStatusBarTextColor(false);

        binding.btBack.setOnClickListener(v -> finish());
        binding.jzVideo.setUp(  getIntent().getStringExtra("url"), "");
        ImageLoadUtils.loadUrl(this, getIntent().getStringExtra("image"), binding.jzVideo.posterImageView);

        binding.jzVideo.startVideo();
    }


    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first, and the activity closes only when Jzvd does not consume
        // it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * url becomes the "url" extra that init plays. bit is stored under "image", the poster.
     */
    public static void start(Context context, String url,String bit) {
        Intent intent = new Intent(context, OpenVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("image", bit);
        context.startActivity(intent);
    }



}
