/*
 * Shows a copy of the file entries given to start() as a list or a two-column grid, lets the user
 * check items, and applies share, rename, collect or delete to the checked ones. start() stores
 * the copy in the static sharedFiles list and passes orientation as an intent extra. initData
 * reads both and hands the list to FileMenuAdapter. The selection count title, the select-all
 * label and the bottom button styles are kept in step by the select-all click, the
 * CheckChangedEvent subscriber and the delete callback. Rename and delete change the disk, the
 * DaoHelp records and the folder list in AppStorage, then post FileListChangedEvent.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityFileMenuBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.db.FileInfoHistory;
import com.belbeto.maya.ui.adapter.FileMenuAdapter;
import com.belbeto.maya.ui.popup.CreateNamePopup;
import com.belbeto.maya.ui.popup.FileDeletePopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import app.event.FileListChangedEvent;
import app.event.CheckChangedEvent;
import app.storage2.AppStorage;
import app.storage2.LogUtils;
import app.storage2.ToastUtils2;
import app.bus.event.LoginEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FileMenuActivity extends BaseViewBindingActivity<ActivityFileMenuBinding> {

    /**
     * Created in initData according to orientation; every action handler and subscriber reads
     * checked items and row data from it.
     */
    public FileMenuAdapter adapter;
    /**
     * Replaced as a whole by start() before each launch, so the screen shows what the most recent
     * caller passed.
     */
    public static List<FileBean> sharedFiles = new ArrayList<>();
    /**
     * 1 selects a vertical list and any other value a two-column staggered grid; the intent extra
     * overrides it, with this value as the default.
     */
    public int orientation =1;
    /**
     * Initial check state given to every item and to the title and select-all label in initData;
     * delete resets it to false.
     */
    public boolean allChecked = false ;

    /**
     * Returns the live static list itself, not a copy.
     */
    public static List<FileBean> getSharedFiles() {
        return sharedFiles;
    }

    /**
     * 根据是否有选中项切换底部操作按钮的样式
     * */

    public final void refreshActionState(boolean enabled){

        // Only the look changes here. The buttons keep their listeners, and each action checks the
        // selection again itself and shows a toast when it has nothing to work on. Callers pass
        // num != 0 or the select-all state.
        if (enabled) {
            binding.ivShare.setImageResource(R.mipmap.ic_menu_share);
            binding.ivCmm.setImageResource(R.mipmap.ic_menu_rename);
            binding.ivCollect.setImageResource(R.mipmap.ic_menu_collect);
            binding.ivDelete.setImageResource(R.mipmap.ic_menu_delete);
            binding.tvCmm.setTextColor(Color.parseColor("#1E1E1E"));
            binding.tvCollect.setTextColor(Color.parseColor("#1E1E1E"));
            binding.tvShare.setTextColor(Color.parseColor("#1E1E1E"));
            binding.tvDelete.setTextColor(Color.parseColor("#1E1E1E"));

        } else {
            binding.ivShare.setImageResource(R.mipmap.ic_menu_share_off);
            binding.ivCmm.setImageResource(R.mipmap.ic_menu_rename_off);
            binding.ivCollect.setImageResource(R.mipmap.ic_menu_collect_off);
            binding.ivDelete.setImageResource(R.mipmap.ic_menu_delete_off);
            binding.tvCmm.setTextColor(Color.parseColor("#929292"));
            binding.tvCollect.setTextColor(Color.parseColor("#929292"));
            binding.tvShare.setTextColor(Color.parseColor("#929292"));
            binding.tvDelete.setTextColor(Color.parseColor("#929292"));
        }
    }

    /**
     *
     * 分享文件
     * */

    private void share(View view){
        // Exactly one checked item is required: zero or, say, three checked items each end with a
        // toast and nothing is shared.
        List<FileBean> list = adapter.getCheckedItems();
        if(list.size()==0){
            ToastUtils2.showToast("请选择要分享的文件");
            return;
        }
        if(list.size()>1){
            ToastUtils2.showToast("一次只能分享一个文件哦");
            return;
        }
        // The same fixed MIME type is sent whatever the file's extension.
        LazyUtils.shareFile(mContext, "com.belbeto.maya",list.get(0).getFilePath(), "application/skp");
    }

    /**
     *
     * 重命名
     * */

    private void rename(View view){
        // Like share, rename needs exactly one checked item.
        List<FileBean> list = adapter.getCheckedItems();
        if(list.size()==0){
            ToastUtils2.showToast("请选择要重命名的文件");
            return;
        }
        if(list.size()>1){
            ToastUtils2.showToast("一次只能重命名一个文件哦");
            return;
        }

        FileBean fileBean = list.get(0);
        // Because && binds tighter than ||, the package-name test applies only to the Android/data
        // branch. A path containing "siyou" is refused wherever it is. A path under Android/data
        // is refused unless it contains this app's package name.
        if(fileBean.getFilePath().contains("siyou")
                ||
                fileBean.getFilePath().contains("Android/data")&&!fileBean.getFilePath().contains(getPackageName())){
            ToastUtils2.showToast("不能重命名其他应用私有文件");
            return;
        }

        // Only files with a DaoHelp record flagged as an example are blocked; files with no record
        // pass.
        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        if(fileInfo!=null&&fileInfo.isExample()){
            ToastUtils2.showToast("不能重命名示例文件");
            return;
        }

        // onNameSubmit returns false after each failure toast and returns true only once the
        // rename and the row update have both succeeded.
        CreateNamePopup createNamePopup = new CreateNamePopup(this,"重命名",fileBean.getFileNameNotFormat()) {
            @Override
            public boolean onNameSubmit(String name) {

                // Folders are renamed through the path in getDirPath. Files are renamed through
                // getFilePath and keep their extension.
                if(fileBean.isDir()){
                    //文件夹重命名

                        File file = new File(fileBean.getDirPath().getFolderPath());
                        // The new folder stays beside the old one: parent /x and name new give
                        // /x/new.
                        String fileNewName = file.getParent()+File.separator+name;
                        File newFile = new File(fileNewName);
                        // An existing target is reported here rather than passed to renameTo.
                        if(newFile.exists()){
                            ToastUtils2.showToast("文件夹已存在");
                            return false;
                        }
                        boolean isRename = file.renameTo(newFile);
                        if(isRename){
                            // In the saved folder list, the first entry with the old path gets the
                            // new path and name. Then the whole list is written back as JSON.
                            List<FolderBean> folderBeans =  AppStorage.getFolderList();
                            for (FolderBean folderBean : folderBeans){
                                if(folderBean.getFolderPath().equals(fileBean.getDirPath().getFolderPath())){
                                    folderBean.setFolderPath(fileNewName);
                                    folderBean.setName(name);
                                    break;
                                }
                            }
                            AppStorage.saveFolder(GsonUtils.toJson(folderBeans));

                            /**
                             *
                             * 更新显示列表
                             * */
                            int index =0;
                            List<FileBean> fileBeans = adapter.getData();
                            for (int i = 0; i < fileBeans.size(); i++) {
                                if (fileBean.getDirPath().getFolderPath().equals(fileBeans.get(i).getDirPath().getFolderPath())) {
                                    index = i;
                                    break;
                                }
                            }
                            fileBean.getDirPath().setName(name);
                            fileBean.getDirPath().setFolderPath(fileNewName);
                            // Unchecking the renamed item takes it out of the selection.
                            fileBean.setCheck(false);
                            adapter.notifyItemChanged(index);

                        }else {
                            ToastUtils2.showToast("重命名失败，请换个名称再试");
                            return false;
                        }



                }else{
                    //文件重命名

                        File file = new File(fileBean.getFilePath());
                        // The extension from getFileFormat is appended to the typed name. For
                        // example, parent /x, name v2 and format .skp give /x/v2.skp.
                        String fileNewName = file.getParent()+File.separator+name+fileBean.getFileFormat();
                        File newFile = new File(fileNewName);
                        if(newFile.exists()){
                            ToastUtils2.showToast("文件已存在");
                            return false;
                        }
                        boolean isRename = file.renameTo(newFile);

                            if(isRename){
                                /**
                                 * 更新表文件保存路径
                                 * */
                                FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
                                if(fileInfo!=null){
                                    fileInfo.setFilePath(newFile.getAbsolutePath());
                                    DaoHelp.update(fileInfo);
                                }

                                FileInfoHistory fileInfoHistory = DaoHelp.qryFileInfoHistory(fileBean.getFilePath());
                                if(fileInfoHistory!=null){
                                    fileInfoHistory.setFilePath(newFile.getAbsolutePath());
                                    DaoHelp.update(fileInfoHistory);
                                }

                                /**
                                 *
                                 * 更新显示列表
                                 * */
                                int index =0;
                                // The row is found by its old path. The path, name and check flag
                                // are then updated on the adapter's own element.
                                List<FileBean> fileBeans = adapter.getData();
                                for (int i = 0; i < fileBeans.size(); i++) {
                                    if (fileBean.getFilePath().equals(fileBeans.get(i).getFilePath())) {
                                        index = i;
                                        break;
                                    }
                                }
                                fileBeans.get(index).setFilePath(newFile.getAbsolutePath());
                                fileBeans.get(index).setFileName(newFile.getName());
                                fileBeans.get(index).setCheck(false);
                                adapter.notifyItemChanged(index);

                            }else {
                                ToastUtils2.showToast("重命名失败，请换个名称再试");
                                return false;
                            }



                }
                // Only the two successful branches reach this point. Every failure has already
                // returned false.
                EventBus.getDefault().post(new FileListChangedEvent());
                return true;
            }
        };

        // For a folder the title is its name. For a file it is the name up to the last dot, so
        // plan.v2.skp gives plan.v2.
        if(fileBean.getDirPath()!=null){
            createNamePopup.setTitle(fileBean.getDirPath().getName());
        }else {
            createNamePopup.setTitle(fileBean.getFileName().substring(0,fileBean.getFileName().lastIndexOf(".")));
        }

        createNamePopup.showPopupWindow();
    }

    /**
     * 收藏
     * */

    private void collect(View view){
        // Collect also needs exactly one checked item.
        List<FileBean> list = adapter.getCheckedItems();
        if(list.size()==0){
            ToastUtils2.showToast("请选择要收藏的文件");
            return;
        }
        if(list.size()>1){
            ToastUtils2.showToast("一次只能收藏一个文件");
            return;
        }
        FileBean fileBean = list.get(0);
        // With no record yet, a new FileInfo is built with the file's MD5 and marked collected. It
        // is inserted only when the path matches one of the two extension patterns below, and
        // paths matching neither are not stored.
        FileInfo fileInfo = DaoHelp.qryFileInfo(fileBean.getFilePath());
        if(fileInfo==null){
            fileInfo = new FileInfo(
                    null,
                    fileBean.getFilePath(),
                    0,
                    "",
                    "",
                    "",
                    "",
                    FileUtils.getFileMD5ToString(fileBean.getFilePath()),
                    "",
                    0,
                    0,
                    false,
                    true,
                    0
            );
            fileInfo.setCollect(true);
            // Matching is case-sensitive and anchored at the end of the path, so a.glb matches and
            // a.GLB does not. Model extensions also get state 2.
            if(RegexUtils.isMatch("(.*)(\\.obj|\\.glb|\\.gltf|\\.dae)$",fileBean.getFilePath())){
                //模型
                fileInfo.setState(2);
                DaoHelp.insert(fileInfo);
            }else if(RegexUtils.isMatch("(.*)(\\.dwg|\\.dxf|\\.dwt|\\.3ds|\\.max|\\.fbx|\\.stl|\\.skp|\\.ifc|\\.sat|\\.asat)$",fileBean.getFilePath())){
                //方案
                DaoHelp.insert(fileInfo);
            }
            ToastUtils2.showToast("收藏成功");
        }else {
            // An existing record is switched to collected once; collecting it again only shows a
            // toast.
            if(!fileInfo.getCollect()){
                fileInfo.setCollect(true);
                DaoHelp.update(fileInfo);
                ToastUtils2.showToast("收藏成功");
            }else {
                ToastUtils2.showToast("已收藏该文件");
            }
        }
        // The item is unchecked and the whole list is redrawn.
        fileBean.setCheck(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除
     * */

    private void delete(View view){
        // Delete accepts any number of checked items.
        List<FileBean> list = adapter.getCheckedItems();
        if(list.size()>0){

            /**
             * 判断是否存在不能删除的文件
             * */

            for (FileBean fileBean : list) {
                if(fileBean.getFilePath().contains("siyou")
                        ||
                        fileBean.getFilePath().contains("Android/data")&&!fileBean.getFilePath().contains(getPackageName())
                ){
                    ToastUtils2.showToast(fileBean.getFileName()+"为其他应用的私有文件，无法删除");
                    return;
                }
            }


            // The popup gets the count to display. The work runs in onDeleteConfirmed, over the
            // list captured when the button was clicked.
            FileDeletePopup fileDeletePopup = new FileDeletePopup(this,list.size()) {
                @Override
                public void onDeleteConfirmed() {

                    // Counts the example files that are skipped; the final toast and the event
                    // depend on it.
                    int noDeleteNum = 0;

                    for (FileBean fileBean : list) {
                        // There are three cases: a file with a DaoHelp record, a file without one,
                        // and a folder.
                        if(!fileBean.isDir()){
                            FileInfo fileInfo =  DaoHelp.qryFileInfo(fileBean.getFilePath());
                            if(fileInfo!=null){

                                // Example files keep their row, their records and their file on
                                // disk.
                                if(fileInfo.isExample()){
                                    noDeleteNum++;
                                    continue;
                                }

                                // The row, the history and the record are removed before the disk
                                // delete. The result of FileUtils.delete is only logged, so a
                                // failed disk delete still leaves the row and the records gone.
                                adapter.remove(fileBean);
                                FileInfoHistory fileInfoHistory = DaoHelp.qryFileInfoHistory(fileBean.getFilePath());
                                if(fileInfoHistory!=null){
                                    DaoHelp.delete(fileInfoHistory);
                                }
                                DaoHelp.delete(fileInfo);
                                boolean deleted =  FileUtils.delete(fileBean.getFilePath());

                                LogUtils.silence("删除文件 ："+fileBean.getFilePath()+" ---> "+deleted);

                                // The record's transition save directory is deleted as well when
                                // it is set.
                                if(!TextUtils.isEmpty(fileInfo.getTransitionSaveDir())){
                                    boolean dirDeleted =  FileUtils.delete(fileInfo.getTransitionSaveDir());
                                    LogUtils.silence("删除文件夹 ："+fileInfo.getTransitionSaveDir()+" ---> "+dirDeleted);

                                }
                            }else {
                                // A file without a record is deleted and its row removed, and the
                                // result is not checked.
                                FileUtils.delete(fileBean.getFilePath());
                                adapter.remove(fileBean);
                            }
                        }else {
                            /**
                             * 删除本地保存的文件夹数据
                             * */
                            List<FolderBean> folderBeans = AppStorage.getFolderList();
                            // Matches are gathered first and removed afterwards, because removing
                            // from folderBeans while iterating it with for-each would throw
                            // ConcurrentModificationException. Every saved entry with that path is
                            // deleted from disk, and the list is saved again.
                            List<FolderBean> temp = new ArrayList<>();
                            for (FolderBean folderBean : folderBeans) {
                                if(folderBean.getFolderPath().equals(fileBean.getDirPath().getFolderPath())){
                                    temp.add(folderBean);
                                }
                            }
                            for (FolderBean folderBean : temp) {
                                folderBeans.remove(folderBean);
                                FileUtils.delete(folderBean.getFolderPath());
                            }
                            AppStorage.saveFolder(GsonUtils.toJson(folderBeans));

                            adapter.remove(fileBean);
                        }

                    }



                    if(noDeleteNum==list.size()){
                        ToastUtils2.showToast(noDeleteNum+"个示例文件无法被删除");
                    }else {

                        if(noDeleteNum==0){
                            ToastUtils2.showToast("删除成功");
                        }else {
                            ToastUtils2.showToast("删除成功，其中"+noDeleteNum+"个示例文件无法被删除");
                        }
                        EventBus.getDefault().post(new FileListChangedEvent());
                    }

                    // Whatever the outcome, the selection UI returns to nothing checked, and
                    // allChecked is reset to match.
                    adapter.setAllChecked(false);
                    adapter.notifyDataSetChanged();
                    allChecked = false;
                    FileMenuActivity.this.refreshActionState(false);
                    FileMenuActivity.this.binding.btQx.setText("全选");
                    FileMenuActivity.this.binding.tvTitle.setText("已选0项");
                }
            };
            fileDeletePopup.showPopupWindow();
        }else {
            ToastUtils2.showToast("请选择要删除的文件");
        }
    }

    /**
     * 启动
     * */

    public static void start(
                             Context context,
                             List<FileBean> selectedFiles,
                             int orientation
                             ){
        // The JSON round trip through Gson builds new FileBean objects, so checking or renaming
        // here does not change the caller's objects.
        sharedFiles = GsonUtils.fromJsonList(GsonUtils.toJson(selectedFiles),FileBean.class);
        LogUtils.silence("编辑数据："+sharedFiles.size());
        Intent intent = new Intent(context,FileMenuActivity.class);
        // Read back in initData.
        intent.putExtra("orientation",orientation);
        context.startActivity(intent);
    }

    @Override
    public void  init() {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        // Back only finishes the activity; nothing is saved here.
        binding.imgBtnBack.setOnClickListener(v->{
            finish();
        });
        binding.btQx.setOnClickListener(v->{
            // The button's current label acts as the select-all state. Selecting all sets the
            // count to the full data size.
            if("全选".equals(binding.btQx.getText().toString())){
                adapter.setAllChecked(true);
                binding.btQx.setText("取消全选");
                binding.tvTitle.setText("已选"+adapter.getData().size()+"项");
                refreshActionState(true);
            }else {
                adapter.setAllChecked(false);
                binding.btQx.setText("全选");
                binding.tvTitle.setText("已选0项");
                refreshActionState(false);
            }
        });
        // Each button is wired to its action by a method reference.
        binding.btShare.setOnClickListener(this::share);
        binding.btCmm.setOnClickListener(this::rename);
        binding.btCollect.setOnClickListener(this::collect);
        binding.btDelete.setOnClickListener(this::delete);
    }

    @Override
    public void initData() {
        // Without the extra, the field's default of 1 (list) is used.
        orientation = getIntent().getIntExtra("orientation",orientation);
        // Both branches build the same adapter. They differ in layout manager, background and
        // padding: the grid uses 15dp left, 6dp right and 15dp bottom padding, and the list uses
        // only 15dp bottom padding.
        if(orientation==1){
            adapter = new FileMenuAdapter(true,orientation);
            binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
            binding.rvFile.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.rvFile.setPadding(0,0,0, SizeUtils.dp2px(15f));
        }else {
            adapter = new FileMenuAdapter(true,orientation);
            binding.rvFile.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            binding.rvFile.setBackgroundColor(Color.parseColor("#F6F6F6"));
            binding.rvFile.setPadding(SizeUtils.dp2px(15f),0,SizeUtils.dp2px(6f),SizeUtils.dp2px(15f));
        }

        binding.rvFile.setAdapter(adapter);
        // Every item gets the allChecked state before it reaches the adapter, so check flags
        // carried over from the caller's objects are overwritten.
        for (FileBean fileBean : sharedFiles){
            fileBean.setCheck(allChecked);
        }
        adapter.setList(sharedFiles);
        binding.tvTitle.setText("已选"+(allChecked?sharedFiles.size():0)+"项");
        refreshActionState(allChecked);
        binding.btQx.setText(allChecked?"取消全选":"全选");

        // The adapter shows this view when its list is empty. It is inflated with no parent.
        View emptyView = getLayoutInflater().inflate(R.layout.base_empty_view,null);
        ImageView ivEmpty = emptyView.findViewById(R.id.ivEmpty);
        TextView tvEmpty = emptyView.findViewById(R.id.tvMsgTitle);
        TextView tvTipMsg = emptyView.findViewById(R.id.tvTipMsg);
        ivEmpty.setImageResource(R.mipmap.ic_nt_data);
        tvEmpty.setText("暂无数据");
        tvTipMsg.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the finished activity and go
        // on delivering events to it.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Every event triggers a recount of checked rows; the event's content is ignored. With 5 rows,
     * 5 checked gives the deselect label with actions enabled, 2 checked gives the select-all
     * label with actions enabled, and 0 checked disables the actions. The default thread mode runs
     * this on the posting thread, and it updates views directly.
     */
    @Subscribe
    public void select(CheckChangedEvent selectFileBean){

        int num =0;
        for (FileBean fileBean : adapter.getData()){
            if(fileBean.isCheck()){
                num++;
            }
        }

        binding.tvTitle.setText("已选"+num+"项");
        if(num==adapter.getData().size()){
            binding.btQx.setText("取消全选");
            refreshActionState(true);
        }else {
            binding.btQx.setText("全选");
            refreshActionState(num!=0);
        }


    }

    /**
     * The redraw is moved to the UI thread because the event may be posted from another thread.
     */
    @Subscribe
    public void onFileStateChanged(LoginEvent event){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Redraws every row.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
