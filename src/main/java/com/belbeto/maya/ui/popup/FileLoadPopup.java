/*
 * Shows a file name with a dismiss button. fileName has to be set before the view is bound,
 * because onViewCreated copies it into tvName only once.
 */
package com.belbeto.maya.ui.popup;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.databinding.PopupFileLoadBinding;

import razerdp.basepopup.BasePopupWindow;

public class FileLoadPopup extends BasePopupWindow {

    /**
     * Copied into the view only once, so later assignments are not shown.
     */
    public String fileName;

    public PopupFileLoadBinding binding;

    protected FileLoadPopup() {
        super(null, 0, 0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupFileLoadBinding.bind(view);
        binding.tvName.setText(fileName);
        binding.btDismiss.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view){
        dismiss();
    }
}
