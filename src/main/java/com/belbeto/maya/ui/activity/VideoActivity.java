/*
 * Shows a list of video courses fetched from the server. init sets up the RecyclerView and back
 * button and shows the loading view; the request's callback hides it again, filling the
 * VideoAdapter on success or toasting the error message on failure, with no retry.
 */
package com.belbeto.maya.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbeto.maya.bean.VideoBean;
import com.belbeto.maya.databinding.ActivityVideoBinding;
import com.belbeto.maya.ui.adapter.VideoAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import net.ellazo.ResultObserver;
import app.storage2.ToastUtils2;
import app.api.ApiClient;
import com.blankj.utilcode.util.BarUtils;

import java.util.List;

public class VideoActivity extends BaseViewBindingActivity<ActivityVideoBinding> {

    public VideoAdapter videoAdapter;

    @Override
    public void init() {
        // Makes the status bar transparent so content draws behind it.
        BarUtils.transparentStatusBar(this);
        videoAdapter = new VideoAdapter();
        binding.rvVideo.setAdapter(videoAdapter);
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(this));
        binding.btBack.setOnClickListener(v -> finish());
        // Shown before the request and hidden in both callbacks, so the view never stays up after
        // a reply.
        showLoadView();
        ApiClient.fetchVideoCourses(new ResultObserver<List<VideoBean>>() {
            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtils2.showToast(throwable.getMessage());
                hideLoadView();
            }

            @Override
            public void onSuccess(List<VideoBean> videoBeans) {
                videoAdapter.setList(videoBeans);
                hideLoadView();
            }
        });
    }
}
