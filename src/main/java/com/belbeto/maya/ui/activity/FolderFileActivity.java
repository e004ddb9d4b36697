/*
 * Shows the files of one folder passed in the launching intent, scanning its path on a background
 * thread and listing the matches in a FileAdapter. init reads the folder, wires the toolbar
 * buttons and builds the sort, PC-upload and rename popups once, and initData starts the first
 * scan. Later rescans come from FileListChangedEvent on the EventBus, which the activity registers
 * for in init and leaves in onDestroy. A rename posts that event itself after moving the folder on
 * disk and updating the stored folder list. The files list is shared by the adapter, sort, search
 * and export handlers, and each scan replaces it wholesale.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityFolderFileBinding;
import com.belbeto.maya.ui.adapter.FileAdapter;
import com.belbeto.maya.ui.popup.CreateNamePopup;
import com.belbeto.maya.ui.popup.PcUpPopup;
import com.belbeto.maya.ui.popup.SearchPopup;
import com.belbeto.maya.ui.popup.SortPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import com.blankj.utilcode.util.SizeUtils;
import app.storage.AppConfig;
import app.file.sort.FileSorter;
import app.storage2.AppStorage;
import app.storage2.FileUtils;
import app.storage2.ToastUtils2;
import app.event.FileListChangedEvent;
import app.bus.event.LoginEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FolderFileActivity extends BaseViewBindingActivity<ActivityFolderFileBinding> {

    /**
     * Read from the intent in init; every path-based action uses its folder path, which a
     * successful rename updates in place.
     */
    public FolderBean folder;
    public CreateNamePopup createNamePopup;
    public PcUpPopup pcUpPopup;
    public SortPopup sortPopup;
    public SearchPopup searchPopup;

    /**
     * Stays empty until the first scan finishes, so export and layout toggling see no files before
     * then; sorting reorders it in place.
     */
    public List<FileBean> files = new ArrayList<>();

    public FileAdapter adapter;

    /**
     * The FolderBean goes in under the key "data", which init reads back with getParcelableExtra,
     * so the two keys must match.
     */
    public static void start(Context context, FolderBean data){
        Intent intent = new Intent(context, FolderFileActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    /**
     * 1 means a vertical list and 0 a two-column staggered grid; the value is passed to each new
     * FileAdapter and to FileMenuActivity on export.
     */
    public int layoutType = 1;
    /**
     * Flips layoutType. With files present it also builds a new adapter, because FileAdapter takes
     * the type in its constructor, and swaps the layout manager, icon, background and padding. For
     * example, type 1 with 3 files becomes type 0: a 2-span grid on #F6F6F6 with 6dp right
     * padding. With no files only the flag and icon change.
     */
    private void toggleLayout(View view){
        if (files.size() > 0) {
            if (layoutType == 0){
                layoutType = 1;
                adapter = new FileAdapter(false,layoutType);
                binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
                binding.btType.setImageResource(R.mipmap.icon_file_ll_1);
                binding.rvFile.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.rvFile.setPadding(SizeUtils.dp2px(15),0,0, SizeUtils.dp2px(15));
            }else{
                layoutType = 0;
                adapter = new FileAdapter(false,layoutType);
                binding.rvFile.setLayoutManager(new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL));
                binding.btType.setImageResource(R.mipmap.icon_file_ll_0);
                binding.rvFile.setBackgroundColor(Color.parseColor("#F6F6F6"));
                binding.rvFile.setPadding(SizeUtils.dp2px(15),0, SizeUtils.dp2px(6), SizeUtils.dp2px(15));
            }
            // A freshly built adapter holds no data, so the current list must be set again after
            // it is attached.
            binding.rvFile.setAdapter(adapter);
            adapter.setList(files);
        }else{
            if (layoutType == 0){
                layoutType = 1;
                binding.btType.setImageResource(R.mipmap.icon_file_ll_1);
            } else {
                layoutType = 0;
                binding.btType.setImageResource(R.mipmap.icon_file_ll_0);
            }
        }
    }


    private void onSortClick(View view){
        sortPopup.showPopupWindow();
    }

    private void onPcUpClick(View view){
        pcUpPopup.showPopupWindow();
    }

    private void onRenameClick(View view){
        // The input is prefilled with the title, so the current name goes there.
        createNamePopup.setTitle(folder.getName());
        createNamePopup.showPopupWindow();
    }

    private void onExportClick(View view){
        // An empty list stops here with a toast, so FileMenuActivity is never started without
        // files.
        if (files.size() == 0){
            ToastUtils2.showToast("暂无数据");
            return;
        }
        FileMenuActivity.start(mContext, files, layoutType);
    }



    /**
     * Shows the loading view, then scans only the folder's own path on a new thread, keeping names
     * that end in one of the listed extensions. On completion it sorts newest first, stores the
     * result in files, and on the UI thread hides the loader, fills the adapter and updates the
     * count label.
     */
    public void loadFiles(){
        showLoadView();
        new Thread() {
            @Override
            public void run() {
                FileUtils.scanFiles(FolderFileActivity.this, "", "(.*)(\\.obj|\\.glb|\\.gltf|\\.dae|\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\." +
                                "max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat|\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\" +
                                ".sab|\\.stl)$",
                        Arrays.asList(folder.getFolderPath()), new FileUtils.ScanCallback() {
                            @Override
                            public void onDirScanned(String dirPath, List<FileBean> resultList) {

                            }

                            @Override
                            public void onScanFinished(List<FileBean> resultList) {
                                // List.sort is available only from API 24; on older devices the
                                // scan order is kept.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // newest files first
                                    resultList.sort(new Comparator<FileBean>() {
                                        @Override
                                        public int compare(FileBean o1, FileBean o2) {
                                            // Compared by whole seconds; files of the same second
                                            // keep their scan order.
                                            return Long.compare(o2.getFileTimeLong() / 1000, o1.getFileTimeLong() / 1000);
                                        }
                                    });
                                }

                                // Assigned on the scan thread; the UI runnable posted below reads
                                // it afterwards.
                                files = resultList;


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadView();
                                        adapter.setList(files);
                                        binding.tvFileSize.setText("文档 " + files.size());
                                    }
                                });
                            }
                        });
            }
        }.start();
    }

    @Override
    public void init() {
        // Registered before anything can post FileListChangedEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding.imgBtnBack.setOnClickListener(v -> {
            finish();
        });

        // Must be read before the title, the popups and the first scan, since all of them use the
        // folder's name or path.
        folder = getIntent().getParcelableExtra("data");
        binding.tvTitle.setText(folder.getName());
        binding.btSearch.setOnClickListener(v -> {
            // Rebuilt on each click from a JSON copy of the current files, so search sees the
            // latest scan and sort order.
            searchPopup = new SearchPopup(this, GsonUtils.toJson(files));
            searchPopup.showPopupWindow();
        });
        // The first adapter matches the initial layoutType of 1, the vertical list set just below.
        adapter = new FileAdapter(false,layoutType);
        binding.rvFile.setAdapter(adapter);

        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));

        View emptyView = getLayoutInflater().inflate(R.layout.empty_search_view,null);
        ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_category_name);
        TextView btEmpty = emptyView.findViewById(R.id.bt_empty);
        imgEmpty.setImageResource(R.mipmap.ic_nt_data);
        tvEmpty.setText("暂无数据");
        btEmpty.setVisibility(View.VISIBLE);
        // The empty view is attached only to this adapter; adapters built by toggleLayout are
        // created without one.
        adapter.setEmptyView(emptyView);

        binding.btType.setOnClickListener(v -> {
            toggleLayout(v);
        });

        // Sorting goes through FileSorter on the shared list, after which the adapter is given the
        // list again and the popup closes.
        sortPopup = new SortPopup(this){
            @Override
            public void onSortChanged(int sortType) {
                FileSorter.sortBy(files,sortType);
                adapter.setList(files);
                dismiss();
            }
        };

        binding.btSort.setOnClickListener(v -> {
            onSortClick(v);
        });

        pcUpPopup = new PcUpPopup(this){
            @Override
            public void onPermissionGranted() {
                // Once upload permission is granted, this folder's path becomes
                // AppConfig.defaultPath.
                AppConfig.defaultPath = folder.getFolderPath();
            }
        };
        binding.btPcUp.setOnClickListener(v -> {
            onPcUpClick(v);
        });

        // Returns true only when the folder was renamed on disk; a name clash or a failed renameTo
        // shows a toast and returns false.
        createNamePopup = new CreateNamePopup(this,"重命名",folder.getName()){
            @Override
            public boolean onNameSubmit(String name) {
                File file = new File(folder.getFolderPath());
                // The new folder stays in the same parent: renaming /sdcard/A/Old to New gives
                // /sdcard/A/New.
                String path = file.getParent()+File.separator+name;
                File newFile = new File(path);
                // An existing target is rejected before renameTo is tried.
                if (newFile.exists()) {
                    ToastUtils2.showToast("文件夹已存在");
                    return false;
                }
                if (file.renameTo(newFile)){
                    FolderFileActivity.this.binding.tvTitle.setText(name);

                    // Stored entries are matched on the old path, so this loop must run before
                    // folder's own path is updated below.
                    List<FolderBean> folderBeans = AppStorage.getFolderList();
                    for (FolderBean item : folderBeans) {
                        if (item.getFolderPath().equals(folder.getFolderPath())){
                            item.setFolderPath(path);
                            item.setName(name);
                            break;
                        }
                    }
                    // The list is saved even if no stored entry matched the old path.
                    AppStorage.saveFolder(GsonUtils.toJson(folderBeans));
                    folder.setName(name);
                    folder.setFolderPath(path);
                    // Posting this event also reaches onFileListChanged here, which
                    // rescans under the new path.
                    EventBus.getDefault().post(new FileListChangedEvent());
                    return true;
                } else {
                    ToastUtils2.showToast("重命名失败，请换个名称再试");
                    return false;
                }
            }
        };
        binding.btCmm.setOnClickListener(v -> {
            onRenameClick(v);
        });

        binding.btQx.setOnClickListener(v -> {
            onExportClick(v);
        });
    }

    @Override
    public void initData() {
        // Runs the first scan; later scans come only from FileListChangedEvent.
        loadFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileListChanged(FileListChangedEvent event){
        loadFiles();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileStateChanged(LoginEvent event){
        String path = event.getPath();
        for (FileBean item : adapter.getData()) {
            if (item.getFilePath().equals(path)){
                adapter.notifyItemChanged(adapter.getItemPosition(item));
                break;
            }
        }
    }
}
