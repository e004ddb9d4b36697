/*
 * Robolectric tests of opening and converting files. They cover which screen a file opens in by
 * size and VIP state, how files are uploaded to the backend's SFTP root, converted and downloaded,
 * and how DaoHelp records move between states. setUp builds the backend, inits SDKs, applies
 * config and makes a bare Activity that hosts every start. Helpers write files of a given size,
 * wait for a record to reach state 2, list where an upload landed, seed records, and turn
 * TransitionHelper callbacks into strings.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.VipTipActivity;
import com.belbeto.maya.ui.activity.WordActivity;
import com.belbeto.maya.ui.popup.FileStatePopup;
import com.dalbelia.api.glb_gltf.ui.PreviewGlbGltfActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.file.sort.DownloadCallback;
import app.file.sort.FilePreviewHelper;
import app.file.sort.TransitionHelper;
import app.main.AppLinks;
import app.storage.AppConfig;
import app.storage.ExampleFiles;
import app.storage2.FileDownloader;
import app.storage2.AppStorage;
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
        // A plain Activity is enough as host, because tests read which intent it started through
        // shadowOf rather than showing the target screens.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes size zero bytes under the app's convert folder, creating the folder first; only the
     * length matters to the size checks.
     */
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
        // Example files are copied asynchronously, so the callback flag is awaited before one is
        // opened from the home directory.
        ExampleFiles.copyExamples(screen, () -> copied[0] = true);
        assertTrue(TestApp.waitFor(() -> copied[0]));
        // An example opens in the GLB viewer without passing the VIP gate.
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(AppConfig.homeDir + "住宅.glb"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewGlbGltfActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aLargeFileWithoutVipGoesToThePayWall() throws Exception {
        // With no VIP user stored, a 2 MiB drawing goes to the VIP tip screen instead of being
        // converted.
        File big = file("big.dwg", 2 * 1024 * 1024);
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(big));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VipTipActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static boolean converted(File file) {
        // Polls the record for the file's path until its state is 2, which these tests treat as
        // converted. Returns false if waitFor gives up.
        return TestApp.waitFor(() -> {
            FileInfo info = DaoHelp.qryFileInfo(file.getPath());
            return info != null && info.getState() == 2;
        });
    }

    /** Where the SFTP stand-in holds files of this name, relative to its root. */
    private List<String> uploadsNamed(String name) throws IOException {
        // Walks the whole SFTP root and returns each match relative to it, so a test can check
        // both that a file arrived exactly once and in which folder.
        Path root = backend.sftp().getRoot();
        try (Stream<Path> all = Files.walk(root)) {
            return all.filter(path -> path.getFileName().toString().equals(name))
                    .map(path -> root.relativize(path).toString()).collect(Collectors.toList());
        }
    }

    @Test
    public void aVipOpensADrawingUpToTheVipLimit() throws Exception {
        // Stores a VIP user (vipState 1), so the same 2 MiB size that sends a free user to the pay
        // wall is converted here.
        AppStorage.setUser(new Gson().fromJson("{\"userId\":7,\"openId\":\"wx7\",\"vipState\":1}", LoginBean.class));
        File drawing = file("plan.dwg", 2 * 1024 * 1024);
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(drawing));
        assertTrue("converted", converted(drawing));
        String uploaded = DaoHelp.qryFileInfo(drawing.getPath()).getTransitionFileName();
        // A VIP's drawing must land under mesh/vip and nowhere else.
        assertEquals(List.of("mesh/vip/" + uploaded), uploadsNamed(uploaded));

        File huge = TestApp.appFile("convert/huge.dwg");
        // setLength makes the file one MiB over historyLimit without writing its content. For
        // example, a historyLimit of 100 gives 101 * 1024 * 1024 bytes.
        try (RandomAccessFile out = new RandomAccessFile(huge, "rw")) {
            out.setLength((AppConfig.historyLimit + 1) * 1024L * 1024L);
        }
        // Over the limit, the open is refused with a toast that names historyLimit.
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(huge));
        assertEquals("文件过大，目前仅支持预览" + AppConfig.historyLimit + "M以内的文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCdrFileIsUploadedConvertedDownloadedAndItsResultOpens() throws Exception {
        // A small CDR needs no VIP. It is uploaded under cdr/, converted, and its result
        // downloaded as a non-empty PDF.
        File cdr = file("logo.cdr", 2048);
        FilePreviewHelper.openWithVipCheck(screen, new FileBean(cdr));
        assertTrue("converted", converted(cdr));
        FileInfo info = DaoHelp.qryFileInfo(cdr.getPath());
        assertTrue(new File(info.getDownloadSavePath()).length() > 0);
        assertTrue(info.getDownloadSavePath().endsWith(".pdf"));
        assertEquals(List.of("cdr/" + info.getTransitionFileName()), uploadsNamed(info.getTransitionFileName()));
        // The result screen starts only after the download, so the test waits with peek, which
        // leaves the intent queued for the getNext below.
        assertTrue(TestApp.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && WordActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        WordActivity word = Robolectric.buildActivity(WordActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Building WordActivity from that intent and counting one page shows that the downloaded
        // PDF opens.
        assertEquals(1, word.binding.pdfView.getPDFView().getPageCount());
    }

    @Test
    public void aResultTheServerLacksIsAFailedDownloadAndIsNotSaved() {
        File target = TestApp.appFile("convert/out/none.pdf");
        // null marks that the callback has not run yet; the flag becomes true or false once it
        // does.
        Boolean[] success = {null};
        // Asks for a path the backend has no file for. The callback must report failure and no
        // file may remain at the target.
        FileDownloader.download(new FileDownloader.DownloadTask(backend.baseUrl() + "/files/none.pdf", target.getPath()),
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(boolean ok, String msg, File file, FileDownloader.DownloadTask item) {
                        success[0] = ok;
                    }
                });
        assertTrue(TestApp.waitFor(() -> success[0] != null));
        assertFalse(success[0]);
        assertFalse(target.exists());
    }

    @Test
    public void aStatePopupClosedForAFileWithoutARecordLetsTheBackgroundConversionGoOn() throws Exception {
        // Unpauses TransitionService first so the background conversion started below can proceed.
        TransitionService.setPaused(false);
        // Shows and dismisses the state popup for a file with no record. The rest of the test
        // checks that this leaves the service able to convert.
        FileStatePopup popup = new FileStatePopup(screen, new FileBean(file("untouched.dwg", 10)));
        popup.showPopupWindow();
        popup.dismiss();

        // Places an upload by hand in the SFTP cdr folder and seeds its record at state 1. It then
        // starts the service on that path and waits for state 2.
        File cdr = backend.sftp().getRoot().resolve("cdr").toFile();
        cdr.mkdirs();
        new FileOutputStream(new File(cdr, "3_poster.cdr")).close();
        FileInfo uploaded = uploaded("3_poster.cdr", 1);
        Robolectric.buildService(TransitionService.class, new Intent().putExtra("filePath", uploaded.getFilePath()))
                .create().startCommand(0, 1);
        assertTrue(TestApp.waitFor(() -> DaoHelp.qryFileInfo(uploaded.getFilePath()).getState() == 2));
    }

    /**
     * Turns the upload callback into a blocking call; null means the callback has not run yet.
     */
    private Boolean upload(File file) {
        Boolean[] uploaded = {null};
        TransitionHelper.uploadFile(screen, new FileBean(file), ok -> uploaded[0] = ok);
        assertTrue(TestApp.waitFor(() -> uploaded[0] != null));
        return uploaded[0];
    }

    @Test
    public void anUploadFailsToAServerOfUnknownKeyOrWhenItsFolderCantBeEntered() throws Exception {
        File drawing = file("blocked.cdr", 100);
        String known = AppLinks.sftpKnownHosts;
        // Blanking the known-hosts value makes the server's host key unknown, so the upload must
        // fail. The finally restores the value for later tests.
        AppLinks.sftpKnownHosts = "";
        try {
            assertFalse(upload(drawing));
        } finally {
            AppLinks.sftpKnownHosts = known;
        }

        File cdrFolder = backend.sftp().getRoot().resolve("cdr").toFile();
        FileDownloader.deleteRecursively(cdrFolder);
        // Putting a plain file where the cdr folder was makes entering it fail. The finally
        // restores an empty folder.
        assertTrue(cdrFolder.delete() && cdrFolder.createNewFile()); // a file stands where the folder should be
        try {
            assertFalse(upload(drawing));
        } finally {
            cdrFolder.delete();
            cdrFolder.mkdirs();
        }
    }

    @Test
    public void aiConversionListsOnlyAiFiles() throws Exception {
        // Both an .ai and a .cdr go into the PC download folder, and the list opened for type ai
        // must hold only .ai names.
        File dir = new File(app.storage2.FileUtils.DownloadDirs.pcDir);
        dir.mkdirs();
        new FileOutputStream(new File(dir, "poster.ai")).close();
        new FileOutputStream(new File(dir, "logo2.cdr")).close();
        com.belbeto.maya.ui.activity.ConversionFileActivity ai = TestApp.open(
                com.belbeto.maya.ui.activity.ConversionFileActivity.class,
                host -> com.belbeto.maya.ui.activity.ConversionFileActivity.start(host, "ai"));
        assertTrue(TestApp.waitFor(() -> !ai.adapter.getData().isEmpty()));
        for (FileBean bean : ai.adapter.getData()) assertTrue(bean.getFileName().endsWith(".ai"));
    }

    private static FileInfo uploaded(String transitionName, int state) {
        // Seeds and stores a record for a file already uploaded under transitionName. Its path is
        // /sdcard/ plus that name, its state is as given, and the remaining fields are blank, zero
        // or false.
        FileInfo info = new FileInfo(null, "/sdcard/" + transitionName, state, transitionName, "", "", "", "", "", 0, 0, false, false, 0);
        DaoHelp.addFileInfo(info);
        return info;
    }

    private static String convert(FileInfo info) {
        String[] outcome = {null};
        // Collapses the four callbacks into one string, keeping the message for fail so the test
        // can compare it.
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
        // If no callback arrives in time the result is null, and the assertion that follows fails.
        TestApp.waitFor(() -> outcome[0] != null);
        return outcome[0];
    }

    @Test
    public void aFileNotInItsKindsFolderCountsAnErrorAndATooComplexOneEndsInState32() throws Exception {
        // The file sits at the SFTP root instead of under cdr/, so conversion ends in retry and
        // the record's error count becomes 1.
        new FileOutputStream(backend.sftp().getRoot().resolve("1_missing.cdr").toFile()).close();
        FileInfo missing = uploaded("1_missing.cdr", 1);
        assertEquals("retry", convert(missing));
        assertEquals(1, (int) DaoHelp.qryFileInfo(missing.getFilePath()).getErrorCount());

        File complex = backend.sftp().getRoot().resolve("cdr").toFile();
        complex.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(complex, "1_complex.cdr"))) {
            out.write(new byte[4096]);
        }
        // Lowering the backend's complexity limit to 1024 bytes makes the 4096-byte file too
        // complex, so conversion fails and the record's state becomes 32. The finally restores 50
        // MiB.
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
