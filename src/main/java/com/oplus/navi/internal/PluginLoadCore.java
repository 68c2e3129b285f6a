/*
 * Finds a plugin by its action name and loads its APK into the host process. load rejects the main
 * thread. queryPlugin waits for the loaded signal, then checks local info before asking the remote
 * side. loadPlugin extracts native libraries, builds a class loader and plugin context, creates
 * and verifies the entry object, and registers the result. Any Exception in load is logged and
 * becomes a LoadResult with null plugin data instead of being thrown.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.UserManager;

import com.oplus.navi.ILoadedApk;
import com.oplus.navi.IPlugin;
import com.oplus.navi.Navi;
import com.oplus.navi.ipc.PluginInfo;
import com.oplus.navi.utils.ConcurrentUtils;

import java.io.File;
import java.util.List;

class PluginLoadCore {

    /**
     * Lets a checked throwable leave a method that does not declare it, through the unchecked cast
     * to T. The return type lets callers write "throw rethrowUnchecked(e)" so the compiler treats
     * that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private final Context mContext;
    private final PluginLoadRemote mLoadRemote;

    PluginLoadCore(Context context, PluginLoadRemote loadRemote) {
        mContext = context;
        mLoadRemote = loadRemote;
    }

    /**
     * Counts the dependencies whose kind equals "compileOnly". verifyPlugin needs at least one, so
     * an empty list counts 0 and fails verification.
     */
    private int getCompileOnlys(List<PluginDependency> dependencyList) {
        int amount = 0;
        for (PluginDependency pluginDependency : dependencyList) {
            if ("compileOnly".equals(pluginDependency.getDependency())) {
                amount++;
            }
        }
        return amount;
    }

    /**
     * Returns false for a null context and below API N, where isUserUnlocked does not exist, so on
     * older devices the odex context stays mContext.
     */
    private static boolean isUserUnlocked(Context context) {
        boolean result = false;
        if (context != null) {
            final UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = userManager.isUserUnlocked();
            }
        }
        return result;
    }

    private LoadResult loadPlugin(PluginInfo pluginInfo) throws PluginNotFoundException {
        // Thread CPU time counts only time this thread runs, so the logged cost leaves out time
        // spent blocked.
        long current = SystemClock.currentThreadTimeMillis();

        try {
            Navi.getLogger().d("loadPlugin : pluginInfo=" + pluginInfo);

            // A null pluginInfo means neither the local cache nor the remote side knew the action.
            if (pluginInfo == null) {
                throw new PluginNotFoundException("Plugin not found");
            }

            final String apkName = pluginInfo.getApkName();
            final String apkPath = pluginInfo.getApkPath();
            final File pluginDir = new File(apkPath);
            final File plugFile = new File(pluginDir, apkName);

            Navi.getLogger().d("loadPlugin : pluginDir=" + pluginDir);
            Navi.getLogger().d("loadPlugin : pluginFile=" + plugFile);

            if (!plugFile.exists()) {
                throw new PluginNotFoundException("Plugin not exist");
            }

            // The odex directory name carries the APK's modification time in base 36, so a
            // replaced APK gets a fresh directory. For example, "foo.apk" modified at 1000 ms
            // gives "foo_rs", since 1000 = 27*36 + 28.
            final String onlyName = apkName.replace(".apk", "") + "_" +
                    Long.toString(plugFile.lastModified(), 36);
            final File odexDir = new File(pluginDir, onlyName);

            Navi.getLogger().d("loadPlugin : odexDir=" + odexDir);

            // use device protected storage once the user is unlocked
            Context odexContext = mContext;
            if (isUserUnlocked(odexContext)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    odexContext = mContext.createDeviceProtectedStorageContext();
                }
            }

            final String appLibrariesPath = odexContext.getDir("lib", Context.MODE_PRIVATE).getAbsolutePath();

            // Reads ApplicationInfo's hidden primaryCpuAbi field by reflection.
            // NoSuchFieldException or IllegalAccessException is caught below and wrapped in
            // PluginNotFoundException.
            Object primaryCpuAbi = ApplicationInfo.class.getDeclaredField("primaryCpuAbi").get(odexContext.getApplicationInfo());
            String appCpuAbi = Build.SUPPORTED_ABIS[0]; // second priority

            if (primaryCpuAbi != null) {
                appCpuAbi = primaryCpuAbi.toString(); // first priority
            }
            Navi.getLogger().d("the CPU_ABI of application is : " + appCpuAbi);

            // For example, library dir ".../app_lib", action "demo" and ABI "arm64-v8a" give
            // ".../app_lib/Plugin_demo/arm64-v8a". loadPlugin passes this path to the loaded APK
            // even below N, where nothing is extracted.
            final String libraryPath = appLibrariesPath + "/" + "Plugin" + "_" + pluginInfo.getAction() + "/" + appCpuAbi;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final String abi = appCpuAbi;
                // The first lambda sorts each entry: a .so whose path contains the ABI string is
                // suitable, any other .so has the wrong ABI, and anything else is not a .so. The
                // second lambda maps a situation to true only for WRONG_ABI_APK. A false result
                // aborts the load.
                final boolean success =
                        PluginApkUnzip.unZipEntryFile(apkName, apkPath, libraryPath,
                                entryName -> {
                                    if (entryName.endsWith(".so")) {
                                        if (entryName.contains(abi)) {
                                            return PluginApkUnzip.Situation.SUITABLE_ABI_APK;
                                        } else {
                                            return PluginApkUnzip.Situation.WRONG_ABI_APK;
                                        }
                                    } else {
                                        return PluginApkUnzip.Situation.NO_SO_APK;
                                    }
                                },
                                value -> {
                                    boolean isWrongAbiApk = false;
                                    switch (value) {
                                        case SUITABLE_ABI_APK:
                                            break;
                                        case WRONG_ABI_APK:
                                            isWrongAbiApk = true;
                                            break;
                                        default:
                                            Navi.getLogger().d("No need to unzip Apk, there is no so file in Apk.");
                                    }
                                    return isWrongAbiApk;
                                });
                if (!success) {
                    throw new PluginNotFoundException("Apk dismatch!");
                }
            }
            // The loaded APK combines the APK file, the odex directory and the native library path
            // with the component lists taken from pluginInfo.
            final ILoadedApk loadedApk = new PluginLoadedApk(
                    plugFile.getAbsolutePath(), odexDir.getAbsolutePath(), libraryPath,
                    pluginInfo.getApplicationInfo());
            loadedApk.setActionName(pluginInfo.getAction());
            loadedApk.setActivities(pluginInfo.getActivities());
            loadedApk.setServices(pluginInfo.getServices());
            loadedApk.setProviders(pluginInfo.getProviders());

            Navi.getLogger().d("loadPlugin : pluginLoadedApk=" + loadedApk);

            // A null class loader ends in the PluginNotFoundException of the else branch below.
            final ClassLoader classLoader =
                    PluginRuntime.getClassLoader(loadedApk, false);
            Navi.getLogger().d("loadPlugin : pluginClassLoader=" +
                    PluginRuntime.dumpClassLoader(classLoader));

            if (classLoader != null) {
                final Context pluginContext = new PluginContext(mContext,
                        loadedApk.getApkFilePath(),
                        classLoader, loadedApk);

                Navi.getLogger().d("loadPlugin : pluginContext=" + pluginContext);

                final String pluginClazzName = pluginInfo.getClassName();
                // Initialization is requested, so the entry class's static initializers run here,
                // inside the plugin class loader.
                final Class<?> rawClass = Class.forName(pluginClazzName, true, classLoader);
                Navi.getLogger().d("loadPlugin : rawClass=" + rawClass.getClassLoader());
                Navi.getLogger().d("loadPlugin : IPlugin=" + IPlugin.class.getClassLoader());
                PluginCompat compat = PluginLoader.getCompat(rawClass);
                final IPlugin pluginObj = compat.getPlugin();

                if (pluginObj == null) {
                    throw new PluginNotFoundException("Failed to new instance for plugin object");
                } else {
                    // Verification runs only after the plugin object exists, so a rejected plugin
                    // has already been constructed.
                    verifyPlugin(compat, pluginInfo);

                    // The version string is used only in the log line.
                    final String version = compat.isLegacy() ? "legacy" : "1.0.3";
                    Navi.getLogger().d("loadPlugin : pluginObj=" + pluginObj + " @ " + version);

                    final String action = pluginInfo.getAction();
                    final PluginData pluginData = new PluginData(pluginObj, pluginContext);
                    LoadResult result = new LoadResult(action, pluginData);

                    Navi.getLogger().d("Success to load plugin : " + pluginInfo);

                    // add local plugin info
                    PluginInfoManager.getInstance().addPluginApkInfo(result);
                    // Registration comes first, then the application id, then the provider query,
                    // so the host provider can see this plugin when asked to load its content
                    // providers.
                    PluginContentProviderManager.getInstance().setApplicationId(mContext.getApplicationInfo().packageName);
                    // ContentResolver.query with a Bundle of query arguments exists only from API
                    // 26, hence the O check. The returned cursor is ignored; the call only
                    // triggers the host provider's method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Bundle bundle = new Bundle();
                        bundle.putString("query_local_query_method", "query_load_plugin_content_provider");
                        bundle.putParcelable("plugin_info", pluginInfo);
                        bundle.putString("plugin_lib_path" ,libraryPath);
                        mContext.getContentResolver().query(
                                Uri.parse(
                                    PluginContentProviderManager.getInstance().getHostContentProviderAuthority()),
                                    null, bundle, null
                        );
                    }
                    UriConverter.setUriParseDelegate(PluginContentProviderManager.getInstance());
                    return result;

                }
            } else {
                throw new PluginNotFoundException("Failed to create plugin classloader");
            }
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException | NoSuchFieldException e) {
            throw new PluginNotFoundException("Failed to new plugin instance.", e);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        } finally {
            // Runs on success and failure alike. "Unknown" covers a null pluginInfo.
            final String action = pluginInfo != null ? pluginInfo.getAction() : "Unknown";
            Navi.getLogger().d("Action : [" + action + "] " +
                    "loadPlugin timeConsume is : " +
                    (SystemClock.currentThreadTimeMillis() - current) + " ms");
        }
    }

    /**
     * May block until Navi signals that plugins are loaded. If the wait is interrupted, the lookup
     * goes on anyway. The local cache wins over the remote query, and the result is null when
     * neither knows the action.
     */
    private PluginInfo queryPlugin(String action) {
        final long current = SystemClock.currentThreadTimeMillis();
        Navi.getLogger().d("queryPlugin : queryPlugin=" + action);
        // Enter the blocking state if necessary
        try {
            Navi.waitPluginLoadedSignal();
        } catch (InterruptedException e) {
            Navi.getLogger().h("Failed to await", e);
        }
        // check local
        PluginInfo pluginInfo = PluginInfoManager.getInstance().getLocalPluginInfo(action);
        if (pluginInfo == null) {
            pluginInfo = mLoadRemote.queryPlugin(action);
        }
        long time = SystemClock.currentThreadTimeMillis() - current;
        Navi.getLogger().d("Action : [" + action + "] " +
                "queryPlugin : end (" + time + " ms)");
        return pluginInfo;
    }

    /**
     * Legacy plugins and a null dependency list pass. A non-null list must contain at least one
     * compileOnly entry, so an empty list throws.
     */
    private void verifyPlugin(PluginCompat compat, PluginInfo pluginInfo)
            throws PluginNotFoundException {
        if (compat.isLegacy()) {
            Navi.getLogger().u("Skip to verify PluginInfo : isLegacy");
            return;
        }
        List<PluginDependency> dependencies = pluginInfo.getDependencies();
        if (dependencies == null) {
            Navi.getLogger().u("Skip to verify PluginInfo : dependencies null");
        } else {
            if (getCompileOnlys(dependencies) == 0) {
                throw new PluginNotFoundException("No compileOnly metadata in plugin app, " +
                        "please build plugin app with record plugin.");
            }
            Navi.getLogger().d("Success to verify PluginInfo.");
        }
    }

    /**
     * Must run on a worker thread. On the main thread an IllegalAccessException is thrown and
     * caught below like any other failure. Only Exception is caught, so an Error still propagates.
     * Callers tell failure apart by the null plugin data in the returned result.
     */
    LoadResult load(String action) {
        LoadResult result;
        Navi.getLogger().d("load : " + action);
        try {
            // Check the current thread is work thread
            if (ConcurrentUtils.isMainThread()) {
                throw new IllegalAccessException("Must be called from the work " +
                        "thread, current is " + Thread.currentThread().getName());
            }
            // find the plugin which is target to load
            final PluginInfo pluginInfo = queryPlugin(action);
            // setup UncaughtExceptionHandler
            if (pluginInfo != null) {
                // The uncaught-exception handler is installed only for a plugin that was found,
                // before its code is loaded and run.
                PluginUncaught.setup(mLoadRemote, action);
            }
            // load plugin
            result = loadPlugin(pluginInfo);
        } catch (Exception e) {
            Navi.getLogger().h("Action : [" + action + "] " +
                    "Failed to load plugin", e);
            if (e.getCause() != null) {
                Navi.getLogger().h("Failed cause", e);
            }
            result = new LoadResult(action, null);
        }
        return result;
    }

}
