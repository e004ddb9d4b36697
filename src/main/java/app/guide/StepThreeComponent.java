/*
 * Third tour step, inflated from its own layout and placed above its target.
 */
package app.guide;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.databinding.GuideThreeBinding;
import com.binioter.guideview.Component;

public class StepThreeComponent extends GuideComponent {

    public StepThreeComponent() {
        // ANCHOR_TOP puts the view above the target; alignment and offsets come from
        // GuideComponent.
        super(Component.ANCHOR_TOP);
    }

    @Override
    protected ViewBinding inflate(LayoutInflater inflater) {
        return GuideThreeBinding.inflate(inflater);
    }
}
