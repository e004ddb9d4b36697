/*
 * Shows the welcome text with the agreement and privacy links, then reports the user's choice to
 * an optional listener after closing itself. Back presses and outside taps are disabled, so the
 * two buttons are the only way out. The listener comes through a chainable setter and can be set
 * before or after construction. show() resizes the window once it exists.
 */
package app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbeto.maya.R;

import app.main.AppLinks;

/**
 * First-launch privacy and welcome dialog. It cannot be cancelled: the user agrees or declines.
 */
public class WelcomeDialog extends Dialog {

    public interface OnActionListener {
        void onAgree();

        void onDecline();
    }

    private OnActionListener listener;

    public WelcomeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_welcome);
        ((TextView) findViewById(R.id.tvLinks)).setText(
                "《用户协议》" + AppLinks.userAgreementUrl + "\n《隐私政策》" + AppLinks.privacyPolicyUrl);
        // With no listener set, both buttons only dismiss the dialog.
        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onAgree();
        });
        findViewById(R.id.tvDecline).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onDecline();
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public WelcomeDialog setOnActionListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // The layout is applied after super.show(), once the window is attached; the transparent
        // background lets the layout's own shape show at full width.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
