/*
 * Sets up process-wide services as the application starts. Navi is initialized as soon as the base
 * context is attached. onCreate then stores the application context and hands it to the whitelist,
 * context and startup initializers in that order. After that it schedules a background task that
 * disables a tile service for non-zero users, and finally starts tracking.
 */
package com.oplus.safecenter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.oplus.navi.Navi;
import com.oplus.safecenter.privacy.control.AppLockSwitchTileService;
import com.oplus.statistics.OTrackConfig;
import com.oplus.statistics.OplusTrack;

import app.log2.SafeCenterLog;

import startup.ContextInitializer;
import startup.StartupInitializer;

import app.safecenter.utils.PackageUtils;
import app.safecenter.utils.ThreadPoolUtils;

import app.whitelist.WhitelistInitializer;

public class SecureSafeApp extends Application {
    /**
     * Assigned in onCreate before startMonitorService is called, because the background task reads
     * it; calling that method earlier would pass null to PackageUtils.
     */
    private Context appContext;

    private void startMonitorService() {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Applies only to users other than user 0, where the tile service component is
                    // disabled.
                    if (SecureSafeApp.this.getUserId() != 0) {
                        PackageUtils.setComponentEnabled(SecureSafeApp.this.appContext, AppLockSwitchTileService.class, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
                    }
                } catch (Exception e) {
                    SafeCenterLog.logErrorThrowable("SecureSafeApp", "Can't start app start monitor service", e);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so Navi and its logger are ready before any
        // initializer runs. OplusVersionUtils also uses that logger when its version check fails.
        Navi.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
        WhitelistInitializer.addDefaultWhitelist(this.appContext);
        ContextInitializer.init(this.appContext);
        StartupInitializer.init();
        startMonitorService();
        OplusTrack.init(this.appContext, new OTrackConfig.Builder().build());
    }
}
