/*
 * Stand-in for the vendor's top-app record: the app, its task and the task's windowing mode.
 */
package com.oplus.app;

import android.content.pm.ApplicationInfo;

public class OplusAppInfo {
    public ApplicationInfo appInfo;
    public int windowingMode;
    public int taskId;
}
