/*
 * Application subclass that stores itself in a static instance and clears the app cache on
 * creation. It also keeps a static list that activities add themselves to and remove themselves
 * from. finishAllActivities finishes every registered activity and then kills the whole process.
 */
package app.main;

import android.app.Activity;
import android.app.Application;

import app.storage2.AppStorage;
import app.storage2.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有Activity管理的 Application，可以直接关闭所有添加的Activity。
 */
public class AppContext extends Application {
    public static AppContext instance;
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 添加到容器中
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 遍历所有Activity并finish，然后结束进程
     */
    public static void finishAllActivities(){
        for (int i=0 ;i < activities.size(); i++){
            if (null != activities.get(i)){
                LogUtils.debug(activities.get(i).getClass().getName() + "关闭");
                activities.get(i).finish();
            }
        }
        // Kills the process right after the loop, so nothing after this call runs and the list is
        // never cleared.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppStorage.clearCache(this);
    }
}
