/*
 * Holds the public URIs for SafeProvider and for the separate permission provider, plus the
 * summary item keys, for code that builds queries against these providers. Each table URI is the
 * base authority with its table path appended, matching a path registered in SafeProvider's
 * matcher.
 */
package com.oplus.safecenter.common.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class SafeProviderContract {
    /**
     * Same authority SafeProvider registers its paths under; changing it here alone would leave
     * these URIs matching nothing.
     */
    public static final Uri baseUri = Uri.parse("content://com.oplus.provider.SafeProvider");
    public static final Uri permissionProviderUri = Uri.parse("content://com.oplusos.provider.PermissionProvider");
    public static final Uri privacyProtectUri;
    public static final Uri ppPermissionUri;
    public static final Uri childrenModeUri;
    public static final Uri secureItemsUri;
    public static final Uri familyGuardSettingsUri;
    public static final Uri guardInfoUri;

    static {
        Uri.withAppendedPath(baseUri, "settings");
        privacyProtectUri = Uri.withAppendedPath(baseUri, "pp_privacy_protect");
        Uri.withAppendedPath(baseUri, "pp_float_window");
        // Built on the permission provider authority, not baseUri; SafeProvider.query forwards
        // pp_permission reads from most callers to this URI.
        ppPermissionUri = Uri.withAppendedPath(permissionProviderUri, "pp_permission");
        Uri.withAppendedPath(baseUri, "pp_auto_start");
        Uri.withAppendedPath(baseUri, "ssm_status_track");
        Uri.withAppendedPath(baseUri, "vd_virus");
        Uri.withAppendedPath(baseUri, "packageinstaller_whitelist");
        Uri.withAppendedPath(baseUri, "pp_suggest_permission");
        childrenModeUri = Uri.withAppendedPath(baseUri, "children_mode");
        Uri.withAppendedPath(baseUri, "opt_auto_start_whitelist");
        Uri.withAppendedPath(baseUri, "cm_clear_wihtlist");
        secureItemsUri = Uri.withAppendedPath(baseUri, "secure_items");
        Uri.withAppendedPath(baseUri, "app_usage");
        Uri.withAppendedPath(baseUri, "limit_use_app");
        Uri.withAppendedPath(baseUri, "map_fence");
        Uri.withAppendedPath(baseUri, "app_delay");
        familyGuardSettingsUri = Uri.withAppendedPath(baseUri, "family_guard_settings");
        guardInfoUri = Uri.withAppendedPath(baseUri, "guard_info");
    }

    /**
     * Adds only the array below to the _id and _count names inherited from BaseColumns.
     */
    public static final class SummaryColumns implements BaseColumns {
        public static final String[] summaryItems = {"total", "clean", "traffic", "blacklist", "permission", "virus", "power"};
    }
}
