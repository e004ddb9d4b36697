// Stand-in for the guide-tour library (GuideView, an AAR): dims the screen except the target
// view, shows the components under (or over) it, and closes on a tap when auto-dismiss is on.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (mask != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new MaskView(activity);
        Rect target = new Rect();
        if (builder.targetView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            builder.targetView.getLocationInWindow(at);
            content.getLocationInWindow(origin);
            target.set(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + builder.targetView.getWidth(), at[1] - origin[1] + builder.targetView.getHeight());
        }
        mask.target = target;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the x offset from the target's left is used here. getFitPosition is never read,
            // and every anchor except ANCHOR_TOP puts the view below the target, while GuideView
            // also honours left, right, over and fit positions.
            lp.leftMargin = target.left + component.getXOffset();
            lp.topMargin = component.getAnchor() == Component.ANCHOR_TOP
                    ? Math.max(0, target.top - component.getYOffset())
                    : target.bottom + component.getYOffset();
            mask.addView(view, lp);
        }
        content.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.targetClickListener != null) builder.targetClickListener.onBind(new GuideBuilder.ViewHolder(mask));
        if (builder.visibilityListener != null) builder.visibilityListener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.visibilityListener != null) builder.visibilityListener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        final Paint paint = new Paint();
        Rect target = new Rect();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0x000000);
            paint.setAlpha(builder.alpha);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, target.top, paint);
            canvas.drawRect(0, target.bottom, w, h, paint);
            canvas.drawRect(0, target.top, target.left, target.bottom, paint);
            canvas.drawRect(target.right, target.top, w, target.bottom, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (target.contains((int) event.getX(), (int) event.getY()) && builder.targetClickListener != null) {
                    builder.targetClickListener.onClick();
                }
                if (builder.autoDismiss) dismiss();
            }
            return true;
        }
    }
}
