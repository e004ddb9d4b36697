/*
 * Runs app start-up in Robolectric against the local BackendStandIn. launch() checks that
 * SplashActivity is the app's launcher entry and then brings it up. Each start-up test then acts
 * on the dialog the splash shows (consent agree, consent decline, config-fetch retry) and checks
 * which screen follows and what AppStorage keeps under "flag". The last test calls ApiClient
 * directly and checks the parameters the backend recorded and the list onSuccess delivers. setUp
 * goes through TestApp.backend(), which clears the bus, user and config left by earlier tests.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.belbeto.maya.bean.VipPrice;
import com.belbeto.maya.ui.activity.MainActivity;
import com.belbeto.maya.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.storage2.AppStorage;
import net.ellazo.ResultObserver;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Returned by TestApp.backend(); tests switch its available flag and read lastParams to see
     * what the app sent.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
    }

    private static SplashActivity launch() {
        // The launcher query is limited to the app's own package, so only its own entry points can
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match must be SplashActivity, so a manifest change that moves the launcher
        // fails here before any screen is built.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void launcherShowsConsentOnFirstLaunchAndAgreeingReachesHome() {
        SplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.iv_qidong));
        // The consent dialog appears after the splash has started, so the main looper is run until
        // a dialog is showing rather than checked at once.
        assertTrue("consent dialog", TestApp.waitFor(() -> TestApp.latestDialog() != null));
        TestApp.latestDialog().findViewById(R.id.tvAgree).performClick();

        // follow() walks the screens started from the splash, up to six hops, until MainActivity
        // appears; null means the chain stopped first.
        assertNotNull(TestApp.follow(splash, MainActivity.class));
        assertTrue(AppStorage.getBoolean("flag", false));
    }

    @Test
    public void decliningConsentClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = launch();
        assertTrue(TestApp.waitFor(() -> TestApp.latestDialog() != null));
        TestApp.latestDialog().findViewById(R.id.tvDecline).performClick();
        // Declining must finish the splash and leave "flag" absent, not false, so that the next
        // launch asks again.
        assertTrue(splash.isFinishing());
        assertFalse(AppStorage.containsKey("flag"));
    }

    @Test
    public void failedConfigFetchOffersRetryWhichSucceedsOnceTheServerAnswers() {
        // With the backend unavailable the config fetch fails, and the dialog shown must carry the
        // retry text on tvBtnExit.
        backend.available = false;
        launch();
        assertTrue(TestApp.waitFor(() -> TestApp.latestDialog() != null));
        Dialog retry = TestApp.latestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry),
                ((TextView) retry.findViewById(R.id.tvBtnExit)).getText().toString());

        // Availability is restored before the click, so the fetch the retry starts can succeed.
        backend.available = true;
        retry.findViewById(R.id.tvBtnExit).performClick();
        // The wait also requires tvAgree, so that a retry dialog showing again does not count as
        // the consent dialog.
        assertTrue("consent after retry", TestApp.waitFor(() -> TestApp.latestDialog() != null
                && TestApp.latestDialog().findViewById(R.id.tvAgree) != null));
    }

    @Test
    public void parametersReachTheServerDecodedAndRepliesReachOnSuccess() {
        List<VipPrice> prices = new ArrayList<>();
        // The reply is ignored; only the parameters the backend received are checked, and orderId
        // must arrive as the plain string.
        ApiClient.searchOrder("ORDER-x", new ResultObserver<com.belbeto.maya.bean.OrderPayInfo>() {
            @Override
            public void onSuccess(com.belbeto.maya.bean.OrderPayInfo info) {
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        // lastParams holds whatever request came last, so the wait also requires an orderId key
        // before its value is read.
        assertTrue(TestApp.waitFor(() -> backend.lastParams != null && backend.lastParams.has("orderId")));
        assertEquals("ORDER-x", backend.lastParams.get("orderId").getAsString());

        // onSuccess fills prices later, while waitFor runs the looper, so the list is checked only
        // after it has become non-empty.
        ApiClient.fetchVipPrices(new ResultObserver<List<VipPrice>>() {
            @Override
            public void onSuccess(List<VipPrice> list) {
                prices.addAll(list);
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        assertTrue(TestApp.waitFor(() -> !prices.isEmpty()));
        assertEquals("19.9", prices.get(0).getPriceInt());
        assertEquals("月度会员", prices.get(0).getTimeMsg());
    }
}
