/*
 * Keeps one process-wide, in-memory record of face unlock state: failure count and lockout. A
 * lockout is stored as an end time on the elapsed-realtime clock, so it runs out by itself without
 * being cleared.
 */
package app.lock.cache;

import android.content.Context;
import android.hardware.face.FaceManager;
import android.os.SystemClock;

/**
 * The face unlock state: a face enrolled (active, asked of the platform's face sensor, as
 * TopResumeManager asks it), face unlock locked out (cached) until the time left runs out, and the
 * failed attempts, which TopResumeManager's face checks record.
 */
public class LockStateCache {
    private static LockStateCache instance;
    private Context context;
    private boolean cached;
    private long lockoutEnd;
    private int failCount;

    public static synchronized LockStateCache getInstance(Context context) {
        if (instance == null) {
            instance = new LockStateCache();
        }
        // The application context replaces any earlier one on every call, so the singleton never
        // holds an activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isActive() {
        FaceManager faceManager = context.getSystemService(FaceManager.class);
        return faceManager != null && faceManager.hasEnrolledTemplates();
    }

    public boolean isCached() {
        // Example: after setCached(true, 30000), this is true for 30 s and then false, though the
        // flag stays set.
        return cached && getRemainingTime() > 0;
    }

    public void setCached(boolean cached, long remainingTime) {
        this.cached = cached;
        // elapsedRealtime ignores wall-clock changes.
        this.lockoutEnd = SystemClock.elapsedRealtime() + remainingTime;
    }

    public long getRemainingTime() {
        // Before any setCached, lockoutEnd is 0, so this returns 0; it never goes below 0.
        return Math.max(0, lockoutEnd - SystemClock.elapsedRealtime());
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
