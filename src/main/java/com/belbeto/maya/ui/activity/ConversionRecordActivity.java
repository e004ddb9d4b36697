/*
 * Shows conversion records read from the database, keeping only those whose path ends in .cdr.
 * init sets up the list and its empty view, then calls loadRecords directly. loadRecords queries
 * on the calling thread, here the UI thread, and replaces fileList before giving it to the
 * adapter.
 */
package com.belbeto.maya.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ActivityConversionFileBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.adapter.FileCDRAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversionRecordActivity extends BaseViewBindingActivity<ActivityConversionFileBinding> {
    public FileCDRAdapter adapter;
    public int mode=1;
    public List<FileBean> fileList = new ArrayList<>();
    public void loadRecords(){
        showLoadView();
        List<FileInfo> fileInfoList = DaoHelp.qryFileInfoList(2);
        // A new list on each call keeps repeated loads from duplicating entries.
        fileList=new ArrayList<>();
        for (FileInfo fileInfo:fileInfoList){
            // Lowercasing with Locale.ROOT makes the check case-insensitive and independent of the
            // device locale, so "x.CDR" is kept while "x.ai" is dropped.
            if (fileInfo.getFilePath().toLowerCase(Locale.ROOT).endsWith(".cdr")){
                fileList.add(new FileBean(fileInfo.getFilePath()));
            }
        }
        adapter.setList(fileList);
        hideLoadView();
    }
    @Override
    public void init() {
        binding.top.tvTitle.setText("文档转换记录");
        binding.top.imgBtnBack.setOnClickListener(v -> finish());
        adapter=new FileCDRAdapter(false,mode);
        //设置适配器
        binding.rvFile.setAdapter(adapter);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));

        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout,null);
        ImageView ivPeople = emptyView.findViewById(R.id.iv_people);
        TextView tvPrimary = emptyView.findViewById(R.id.tvPrimary);
        TextView tvSecondary = emptyView.findViewById(R.id.tvSecondary);
        ivPeople.setImageResource(R.mipmap.empty_list_img);
        tvPrimary.setText("暂无数据");
        tvSecondary.setVisibility(View.VISIBLE);
        // The empty view is attached before loading, so it shows when no .cdr record survives the
        // filter.
        adapter.setEmptyView(emptyView);
        loadRecords();
    }

}
