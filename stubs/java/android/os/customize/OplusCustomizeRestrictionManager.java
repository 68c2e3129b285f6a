/*
 * Stand-in for the enterprise-customisation service's restriction manager: per flag (where the
 * apps are kept out of: launcher, recent tasks), the list of apps an administrator set.
 */
package android.os.customize;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OplusCustomizeRestrictionManager {
    private static final OplusCustomizeRestrictionManager INSTANCE = new OplusCustomizeRestrictionManager();
    private final Map<Integer, List<String>> disabled = new HashMap<>();

    public static OplusCustomizeRestrictionManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized List<String> getApplicationDisabledInLauncherOrRecentTask(int flag) {
        List<String> list = disabled.get(flag);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized void setApplicationDisabledInLauncherOrRecentTask(List<String> packages, int flag) {
        disabled.put(flag, new ArrayList<>(packages));
    }
}
