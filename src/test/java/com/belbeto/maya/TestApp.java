/*
 * Gives the Robolectric tests static helpers to run the app as a device would. backend() points
 * the app's server settings at the local BackendStandIn and clears static state that earlier tests
 * left behind. waitFor and settle advance the main looper in 50 ms steps while polling a
 * condition. next, follow and open turn the intents a screen started into real activities.
 * latestDialog, texts and withText find what a user would see on screen. All state lives in the
 * app's own statics and in Robolectric's shadows, and each test class calls backend() in its
 * setup.
 */
package com.belbeto.maya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import com.belbeto.maya.bean.ConfigBean;
import net.ellazo.ResultObserver;
import app.main.AppLinks;
import app.storage.AppConfig;
import app.storage2.AppStorage;
import net.ellazo.RetrofitClient;
import standin.backend.BackendStandIn;

/** Runs the app as the device would: the backend stand-in, the main looper, started screens. */
public final class TestApp {
    private TestApp() {
    }

    /** The backend stand-in, with the app's server settings pointed at it. */
    public static BackendStandIn backend() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File("target/standin"));
        // The Retrofit client and API service statics are cleared only when the URL changes, so
        // they are not reused with an old address.
        if (!backend.apiBaseUrl().equals(AppLinks.apiBaseUrl)) {
            AppLinks.apiBaseUrl = backend.apiBaseUrl();
            RetrofitClient.instance = null;
            ApiClient.service = null;
        }
        AppLinks.feedbackUrl = backend.feedbackUrl();
        AppLinks.sftpKnownHosts = backend.sftp().knownHosts();
        // Reset to true on every call because a test can switch it off, as the retry test does.
        backend.available = true;
        // Screens of earlier tests are never destroyed: a fresh bus keeps them from hearing
        // this test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Each test starts with no user and no config held in memory.
        AppStorage.currentUser = null;
        AppConfig.config = null;
        return backend;
    }

    /** Fetches the stand-in's config as SplashActivity does and saves it. */
    public static ConfigBean config() {
        // A one-element array lets the observer store the bean. onFailure throws an AssertionError
        // rather than leaving waitFor to time out silently.
        ConfigBean[] config = {null};
        ApiClient.fetchConfig(new ResultObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean bean) {
                config[0] = bean;
            }

            @Override
            public void onFailure(int code, Throwable e) {
                throw new AssertionError(e);
            }
        });
        // The config is saved only after it has arrived, within the 15 s that waitFor allows.
        if (!waitFor(() -> config[0] != null)) throw new AssertionError("no config");
        AppConfig.saveConfig(config[0]);
        return config[0];
    }

    /** Runs the main looper until condition holds; false after 15 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 15000);
    }

    /** Runs the main looper for a while, so that work started in the background lands. */
    public static void settle() {
        // The condition is never true, so this always runs the full second, and the result is
        // ignored.
        waitFor(() -> false, 1000);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time. idleFor only advances the looper's clock, so with the
        // 20 ms sleep a 15000 ms wait runs at most about 15000 / 20 = 750 rounds. Those rounds
        // move the looper clock forward by up to 750 × 50 ms = 37.5 s.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread tasks due within the next 50 ms of looper time before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                // The real sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early with false, as if the wait had timed out.
                return false;
            }
        }
        return false;
    }

    /** Starts the screen that activity asked for, if any, as the system would. */
    public static Activity next(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        // A start for a result is looked for first; without one, the plain next started intent is
        // taken.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent intent = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
        if (intent == null) return null;
        try {
            // The class comes from the intent's component, so the intent must name its target
            // activity explicitly.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity started = controller.get();
            // For a real request code, waits until the started screen finishes, then hands its
            // result code and data back to the caller as onActivityResult input.
            if (forResult != null && forResult.requestCode >= 0) { // a plain start is recorded with -1
                waitFor(started::isFinishing);
                shadow.receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
            }
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Follows the screens that start from first until one of type target shows, the way the
     * system would hand them on.
     */
    public static <T extends Activity> T follow(Activity first, Class<T> target) {
        Activity screen = first;
        // At most six hops; each hop can wait up to 15 s, and a chain that never reaches target
        // returns null.
        for (int i = 0; i < 6 && !target.isInstance(screen); i++) {
            Activity from = screen;
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                    || shadowOf(from).peekNextStartedActivityForResult() != null);
            Activity next = next(from);
            // When the latest screen started nothing, a pending start from first is taken instead.
            if (next == null && from != first) next = next(first);
            // A null next keeps the same screen, so the following round waits on it again.
            if (next != null) screen = next;
        }
        return target.isInstance(screen) ? target.cast(screen) : null;
    }

    /** Runs starter from a screen, then opens the screen it started. */
    public static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> starter) {
        // A bare host receives whatever starter starts; that intent then builds the requested
        // screen with a full setup().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog still reports a dialog after it is dismissed; returning null for a hidden
        // one lets waitFor wait for the next dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView view : textViews(root)) {
            // Empty texts are skipped, so the list holds only views that show something.
            if (view.getText().length() > 0) out.add(view.getText().toString());
        }
        return out;
    }

    /** The visible text view under root that shows text, as a user finds it; null when none. */
    public static TextView withText(View root, String text) {
        for (TextView view : textViews(root)) {
            // contentEquals compares characters, so styled text still matches the plain string.
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** The visible text views under root, in order. */
    private static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        // Each view's own visibility flag is checked, and an invisible or gone view hides its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view is added before its children, and children are walked depth first in child order.
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static File appFile(String name) {
        // Inside the app's private files directory as Robolectric provides it.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }
}
