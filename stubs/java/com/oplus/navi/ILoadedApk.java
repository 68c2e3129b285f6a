/*
 * Stand-in for the Navi SDK's record of a loaded plugin file.
 */
package com.oplus.navi;

import java.util.List;

public interface ILoadedApk {
    void setActionName(String action);

    void setActivities(List<String> activities);

    void setServices(List<String> services);

    void setProviders(List<String> providers);

    String getApkFilePath();
}
