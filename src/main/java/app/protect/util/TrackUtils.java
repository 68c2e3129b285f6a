/*
 * Sends statistics events through OplusTrack, always passing the application context and one fixed
 * app id. Clicks become single-entry maps sent under one shared event id.
 */
package app.protect.util;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.statistics.OplusTrack;

import java.util.HashMap;
import java.util.Map;

public class TrackUtils {

    private static final String TRACK_APP_ID = "<TRACK_APP_ID>";

    public static void trackCommon(Context context, String pkgInfo, Map<String, String> map) {
        OplusTrack.onCommon(context.getApplicationContext(), TRACK_APP_ID, pkgInfo, map);
    }

    public static void trackStaticData(Context context, String pkgInfo, Map<String, String> map) {
        OplusTrack.onStaticDataUpdate(context.getApplicationContext(), TRACK_APP_ID, pkgInfo, map);
    }

    public static void trackClick(Context context, String key) {
        trackClickValue(context, key, "1");
    }

    public static void trackClickValue(Context context, String key, String value) {
        // A null context or an empty key drops the event without logging.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            // A null value is sent as the literal text "null".
            value = "null";
        }
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        // Every click shares this event id, and the key inside the map tells one click from
        // another.
        trackCommon(context, "app_protect_common_click_event", map);
    }
}
