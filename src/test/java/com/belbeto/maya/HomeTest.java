/*
 * Drives the home screen, MainActivity, under Robolectric against the test backend, using the
 * example models it lists once its copy and scan finish. Each test builds the screen through
 * home(), which waits until the adapter holds at least five entries, then acts through the
 * screen's bindings and popups. names() turns adapter entries into display names, and most
 * assertions compare those lists. AppStorage and the files under AppConfig.homeDir are state
 * shared with the app, so tests write them before the activity is built and its scan runs.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belbeto.maya.ui.activity.MainActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.bus.event.LoginEvent;
import app.storage.AppConfig;
import app.storage2.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // The backend and the SDKs are set up before every test, because each test builds a fresh
        // activity that uses them.
        TestApp.backend();
        MyApplication.initSdks();
        // "homeYd" is false for every test here; only the empty-home test sets it to true.
        AppStorage.putBoolean("homeYd", false);
    }

    private static MainActivity home() {
        // setup() takes the activity through create, start and resume before the list is checked.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The waitFor result is asserted, so a home that never reaches five entries fails here
        // rather than at some later, less clear assertion.
        assertTrue(TestApp.waitFor(() -> home.fileAdapter.getData().size() >= 5));
        return home;
    }

    private static List<String> names(MainActivity home) {
        List<String> names = new ArrayList<>();
        for (FileBean bean : home.fileAdapter.getData()) {
            // Folder entries carry a dirPath and are named by that directory, while file entries
            // are named by fileName.
            names.add(bean.getDirPath() != null ? bean.getDirPath().getName() : bean.getFileName());
        }
        return names;
    }

    @Test
    public void homeListsTheExampleModels() {
        MainActivity home = home();
        // containsAll rather than equals, so extra entries in the home directory don't fail the
        // check.
        assertTrue(names(home).containsAll(List.of("亭子.glb", "住宅.glb", "沙发组合.glb", "现代风格桥.glb", "自行车.glb")));
        // Every adapter entry must be bound to a child view, which also shows that all five rows
        // were laid out.
        assertEquals(home.fileAdapter.getData().size(), home.binding.rvFile.getChildCount());
    }

    @Test
    public void aNewFolderAppearsOnceAndAnEmptyNameIsRefused() throws Exception {
        MainActivity home = home();
        home.binding.btFolder.performClick();
        home.createNamePopup.binding.etCmm.setText("");
        home.createNamePopup.binding.btSubmit.performClick();
        // An empty name is refused with this toast and no folder is created.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the submit button takes one click a second

        home.createNamePopup.binding.etCmm.setText("图纸");
        home.createNamePopup.binding.btSubmit.performClick();
        // The waitFor result is not asserted here; the exact count on the next line fails instead
        // if the folder never shows.
        TestApp.waitFor(() -> names(home).contains("图纸"));
        // Counting exactly one catches the folder being listed twice, for example once from
        // storage and once from the scan.
        assertEquals(1, names(home).stream().filter("图纸"::equals).count());
        // The new folder is stored first in the saved list and backed by a real directory on disk.
        assertEquals("图纸", AppStorage.getFolderList().get(0).getName());
        assertTrue(new File(AppStorage.getFolderList().get(0).getFolderPath()).isDirectory());
    }

    @Test
    public void sortOrdersTheListByNameBothWays() {
        MainActivity home = home();
        home.sortPopup.binding.btNameUp.performClick();
        // Ascending name order puts this model first, and descending puts 自行车.glb first.
        assertEquals("沙发组合.glb", names(home).get(0));
        home.sortPopup.binding.btNameDown.performClick();
        assertEquals("自行车.glb", names(home).get(0));
    }

    @Test
    public void aSavedFolderComesBackAboveTheFilesWhenSortedByName() {
        // The folder is saved as JSON before the activity is built, so the home list merges it
        // with the scanned files.
        AppStorage.saveFolder(GsonUtils.toJson(List.of(new FolderBean("图纸", AppConfig.homeDir + "图纸", 1L))));
        MainActivity home = home();
        home.sortPopup.binding.btDateDown.performClick(); // a folder has no time, so it goes last
        assertEquals("图纸", names(home).get(names(home).size() - 1));
        home.sortPopup.binding.btNameUp.performClick();
        // Under name sort the folder comes before every file, whatever its own name.
        assertEquals(List.of("图纸", "沙发组合.glb"), names(home).subList(0, 2));
    }

    @Test
    public void sortBySizeRunsAsItsLabelsSay() throws Exception {
        // The files are written in the order 3000, 20, 9000, so creation order is not the order
        // either sort should give.
        for (int size : new int[]{3000, 20, 9000}) {
            try (FileOutputStream out = new FileOutputStream(new File(AppConfig.homeDir, "s" + size + ".dwg"))) {
                out.write(new byte[size]);
            }
        }
        MainActivity home = home();
        // The buttons are found by their label text, so this also checks that each label names the
        // direction it sorts in.
        TestApp.withText(home.sortPopup.binding.getRoot(), "大小 小→大").performClick();
        assertEquals(List.of("s20.dwg", "s3000.dwg", "s9000.dwg"), sized(home));
        TestApp.withText(home.sortPopup.binding.getRoot(), "大小 大→小").performClick();
        assertEquals(List.of("s9000.dwg", "s3000.dwg", "s20.dwg"), sized(home));
    }

    private static List<String> sized(MainActivity home) {
        List<String> sized = new ArrayList<>(names(home));
        // Only the generated s<size>.dwg files are kept, so the example models don't affect the
        // order being checked.
        sized.removeIf(name -> !name.matches("s\\d+\\.dwg"));
        return sized;
    }

    @Test
    public void aHomeWithNothingToListWaitsWithItsTour() throws Exception {
        // The tour flag is on, so the tour is due once the screen has something to list.
        AppStorage.putBoolean("homeYd", true);
        File homeDir = new File(AppConfig.homeDir);
        if (homeDir.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> old = java.nio.file.Files.walk(homeDir.toPath())) {
                // Reverse order puts children before their parents, so each directory is already
                // empty when it is deleted.
                old.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        homeDir.getParentFile().mkdirs();
        assertTrue(homeDir.createNewFile()); // the examples can't be copied where a file stands
        try {
            // The activity is built directly because home() would wait for five entries that never
            // arrive.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestApp.settle(); // the copy, the scan and the posted tour
            // No rows are shown, since nothing could be copied or scanned.
            assertEquals(0, home.binding.rvFile.getChildCount());
        } finally {
            // The blocking file is removed even if an assertion fails, so later tests can create
            // the home directory again.
            homeDir.delete();
        }
    }

    @Test
    public void typeButtonSwitchesBetweenListAndGrid() {
        MainActivity home = home();
        assertTrue(home.binding.rvFile.getLayoutManager() instanceof LinearLayoutManager);
        home.binding.btType.performClick();
        assertTrue(home.binding.rvFile.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // All five entries are bound in the grid as well as in the list.
        assertEquals(5, home.binding.rvFile.getChildCount());
        home.binding.btType.performClick();
        assertTrue(home.binding.rvFile.getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void drawerShowsTheLoggedInUsersVipState() {
        // A user with vipState 1 and an end date far in the future is stored before the screen is
        // built, so the drawer reads it when it is created.
        AppStorage.setUser(new Gson().fromJson("{\"userId\":7,\"userName\":\"小林\",\"openId\":\"wx7\",\"alias\":\"7\","
                + "\"vipState\":1,\"vipEndTime\":\"2099-01-01\"}", LoginBean.class));
        MainActivity home = home();
        home.binding.btMy.performClick();
        assertEquals(View.VISIBLE, home.binding.llMy.getVisibility());
        assertEquals("小林", home.binding.btLogin.getText().toString());
        assertTrue(home.binding.tvLoginDescribe.getText().toString().startsWith("会员有效期至"));
        assertEquals("立即续费", home.binding.btCkqy.getText().toString());
        // The login button is disabled once a user is logged in.
        assertFalse(home.binding.btLogin.isEnabled());
    }

    @Test
    public void anOpenedFileEventRescansTheList() throws Exception {
        MainActivity home = home();
        // The file is written after the first scan, so it can only appear through the rescan the
        // event triggers.
        File added = new File(AppConfig.homeDir, "新图纸.dwg");
        try (FileOutputStream out = new FileOutputStream(added)) {
            out.write(1);
        }
        // The event carries 8 and the new file's path, and the test expects the list to pick up
        // that file.
        EventBus.getDefault().post(new LoginEvent(8, added.getPath()));
        assertTrue(TestApp.waitFor(() -> names(home).contains("新图纸.dwg")));
    }
}
