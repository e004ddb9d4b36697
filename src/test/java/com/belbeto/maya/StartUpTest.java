package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belbeto.maya.ui.activity.MainActivity;
import com.belbeto.maya.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
    }

    @Test
    public void launcherShowsConsentOnFirstLaunchAndAgreeingReachesHome() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.iv_qidong));
        assertTrue("consent dialog", TestApp.waitFor(() -> TestApp.latestDialog() != null));
        Dialog consent = TestApp.latestDialog();
        consent.findViewById(R.id.tvAgree).performClick();

        assertNotNull(TestApp.follow(splash, MainActivity.class));
    }
}
