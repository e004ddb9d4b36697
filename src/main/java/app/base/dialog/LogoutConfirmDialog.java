/*
 * Confirmation dialog for deleting the account: the listener runs only from the 注销 button, and
 * cancel just closes the dialog.
 */
package app.base.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.BaseConfirmDialog;

/**
 * Asks once more before the account is deleted; only "注销" goes on.
 */
public class LogoutConfirmDialog extends BaseConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public LogoutConfirmDialog(Context context, OnConfirmListener listener) {
        super(context);
        setTitle("注销账号");
        setMessage("注销后账号信息将被清除且无法恢复，确定要注销吗？");
        // The dialog is dismissed before onConfirm, so the listener always runs with it already
        // closed.
        setExitButton("注销", v -> {
            dismiss();
            listener.onConfirm();
        });
        btnCancel.setOnClickListener(v -> dismiss());
    }
}
