/*
 * Loading indicator whose layout is built entirely in code. A full-screen vertical LinearLayout
 * centres a square box that holds an indeterminate spinner above a message TextView. showMessage
 * sets the text and then shows the dialog. The back key cancels it, but touches outside it do not.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.AnimatedDialog;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

public class LoadingDialog extends AnimatedDialog {

    public TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading);
        initLayout();
    }

    // Builds the layout in code: a centered box with a spinner above the message
    public final void initLayout() {
        // containerSize is 40dp in pixels. The box is three units wide and high and the spinner
        // one unit; at a density of 3 that is 120px for the spinner and 360px for the box.
        final int containerSize = LazyUtils.dp2px(getContext(), 40.0F);
        final LinearLayout rootView = new LinearLayout(getContext());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rootView.setGravity(Gravity.CENTER);
        rootView.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(containerSize * 3, containerSize * 3));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundResource(R.drawable.bg_loading);
        // These 8 pixels, like the 40-pixel top padding on the message, are raw pixels rather than
        // dp, so they take up less of the box on denser screens.
        contentLayout.setPadding(8, 8, 8, 8);
        final ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(containerSize, containerSize));
        progressBar.setIndeterminate(true);
        contentLayout.addView(progressBar);
        messageView = new TextView(getContext());
        messageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(12.0F);
        messageView.setGravity(Gravity.CENTER);
        // The top padding puts space between the spinner and the text.
        messageView.setPadding(0, 40, 0, 0);
        contentLayout.addView(messageView);
        rootView.addView(contentLayout);
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the text before show, so the dialog appears with the new message already in place.
     */
    public void showMessage(String message) {
        messageView.setText(message);
        show();
    }
}
