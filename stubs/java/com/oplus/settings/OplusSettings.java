/*
 * Stand-in for the vendor's config-file settings: each path is a file under the app's files
 * folder (the int, a user or type selector, picks nothing here).
 */
package com.oplus.settings;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OplusSettings {
    public static InputStream readConfig(Context context, String path, int type) throws IOException {
        return new FileInputStream(new File(context.getFilesDir(), path));
    }

    public static OutputStream writeConfig(Context context, String path, int type) throws IOException {
        File file = new File(context.getFilesDir(), path);
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }
}
