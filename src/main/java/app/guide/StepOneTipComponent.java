/*
 * Tip for the first step, built from the top layout and placed above its target.
 */
package app.guide;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.databinding.GuideTopBinding;
import com.binioter.guideview.Component;

public class StepOneTipComponent extends GuideComponent {

    public StepOneTipComponent() {
        // ANCHOR_TOP puts the view above the target; alignment and offsets come from
        // GuideComponent.
        super(Component.ANCHOR_TOP);
    }

    @Override
    protected ViewBinding inflate(LayoutInflater inflater) {
        return GuideTopBinding.inflate(inflater);
    }
}
