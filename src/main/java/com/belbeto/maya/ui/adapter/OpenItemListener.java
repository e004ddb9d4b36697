/*
 * Opens a row's target when it is clicked: file beans go to FilePreviewHelper.openWithVipCheck,
 * and folder beans start FolderFileActivity for their directory, both using the adapter's context.
 */
package com.belbeto.maya.ui.adapter;

import android.view.View;

import app.file.sort.FilePreviewHelper;
import app.ui.dialog.SafeClickListener;
import com.belbeto.maya.ui.activity.FolderFileActivity;
import com.dalbelia.basemodule.mode.FileBean;

public final class OpenItemListener extends SafeClickListener {

    /**
     * This is the bean captured when the row was bound.
     */
    private final FileBean bean;
    private final FileAdapter adapter;

    public OpenItemListener(FileBean bean, FileAdapter adapter) {
        super();
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    public void onSafeClick(View v) {
        if (bean.getDirPath() == null) {
            FilePreviewHelper.openWithVipCheck(adapter.getContext(), bean);
        } else {
            FolderFileActivity.start(adapter.getContext(), bean.getDirPath());
        }
    }
}
