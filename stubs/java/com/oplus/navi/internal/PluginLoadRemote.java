/*
 * Stand-in for the Navi SDK's remote plugin registry. The records it holds are parcels of each
 * plugin's PluginInfo, one file per action in the host's "navi_plugins" folder, where the
 * plugin's installer puts them through recordPlugin.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.os.Parcel;

import com.oplus.navi.Navi;
import com.oplus.navi.ipc.PluginInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PluginLoadRemote {
    private final File mDir;

    public PluginLoadRemote(Context context) {
        mDir = context.getDir("navi_plugins", Context.MODE_PRIVATE);
    }

    public void recordPlugin(PluginInfo info) throws IOException {
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            Files.write(new File(mDir, info.getAction()).toPath(), parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /** Null when no plugin is recorded for the action. */
    public PluginInfo queryPlugin(String action) {
        File file = new File(mDir, action);
        if (!file.isFile()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return PluginInfo.CREATOR.createFromParcel(parcel);
        } catch (IOException e) {
            Navi.getLogger().h("Failed to read plugin record " + file, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
