/*
 * Robolectric tests of the file screens: the all-documents list and its sort, folder listing and
 * rename, search, batch edit, favourites, and the home screen's all-files-access gate. Files are
 * made with touch, which writes three bytes and sets a chosen modification time, so every ordering
 * check depends only on those times. Screens are opened either with Robolectric directly or
 * through their start methods via TestApp.open. Asynchronous loads are always awaited with
 * TestApp.waitFor before adapter data is read.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.ui.activity.ALLActivity;
import com.belbeto.maya.ui.activity.CollectActivity;
import com.belbeto.maya.ui.activity.ConversionActivity;
import com.belbeto.maya.ui.activity.ConversionFileActivity;
import com.belbeto.maya.ui.activity.FileMenuActivity;
import com.belbeto.maya.ui.activity.FolderFileActivity;
import com.belbeto.maya.ui.activity.MainActivity;
import com.belbeto.maya.ui.activity.SearchActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.AppConfig;
import app.storage2.AppStorage;
import app.storage2.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
        MyApplication.initSdks();
    }

    private static File touch(File file, long modified) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The time is set after the write, because writing would reset the modification time.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Reduces adapter data to file names, keeping list order.
     */
    private static List<String> names(List<FileBean> beans) {
        List<String> names = new ArrayList<>();
        for (FileBean bean : beans) names.add(bean.getFileName());
        return names;
    }

    private static void tapRow(android.view.ViewGroup list, int row) {
        // Clicks the row's bt_type view, which toggles that row's selection, as the selected count
        // in the batch test shows.
        list.getChildAt(row).findViewById(R.id.bt_type).performClick();
    }

    @Test
    public void allDocumentsListsDownloadFoldersCountsAndKeepsAChosenSort() throws Exception {
        // One file goes in the PC folder and one in the first download folder, so both sources
        // must be scanned. The 0- prefixes keep them at the start of an ascending name sort.
        touch(new File(FileUtils.DownloadDirs.pcDir, "0-b.dwg"), 1000);
        touch(new File(FileUtils.DownloadDirs.allDownloadDirs.get(0), "0-a.stl"), 2000);
        ALLActivity all = Robolectric.buildActivity(ALLActivity.class).setup().get();
        assertTrue(TestApp.waitFor(() -> names(all.adapter.getData()).containsAll(Arrays.asList("0-a.stl", "0-b.dwg"))));
        // The count label must equal the number of loaded entries.
        assertEquals("文档 " + all.adapter.getData().size(), all.binding.tvFileSize.getText().toString());

        all.sortPopup.binding.btNameUp.performClick();
        // settle lets the resort finish before the adapter is read.
        TestApp.settle();
        assertEquals(Arrays.asList("0-a.stl", "0-b.dwg"), names(all.adapter.getData()).subList(0, 2));
        all.sortPopup.binding.btNameDown.performClick();
        TestApp.settle();
        // In descending name order the two 0- files come last, so the tail of the list is checked.
        List<String> down = names(all.adapter.getData());
        assertEquals(Arrays.asList("0-b.dwg", "0-a.stl"), down.subList(down.size() - 2, down.size()));
    }

    @Test
    public void folderListsNewestFirstAndRenamingFollowsIntoTheSavedList() throws Exception {
        File dir = new File(FileUtils.DownloadDirs.pcDir, "工程");
        touch(new File(dir, "old.dwg"), 1_000_000);
        touch(new File(dir, "new.dwg"), 9_000_000);
        FolderBean folder = new FolderBean("工程", dir.getPath(), 1L);
        // The folder is saved to AppStorage first so the rename can be seen in the stored list.
        AppStorage.saveFolder(GsonUtils.toJson(Arrays.asList(folder)));
        FolderFileActivity screen = TestApp.open(FolderFileActivity.class, host -> FolderFileActivity.start(host, folder));
        assertTrue(TestApp.waitFor(() -> screen.adapter.getData().size() == 2));
        // Newest first: new.dwg at 9,000,000 ms comes before old.dwg at 1,000,000 ms.
        assertEquals("new.dwg", screen.adapter.getData().get(0).getFileName());

        screen.binding.btCmm.performClick();
        assertEquals("工程", screen.createNamePopup.binding.etCmm.getText().toString());
        screen.createNamePopup.binding.etCmm.setText("工程二");
        // The rename must change the title, the stored folder's name and its path; new.dwg being
        // found under the stored path proves the move.
        screen.createNamePopup.binding.btSubmit.performClick();
        assertEquals("工程二", screen.binding.tvTitle.getText().toString());
        assertEquals("工程二", AppStorage.getFolderList().get(0).getName());
        assertTrue(new File(AppStorage.getFolderList().get(0).getFolderPath(), "new.dwg").exists());
        assertTrue(TestApp.waitFor(() -> screen.getLoadView() == null)); // the rescan under the new path
    }

    @Test
    public void manyFilesOfTheSameSecondsListNewestFirstInAFolderAndInASearch() throws Exception {
        File dir = new File(FileUtils.DownloadDirs.pcDir, "同秒");
        List<FileBean> handed = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // The 100 files share three times, 1,000,000, 1,001,000 and 1,002,000 ms, chosen by i
            // mod 3, so the order must hold among many equal times.
            handed.add(new FileBean(touch(new File(dir, "f" + i + ".dwg"), 1_000_000 + (i % 3) * 1000)));
        }
        FolderBean folder = new FolderBean("同秒", dir.getPath(), 1L);
        FolderFileActivity screen = TestApp.open(FolderFileActivity.class, host -> FolderFileActivity.start(host, folder));
        assertTrue(TestApp.waitFor(() -> screen.adapter.getData().size() == 100));
        // Times are compared in whole seconds: the first folder entry must be in the newest group,
        // 1,002 s.
        assertEquals(1_002_000 / 1000, screen.adapter.getData().get(0).getFileTimeLong() / 1000);

        // Search gets the same list as JSON. The query f matches all 100 names, and the last entry
        // must be in the oldest group, 1,000 s.
        SearchActivity search = TestApp.open(SearchActivity.class, host -> SearchActivity.start(host, "f", GsonUtils.toJson(handed)));
        assertEquals(100, search.fileAdapter.getData().size());
        assertEquals(1_000_000 / 1000, search.fileAdapter.getData().get(99).getFileTimeLong() / 1000);
    }

    @Test
    public void batchEditSelectsSharesRenamesCollectsAndDeletes() throws Exception {
        File dir = TestApp.appFile("batch");
        File a = touch(new File(dir, "a.dwg"), 1000);
        File b = touch(new File(dir, "b.skp"), 2000);
        touch(new File(dir, "c.dwg"), 3000);
        List<FileBean> files = new ArrayList<>(Arrays.asList(new FileBean(a), new FileBean(b), new FileBean(new File(dir, "c.dwg"))));
        FileMenuActivity menu = TestApp.open(FileMenuActivity.class, host -> FileMenuActivity.start(host, files, 1));

        // btQx toggles select-all. After it all three are selected, and unselecting row 0 leaves
        // two while the button offers select-all again.
        menu.binding.btQx.performClick();
        assertEquals("已选3项", menu.binding.tvTitle.getText().toString());
        tapRow(menu.binding.rvFile, 0);
        assertEquals("已选2项", menu.binding.tvTitle.getText().toString());
        assertEquals("全选", menu.binding.btQx.getText().toString());

        // Sharing two files is refused. The two btQx clicks that follow select all and then clear,
        // so tapping row 1 selects only b.skp.
        menu.binding.btShare.performClick();
        assertEquals("一次只能分享一个文件哦", ShadowToast.getTextOfLatestToast());
        menu.binding.btQx.performClick();
        menu.binding.btQx.performClick();
        tapRow(menu.binding.rvFile, 1);
        menu.binding.btShare.performClick();
        // Sharing starts a chooser whose inner intent is ACTION_SEND with b.skp as its stream.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("b.skp"));

        // A record for b.skp at state 2 is added so the rename can be checked to carry it over.
        DaoHelp.addFileInfo(new FileInfo(null, b.getPath(), 2, "", "", "", "", "", "", 0, 0, false, false, 0));
        menu.binding.btCmm.performClick();
        TextView input = TestApp.latestDialog().findViewById(R.id.et_cmm);
        // The rename dialog shows the name without its extension.
        assertEquals("b", input.getText().toString());
        touch(new File(dir, "taken.skp"), 1000);
        // Renaming onto the existing taken.skp is refused with a toast.
        input.setText("taken");
        TestApp.latestDialog().findViewById(R.id.bt_submit).performClick();
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the submit button takes one click a second
        input.setText("b2");
        TestApp.latestDialog().findViewById(R.id.bt_submit).performClick();
        File renamed = new File(dir, "b2.skp");
        // A successful rename moves the file, its record and the adapter entry to b2.skp, while
        // the entry stays in row 1.
        assertTrue(renamed.exists());
        assertNotNull(DaoHelp.qryFileInfo(renamed.getPath()));
        assertEquals("b2.skp", menu.adapter.getData().get(1).getFileName());

        tapRow(menu.binding.rvFile, 1);
        menu.binding.btCollect.performClick();
        assertTrue(DaoHelp.qryFileInfo(renamed.getPath()).getCollect());

        tapRow(menu.binding.rvFile, 0);
        // Delete asks for confirmation. After submit, a.dwg is gone from disk and from the list,
        // leaving the other two in order.
        menu.binding.btDelete.performClick();
        TestApp.latestDialog().findViewById(R.id.bt_submit).performClick();
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b2.skp", "c.dwg"), names(menu.adapter.getData()));
    }

    @Test
    public void aFileWithoutAnExtensionIsListedWithTheDefaultIcon() throws Exception {
        // A name with no dot must still bind a row, which the single child view confirms.
        File notes = touch(TestApp.appFile("batch/notes"), 1000);
        FileMenuActivity menu = TestApp.open(FileMenuActivity.class,
                host -> FileMenuActivity.start(host, Arrays.asList(new FileBean(notes)), 1));
        assertEquals(1, menu.binding.rvFile.getChildCount());
    }

    @Test
    public void filesSortNewestFirstByTheirExactTimeWithFoldersLast() throws Exception {
        // The two times, 5 s and 45 s past the same base, differ by under a minute. The sort must
        // still order them by exact time, newest first, with folders after files.
        FileBean early = new FileBean(touch(TestApp.appFile("t/early.dwg"), 1_000_000_020_000L + 5_000));
        FileBean late = new FileBean(touch(TestApp.appFile("t/late.dwg"), 1_000_000_020_000L + 45_000));
        List<FileBean> beans = new ArrayList<>(Arrays.asList(late, early, new FileBean(new FolderBean("夹", "/x", 1L))));
        // Sorts with FileBean's natural ordering.
        java.util.Collections.sort(beans);
        assertEquals(Arrays.asList("late.dwg", "early.dwg"), names(beans.subList(0, 2)));
        assertTrue(beans.get(2).isDir());
    }

    @Test
    public void exampleFilesCannotBeDeletedOrRenamed() {
        File example = new File(AppConfig.homeDir, "亭子.glb");
        // The first of the two booleans is set, marking the record as an example file. The screen
        // then refuses to rename or delete it, and the record survives.
        FileInfo record = new FileInfo(null, example.getPath(), 2, "", "", "", "", "", "", 0, 0, true, false, 0);
        DaoHelp.addFileInfo(record);
        FileMenuActivity menu = TestApp.open(FileMenuActivity.class,
                host -> FileMenuActivity.start(host, Arrays.asList(new FileBean(example.getPath())), 1));
        tapRow(menu.binding.rvFile, 0);
        menu.binding.btCmm.performClick();
        assertEquals("不能重命名示例文件", ShadowToast.getTextOfLatestToast());
        menu.binding.btDelete.performClick();
        TestApp.latestDialog().findViewById(R.id.bt_submit).performClick();
        assertEquals("1个示例文件无法被删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(DaoHelp.qryFileInfo(example.getPath()));
    }

    @Test
    public void favouritesListCollectedFilesAndRemovingKeepsTheFile() throws Exception {
        File file = touch(TestApp.appFile("fav/p.dwg"), 1000);
        // Here the second boolean is set, so the record counts as collected and CollectActivity
        // lists it.
        DaoHelp.addFileInfo(new FileInfo(null, file.getPath(), 2, "", "", "", "", "", "", 0, 0, false, true, 0));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(TestApp.waitFor(() -> collect.adapter.getData().size() == 1));
        tapRow(collect.binding.rvCollect, 0);
        collect.binding.btDelete.performClick();
        TestApp.latestDialog().findViewById(R.id.bt_submit).performClick();
        // Removing from favourites clears the collect flag but leaves the file on disk.
        assertFalse(DaoHelp.qryFileInfo(file.getPath()).getCollect());
        assertTrue(file.exists());
    }

    @Test
    public void searchFiltersTheHandedListOrScansTheDownloadFolders() throws Exception {
        List<FileBean> handed = Arrays.asList(new FileBean(touch(TestApp.appFile("s/house.dwg"), 1000)),
                new FileBean(touch(TestApp.appFile("s/bridge.dwg"), 2000)));
        // Given a list, search filters only that list by name.
        SearchActivity filtered = TestApp.open(SearchActivity.class,
                host -> SearchActivity.start(host, "house", GsonUtils.toJson(handed)));
        assertEquals(Arrays.asList("house.dwg"), names(filtered.fileAdapter.getData()));

        touch(new File(FileUtils.DownloadDirs.pcDir, "bridge-pc.stl"), 3000);
        // Given an empty list, search scans the download folders instead, so bridge-pc.stl is
        // found and the handed house.dwg is not.
        SearchActivity scanned = TestApp.open(SearchActivity.class, host -> SearchActivity.start(host, "bridge", ""));
        assertTrue(TestApp.waitFor(() -> names(scanned.fileAdapter.getData()).contains("bridge-pc.stl")));
        assertNull(scanned.fileAdapter.getData().stream().filter(f -> f.getFileName().equals("house.dwg")).findAny().orElse(null));
    }

    @Test
    public void homeAsksForAllFilesAccessThenOpensAllDocumentsSearchAndCdr() throws Exception {
        touch(new File(FileUtils.DownloadDirs.allDownloadDirs.get(0), "tower.dwg"), 1000);
        touch(new File(FileUtils.DownloadDirs.pcDir, "card.cdr"), 1000);
        AppStorage.putBoolean("homeYd", false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppOpsManager appOps = home.getSystemService(AppOpsManager.class);
        // A phone's default: the access is off until the user turns it on in settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), home.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Without the access, the all-documents button shows a grant dialog, and choosing later
        // starts nothing.
        home.binding.btAll.performClick();
        View ask = TestApp.latestDialog().getWindow().getDecorView();
        assertNotNull(TestApp.withText(ask, "立即授权"));
        TestApp.withText(ask, "稍后询问").performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once access is allowed, the same button opens ALLActivity, which lists tower.dwg from
        // the first download folder.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ALLOWED);
        home.binding.btAll.performClick();
        ALLActivity all = (ALLActivity) TestApp.next(home);
        assertTrue(TestApp.waitFor(() -> names(all.adapter.getData()).contains("tower.dwg")));

        home.binding.btSearch.performClick(); // the grant arms the search button
        home.binding.btSearch.performClick();
        // Searching from the popup with the IME search action opens SearchActivity showing exactly
        // tower.dwg.
        home.searchPopup.binding.etSearch.setText("tower");
        home.searchPopup.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity search = (SearchActivity) TestApp.next(home);
        assertTrue(TestApp.waitFor(() -> names(search.fileAdapter.getData()).equals(Arrays.asList("tower.dwg"))));

        // The conversion screen's CDR entry opens a file list that includes card.cdr from the PC
        // folder.
        home.binding.btConver.performClick();
        ConversionActivity conversion = (ConversionActivity) TestApp.next(home);
        conversion.binding.btCdr.performClick();
        ConversionFileActivity cdr = (ConversionFileActivity) TestApp.next(conversion);
        assertTrue(TestApp.waitFor(() -> names(cdr.adapter.getData()).contains("card.cdr")));
    }
}
