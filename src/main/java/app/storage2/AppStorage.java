/*
 * Exposes the default MMKV store through static key-value accessors and keeps the logged-in user
 * in currentUser. getUser loads that user lazily from the JSON stored under "userKEY". setUser and
 * clearUser replace the cached user and write it back through saveUser, and the folder list is
 * stored as a JSON array under "folder". MMKV.initialize is called only in clearCache, so that
 * call must come before any other method here. clearCache also moves the "userInfo"
 * SharedPreferences into MMKV.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.dalbelia.basemodule.mode.FolderBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.GsonUtils;

import java.util.List;

public class AppStorage {

    /**
     * null means not loaded yet. Changes made to this object in place are stored only when
     * saveUser runs.
     */
    public static LoginBean currentUser;

    public static Boolean containsKey(String key) {
        return MMKV.defaultMMKV().containsKey(key);
    }

    public static Boolean getBoolean(String key, boolean defaultVal) {
        return MMKV.defaultMMKV().decodeBool(key, defaultVal);
    }

    public static List<FolderBean> getFolderList() {
        // A missing "folder" key decodes as "[]", so the result is an empty list.
        return GsonUtils.fromJsonList(MMKV.defaultMMKV().decodeString("folder", "[]"), FolderBean.class);
    }

    public static LoginBean getUser() {
        if (currentUser == null) {
            String username = getString("userKEY");
            // With no stored JSON an empty LoginBean is cached, so later calls do not read storage
            // again.
            if (TextUtils.isEmpty(username)) {
                currentUser = new LoginBean();
            } else {
                currentUser = GsonUtils.fromJson(username, LoginBean.class);
            }
        }
        return currentUser;
    }

    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    // Initializes MMKV and moves the old "userInfo" preferences into it
    public static void clearCache(Context context) {
        String path = MMKV.initialize(context);
        LogUtils.silence("SP缓存地址：" + path);
        clearPrefs(context, "userInfo", Context.MODE_PRIVATE);
    }

    // Imports the given SharedPreferences into MMKV, then empties them
    public static void clearPrefs(Context context, String preName, int mode) {
        SharedPreferences sp = context.getSharedPreferences(preName, mode);
        // Once the preferences are emptied, this check makes later calls do nothing.
        if (sp != null && !sp.getAll().isEmpty()) {
            MMKV.defaultMMKV().importFromSharedPreferences(sp);
            sp.edit().clear().apply();
        }
    }

    public static void clearUser() {
        setUser(new LoginBean());
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void saveUser() {
        String json = GsonUtils.toJson(currentUser);
        MMKV.defaultMMKV().encode("userKEY", json);
    }

    public static void setUser(LoginBean user) {
        currentUser = user;
        saveUser();
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void saveFolder(String json) {
        MMKV.defaultMMKV().encode("folder", json);
    }

}
