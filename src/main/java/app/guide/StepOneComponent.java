/*
 * First tour step, inflated from its own layout and the only step placed below its target.
 */
package app.guide;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belbeto.maya.databinding.GuideOneBinding;
import com.binioter.guideview.Component;

public class StepOneComponent extends GuideComponent {

    public StepOneComponent() {
        // ANCHOR_BOTTOM puts the view under the target; alignment and offsets come from
        // GuideComponent.
        super(Component.ANCHOR_BOTTOM);
    }

    @Override
    protected ViewBinding inflate(LayoutInflater inflater) {
        return GuideOneBinding.inflate(inflater);
    }
}
