/*
 * Lists files found by scanning download directories, keeping only paths that match a .cdr or .ai
 * pattern chosen from the "type" extra. init builds the list, its empty-state view and the filter;
 * initData then calls loadFiles. loadFiles scans on a worker thread, sorts the results, stores
 * them in fileList and hands them to the adapter on the UI thread. Between init and onDestroy the
 * activity listens on EventBus for LoginEvent and redraws the list when one arrives.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityConversionFileBinding;
import com.belbeto.maya.ui.adapter.FileCDRAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;

import app.bus.event.LoginEvent;
import app.storage2.FileUtils;
import app.file.sort.FileSorter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversionFileActivity extends BaseViewBindingActivity<ActivityConversionFileBinding> {
    public FileCDRAdapter adapter;
    public View emptyView;
    public int mode=1;
    public List<FileBean> fileList = new ArrayList<>();
    public String fileFilter = "";

    /**
     * Puts type into the "type" extra that init reads; any value other than "cdr", including null,
     * selects the .ai filter.
     */
    public static void start(Context context,String type){
        Intent intent=new Intent(context,ConversionFileActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Reads fileFilter, so init must set it before this runs; with the initial empty string the
     * scan gets no extension pattern.
     */
    public void loadFiles(){
        showLoadView();
        // Scanning runs on a new thread so disk access does not block the UI thread; each call
        // starts another thread.
        new Thread() {
            @Override
            public void run() {
                FileUtils.scanFiles(ConversionFileActivity.this, "", fileFilter,
                        FileUtils.DownloadDirs.allDownloadDirs, new FileUtils.ScanCallback() {
                            // Changes views and the adapter, so it is only called through
                            // runOnUiThread.
                            private void updateFileList(){
                                hideLoadView();
                                adapter.setList(fileList);
                                adapter.setEmptyView(emptyView);
                            }

                            // Per-directory results are ignored; the list updates once, after the
                            // whole scan.
                            @Override
                            public void onDirScanned(String dirPath, List<FileBean> allFiles) {
                            }

                            @Override
                            public void onScanFinished(List<FileBean> allFiles) {
                                // 进行排序
                                FileSorter.sortDefault(allFiles);
                                // Replaces rather than appends, so a repeated scan shows only the
                                // latest results.
                                fileList = allFiles;
                                // Switches to the UI thread, where updateFileList hides the
                                // loading view shown at the start and fills the adapter.
                                runOnUiThread(()->{
                                    updateFileList();
                                });
                            }
                        });
            }
        }.start();

    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        binding.top.imgBtnBack.setOnClickListener(v -> finish());
        binding.top.tvTitle.setText("选择文件");
        adapter=new FileCDRAdapter(false,mode);
        //设置适配器
        binding.rvFile.setAdapter(adapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout,null);
        ImageView ivPeople = emptyView.findViewById(R.id.iv_people);
        TextView tvPrimary = emptyView.findViewById(R.id.tvPrimary);
        TextView tvSecondary = emptyView.findViewById(R.id.tvSecondary);
        ivPeople.setImageResource(R.mipmap.empty_list_img);
        tvPrimary.setText("暂无数据");
        tvSecondary.setVisibility(View.VISIBLE);

        String type = getIntent().getStringExtra("type");
        // Comparing on the literal means a missing extra takes the .ai branch rather than
        // throwing. With "cdr" the pattern matches "a/b.cdr" but, as a Java regex, not "a/b.CDR",
        // since it is case-sensitive.
        if ("cdr".equals(type)){
            fileFilter="(.*)(\\.cdr)$";
        }else {
            fileFilter="(.*)(\\.ai)$";
        }
    }


    @Override
    public void initData() {
        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileStateChanged(LoginEvent event) {
        // Runs on the main thread and only redraws the items already held; it does not rescan.
        adapter.notifyDataSetChanged();
    }
}
