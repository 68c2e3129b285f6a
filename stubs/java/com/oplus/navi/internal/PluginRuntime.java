/*
 * Stand-in for the Navi SDK's class loader factory. The host here is a JVM (Robolectric), which
 * cannot read dex, so the plugin file is a jar or zip of classes loaded through a URLClassLoader
 * with the host as parent; native libraries are looked up in the loaded apk's library folder.
 */
package com.oplus.navi.internal;

import com.oplus.navi.ILoadedApk;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public final class PluginRuntime {
    private PluginRuntime() {
    }

    /**
     * Gives null when the file cannot be named as a URL. Each call makes a new loader; the callers
     * only ask for the shared form (false), whose parent is the host.
     */
    public static ClassLoader getClassLoader(ILoadedApk loadedApk, boolean isolated) {
        final String libraryPath = ((PluginLoadedApk) loadedApk).mLibraryPath;
        final ClassLoader parent = PluginRuntime.class.getClassLoader();
        try {
            URL[] urls = {new File(loadedApk.getApkFilePath()).toURI().toURL()};
            return new URLClassLoader(urls, parent) {
                @Override
                protected String findLibrary(String name) {
                    File lib = new File(libraryPath, System.mapLibraryName(name));
                    return lib.isFile() ? lib.getAbsolutePath() : null;
                }
            };
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** The loader and its parents, nearest first. */
    public static String dumpClassLoader(ClassLoader classLoader) {
        StringBuilder sb = new StringBuilder();
        for (ClassLoader loader = classLoader; loader != null; loader = loader.getParent()) {
            sb.append(loader).append(loader.getParent() != null ? " -> " : "");
        }
        return sb.toString();
    }
}
