/*
 * Confirmation dialog on the base_dialog_exit layout; its title, message and confirm button are
 * set by setters that return this, so calls can be chained. The constructor inflates the layout
 * and binds the four views, so the setters work right after construction. show stretches the
 * window to full screen with a transparent background and turns off cancelling by back key and
 * outside touch.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;

public class BaseConfirmDialog extends Dialog {
    public TextView tvTitle;
    public TextView tvMessage;
    public TextView btnExit;
    public TextView btnCancel;

    public BaseConfirmDialog(@NonNull Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public BaseConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * No listener is set on the cancel button here, so a caller either hides it or sets a listener
     * on btnCancel.
     */
    public BaseConfirmDialog hideCancelButton() {
        btnCancel.setVisibility(View.GONE);
        return this;
    }

    public final void initViews() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        btnExit = findViewById(R.id.tvBtnExit);
        btnCancel = findViewById(R.id.tvBtnCancel);
    }

    public BaseConfirmDialog setExitButton(String buttonText, View.OnClickListener onClickListener) {
        btnExit.setText(buttonText);
        btnExit.setOnClickListener(onClickListener);
        return this;
    }

    public BaseConfirmDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public BaseConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // With cancelling off, the buttons are the only way to close the dialog.
        setCancelable(false);
    }
}
