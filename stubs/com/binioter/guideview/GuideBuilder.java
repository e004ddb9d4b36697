// Stand-in for the guide-tour library (GuideView, an AAR): describes one step of a tour.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public interface OnTargetClickListener {
        void onClick();

        void onBind(ViewHolder viewHolder);
    }

    /** The overlay's root view, handed to OnTargetClickListener.onBind. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    View targetView;
    int alpha = 150;
    boolean autoDismiss = true;
    int graphStyle;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener visibilityListener;
    OnTargetClickListener targetClickListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        // It is stored but never read; Guide here always leaves a rectangular hole, while
        // GuideView draws the chosen shape.
        graphStyle = style;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
        return this;
    }

    public GuideBuilder setOnTargetClickListener(OnTargetClickListener listener) {
        targetClickListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
