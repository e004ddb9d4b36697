/*
 * Base for the tour's components: a subclass gives its anchor side and layout binding, and the
 * guideview library asks for the view, anchor and placement. Views align to the target's start
 * with no offset.
 */
package app.guide;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.binioter.guideview.Component;

/**
 * A view of the home screen's first-run tour, shown above or below its highlighted target.
 */
public abstract class GuideComponent implements Component {
    private final int anchor;

    protected GuideComponent(int anchor) {
        this.anchor = anchor;
    }

    protected abstract ViewBinding inflate(LayoutInflater inflater);

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflates a new binding on each call, so every request gets a fresh view.
        return inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
