/*
 * Forwards a map of event fields to the statistics library as a KVEvent under the given tag.
 */
package app.statistics;

import android.content.Context;

import com.oplus.statistics.OplusTrack;

import java.util.Map;

public class EventTracker {
    public static void trackEvent(Context context, String tag, Map map) {
        OplusTrack.onCommon(context, "KVEvent", tag, map);
    }
}
