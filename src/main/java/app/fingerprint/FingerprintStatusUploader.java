/*
 * Sends one statistics event for each authentication status, putting the status under
 * authentication_type and the detail under module_type.
 */
package app.fingerprint;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.statistics.EventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 指纹鉴权上传状态
 */
public class FingerprintStatusUploader {
    private static final String FINGERPRINT_PAY_AOP_KEY = "safecenter_finger_print";
    private static final String TAG = "SafeCenterFingerprintStatusManager";

    /**
     * 通过统计埋点上报指纹鉴权类型参数
     */
    public void uploadStatus(Context context, String moduleType, String detailModuleType) {
        // A null context, or a null or empty status, sends nothing.
        if (context == null || TextUtils.isEmpty(moduleType)) {
            return;
        }
        // Any exception from tracking is logged and not rethrown, so a failed upload does not
        // interrupt the caller.
        try {
            Map<String, String> trackEventMap = new HashMap<>();
            trackEventMap.put("authentication_type", moduleType);
            trackEventMap.put("module_type", detailModuleType);
            EventTracker.trackEvent(context, FINGERPRINT_PAY_AOP_KEY, trackEventMap);
        } catch (Exception e) {
            Log.e(TAG, "uploadStatus : " + e);
        }
    }
}
