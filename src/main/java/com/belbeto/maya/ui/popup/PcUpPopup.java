/*
 * A dialog that offers file transfer from a computer. Its button asks PermissionHelper for fine
 * and coarse location permission. Only if all are granted does it run the subclass hook, open
 * WifiTransferActivity and close; if any is refused, the dialog stays open. The dismiss button
 * closes it without calling the hook.
 */
package com.belbeto.maya.ui.popup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbeto.maya.R;
import com.belbeto.maya.databinding.PopupPcUpBinding;
import com.belbeto.maya.ui.activity.WifiTransferActivity;

import app.file.sort.PermissionHelper;

import razerdp.basepopup.BasePopupWindow;

public abstract class PcUpPopup extends BasePopupWindow {


    public PopupPcUpBinding binding;

    public PcUpPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_pc_up);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        binding = PopupPcUpBinding.bind(view);
        binding.btDismiss.setOnClickListener(this::onDismissClick);
        binding.btPc.setOnClickListener(this::onPcClick);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onPcClick(View view) {
        // Both location permissions are requested together, and the callback acts only when
        // isAllGranted is true.
        PermissionHelper.requestPermissions(getContext(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted) {

                if (isAllGranted) {

                    // The subclass hook runs before WifiTransferActivity starts and before dismiss() is
                    // called.
                    onPermissionGranted();

                    getContext().startActivity(new Intent(getContext(), WifiTransferActivity.class));

                    dismiss();
                }

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    /**
     * Runs only after every requested permission has been granted, and before the activity is
     * started.
     */
    public abstract void onPermissionGranted();

}
