package com.belbeto.maya;

import static org.junit.Assert.assertNotNull;

import com.dalbelia.ad.csj.CsjStyleSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        CsjStyleSetActivity a = Robolectric.buildActivity(CsjStyleSetActivity.class).setup().get();
        assertNotNull(a.findViewById(com.dalbelia.ad.R.id.switch_button));
    }
}
