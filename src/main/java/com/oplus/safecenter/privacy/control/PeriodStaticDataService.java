/*
 * Runs as an IntentService, so startStatistics only queues an intent, and onHandleIntent runs
 * later on its worker thread, one intent at a time. Each type fills a map of string values and
 * sends it under its own event name through TrackUtils.trackStaticData.
 */
package com.oplus.safecenter.privacy.control;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.protect.AppProtectDataManager;
import app.protect.util.PrivacyRecordUtils;
import app.protect.util.TrackUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the state of a protect screen to statistics when the screen closes, off the main thread:
 * type 1 the app-lock settings, 2 the locked apps, 3 the hidden apps.
 */
public class PeriodStaticDataService extends IntentService {
    public PeriodStaticDataService() {
        super("PeriodStaticDataService");
    }

    public static void startStatistics(Context context, int type) {
        context.startService(new Intent(context, PeriodStaticDataService.class).putExtra("type", type));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra gives type 0, which matches no branch and sends
        // nothing.
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            PrivacyRecordUtils.putLockStates(this, map);
            TrackUtils.trackStaticData(this, "app_lock_setting_static", map);
        } else if (type == 2) {
            map.put("key_encrypt_enabled", String.valueOf(AppProtectDataManager.isEncryptEnabled()));
            // The count is the size of the list AppProtectDataManager returns for type_encrypt,
            // written as text, for example "3".
            map.put("key_encrypt_count", String.valueOf(AppProtectDataManager.getAppInfos(this, "type_encrypt").size()));
            TrackUtils.trackStaticData(this, "app_lock_list_static", map);
        } else if (type == 3) {
            map.put("key_hide_enabled", String.valueOf(AppProtectDataManager.isHideEnabled()));
            map.put("key_hide_count", String.valueOf(AppProtectDataManager.getAppInfos(this, "type_hide").size()));
            // Hidden-app reports also carry the access number's length, added by
            // PrivacyRecordUtils.
            PrivacyRecordUtils.putAccessNumLength(this, map);
            TrackUtils.trackStaticData(this, "app_hide_list_static", map);
        }
    }
}
