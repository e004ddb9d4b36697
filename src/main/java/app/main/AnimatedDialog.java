/*
 * A dialog that, on its first show, centers itself, fills the screen width over a transparent
 * background with no padding, and applies the window animation chosen in the public animation
 * field. Set animation before calling show. Every show call also makes the dialog impossible to
 * cancel by the back key or by an outside touch.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;

public class AnimatedDialog extends Dialog {

    public enum AnimationType {
        TOP, BOTTOM, LEFT, ALPHA, NO;
    }

    public AnimationType animation = AnimationType.NO;

    public AnimatedDialog(@NonNull Context context) {
        super(context);
    }

    public AnimatedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // Read before super.show(), so a show call on a dialog that is already visible skips the
        // whole window setup.
        boolean isShow = isShowing();
        super.show();
        Window window = getWindow();
        if (null != window && !isShow) {
            window.setGravity(Gravity.CENTER);

            // NO matches none of these branches, so the theme's default window animation stays.
            if (animation == AnimationType.TOP)
                window.setWindowAnimations(R.style.TopInputTopOutput);
            else if (animation == AnimationType.LEFT)
                window.setWindowAnimations(R.style.LeftInputLeftOutput);
            else if (animation == AnimationType.BOTTOM)
                window.setWindowAnimations(R.style.BottomInputBottomOutput);
            else if (animation == AnimationType.ALPHA)
                window.setWindowAnimations(R.style.InOutAlpha);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // This overrides the full-screen layout set above: the window ends up full width but
            // only as tall as its content.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
