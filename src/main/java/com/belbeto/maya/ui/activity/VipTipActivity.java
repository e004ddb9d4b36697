/*
 * Runs a gate screen shown before a file opens: it keeps the FileBean from its intent and sends
 * the user to VipActivity when submit is tapped. A VIP result closes this screen and passes the
 * VIP state on to its own static listener. The back button and system back both close through
 * finishWithResult, so the caller is told the state either way.
 */
package com.belbeto.maya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbeto.maya.databinding.ActivityLoadFileBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.LoginBean;

import app.storage2.AppStorage;
import app.storage2.ToastUtils2;
import shared.device.util.common.StatusBarUtils;

public class VipTipActivity extends BaseViewBindingActivity<ActivityLoadFileBinding> {


    /**
     * Static listener, set by startForResult and cleared after its single call in
     * finishWithResult.
     */
    public static VipActivity.VipResultListener resultListener;

    @Override
    public void init() {
        StatusBarUtils.setup(this);
        binding.btBack.setOnClickListener(v -> finishWithResult());

        // Read once here and captured by the click lambda; it is null if the extra is absent.
        FileBean fileBean = getIntent().getParcelableExtra("fileBean");

        binding.btSubmit.setOnClickListener(v -> onOpenFileClicked(fileBean,v));

    }

    private void onOpenFileClicked(FileBean fileBean, View view) {
        if(fileBean==null){
            ToastUtils2.showToast("加载错误，请重新打开文件");
            return;
        }
        // Only a true result closes this screen; on false it stays open for another try.
        VipActivity.startForResult(this, this::onResultCallback);
    }

    private void onResultCallback(boolean isVip){
            if(isVip){
                finishWithResult();
            }
    }

    /**
     * fileBean.getFilePath is called directly, so fileBean must not be null. init reads only the
     * "fileBean" extra, not "path".
     */
    public static void startForResult(Context context, FileBean fileBean, VipActivity.VipResultListener listener) {
        resultListener = listener;
        Intent intent = new Intent(context, VipTipActivity.class);
        intent.putExtra("fileBean",fileBean);
        intent.putExtra("path",fileBean.getFilePath());
        context.startActivity(intent);
    }

    public final void finishWithResult() {
        finish();
        if (resultListener != null) {
            final LoginBean user = AppStorage.getUser();
            resultListener.onResult(user.isVip());
            resultListener = null;
        }
    }


    /**
     * System back is routed through finishWithResult so the caller still receives the VIP state.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

}
