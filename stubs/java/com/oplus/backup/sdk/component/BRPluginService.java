/*
 * Stand-in for the backup SDK's plugin service: the backup app binds it and, through the binder,
 * gets the plugin class its manifest entry names under the meta-data "backup_plugin" or
 * "restore_plugin", created and started with onCreate.
 */
package com.oplus.backup.sdk.component;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import com.oplus.backup.sdk.common.host.BREngineConfig;
import com.oplus.backup.sdk.component.plugin.AbstractPlugin;

public class BRPluginService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new PluginBinder();
    }

    public class PluginBinder extends Binder {
        public AbstractPlugin createPlugin(String kind, BRPluginHandler handler, BREngineConfig config)
                throws ReflectiveOperationException, PackageManager.NameNotFoundException {
            BRPluginService service = BRPluginService.this;
            String name = getPackageManager().getServiceInfo(new ComponentName(service, service.getClass()),
                    PackageManager.GET_META_DATA).metaData.getString(kind);
            AbstractPlugin plugin = (AbstractPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
            plugin.onCreate(service, handler, config);
            return plugin;
        }
    }
}
