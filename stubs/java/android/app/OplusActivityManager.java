/*
 * Stand-in for the vendor's activity-manager extension: the apps on top of the running tasks, read
 * from the platform's running tasks, the first task first.
 */
package android.app;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.oplus.app.OplusAppInfo;

import java.util.ArrayList;
import java.util.List;

public class OplusActivityManager {
    public List<OplusAppInfo> getAllTopAppInfos() throws RemoteException {
        Application app = ActivityThread.currentApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE);
        List<OplusAppInfo> infos = new ArrayList<>();
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(Integer.MAX_VALUE)) {
            if (task.topActivity == null) {
                continue;
            }
            OplusAppInfo info = new OplusAppInfo();
            try {
                info.appInfo = app.getPackageManager().getApplicationInfo(task.topActivity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            info.taskId = task.taskId;
            info.windowingMode = task.configuration.windowConfiguration.getWindowingMode();
            infos.add(info);
        }
        return infos;
    }
}
