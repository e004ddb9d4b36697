/*
 * Checks the app's local storage in Robolectric. It covers DaoHelp's fileInfo records together
 * with the LoginEvents that adding them posts on the default EventBus, and MySQLiteOpenHelper
 * upgrading an old fileInfo table. It also covers ExampleFiles copying the bundled examples into
 * AppConfig.homeDir and recording them, and FileUtils.scanFiles picking model files by a regex
 * over a folder tree. setUp runs TestApp.backend(), which replaces the default EventBus, then
 * MyApplication.initSdks(), before any storage call. The test instance subscribes itself to the
 * bus only inside the first test.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belbeto.maya.db.DaoHelp;
import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.db.MySQLiteOpenHelper;
import com.dalbelia.basemodule.mode.FileBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bus.event.LoginEvent;
import app.storage.AppConfig;
import app.storage.ExampleFiles;
import app.storage2.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Filled by onStateChanged; JUnit makes a new instance for each test, so the list starts empty
     * in every test.
     */
    private final List<LoginEvent> events = new ArrayList<>();

    /**
     * Uses EventBus's default thread mode, so each event is delivered on the thread that posts it.
     */
    @Subscribe
    public void onStateChanged(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Called for its reset of the default EventBus and the cached user and config; the
        // returned backend is not kept.
        TestApp.backend();
        MyApplication.initSdks();
    }

    private static FileInfo record(String path, int state) {
        // Null id plus the given path and state; every other field is empty, zero or false.
        return new FileInfo(null, path, state, "", "", "", "", "", "", 0, 0, false, false, 0);
    }

    @Test
    public void fileRecordsAreAddedUpdatedQueriedCollectedAndDeleted() {
        EventBus.getDefault().register(this);
        try {
            // Three adds, two of them for the same path; the checks below expect one record per
            // path, holding the later add's id and state 2.
            DaoHelp.addFileInfo(record("/sdcard/a.dwg", 1));
            FileInfo again = record("/sdcard/a.dwg", 2);
            DaoHelp.addFileInfo(again);
            DaoHelp.addFileInfo(record("/sdcard/b.cdr", 4));

            FileInfo a = DaoHelp.qryFileInfo("/sdcard/a.dwg");
            // again.getId() is read after the add, so the add must write the record's id back into
            // the object passed in.
            assertEquals(again.getId(), a.getId());
            assertEquals(2, (int) a.getState());
            // Only a.dwg has state 2 after the second add, so the list for state 2 holds one
            // record.
            assertEquals(1, DaoHelp.qryFileInfoList(2).size());
            // The three adds must yield exactly two LoginEvents, the second naming a.dwg.
            assertEquals(2, events.size());
            assertEquals("/sdcard/a.dwg", events.get(1).getPath());

            a.setCollect(true);
            // The collect flag only reaches the collected list through update().
            DaoHelp.update(a);
            assertEquals("/sdcard/a.dwg", DaoHelp.qryFileInfoCollectList().get(0).getFilePath());

            DaoHelp.delete(a);
            // Deleting one record leaves the record of the other path in place.
            assertNull(DaoHelp.qryFileInfo("/sdcard/a.dwg"));
            assertNotNull(DaoHelp.qryFileInfo("/sdcard/b.cdr"));
        } finally {
            // Unregistering in finally keeps this instance off the bus even when an assertion
            // above fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void schemaUpgradeKeepsTheRows() {
        // The helper is named but only its onUpgrade is used, on an in-memory database created
        // separately.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "upgrade.db");
        SQLiteDatabase raw = SQLiteDatabase.create(null);
        // The old table has only these columns; the upgrade must add the others, such as PROGRESS,
        // without losing the row.
        raw.execSQL("CREATE TABLE \"fileInfo\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"FILE_PATH\" TEXT, \"STATE\" INTEGER,"
                + " \"EXAMPLE\" INTEGER NOT NULL, \"COLLECT\" INTEGER NOT NULL)");
        raw.execSQL("INSERT INTO \"fileInfo\" (\"FILE_PATH\", \"STATE\", \"EXAMPLE\", \"COLLECT\") VALUES ('/sdcard/old.skp', 2, 0, 1)");

        // The upgrade from 0 to 1 is called directly through greenDAO's StandardDatabase wrapper,
        // without the helper opening any database.
        helper.onUpgrade(new StandardDatabase(raw), 0, 1);

        try (Cursor c = raw.rawQuery("SELECT FILE_PATH, STATE, COLLECT, PROGRESS FROM fileInfo", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("/sdcard/old.skp", c.getString(0));
            assertEquals(2, c.getInt(1));
            assertEquals(1, c.getInt(2));
            // PROGRESS did not exist before the upgrade; for the old row it must read 0.
            assertEquals(0, c.getInt(3));
        }
        // Only proves that fileInfoHistory exists: COUNT(*) always returns one row, and the query
        // throws if the table is missing.
        try (Cursor c = raw.rawQuery("SELECT COUNT(*) FROM fileInfoHistory", null)) {
            assertTrue(c.moveToFirst());
        }
    }

    @Test
    public void firstStartCopiesTheExamplesAndRecordsThemAsFinished() {
        // A bare Activity is enough as the context the copy needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the callback set the flag from the lambda; waitFor runs the
        // looper until the callback has fired.
        boolean[] copied = {false};
        ExampleFiles.copyExamples(activity, () -> copied[0] = true);
        assertTrue(TestApp.waitFor(() -> copied[0]));

        for (String name : ExampleFiles.exampleNames) {
            assertTrue(name, new File(AppConfig.homeDir, name).length() > 0);
        }
        // The record is looked up by homeDir plus name with no separator added, so this relies on
        // homeDir ending in one.
        FileInfo house = DaoHelp.qryFileInfo(AppConfig.homeDir + "住宅.glb");
        // A copied example must be recorded as state 2 and marked as an example, with its cover
        // taken from the image of the same base name (png for the house, jpg for the bicycle).
        assertEquals(2, (int) house.getState());
        assertTrue(house.isExample());
        assertEquals(AppConfig.homeDir + "住宅.png", house.getCover());
        assertEquals(AppConfig.homeDir + "自行车.jpg", DaoHelp.qryFileInfo(AppConfig.homeDir + "自行车.glb").getCover());
        assertTrue(ExampleFiles.isExampleFile(new FileBean(AppConfig.homeDir + "亭子.glb")));
    }

    @Test
    public void scanFindsModelFilesByExtensionThroughTheFolderTree() throws Exception {
        File root = TestApp.appFile("scan");
        File deep = new File(root, "a/b");
        deep.mkdirs();
        // One file at the top and two two levels down in a/b; part.DWG is upper case while the
        // regex is lower case.
        for (File f : Arrays.asList(new File(root, "part.DWG"), new File(deep, "house.glb"), new File(deep, "notes.txt"))) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(1);
            }
        }
        List<String> found = new ArrayList<>();
        // No wait follows this call, so onScanFinished must have run by the time scanFiles
        // returns.
        FileUtils.scanFiles(RuntimeEnvironment.getApplication(), "", "(.*)(\\.glb|\\.dwg)$",
                Arrays.asList(root.getAbsolutePath()), new FileUtils.ScanCallback() {
                    @Override
                    public void onDirScanned(String dir, List<FileBean> fileBeans) {
                    }

                    @Override
                    public void onScanFinished(List<FileBean> fileBeans) {
                        for (FileBean bean : fileBeans) found.add(bean.getFileName());
                    }
                });
        // Only three files exist and notes.txt is excluded, so the two found must be house.glb and
        // part.DWG; the scan must match the extension regardless of case.
        assertEquals(2, found.size());
        assertTrue(found.contains("house.glb"));
        assertFalse(found.contains("notes.txt"));
    }
}
