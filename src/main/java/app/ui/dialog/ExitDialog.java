/*
 * Quit-confirmation dialog on the base_dialog_exit layout. The exit button dismisses the dialog
 * and then calls AppContext.finishAllActivities, while the cancel button only dismisses it. Views
 * are bound in the constructor and returned by getters, which lets callers set the title and
 * message. show makes the window full screen with a transparent background, sets the
 * TopInputTopOutput animation and blocks back-key and outside-touch cancelling.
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

import app.main.AppContext;

import com.dalbelia.basemodule.R;

public class ExitDialog extends Dialog {

    public TextView btnCancel;
    public TextView btnExit;
    public TextView tvMessage;
    public TextView tvTitle;

    public ExitDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The buttons already have listeners from initViews, and setting a new one through these
     * getters replaces the listener.
     */
    public TextView getBtnCancel() {
        return this.btnCancel;
    }

    public TextView getBtnExit() {
        return this.btnExit;
    }

    public TextView getTvMessage() {
        return this.tvMessage;
    }

    public TextView getTvTitle() {
        return this.tvTitle;
    }

    public final void initViews() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        btnExit = findViewById(R.id.tvBtnExit);
        btnCancel = findViewById(R.id.tvBtnCancel);
        // The exit button closes the whole app
        btnExit.setOnClickListener(v -> {
            dismiss();
            AppContext.finishAllActivities();

        });
        // Cancel only closes the dialog and leaves every activity running.
        btnCancel.setOnClickListener(this::onCancelClick);
    }


    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.TopInputTopOutput);

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Because both cancel paths are off, the exit and cancel buttons are the only ways to
        // close the dialog.
        setCancelable(false);
    }

}
