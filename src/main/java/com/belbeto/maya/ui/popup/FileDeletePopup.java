/*
 * A confirmation dialog for deleting a batch of selected files. The count given to the constructor
 * is written into the message when the view is bound. Confirm calls the subclass's
 * onDeleteConfirmed and then dismisses; cancel only dismisses.
 */
package com.belbeto.maya.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupFileDeleteBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class FileDeletePopup extends BasePopupWindow {

    public PopupFileDeleteBinding binding;

    /**
     * Read only in onViewCreated, so changing it after the view is bound does not update the shown
     * text.
     */
    public int fileCount = 0;

    public FileDeletePopup(Context context, int fileCount) {
        super(context);
        this.fileCount = fileCount;
        setContentView(R.layout.popup_file_delete);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupFileDeleteBinding.bind(view);
        binding.tvContent.setText("确认删除所选中的" + fileCount + "个文件吗？");

        binding.btDimiss.setOnClickListener(this::onCancelClick);
        binding.btSubmit.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // The subclass callback runs before dismiss(), in the same click.
        onDeleteConfirmed();
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public abstract void onDeleteConfirmed();
}
