/*
 * Binds FileBean rows in one of two layouts, chosen once at construction, and draws each item as
 * either a file or a folder. For files, each bind looks up the stored FileInfo for the path and
 * uses it for the cover image, the VIP badge exemption and the type label. Folders show a child
 * count instead. The check flag lives on each FileBean, so the row buttons, getCheckedItems and
 * setAllChecked all read and write the same state. Tapping a row opens a file preview or a folder
 * screen.
 */
package com.belbeto.maya.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.maya.R;
import com.belbeto.maya.databinding.ItemFileHTypeBinding;
import com.belbeto.maya.databinding.ItemFileVTypeBinding;
import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.FolderFileActivity;
import com.dalbelia.basemodule.mode.FileBean;

import app.storage2.ImageLoadUtils;
import app.storage2.AppStorage;
import app.storage.AppConfig;
import app.event.CheckChangedEvent;
import app.file.sort.FilePreviewHelper;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class FileMenuAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change shows only after the rows are redrawn.
     */
    public boolean checkable;
    /**
     * Reassigned on every bind, so this and vTypeBinding refer only to the row bound most
     * recently, not to any fixed row.
     */
    public ItemFileHTypeBinding hTypeBinding;
    public ItemFileVTypeBinding vTypeBinding;
    /**
     * Must keep the value given to the constructor, because convert picks the binding class from
     * it and that class has to match the layout already inflated.
     */
    public int viewType;

    public FileMenuAdapter(boolean checkable, int viewType) {
        // viewType 0 selects the horizontal item layout; any other value selects the vertical one.
        super(viewType==0?R.layout.item_file_h_type:R.layout.item_file_v_type, null);
        this.checkable = checkable;
        this.viewType =viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, FileBean item) {

        // Runs a database lookup on every bind and may return null when the path has no record,
        // which each use below checks for.
        FileInfo qryFileInfo = DaoHelp.qryFileInfo(item.getFilePath());

        if(viewType==0) {

            hTypeBinding = ItemFileHTypeBinding.bind(holder.itemView);

            if(item.getDirPath()==null) {

                hTypeBinding.tvName.setText(item.getFileName());
                // The stored cover is used only when a record exists and its cover is non-empty;
                // otherwise the icon comes from the file name's extension.
                if(qryFileInfo!= null && !TextUtils.isEmpty(qryFileInfo.getCover())){
                    ImageLoadUtils.loadUrl(getContext(), qryFileInfo.getCover(),hTypeBinding.ivTp);
                }else{
                    ImageLoadUtils.loadResource(getContext(), AppConfig.iconForExtension(item.getFileName()),hTypeBinding.ivTp);
                }

                // With payment enabled, files larger than 1 MB show the VIP badge unless they are examples
                Boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                if(paySwitch) {
                    // Dividing the byte count by 1048576 gives megabytes as a double, and the test
                    // is strictly greater than 1. For example, 1048576 bytes gives 1.0 and no
                    // badge, while 1572864 bytes gives 1.5 and shows the badge.
                    if(ConvertUtils.byte2MemorySize(item.getFileSize(), 1048576)>1){
                        if(qryFileInfo!=null && qryFileInfo.isExample()){
                            hTypeBinding.ivVip.setVisibility(View.GONE);
                        }else{
                            hTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    }else{
                        hTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                }else{
                    hTypeBinding.ivVip.setVisibility(View.GONE);
                }

                // Runs after the pay-switch block, so a VIP user never sees the badge whatever
                // that block decided.
                if(AppStorage.getUser().isVip()){
                    hTypeBinding.ivVip.setVisibility(View.GONE);
                }


                // Shows the size in megabytes with two fraction digits; for example, 2621440 bytes
                // is 2.5 MB.
                hTypeBinding.tvDate.setText(item.getFileDate() + "      " + NumberUtils.format(ConvertUtils.byte2MemorySize(item.getFileSize(), 1048576), 2) + "M");
                // File rows always show 1 in the count slot that folder rows use for their child
                // count.
                hTypeBinding.tvSize.setText("1");

                // The type label is hidden when there is no record or the state is 0 or 2. It
                // shows for any other state, including a record whose state is null.
                if(qryFileInfo==null || (qryFileInfo.getState()!=null && (qryFileInfo.getState()==2 || qryFileInfo.getState()==0))){
                    hTypeBinding.sllType.setVisibility(View.GONE);
                }else{
                    hTypeBinding.sllType.setVisibility(View.VISIBLE);
                }

                // File rows get a white fill and folder rows a grey one, and each branch sets its
                // own so a reused holder never keeps the previous row's fill.
                hTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            }else{
                hTypeBinding.tvName.setText(item.getDirPath().getName());
                ImageLoadUtils.loadResource(getContext(), R.mipmap.ic_folder,hTypeBinding.ivTp);
                // listFiles gives null when the path is not a readable directory, which counts 0.
                // The count includes subfolders and hidden entries.
                File[] files = new File(item.getDirPath().getFolderPath()).listFiles();
                if(files!=null){
                    hTypeBinding.tvSize.setText(files.length+"");
                }else{
                    hTypeBinding.tvSize.setText("0");
                }
                // The folder branch clears the badge and date that a file row may have left on
                // this reused holder.
                hTypeBinding.ivVip.setVisibility(View.GONE);
                hTypeBinding.tvDate.setText("");
                hTypeBinding.srlBg.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EEEEEE")).intoBackground();
            }




            // The button's visibility and icon are set on every bind so that a recycled row never
            // shows another item's check state.
            if (checkable) {
                hTypeBinding.btType.setVisibility(View.VISIBLE);
                if (item.isCheck()) {
                    hTypeBinding.btType.setImageResource(R.mipmap.ic_x_check);
                }else{
                    hTypeBinding.btType.setImageResource(R.mipmap.ic_x_uncheck);
                }
            } else {
                hTypeBinding.btType.setVisibility(View.GONE);
            }

            // Toggles this item, posts a CheckChangedEvent so listeners can recount, then redraws
            // every row.
            hTypeBinding.btType.setOnClickListener(view -> {
                item.setCheck(!item.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                notifyDataSetChanged();
            });
        }else{
            // Mirrors the horizontal branch, except that it sets the stroke rather than the fill
            // and tints the whole row when the item is checked.
            vTypeBinding = ItemFileVTypeBinding.bind(holder.itemView);
            if(item.getDirPath()==null) {

                vTypeBinding.tvName.setText(item.getFileName());
                if(qryFileInfo!= null && !TextUtils.isEmpty(qryFileInfo.getCover())){
                    ImageLoadUtils.loadUrl(getContext(), qryFileInfo.getCover(),vTypeBinding.ivTp);
                }else{
                    ImageLoadUtils.loadResource(getContext(), AppConfig.iconForExtension(item.getFileName()),vTypeBinding.ivTp);
                }

                Boolean paySwitch = AppStorage.getBoolean("paySwitch", true);
                if(paySwitch) {
                    if(ConvertUtils.byte2MemorySize(item.getFileSize(), 1048576)>1){
                        if(qryFileInfo!=null && qryFileInfo.isExample()) {
                            vTypeBinding.ivVip.setVisibility(View.GONE);
                        }else{
                            vTypeBinding.ivVip.setVisibility(View.VISIBLE);
                        }
                    }else{
                        vTypeBinding.ivVip.setVisibility(View.GONE);
                    }
                }else{
                    vTypeBinding.ivVip.setVisibility(View.GONE);
                }

                if(AppStorage.getUser().isVip()){
                    vTypeBinding.ivVip.setVisibility(View.GONE);
                }

                vTypeBinding.tvDate.setText(item.getFileDate() + "      " + NumberUtils.format(ConvertUtils.byte2MemorySize(item.getFileSize(), 1048576), 2) + "M");

                // Always true here, since the enclosing branch already requires a null dirPath.
                if(item.getDirPath()==null){
                    vTypeBinding.tvSize.setText("1");
                }

                if(qryFileInfo==null || (qryFileInfo.getState()!=null && (qryFileInfo.getState()==2 || qryFileInfo.getState()==0))){
                    vTypeBinding.sllType.setVisibility(View.GONE);
                }else{
                    vTypeBinding.sllType.setVisibility(View.VISIBLE);
                }

                vTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#DDDDDD")).intoBackground();
            }else{
                vTypeBinding.tvName.setText(item.getDirPath().getName());
                ImageLoadUtils.loadResource(getContext(), R.mipmap.ic_folder,vTypeBinding.ivTp);
                File[] files = new File(item.getDirPath().getFolderPath()).listFiles();
                if(files!=null){
                    vTypeBinding.tvSize.setText(files.length+"");
                }else{
                    vTypeBinding.tvSize.setText("0");
                }

                vTypeBinding.ivVip.setVisibility(View.GONE);
                vTypeBinding.tvDate.setText("");
                vTypeBinding.srlBg.getShapeDrawableBuilder().setStrokeColor(Color.WHITE).intoBackground();

            }


            if (checkable) {
                vTypeBinding.btType.setVisibility(View.VISIBLE);
                if (item.isCheck()) {
                    vTypeBinding.btType.setImageResource(R.mipmap.ic_x_check);
                    // A checked row gets a tinted background and an unchecked row is reset to
                    // white, so recycled rows stay consistent.
                    vTypeBinding.llBg.setBackgroundColor(Color.parseColor("#E4F6F7"));
                }else{
                    vTypeBinding.btType.setImageResource(R.mipmap.ic_x_uncheck);
                    vTypeBinding.llBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                vTypeBinding.btType.setVisibility(View.GONE);
            }

            // Same toggle as the horizontal layout: it flips the flag, posts the event, then
            // redraws every row.
            vTypeBinding.btType.setOnClickListener(view -> {
                item.setCheck(!item.isCheck());
                EventBus.getDefault().post(new CheckChangedEvent());
                notifyDataSetChanged();
            });

        }


        // A row tap is independent of checkable and never toggles the check. A file goes through
        // the VIP-checked preview and a folder opens its own screen.
        holder.itemView.setOnClickListener(view -> {
            if(item.getDirPath()==null) {
                FilePreviewHelper.openWithVipCheck(getContext(), item);
            }else{
                FolderFileActivity.start(getContext(),item.getDirPath());
            }
        });
    }

    /**
     * Returns a new list in adapter order, empty when nothing is checked. It holds the same
     * FileBean objects, so changing their flags affects the rows.
     */
    public final List<FileBean> getCheckedItems() {
        List<FileBean> items = new ArrayList<>();
        for (FileBean datum : getData()) {
            if (datum.isCheck()) {
                items.add(datum);
            }
        }
        return items;
    }

    /**
     * Sets every item, then redraws once. Unlike a tap, it posts no CheckChangedEvent.
     */
    public final void setAllChecked(boolean checked) {
        for (FileBean datum : getData()) {
            datum.setCheck(checked);
        }
        notifyDataSetChanged();
    }
}
