/*
 * Tests the screens outside the home list against the test backend and config: the video courses,
 * Wi-Fi transfer through the embedded web service, files shared from other apps, the splash ad
 * path and the ad personalisation switch. Flows that cross activities are followed by taking the
 * Intent each screen started from its shadow and building the next activity from that Intent. The
 * upload test sends real HTTP requests to the service on loopback and then checks the file on
 * disk, the broadcast and the toast.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belbeto.maya.ui.activity.FileReceiveActivity;
import com.belbeto.maya.ui.activity.MainActivity;
import com.belbeto.maya.ui.activity.OpenVideoActivity;
import com.belbeto.maya.ui.activity.SplashActivity;
import com.belbeto.maya.ui.activity.VideoActivity;
import com.belbeto.maya.ui.activity.WifiTransferActivity;
import com.belbeto.maya.utils.WebService;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalbelia.ad.csj.CsjSplashBottomLogoActivity;
import com.dalbelia.ad.csj.CsjStyleSetActivity;
import com.dalbelia.api.glb_gltf.ui.PreviewGlbGltfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.storage.AppConfig;
import app.storage2.AppStorage;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
        MyApplication.initSdks();
        // Config is loaded after the SDKs are set up, and every test here depends on all three
        // steps.
        TestApp.config();
    }

    @Test
    public void videoCoursesListAndATapPlaysThatVideo() {
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The backend supplies two courses, and the test waits until both reach the adapter.
        assertTrue(TestApp.waitFor(() -> videos.videoAdapter.getData().size() == 2));
        videos.binding.rvVideo.getChildAt(0).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        String url = videos.videoAdapter.getData().get(0).getVideoUrl();
        // Tapping the first row starts an activity whose "url" extra is that course's video URL.
        assertEquals(url, play.getStringExtra("url"));
        OpenVideoActivity player = Robolectric.buildActivity(OpenVideoActivity.class, play).setup().get();
        // The player receives the same URL it was started with.
        assertEquals(url, player.binding.jzVideo.url);
    }

    @Test
    public void wifiTransferReceivesAFileIntoTheTargetFolderAndAnnouncesIt() throws Exception {
        WifiTransferActivity wifi = Robolectric.buildActivity(WifiTransferActivity.class).setup().get();
        wifi.binding.btSubmit.performClick();
        // Submitting shows an address ending in port 8888 and starts WebService.
        assertTrue(wifi.binding.tvIp.getText().toString().endsWith(":8888"));
        assertEquals(WebService.class.getName(), shadowOf(wifi).getNextStartedService().getComponent().getClassName());
        // Robolectric only records started services, so the test creates WebService itself and
        // destroys it in finally, which lets later runs bind the port again.
        ServiceController<WebService> service = Robolectric.buildService(WebService.class).create();
        try {
            // A multipart form with a "file" part named from-pc.dwg holding three bytes.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "from-pc.dwg", RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{7, 7, 7}))
                    .build();
            // A real HTTP POST goes to /upload on the loopback address at WebService.PORT.
            try (Response response = new OkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + WebService.PORT + "/upload").post(body).build()).execute()) {
                assertTrue(response.body().string().contains("from-pc.dwg"));
            }
            // A length of 3 shows that the uploaded bytes were written under
            // AppConfig.defaultPath.
            assertEquals(3, new File(AppConfig.defaultPath, "from-pc.dwg").length());
            // The service announces the upload with a broadcast whose action is "upload" and whose
            // fileName extra names the file.
            Intent announced = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> "upload".equals(i.getAction())).findFirst().orElse(null);
            assertEquals("from-pc.dwg", announced.getStringExtra("fileName"));
            // Pending work is run before the toast is read.
            TestApp.settle();
            assertEquals("成功接收文件：from-pc.dwg", ShadowToast.getTextOfLatestToast());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void aFileSharedFromAnotherAppOpensOnTheHomeScreen() throws Exception {
        // The file sits outside the app's external files directory, and the canonical form is used
        // in the URI so that it contains no "..".
        File shared = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "../../shared/ship.glb");
        shared.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shared)) {
            // A 12-byte binary glTF header: the magic "glTF", version 2 and a total length of 12.
            out.write(new byte[]{'g', 'l', 'T', 'F', 2, 0, 0, 0, 12, 0, 0, 0});
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared.getCanonicalFile()));
        FileReceiveActivity receive = Robolectric.buildActivity(FileReceiveActivity.class, send).setup().get();
        // Receiving a shared file sends the user through SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(receive).getNextStartedActivity().getComponent().getClassName());

        // The tour is off so the home screen goes straight to opening the received file.
        AppStorage.putBoolean("homeYd", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewGlbGltfActivity.class.getName(), opened.getComponent().getClassName());
        // The file is opened in the glTF/GLB previewer from a path ending in "_ship.glb".
        assertTrue(opened.getStringExtra("openPath").endsWith("_ship.glb"));
    }

    @Test
    public void withTheAdSwitchesOnTheSplashAdClosesForWantOfAnAdAndHomeFollows() {
        // "flag" is set true so the splash takes the ad path.
        AppStorage.putBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the ad activity for a result, and the test waits until that request
        // appears.
        assertTrue(TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null));
        assertEquals(CsjSplashBottomLogoActivity.class.getName(),
                shadowOf(splash).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        Activity ad = TestApp.next(splash);
        // With no ad to show, the ad activity finishes at once.
        assertTrue(ad.isFinishing());
        // After the ad closes, the splash goes on to MainActivity.
        assertNotNull(TestApp.follow(splash, MainActivity.class));
    }

    @Test
    public void thePersonalisedAdsSwitchIsStoredAndHandedToTheSdk() {
        CsjStyleSetActivity settings = Robolectric.buildActivity(CsjStyleSetActivity.class).setup().get();
        // A single click turns the personalised-ads switch off.
        settings.findViewById(com.dalbelia.ad.R.id.switch_button).performClick();
        assertFalse(settings.getSharedPreferences("adSet", Context.MODE_PRIVATE).getBoolean("switchStyle", true));
        // The choice is both stored under "switchStyle" in the "adSet" preferences and passed to
        // the SDK's config as value 0.
        assertTrue(TTAdSdk.getAdConfig().getData().contains("\"value\":0"));
    }
}
