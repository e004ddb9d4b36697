/*
 * Drives the home screen. It scans the home directory on a background thread for 3D and CAD model
 * files, merges the results with the open history and the saved folder list, and shows them in a
 * RecyclerView that can switch between a list and a grid. Buttons open popups, permission requests
 * and other screens, while EventBus events trigger rescans, user-info refreshes and the opening of
 * a pending file. The first-run guide blocks list scrolling through the scrollable flag, which the
 * layout manager reads, until the tour ends. init registers for events and binds
 * TransitionService, and onDestroy undoes both.
 */
package com.belbeto.maya.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.m7.imkfsdk.KfHelp;
import com.m7.imkfsdk.KfStartHelper;
import com.belbeto.maya.R;
import com.belbeto.maya.TransitionService;
import com.belbeto.maya.databinding.ActivityMainBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfoHistory;
import com.belbeto.maya.ui.adapter.FileAdapter;
import com.belbeto.maya.ui.popup.CreateNamePopup;
import com.belbeto.maya.ui.popup.PcUpPopup;
import com.belbeto.maya.ui.popup.SearchPopup;
import com.belbeto.maya.ui.popup.SortPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.yhxy.YhxyAboutActivity;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;


import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.storage.AppConfig;
import app.storage.ExampleFiles;
import app.bus.event.LoginEvent;
import app.main.core.event.OpenFileEvent;
import app.event.FileListChangedEvent;
import app.file.sort.FilePreviewHelper;
import app.file.sort.FileSorter;
import app.file.sort.GuideOverlay;
import app.file.sort.PermissionHelper;
import app.storage2.AppStorage;
import app.storage2.FileUtils;
import app.storage2.ImageLoadUtils;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {

    /**
     * Backing list for the adapter. Each finished scan replaces it, and creating a folder prepends
     * to it.
     */
    public List<FileBean> fileList = new ArrayList<>();
    public FileAdapter fileAdapter;
    /**
     * 1 shows a single-column list and 0 a two-column staggered grid. onViewTypeClick flips it and
     * passes it to each new FileAdapter, and onMenuClick passes it to FileMenuActivity.
     */
    public int viewMode = 1;
    public GuideOverlay guideOverlay;
    /**
     * Reloaded from AppStorage before each folder creation, so the saved JSON starts from what is
     * already stored.
     */
    public List<FolderBean> folderList = new ArrayList<>();
    public SearchPopup searchPopup;

    @Override
    public void init() {
        // Registered first so that the sticky OpenFileEvent posted at the end of init, and any
        // sticky event posted earlier, reach openFile.
        EventBus.getDefault().register(this);

        // Copies the example files and then rescans through reloadFiles. The scan callback uses
        // fileAdapter and guideOverlay, so both must exist before its results arrive.
        ExampleFiles.copyExamples(mActivity,this:: reloadFiles);
        initKefu();
        initGuide();
        setBackToExit(2);
        AutoUpDataUtil.checkUpdate(this, AppConfig.loadConfig().getOtherInfo().getUpInfo(), null);
        binding.btPc.setOnClickListener((v) -> {
            // Location permissions gate the Wi-Fi transfer screen, and onWifiPermissionResult
            // opens it only when they are granted.
            PermissionHelper.requestPermissions(this, this::onWifiPermissionResult,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            );
        });
        binding.btVideo.setOnClickListener(this::onVideoClick);
        binding.btConver.setOnClickListener(this::onCdrClick);
        binding.btAll.setOnClickListener(this::onAllClick);
        binding.btZxkf.setOnClickListener(this::onServiceClick);
        binding.btZxkf2.setOnClickListener(this::onDrawerServiceClick);
        binding.btMy.setOnClickListener(this::onMyClick);
        binding.btLogin.setOnClickListener(this::onLoginClick);
        binding.btSet.setOnClickListener(this::onSettingClick);
        binding.btWtfk.setOnClickListener(this::onFeedbackClick);
        binding.btGywm.setOnClickListener(this::onAboutClick);
        binding.btCollect.setOnClickListener(this::onCollectClick);
        binding.btVip.setOnClickListener(this::onVipClick);
        binding.btVip2.setOnClickListener(this::openVipFromButton);
        binding.llMy.setOnClickListener(v -> {
            //啥也不干 别关闭了
        });




        // Once permission is granted, later default paths point at a "pc" subfolder of the
        // directory returned by PathUtils.getExternalAppFilesPath().
        pcUpPopup = new PcUpPopup(this) {
            @Override
            public void onPermissionGranted() {
                // 设置 PC 目录为默认
                String filesDir = PathUtils.getExternalAppFilesPath();
                AppConfig.defaultPath = filesDir + File.separator + "pc";
            }



        };
        binding.btPcUp.setOnClickListener(this::onPcUpClick);




        binding.btSearch.setOnClickListener(this::onSearchClick);




        createNamePopup = new CreateNamePopup(this, "新建文件夹", "") {

            @Override
            public boolean onNameSubmit(String content) {
                // The name is appended straight to the prefix with no separator inserted here. For
                // example, the name "a" gives pcDirPrefix + "a".
                String filePath = FileUtils.DownloadDirs.pcDirPrefix + content;
                folderList = AppStorage.getFolderList();
                File folder = new File(filePath);
                // A name that already exists is refused with a toast and false. Otherwise the
                // folder is created, placed first in the stored folder list and shown at the top
                // of the file list.
                if (!folder.exists()) {
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(filePath);
                    folderList.add(0,new FolderBean(content, filePath, TimeUtils.getNowMills()));
                    AppStorage.saveFolder(GsonUtils.toJson(folderList));
                    FileBean fileBean = new FileBean(new FolderBean(content, filePath, TimeUtils.getNowMills()));
                    fileList.add(0,fileBean);
                    // Posted to the RecyclerView so the insert and the scroll run on the UI thread
                    // after the current layout pass.
                    MainActivity.this.binding.rvFile.post(() -> {
                        fileAdapter.addData(0, fileBean);
                        MainActivity.this.binding.rvFile.scrollToPosition(0);
                    });

                    return true;
                } else {
                    // 文件夹已存在，不能再创建
                    ToastUtils2.showToast("文件夹已存在");
                    return false;
                }
            }
        };
        binding.btFolder.setOnClickListener(this::onFolderClick);

        sortPopup = new SortPopup(this) {
            @Override
            public void onSortChanged(int sortType) {
                // Sorts fileList in place, hands it back to the adapter and closes the popup.
                FileSorter.sortBy(fileList, sortType);
                fileAdapter.setList(fileList);
                dismiss();
            }
        };
        binding.btSort.setOnClickListener(this::onSortClick);




        // Starts in list mode because viewMode begins at 1.
        fileAdapter = new FileAdapter(false ,viewMode);
        binding.rvFile.setAdapter(fileAdapter);
        // canScrollVertically reads scrollable, which lets showGuideHighlight freeze the list
        // during the tour. The plain layout managers that onViewTypeClick installs do not read the
        // flag.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 根据条件动态决定是否可以滚动
                return scrollable;
            }
        };
        binding.rvFile.setLayoutManager(layoutManager);
        binding.btType.setOnClickListener(this::onViewTypeClick);

        binding.btQx.setOnClickListener(this::onMenuClick);

        // BIND_AUTO_CREATE creates the service and keeps it running while this activity is bound
        // to it. The connection callbacks do nothing, and onDestroy unbinds the connection.
        Intent intent = new Intent(mContext, TransitionService.class);
        bindService(intent, serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, BIND_AUTO_CREATE);

        // Open a file handed over by FileReceiveActivity, if any
        String receivedPath = FileReceiveActivity.PendingPath.takePath();
        // Posting it as sticky routes it to openFile, which is already subscribed.
        if (!TextUtils.isEmpty(receivedPath)) {
            EventBus.getDefault().postSticky(new OpenFileEvent(receivedPath));
        }

    }


    private void onSearchClick(View v) {
        requestStoragePermission(binding.btSearch);
    }
    private void openVipFromButton(View v) {
        VipActivity.startForResult( this, null);
    }
    private void onPcUpClick(View v) {
        guideOverlay.dismissTour();
        pcUpPopup.showPopupWindow();
    }

    /**
     * One handler serves both storage-gated buttons and tells them apart by view id. For search, a
     * grant replaces the button's listener so that later taps open the popup without asking again.
     * A denial does nothing.
     */
    private void onStoragePermissionResult(View view,boolean granted) {
        if (granted) {
            if(view.getId()==R.id.bt_all){
                startActivity(new Intent(this, ALLActivity.class));
            }else if(view.getId()==R.id.bt_search){
                binding.btSearch.setOnClickListener(v -> {
                    onSearchPopupClick(v);
                });
            }
        }
    }
    private void onVideoClick(View v) {
        startActivity(new Intent(this, VideoActivity.class));
    }


    private void openFeedbackPage() {
        YhxyFanKuiDetailActivity.start(this);
    }

    private void onVipClick(View v) {
        VipActivity.startForResult( this, null);
    }


    /**
     * Runs when scanFiles finishes. Each open-history entry either stamps its open time on the
     * scanned file with the same path or, if that file was not scanned but is still on disk, is
     * prepended as a new entry. History files that no longer exist are skipped. After sortDefault,
     * each saved folder is inserted at index 0, so folders sit above the files in reverse of their
     * stored order: stored [A, B] becomes [B, A, files...].
     */
    private FileUtils.ScanCallback scanCallback = new FileUtils.ScanCallback() {
        @Override
        public void onScanFinished(List<FileBean> fileBeans) {
            List<FileInfoHistory> fileHistory = DaoHelp.qryFileInfoHistoryList();
            for (FileInfoHistory fileInfoHistory : fileHistory) {
                boolean isContinue = true;
                for (FileBean fileBean : fileBeans) {
                    if (fileBean.getFilePath().equals(fileInfoHistory.getFilePath())) {
                        fileBean.setFileTime(fileInfoHistory.getOpenTime());
                        isContinue = false;
                        break;
                    }
                }
                if (isContinue) {
                    File file = new File(fileInfoHistory.getFilePath());
                    if (file.exists()) {
                        fileBeans.add(0,new FileBean(fileInfoHistory.getFilePath(), fileInfoHistory.getOpenTime()));
                    }
                }
            }
            FileSorter.sortDefault(fileBeans);
            List<FolderBean> folderList = AppStorage.getFolderList();
            for (FolderBean folderBean : folderList) {
                fileBeans.add(0,new FileBean(folderBean));
            }
            // fileList is replaced on the calling thread, but the adapter is only touched inside
            // runOnUiThread.
            fileList = fileBeans;
            MainActivity.this.runOnUiThread(() -> {
                fileAdapter.setList(fileList);
                // "homeYd" stays true until resetHomeGuide stores false. So true here means the
                // guide has not been finished, and it is started once the rows are laid out.
                boolean completed = AppStorage.getBoolean("homeYd", true);
                if(completed){
                    if(!guideOverlay.isStarted()){
                       binding.rvFile.post(MainActivity.this::showGuideHighlight);
                    }
                }
            });

        }

        @Override
        public void onDirScanned(String dir, List<FileBean> fileBeans) {
        }
    };
    /**
     * Logged-in users open the service chat with their user id as both identifiers. Otherwise
     * LoginActivity runs first, and onKefuLoginResult retries after a successful login.
     */
    public final void onKefuClick() {
        if (AppStorage.getUser().isLogin()) {
            KfHelp.openKeFu(MainActivity.this, kfStartHelper, "" + AppStorage.getUser().getUserId(), "" + AppStorage.getUser().getUserId(), () -> openServiceAfterLogin());
        } else {
            LoginActivity.start(MainActivity.this, this::onKefuLoginResult);
        }
    }
    private void initKefu() {
        kfStartHelper = new KfStartHelper(this);//初始化


    }
    private void initGuide() {
        guideOverlay = new GuideOverlay(this);
    }
    private void openServiceAfterLogin(){
        YhxyFanKuiDetailActivity.start(this);
    }
    private void onKefuLoginResult(boolean isSuc){
        if(isSuc){
            KfHelp.openKeFu(this, kfStartHelper, "" + AppStorage.getUser().getUserId(), "" + AppStorage.getUser().getUserId(), ()->openFeedbackPage());
        }
    }
    /**
     * onServiceClick and onDrawerServiceClick both end up in the same login-gated entry point
     * through these wrappers.
     */
    private void onKefuClick(View v) {
        onKefuClick();
    }
    private void onDrawerKefuClick(View v) {
        onKefuClick();
    }

    private void onCollectClick(View v) {
        startActivity(new Intent(this, CollectActivity.class));
    }

    private void onCdrClick(View v) {
        guideOverlay.dismissTour();
        startActivity(new Intent(this, ConversionActivity.class));
    }



    private void refreshFileList(){
        fileAdapter.notifyDataSetChanged();
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        // This flag comes from AppStorage and defaults to true. When it is false, both VIP buttons
        // and both service buttons are hidden.
        boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
        if (!paySwitch) {
            binding.btVip2.setVisibility(View.GONE);
            binding.btVip.setVisibility(View.GONE);
            binding.btZxkf.setVisibility(View.GONE);
            binding.btZxkf2.setVisibility(View.GONE);
        } else {
            binding.btVip2.setVisibility(View.VISIBLE);
            binding.btVip.setVisibility(View.VISIBLE);
            binding.btZxkf.setVisibility(View.VISIBLE);
            binding.btZxkf2.setVisibility(View.VISIBLE);
        }
        // The video tutorial button follows the loaded config on every resume.
        if (AppConfig.loadConfig().isVideoTutorialSwitch()) {
            binding.btVideo.setVisibility(View.VISIBLE);
        } else {
            binding.btVideo.setVisibility(View.GONE);
        }

    }
    /**
     * Three states are possible. With payment disabled in config, a free-user label is shown. When
     * logged in, the avatar (the logo if there is none), name, alias and VIP status are shown.
     * When logged out, the login prompt is shown. The login button is enabled only when logged out
     * with payment enabled.
     */
    public final void refreshUserInfo() {
        boolean paySwitch = AppConfig.loadConfig().paySwitch();

        if (paySwitch) {
            LoginBean userInfo = AppStorage.getUser();
            if (userInfo.isLogin()) {
                if (TextUtils.isEmpty(userInfo.getImg())) {
                    ImageLoadUtils.loadCenterCrop(this, R.mipmap.ic_logo, binding.ivTx);
                } else {
                    ImageLoadUtils.loadCenterCrop(this, userInfo.getImg(), binding.ivTx);
                }
                binding.btLogin.setText(userInfo.getUserName());
                binding.btAlias.setVisibility(View.VISIBLE);
                binding.btAlias.setText("ID: " + userInfo.getUserAlias());
                // Non-VIP users get only the prompt text. VIP users see the expiry date and a
                // renewal label on btCkqy.
                if (!userInfo.isVip()) {
                    binding.tvLoginDescribe.setText("还未开通会员哦~");
                    binding.btCkqy.setVisibility(View.GONE);
                } else {
                    binding.tvLoginDescribe.setVisibility(View.VISIBLE);
                    binding.tvVip.setText("开通VIP会员");
                    binding.btCkqy.setVisibility(View.VISIBLE);
                    binding.vipRight.setVisibility(View.GONE);
                    binding.tvLoginDescribe.setText("会员有效期至" + userInfo.getVipTime());
                    binding.btCkqy.setVisibility(View.VISIBLE);
                    binding.btCkqy.setText("立即续费");
                }
                binding.btLogin.setEnabled(false);
            } else {
                ImageLoadUtils.loadResource(this, R.mipmap.ic_logo, binding.ivTx);
                binding.btLogin.setText("登录/注册");
                binding.tvLoginDescribe.setText("登录后，可体验完整功能");
                binding.tvVip.setText("开通VIP会员");
                binding.btCkqy.setVisibility(View.GONE);
                binding.btAlias.setVisibility(View.GONE);
                binding.btLogin.setEnabled(true);

            }

        } else {
            ImageLoadUtils.loadCenterCrop(this, R.mipmap.ic_logo, binding.ivTx);
            binding.btLogin.setText("免费用户");
            binding.btLogin.setEnabled(false);
            binding.tvLoginDescribe.setText("畅享完整功能");
        }
    }

    private void onSettingClick(View v) {
        startActivity(new Intent(this, SetUpActivity.class));
    }

    private void onLoginClick(View v) {
        LoginActivity.start(this, null);
    }


    private void onMyClick(View v) {
        binding.dlMy.openDrawer(binding.llMy);
    }

    private void onServiceClick(View v) {
        onKefuClick(v);
    }

    private void onDrawerServiceClick(View v) {
        onDrawerKefuClick(v);
    }

    private void onAllClick(View v) {
        requestStoragePermission(binding.btAll);

    }

    private void onMenuClick(View v) {
        // The menu screen needs at least one entry, so an empty list only shows a toast.
        if (fileList.size() == 0) {
            ToastUtils2.showToast("暂无数据");
            return;
        }
        FileMenuActivity.start(mContext, fileList,viewMode);
    }

    /**
     * Each toggle builds a new adapter for the new mode, swaps the layout manager, icon,
     * background and padding, and then refills the adapter from fileList. For example, viewMode 1
     * becomes 0, which gives a two-column staggered grid with 6dp right padding.
     */
    private void onViewTypeClick(View v) {
        if(viewMode==0){
            viewMode=1;
            fileAdapter = new FileAdapter(false ,viewMode);
            binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
            binding.btType.setImageResource(R.mipmap.bt_lb_zxing);
            binding.rvFile.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.rvFile.setPadding(SizeUtils.dp2px(15),0,0,SizeUtils.dp2px(15));//位置
        }else {
            viewMode=0;
            fileAdapter = new FileAdapter(false ,viewMode);
            binding.rvFile.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            binding.btType.setImageResource(R.mipmap.bt_lb_hgxing);
            binding.rvFile.setBackgroundColor(Color.parseColor("#F6F6F6"));
            binding.rvFile.setPadding(SizeUtils.dp2px(15),0,SizeUtils.dp2px(6),SizeUtils.dp2px(15));//位置
        }
        binding.rvFile.setAdapter(fileAdapter);
        fileAdapter.setList(fileList);

    }



    public CreateNamePopup createNamePopup;
    public SortPopup sortPopup;
    public PcUpPopup pcUpPopup;

    private void onFolderClick(View v) {
        createNamePopup.showPopupWindow();
    }

    private void onSortClick(View v) {
        sortPopup.showPopupWindow();
    }

    private void onFeedbackClick(View v) {
        YhxyFanKuiDetailActivity.start(this);
    }

    private void onAboutClick(View v) {
        YhxyAboutActivity.start(this);
    }





    /**
     * Sticky so that a file posted before registration is still delivered. Removing the event
     * stops a later registration from opening it again. The file opens through the VIP check.
     */
    @Subscribe(sticky = true)
    public void openFile(OpenFileEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        FilePreviewHelper.openWithVipCheck(mContext, new FileBean(event.getPath()));
    }

    /**
     * Any change notification triggers a full rescan.
     */
    @Subscribe
    public void onFileListChanged(FileListChangedEvent event) {
        reloadFiles();
    }

    /**
     * Passes the tapped view along so onStoragePermissionResult can tell the all-files and search
     * buttons apart.
     */
    public final void requestStoragePermission(View v) {
        LogUtils.silence("检测储存权限");
        PermissionHelper.requestPermissions(this, (boolean granted) -> {
            onStoragePermissionResult(v,granted);
        },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
        );
    }

    private void onWifiPermissionResult(boolean granted) {
        if (granted) {
            guideOverlay.dismissTour();
            startActivity(new Intent(this, WifiTransferActivity.class));
        }
    }




    /**
     * Each call starts a new thread that scans only AppConfig.homeDir and delivers the result to
     * scanCallback. The regex is case-sensitive and anchored at the end, so "part.stl" matches but
     * "part.STL" and "part.stl.bak" do not.
     */
    public void reloadFiles() {
        LogUtils.silence("刷新首页数据");
        new Thread(){
            @Override
            public void run() {
                FileUtils.scanFiles(MainActivity.this, "",
                        "(.*)(\\.obj|\\.glb|\\.gltf|\\.dae|\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat|\\.sldprt|\\.stp|\\.step|\\.igs|\\.iges|\\.x_t|\\.x_b|\\.sab|\\.stl)$",
                        Collections.singletonList(AppConfig.homeDir), scanCallback
                );
            }
        }.start();
    }

    /**
     * Both this method and onFileStateChanged subscribe to LoginEvent, so each such event
     * refreshes the user info and also acts on the file list.
     */
    @Subscribe
    public void login(LoginEvent event) {
        refreshUserInfo();
    }
    @Subscribe


    public void onFileStateChanged(LoginEvent event) {
        // Code 8 closes the tour and rescans. Any other code only redraws the current rows on the
        // UI thread.
        if(event.getCode()==8){
            guideOverlay.dismissTour();
            reloadFiles();

        }else {
            runOnUiThread(()->refreshFileList());
        }
    }



    public KfStartHelper kfStartHelper;

    /**
     * A new popup is created on each call.
     */
    private void onSearchPopupClick(View anchorView) {
        searchPopup =new SearchPopup(this,"");
        searchPopup.showPopupWindow();
    }





    /**
     * Undoes the EventBus registration and the service binding made in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindService(serviceConnection);
    }
    /**
     * GuideOverlay calls this when the tour ends. It stores that the guide is done, so later scans
     * skip it, and it re-enables list scrolling.
     */
    private void resetHomeGuide() {
        // 标记新手引导已完成
        AppStorage.putBoolean("homeYd", false);
        scrollable = true;

    }
    /**
     * Scrolling is blocked first so the highlighted first row stays in place. Without a laid-out
     * row nothing happens.
     */
    public final void showGuideHighlight() {
        // An empty list has no row to highlight, so the tour waits for one.
        if (binding.rvFile.getChildCount() == 0) {
            return;
        }
        // Blocking scrolling keeps row 0 under the overlay's highlight.
        scrollable=false;
        // 找到需要引导高亮的视图
        ImageView targetView = binding.rvFile.getChildAt(0).findViewById(R.id.iv_tp);
        // Passes the first row's image, the PC upload button and two more views to the overlay as
        // targets. resetHomeGuide runs when the tour finishes.
        guideOverlay.start(this::resetHomeGuide, targetView, binding.btPcUp, binding.ivPc,binding.ivZh);
    }

    /**
     * Read by the layout manager built in init. It is false only while the guide is shown.
     */
    public boolean scrollable = true;

    /**
     * Kept so that onDestroy unbinds the same connection that was passed to bindService.
     */
    private ServiceConnection serviceConnection;

}
