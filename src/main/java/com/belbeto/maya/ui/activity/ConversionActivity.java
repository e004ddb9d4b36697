/*
 * Entry page for file conversion: it opens the conversion record list, or opens
 * ConversionFileActivity for the "cdr" or "ai" type. Only the "cdr" path first asks
 * PermissionHelper for MANAGE_EXTERNAL_STORAGE, and it continues only when every requested
 * permission is granted. Activity results and permission results are also forwarded to
 * PermissionUtils.
 */
package com.belbeto.maya.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbeto.maya.databinding.ActivityConversionBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import app.storage2.PermissionUtils;
import app.file.sort.PermissionHelper;

//转换页
public class ConversionActivity extends BaseViewBindingActivity<ActivityConversionBinding> {
    @Override
    public void init() {
        binding.btRecord.setOnClickListener(view -> {
            startActivity(new Intent(ConversionActivity.this, ConversionRecordActivity.class));
        });

        binding.imgBtnBack.setOnClickListener(view -> {
            finish();
        });

        binding.btCdr.setOnClickListener(view -> onCdrClick(view));
        binding.btAi.setOnClickListener(view -> onAiClick(view));
    }

    private void onCdrClick(View view) {
        // If the permission is not granted, the callback does nothing and the user stays on this
        // page.
        PermissionHelper.requestPermissions(ConversionActivity.this,new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                if (allGranted){
                    ConversionFileActivity.start(ConversionActivity.this,"cdr");
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void onAiClick(View view) {
        // Opens directly, with no permission request, unlike the cdr button.
        ConversionFileActivity.start(ConversionActivity.this,"ai");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base handling runs first, then PermissionUtils receives the same request code,
        // result code and data together with this activity.
        super.onActivityResult(requestCode, resultCode, data);
        PermissionUtils.onActivityResult(mActivity,requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
