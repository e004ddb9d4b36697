/*
 * Tests the 3D model viewers and nearby screens in Robolectric. Models are written as small files
 * under the app's files directory, and FilePreviewHelper.openWithVipCheck is called from a bare
 * host Activity. opened() then builds whichever viewer that host started, so its title and parsed
 * model can be checked. Other tests parse STL bytes with StlObject directly and round-trip the
 * preview settings through CadPreviewSetActivity and the "cadPreviewBuild" key in AppStorage. They
 * also save the STL alpha through PreferencesActivity and check FileInfoActivity's labels. setUp
 * clears shared state through TestApp.backend() and initialises the SDKs before the host is built.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalbelia.api.bean.CadPreviewBuild;
import com.dalbelia.api.glb_gltf.ui.PreviewGlbGltfActivity;
import com.dalbelia.api.obj_dae.ui.PreviewObjDaeActivity;
import com.dalbelia.api.ui.CadPreviewSetActivity;
import com.dalbelia.api.ui.FileInfoActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.solidworkslibrary.stl.othershow.PreferencesActivity;
import com.dalbelia.solidworkslibrary.ui.PreviewStlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import shared.kit.viewer.stl.engine.StlPreferences;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.file.sort.FilePreviewHelper;
import app.storage2.AppStorage;
import cad.model.file.state.CadFileInfo;
import shared.kit.viewer.stl.engine.StlObject;

@RunWith(RobolectricTestRunner.class)
public class ThreeDTest {
    /**
     * Bare host Activity; the screens under test are started from it and read back through its
     * shadow.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
        MyApplication.initSdks();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static File write(String name, byte[] bytes) throws IOException {
        // Every model goes into a models folder under the app's files directory, created on first
        // write; a file with the same name is overwritten.
        File file = TestApp.appFile("models/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static byte[] glb() {
        byte[] json = "{\"asset\":{\"version\":\"2.0\"}}".getBytes(StandardCharsets.UTF_8);
        // The buffer is 20 + 28 = 48 bytes: a 12-byte GLB header whose length field is 48, an
        // 8-byte chunk header whose length is 28, then the 27-byte JSON.
        ByteBuffer b = ByteBuffer.allocate(20 + 28).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46546C67).putInt(2).putInt(48).putInt(28).putInt(0x4E4F534A).put(json);
        while (b.hasRemaining()) b.put((byte) ' ');
        return b.array();
    }

    private static byte[] binaryStl(int triangles) {
        // Binary STL is an 80-byte header, a little-endian triangle count, then 50 bytes per
        // triangle; for 3 triangles, 84 + 150 = 234 bytes. Header and triangles stay zero, so only
        // the count means anything.
        ByteBuffer b = ByteBuffer.allocate(84 + 50 * triangles).order(ByteOrder.LITTLE_ENDIAN);
        b.position(80);
        b.putInt(triangles);
        return b.array();
    }

    /** The screen that was started, created but not resumed: the GLB viewer draws a frame per vsync. */
    private <T extends Activity> T opened(Class<T> type) {
        // Takes the host's latest started intent and requires it to name the expected class before
        // building that class from it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).create().start().visible().get();
    }

    @Test
    public void eachViewerOpensAModelAndShowsItsName() throws Exception {
        // The extension chooses the viewer: .glb, .obj and .stl each must lead to their own
        // activity.
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(write("tower.glb", glb())));
        PreviewGlbGltfActivity glb = opened(PreviewGlbGltfActivity.class);
        assertEquals("tower.glb", glb.binding.tvTitle.getText().toString());

        // One triangle: three vertices and a face using them by 1-based index.
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(write("box.obj",
                "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n".getBytes(StandardCharsets.UTF_8))));
        PreviewObjDaeActivity obj = opened(PreviewObjDaeActivity.class);
        assertEquals("box.obj", obj.binding.tvTitle.getText().toString());

        String stl = "solid s\nfacet normal 0 0 1\nouter loop\nvertex 0 0 0\nvertex 1 0 0\nvertex 0 1 0\nendloop\nendfacet\nendsolid s\n";
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(write("part.stl", stl.getBytes(StandardCharsets.US_ASCII))));
        PreviewStlActivity stlScreen = opened(PreviewStlActivity.class);
        assertEquals("part.stl", stlScreen.binding.tvTitle.getText().toString());
        // The ASCII STL has a single facet, so the viewer's parsed object counts 1 triangle.
        assertEquals(1, stlScreen.stlObject.getTriangleCount());
    }

    @Test
    public void stlFilesAreReadAsAsciiAndBinary() throws Exception {
        // Two facets; the largest z among their vertices is 5, in the second facet's last vertex,
        // so max[2] must be exactly 5.
        String ascii = "solid two\n"
                + "facet normal 0 0 1\n outer loop\n  vertex 0 0 0\n  vertex 2 0 0\n  vertex 0 2 0\n endloop\nendfacet\n"
                + "facet normal 0 0 1\n outer loop\n  vertex 2 0 0\n  vertex 2 2 0\n  vertex 0 2 5\n endloop\nendfacet\nendsolid two\n";
        StlObject fromAscii = new StlObject(ascii.getBytes(StandardCharsets.US_ASCII));
        assertEquals(2, fromAscii.getTriangleCount());
        assertEquals(5f, fromAscii.max[2], 0f);

        byte[] binary = binaryStl(3);
        // The binary data now begins with "solid" as ASCII STL does, and the 3 counted triangles
        // are still expected, so the parser must not take that prefix alone as proof of ASCII.
        System.arraycopy("solid but binary".getBytes(StandardCharsets.US_ASCII), 0, binary, 0, 16);
        assertEquals(3, new StlObject(binary).getTriangleCount());
    }

    @Test
    public void settingsSavedInThePreviewSettingsAreWhatTheViewersReadBack() throws Exception {
        // A single vertex is enough here; this test checks the settings, not the model.
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(write("cube.obj", "v 0 0 0\n".getBytes(StandardCharsets.UTF_8))));
        // The controller is kept so the viewer can be taken through pause, stop and destroy later.
        ActivityController<PreviewObjDaeActivity> viewer = Robolectric.buildActivity(PreviewObjDaeActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        PreviewObjDaeActivity obj = viewer.get();
        // The test compares against the viewer's starting value, so it holds whatever the default
        // for auto-rotation is.
        boolean before = obj.getCadPreviewBuild().isAutoRotationModelEnable();
        obj.findViewById(R.id.llSet).performClick();
        CadPreviewSetActivity settings = Robolectric.buildActivity(CadPreviewSetActivity.class,
                shadowOf(obj).getNextStartedActivity()).setup().get();
        // Toggling and saving must change the still-open viewer's settings without the viewer
        // being rebuilt.
        settings.findViewById(R.id.imgAutoRotation).performClick();
        settings.findViewById(R.id.bt_save).performClick();
        assertEquals(!before, obj.getCadPreviewBuild().isAutoRotationModelEnable());
        // The teardown runs before storage is read, so pause, stop and destroy must not overwrite
        // the saved toggle.
        viewer.pause().stop().destroy();

        CadPreviewBuild stored = GsonUtils.fromJson(AppStorage.getString("cadPreviewBuild"), CadPreviewBuild.class);
        assertEquals(!before, stored.isAutoRotationModelEnable());
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(write("again.glb", glb())));
        // The GLB viewer must start from the same stored settings as the OBJ viewer.
        assertEquals(!before, opened(PreviewGlbGltfActivity.class).getCadPreviewBuild().isAutoRotationModelEnable());
    }

    @Test
    public void theStlColourSettingsKeepTheChosenTransparency() {
        PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // Integer division halves max, rounding an odd max down: 255 would give 127, about 0.498,
        // which the 0.01 tolerance on the 0.5 check absorbs.
        prefs.binding.alphaSeekBar.setProgress(prefs.binding.alphaSeekBar.getMax() / 2);
        // An ACTION_UP event follows the progress change, then tvRight saves the setting.
        prefs.binding.alphaSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        prefs.binding.tvRight.performClick();
        assertEquals(0.5f, StlPreferences.getInstance().getAlpha(), 0.01f);
    }

    @Test
    public void fileInfoShowsSizeAndType() throws Exception {
        // 2048 zero bytes give exactly 2048 / 1024 = 2, shown as "2.00 KB".
        File file = write("plan.dwg", new byte[2048]);
        FileInfoActivity.start(screen, file.getPath(), null);
        FileInfoActivity info = opened(FileInfoActivity.class);
        // The type is the extension without its dot, and the name is the file name without its
        // folder.
        assertEquals("dwg", ((TextView) info.findViewById(R.id.tvFileType)).getText().toString());
        assertEquals("2.00 KB", ((TextView) info.findViewById(R.id.tvFileSize)).getText().toString());
        assertEquals("plan.dwg", ((TextView) info.findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void aViewerWithoutItsModelClosesWithItsMessageAndKeepsTheSavedSettings() {
        // A setting is stored first, so the end of the test can check that a viewer that fails to
        // load leaves it unchanged.
        CadPreviewBuild saved = new CadPreviewBuild();
        saved.setShowFps(true);
        AppStorage.putString("cadPreviewBuild", GsonUtils.toJson(saved));
        // The viewer is built with no intent, and the path set on CadFileInfo names a file that
        // does not exist; the viewer must toast this exact text and finish.
        CadFileInfo.setOriginalPath("/sdcard/gone.obj");
        ActivityController<PreviewObjDaeActivity> viewer = Robolectric.buildActivity(PreviewObjDaeActivity.class).setup();
        assertEquals("not find model uri error", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.get().isFinishing());
        // The rest of the lifecycle runs after the finish, so the teardown of a failed viewer must
        // not replace the stored settings.
        viewer.pause().stop().destroy();
        assertTrue(GsonUtils.fromJson(AppStorage.getString("cadPreviewBuild"), CadPreviewBuild.class).isShowFps());
    }
}
