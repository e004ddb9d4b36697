// Stand-in for BasePopup 3.x (an AAR): the popup's content shows in a window of its own over the
// activity, placed by gravity, with a dimmed backdrop that can dismiss it.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class BasePopupWindow {
    private final Context context;
    private FrameLayout backdrop;
    private View contentView;
    private Dialog dialog;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private EditText autoShowKeyboard;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    /** owner: the Context (or nothing yet); the size comes from the content layout. */
    public BasePopupWindow(Object owner, int width, int height, int flag) {
        // In this stub the width, height and flag are dropped and only the Context is kept, unlike
        // BasePopup, which uses the given width and height to size the popup.
        this.context = owner instanceof Context ? (Context) owner : null;
    }

    private FrameLayout backdrop() {
        if (backdrop == null) {
            backdrop = new FrameLayout(context);
            backdrop.setBackgroundColor(Color.parseColor("#66000000"));
            backdrop.setOnClickListener(v -> {
                if (outSideDismiss) dismiss();
            });
        }
        return backdrop;
    }

    /** The activity the popup shows over. */
    public Activity getContext() {
        return (Activity) context;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(context).inflate(layoutResID, backdrop(), false);
        contentView.setClickable(true);
        onViewCreated(contentView);
    }

    public void onViewCreated(View contentView) {
    }

    /** Called each time before the popup shows. */
    public void onShowing() {
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /**
     * The flag is ignored in this stub and nothing happens when the soft keyboard opens, unlike
     * BasePopup, which uses this mode to move or resize the popup for the keyboard.
     */
    public BasePopupWindow setKeyboardAdaptionMode(int flag) {
        return this;
    }

    public BasePopupWindow setAutoShowKeyboard(EditText editText, boolean autoShow) {
        autoShowKeyboard = autoShow ? editText : null;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showPopupWindow() {
        if (isShowing()) return;
        onShowing();
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(backPressEnable);
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        FrameLayout backdrop = backdrop();
        if (backdrop.getParent() instanceof ViewGroup) ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                contentView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentView.getLayoutParams().width,
                contentView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentView.getLayoutParams().height,
                gravity);
        backdrop.addView(contentView, lp);
        dialog.setContentView(backdrop);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        if (autoShowKeyboard != null) {
            autoShowKeyboard.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(autoShowKeyboard, 0);
        }
    }

    public void showPopupWindow(View anchorView) {
        // The anchor view is ignored in this stub, so the popup shows exactly as the no-argument
        // call does, placed by gravity over the whole window, unlike BasePopup, which places it
        // relative to the anchor.
        showPopupWindow();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
