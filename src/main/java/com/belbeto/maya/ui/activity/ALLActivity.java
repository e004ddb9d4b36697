/*
 * Lists the files on storage whose names end in one of a fixed set of model and drawing
 * extensions. The user can sort them, search them, switch between a list and a two-column grid,
 * start a PC upload, or open a batch menu. loadFiles scans on a background thread, sorts the
 * result and stores it in fileList, then refreshes the adapter and the count on the UI thread.
 * Sort, search, layout switching and the batch menu all read that shared fileList. The event bus
 * registration in init is undone in onDestroy; a FileListChangedEvent triggers a fresh scan, while
 * a LoginEvent only redraws the current rows.
 */
package com.belbeto.maya.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityAllBinding;
import com.belbeto.maya.ui.adapter.FileAdapter;
import com.belbeto.maya.ui.popup.PcUpPopup;
import com.belbeto.maya.ui.popup.SearchPopup;
import com.belbeto.maya.ui.popup.SortPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import app.storage2.FileUtils;
import app.storage2.ToastUtils2;
import app.bus.event.LoginEvent;
import app.storage.AppConfig;
import app.event.FileListChangedEvent;
import app.file.sort.FileSorter;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//查看文件
public class ALLActivity extends BaseViewBindingActivity<ActivityAllBinding> {

    /**
     * toggleLayout replaces this with a new instance each time the layout changes, so it should
     * always be read through this field.
     */
    public FileAdapter adapter;
    /**
     * Shared by sort, search, the batch menu and the adapter; loadFiles replaces it with the scan
     * result.
     */
    public List<FileBean> fileList = new ArrayList<>();
    /**
     * 1 means the vertical list and 0 the two-column staggered grid. The value is passed to each
     * FileAdapter and to FileMenuActivity so they use the same mode.
     */
    public int layoutMode = 1;

    public SortPopup sortPopup;
    public SearchPopup searchPopup;
    public PcUpPopup pcUpPopup;

    @Override
    public void init() {
        // Paired with the unregister call in onDestroy; without that call the bus would keep
        // delivering events to a finished activity.
        EventBus.getDefault().register(this);
        binding.imgBtnBack.setOnClickListener(view -> finish());

        //搜索框
        binding.btSearch.setOnClickListener(view -> {
            // The popup gets a JSON snapshot of fileList taken at click time, so files loaded
            // afterwards do not appear in a search that is already open.
            searchPopup = new SearchPopup(ALLActivity.this, GsonUtils.toJson(fileList));
            searchPopup.showPopupWindow();
        });
        // The screen starts in mode 1 with a LinearLayoutManager, which matches the list branch of
        // toggleLayout.
        adapter = new FileAdapter(false,layoutMode);
        binding.rvFile.setAdapter(adapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(ALLActivity.this));

        //点击列表样式
        binding.btType.setOnClickListener(view -> toggleLayout(view));

        //点击排序
        sortPopup = new SortPopup(this) {
            @Override
            public void onSortChanged(int sortType) {
                FileSorter.sortBy(fileList, sortType);
                adapter.setList(fileList);
                dismiss();
            }
        };
        binding.btSort.setOnClickListener(view -> onSortClick(view));

        pcUpPopup = new PcUpPopup(this) {
            @Override
            public void onPermissionGranted() {
                // Sets the shared default path to a "pc" child of the directory from PathUtils.getExternalAppFilesPath(), joined
                // with the platform separator.
                AppConfig.defaultPath = PathUtils.getExternalAppFilesPath()+ File.separator+ "pc";
            }
        };

        //pc上传
        binding.btPcUp.setOnClickListener(view -> onPcUpClick(view));

        //批量
        binding.btQx.setOnClickListener(view -> onMenuClick(view));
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

    /**
     * Example: from mode 1, a click sets mode 0 and swaps in a two-column
     * StaggeredGridLayoutManager with a grey background and 6dp right padding. The next click
     * returns to mode 1: a linear list, a white background and no right padding.
     */
    private void toggleLayout(View view) {
        if (layoutMode == 0) {
            layoutMode = 1;
            adapter = new FileAdapter(false,layoutMode);
            binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
            binding.btType.setImageResource(R.mipmap.bt_lb_zxing);
            binding.rvFile.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.rvFile.setPadding(SizeUtils.dp2px(15.0F), 0, 0, SizeUtils.dp2px(15.0F)); // 设置内边距
        } else {
            layoutMode = 0;
            adapter = new FileAdapter(false,layoutMode);
            binding.rvFile.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            binding.btType.setImageResource(R.mipmap.bt_lb_hgxing);
            binding.rvFile.setBackgroundColor(Color.parseColor("#F6F6F6"));
            binding.rvFile.setPadding(SizeUtils.dp2px(15.0F), 0, SizeUtils.dp2px(6.0F), SizeUtils.dp2px(15.0F)); // 设置内边距
        }
        // The freshly created adapter is attached here, and the current list and an empty view are
        // then given to it.
        binding.rvFile.setAdapter(adapter);
        adapter.setList(fileList);

        adapter.setEmptyView(createEmptyView());
    }

    private void onSortClick(View view) {
        sortPopup.showPopupWindow();
    }

    private void onPcUpClick(View view) {
        pcUpPopup.showPopupWindow();
    }

    private void onMenuClick(View view) {
        // With no files loaded, a toast is shown instead of opening the batch menu.
        if (fileList.size() == 0) {
            ToastUtils2.showToast("暂无数据");
        } else {
            FileMenuActivity.start(mContext, fileList, layoutMode);
        }
    }

    // 创建空数据布局
    public final View createEmptyView() {
        // A new view is inflated on each call because an Android view can have only one parent,
        // and each new adapter needs its own empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_icon_layout, null);
        ImageView icon = emptyView.findViewById(R.id.empty_icon);
        TextView text = emptyView.findViewById(R.id.empty_text);
        TextView bt = emptyView.findViewById(R.id.bt);

        icon.setImageResource(R.mipmap.ic_nt_data);
        text.setText("暂无数据");
        bt.setVisibility(View.VISIBLE);
        return emptyView;
    }

    //加载文件
    public void loadFiles() {
        // The loading view stays visible until updateUi hides it on the UI thread after the scan
        // finishes.
        showLoadView();
        new Thread() {
            @Override
            public void run() {
                // Matches file names against the extension pattern across the directories in
                // FileUtils.DownloadDirs.allDownloadDirs; the per-directory callback is empty, so
                // only onScanFinished acts on the results.
                FileUtils.scanFiles(
                        mContext,
                        "",
                        "(.*)(\\.obj|\\.glb|\\.gltf|\\.dae|\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat|\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\.sab|\\.stl)$",
                        FileUtils.DownloadDirs.allDownloadDirs,
                        new FileUtils.ScanCallback() {

                            @Override
                            public void onDirScanned(String currentDir, List<FileBean> files) {
                            }

                            @Override
                            public void onScanFinished(List<FileBean> allFiles) {
                                // Sorting and the assignment to fileList happen on the scan
                                // thread, before the UI update is posted.
                                FileSorter.sortDefault(allFiles);
                                fileList = allFiles;
                                runOnUiThread(() -> {
                                    updateUi();
                                });
                            }

                            // Runs on the UI thread. It gives the new list and an empty view to
                            // the current adapter and shows the count, e.g. "文档 12" for 12 files.
                            private void updateUi() {
                                hideLoadView();
                                adapter.setList(fileList);
                                adapter.setEmptyView(createEmptyView());
                                binding.tvFileSize.setText("文档 " + fileList.size());
                            }
                        }
                );
            }
        }.start();
    }

    @Subscribe
    public void onFileStateChanged(LoginEvent event) {
        // This handler moves to the UI thread before touching the adapter.
        ALLActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only redraws the existing rows; the file list itself is not reloaded.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onFileListChanged(FileListChangedEvent event) {
        // Starts a full rescan, which shows the loading view again and replaces fileList when it
        // finishes.
        loadFiles();
    }


}
