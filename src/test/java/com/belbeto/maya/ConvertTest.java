package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.VipTipActivity;
import com.belbeto.maya.ui.activity.WordActivity;
import com.dalbelia.api.glb_gltf.ui.PreviewGlbGltfActivity;
import com.dalbelia.basemodule.mode.FileBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.file.sort.DownloadCallback;
import app.file.sort.FilePreviewHelper;
import app.file.sort.TransitionHelper;
import app.storage.AppConfig;
import app.storage.ExampleFiles;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private BackendStandIn backend;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        MyApplication.initSdks();
        TestApp.config();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static File file(String name, int size) throws IOException {
        File file = TestApp.appFile("convert/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void anExampleOpensFreeInTheModelViewer() {
        boolean[] copied = {false};
        ExampleFiles.copyExamples(screen, () -> copied[0] = true);
        assertTrue(TestApp.waitFor(() -> copied[0]));
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(AppConfig.homeDir + "住宅.glb"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewGlbGltfActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aLargeFileWithoutVipGoesToThePayWall() throws Exception {
        File big = file("big.dwg", 2 * 1024 * 1024);
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(big));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipTipActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aCdrFileIsUploadedConvertedDownloadedAndItsResultOpens() throws Exception {
        File cdr = file("logo.cdr", 2048);
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(cdr));
        assertTrue("converted", TestApp.waitFor(() -> {
            FileInfo info = DaoHelp.qryFileInfo(cdr.getPath());
            return info != null && info.getState() == 2;
        }));
        FileInfo info = DaoHelp.qryFileInfo(cdr.getPath());
        assertTrue(new File(info.getDownloadSavePath()).length() > 0);
        assertTrue(info.getDownloadSavePath().endsWith(".pdf"));
        assertNotNull(backend.sftp().find(info.getTransitionFileName()));
        assertTrue(TestApp.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && WordActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        WordActivity word = Robolectric.buildActivity(WordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(1, word.binding.pdfView.getPDFView().getPageCount());
    }

    @Test
    public void aiConversionListsOnlyAiFiles() throws Exception {
        File dir = new File(app.storage2.FileUtils.DownloadDirs.pcDir);
        dir.mkdirs();
        new FileOutputStream(new File(dir, "poster.ai")).close();
        new FileOutputStream(new File(dir, "logo2.cdr")).close();
        com.belbeto.maya.ui.activity.ConversionFileActivity ai = TestApp.open(
                com.belbeto.maya.ui.activity.ConversionFileActivity.class,
                host -> com.belbeto.maya.ui.activity.ConversionFileActivity.start2(host, "ai"));
        assertTrue(TestApp.waitFor(() -> !ai.adapter.getData().isEmpty()));
        for (FileBean bean : ai.adapter.getData()) assertTrue(bean.getFileName().endsWith(".ai"));
    }

    private static FileInfo uploaded(String transitionName, int state) {
        FileInfo info = new FileInfo(null, "/sdcard/" + transitionName, state, transitionName, "", "", "", "", "", 0, 0, false, false, 0);
        DaoHelp.addFileInfo(info);
        return info;
    }

    private static String convert(FileInfo info) {
        String[] outcome = {null};
        TransitionHelper.convertByType(info, new DownloadCallback() {
            @Override
            public void onSuccess(FileInfo fileInfo, List<String> urls) {
                outcome[0] = "success";
            }

            @Override
            public void onError(String errorMsg) {
                outcome[0] = "error";
            }

            @Override
            public void fail(String errorMsg) {
                outcome[0] = "fail:" + errorMsg;
            }

            @Override
            public void onRetry() {
                outcome[0] = "retry";
            }
        });
        TestApp.waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void aFileNeverUploadedCountsAnErrorAndATooComplexOneEndsInState32() throws Exception {
        FileInfo missing = uploaded("1_missing.cdr", 1);
        assertEquals("retry", convert(missing));
        assertEquals(1, (int) DaoHelp.qryFileInfo(missing.getFilePath()).getErrorCount());

        File complex = backend.sftp().getRoot().resolve("cdr").toFile();
        complex.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(complex, "1_complex.cdr"))) {
            out.write(new byte[4096]);
        }
        backend.complexLimitBytes = 1024;
        try {
            FileInfo tooComplex = uploaded("1_complex.cdr", 1);
            assertEquals("fail:文件过于复杂，暂不支持预览", convert(tooComplex));
            assertEquals(32, (int) DaoHelp.qryFileInfo(tooComplex.getFilePath()).getState());
        } finally {
            backend.complexLimitBytes = 50L * 1024 * 1024;
        }
    }
}
