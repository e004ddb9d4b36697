/*
 * Shows the files marked as collected in the database and lets the user uncollect a checked
 * selection. initData reads the collected FileInfo records through DaoHelp, wraps each path in a
 * FileBean, and hands the beans to the adapter. The delete button gathers the checked beans and
 * asks for confirmation in a popup. On confirmation, the collect flag is cleared in the database
 * and each bean is removed from the adapter. The delete button is hidden when the list loads empty
 * or becomes empty after a removal.
 */
package com.belbeto.maya.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityCollectBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.adapter.FileMenuAdapter;
import com.belbeto.maya.ui.popup.FileDeletePopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;

import app.storage2.ToastUtils2;
import app.bus.event.LoginEvent;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectActivity extends BaseViewBindingActivity<ActivityCollectBinding> {

    public FileMenuAdapter adapter;
    public int viewMode =1;
    public FileDeletePopup deletePopup;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        binding.imgBtnBack.setOnClickListener(view -> finish());
        binding.tvTitle.setText("我的收藏");

        // The adapter must exist before initData runs, because initData only calls setList on it.
        adapter = new FileMenuAdapter(true,viewMode);
        binding.rvCollect.setAdapter(adapter);
        binding.rvCollect.setLayoutManager(new LinearLayoutManager(CollectActivity.this));
        binding.rvCollect.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.rvCollect.setPadding(0, 0, 0, SizeUtils.dp2px(15.0F)); // 设置内边距

        // 空数据布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_icon_layout, null);
        ImageView icon = emptyView.findViewById(R.id.empty_icon);
        TextView text = emptyView.findViewById(R.id.empty_text);
        TextView bt = emptyView.findViewById(R.id.bt);

        icon.setImageResource(R.mipmap.ic_nt_data);
        text.setText("暂无数据");
        bt.setVisibility(View.VISIBLE);

        // The empty view is set once here; initData and the delete flow change only the data.
        adapter.setEmptyView(emptyView);

        //删除按钮
        binding.btDelete.setOnClickListener(view -> {
            // The checked state lives on each FileBean, so the selection is read from the
            // adapter's current data at click time.
            List<FileBean> fileBeanList = adapter.getData();
            int i = 0;
            List<FileBean> selectedFiles = new ArrayList<>();
            for (FileBean fileBean : fileBeanList) {
                if (fileBean.isCheck()) {
                    i += 1;
                    selectedFiles.add(fileBean);
                }
            }
            // With nothing checked, a toast is shown and no popup opens; i always equals
            // selectedFiles.size().
            if (i <1){
                ToastUtils2.showToast("请选择要删除的文件");
            }else {
                // The popup receives the number of selected files, and its confirm callback uses
                // the selectedFiles list captured from this click.
                deletePopup = new FileDeletePopup(this, selectedFiles.size()) {
                    @Override
                    public void onDeleteConfirmed() {
                        for (FileBean file : selectedFiles) {
                            FileInfo fileInfo = DaoHelp.qryFileInfo(file.getFilePath());
                            // A bean with no matching database record stays in the list, because
                            // removal happens only inside this branch.
                            if (fileInfo != null) {
                                // 取消收藏
                                fileInfo.setCollect(false);
                                // Uncollecting updates the existing record instead of deleting it,
                                // so the row's other fields are kept.
                                DaoHelp.update(fileInfo);
                                adapter.remove(file);
                            }
                        }
                        ToastUtils2.showToast("删除成功");
                        //如果移除后没数据 隐藏删除按钮
                        if (adapter.getData().size() == 0) {
                            CollectActivity.this.binding.btDelete.setVisibility(View.GONE);
                        }
                    }
                };
                deletePopup.showPopupWindow();
            }
        });
    }

    @Override
    public void initData() {
        List<FileInfo> fileInfoList = DaoHelp.qryFileInfoCollectList();
        // A null result and an empty result are handled the same way: an empty list, and the
        // delete button hidden.
        if (fileInfoList == null || fileInfoList.size() == 0){
            adapter.setList(new ArrayList<>());
            binding.btDelete.setVisibility(View.GONE);
        }else {
            List<FileBean> fileBeans = new ArrayList<>();
            for (FileInfo info: fileInfoList) {
                // Each bean is built from the stored path alone.
                fileBeans.add(new FileBean(info.getFilePath()));
            }
            adapter.setList(fileBeans);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFileStateChanged(LoginEvent event) {
        CollectActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Redraws the rows without querying the database again.
                adapter.notifyDataSetChanged();
            }
        });
    }


}
