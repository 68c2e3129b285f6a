/*
 * Stand-in for the vendor's statistics SDK. It sends nothing anywhere: it logs each event and
 * keeps the configuration and the events it was given, so a run can see them.
 */
package com.oplus.statistics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OplusTrack {
    private static final List<Event> EVENTS = new ArrayList<>();
    private static OTrackConfig config;

    public static final class Event {
        public final String kind;
        public final String appId;
        public final String eventId;
        public final Map<String, String> data;

        Event(String kind, String appId, String eventId, Map<String, String> data) {
            this.kind = kind;
            this.appId = appId;
            this.eventId = eventId;
            this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        }
    }

    public static synchronized void init(Context context, OTrackConfig trackConfig) {
        config = trackConfig;
    }

    public static synchronized OTrackConfig getConfig() {
        return config;
    }

    public static void onCommon(Context context, String appId, String eventId, Map<String, String> data) {
        record("common", appId, eventId, data);
    }

    public static void onStaticDataUpdate(Context context, String appId, String eventId, Map<String, String> data) {
        record("static", appId, eventId, data);
    }

    private static synchronized void record(String kind, String appId, String eventId, Map<String, String> data) {
        Log.i("OplusTrack", kind + " " + appId + " " + eventId + " " + data);
        EVENTS.add(new Event(kind, appId, eventId, data));
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
