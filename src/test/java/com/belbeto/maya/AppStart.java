/*
 * Drives the real launch path instead of naming an activity. It takes the launcher intent from the
 * package manager, builds that activity, and accepts a consent dialog if one appears. It then
 * follows started activities until MainActivity shows. Once the home file list has loaded, it logs
 * the visible texts and renders the decor view into a PNG.
 */
package com.belbeto.maya;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belbeto.maya.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (the README's start command): the launcher activity under Robolectric with the
 * backend stand-in, through consent (agreed), login and the splash ad to the home screen; prints
 * what the screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The returned backend is not used; the call is made for what it sets up before the
        // launch.
        TestApp.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is read from the manifest, so changing the launcher needs no change
        // here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        // The consent dialog is optional: if waitFor gives up, no dialog is handled and the flow
        // goes straight on.
        if (TestApp.waitFor(() -> TestApp.latestDialog() != null)) {
            Dialog consent = TestApp.latestDialog();
            System.out.println("[start] consent: " + TestApp.texts(consent.getWindow().getDecorView()));
            consent.findViewById(R.id.tvAgree).performClick();
        }
        // TestApp.follow walks the started activities from the first one; a null means
        // MainActivity was never reached.
        MainActivity home = TestApp.follow(first, MainActivity.class);
        if (home == null) throw new AssertionError("the home screen did not show");
        // The result is ignored, so an empty file list still lets the screenshot be taken.
        TestApp.waitFor(() -> home.fileList != null && !home.fileList.isEmpty());
        View root = home.getWindow().getDecorView();
        System.out.println("[start] home screen shows: " + TestApp.texts(root));
        // Drawing relies on the NATIVE graphics mode set on the class. createBitmap throws if the
        // decor view has zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/home.png");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The PNG is compressed into memory first and then written in one go. The target folder
        // must already exist, since FileOutputStream does not create it.
        shot.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(bytes.toByteArray());
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
