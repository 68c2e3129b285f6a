/*
 * Stand-in for the Navi SDK's native library unpacker: sorts the plugin file's entries by the
 * given rule, copies the suitable .so files into the library folder and asks the caller whether
 * the file's situation is a mismatch.
 */
package com.oplus.navi.internal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PluginApkUnzip {
    public enum Situation {
        SUITABLE_ABI_APK, WRONG_ABI_APK, NO_SO_APK
    }

    private PluginApkUnzip() {
    }

    /**
     * The file is SUITABLE_ABI_APK when one entry suits, else WRONG_ABI_APK when one .so is of
     * another ABI, else NO_SO_APK. Gives false when isMismatch holds for it or the file can't be
     * read.
     */
    public static boolean unZipEntryFile(String apkName, String apkPath, String libraryPath,
            Function<String, Situation> sort, Predicate<Situation> isMismatch) {
        Situation situation = Situation.NO_SO_APK;
        try (ZipFile zip = new ZipFile(new File(apkPath, apkName))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                Situation entrySituation = sort.apply(entry.getName());
                if (entrySituation == Situation.SUITABLE_ABI_APK) {
                    situation = entrySituation;
                    File out = new File(libraryPath, new File(entry.getName()).getName());
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (entrySituation == Situation.WRONG_ABI_APK && situation == Situation.NO_SO_APK) {
                    situation = entrySituation;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return !isMismatch.test(situation);
    }
}
