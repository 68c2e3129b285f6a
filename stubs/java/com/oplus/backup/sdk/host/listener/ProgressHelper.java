/*
 * Stand-in for the backup SDK's progress keys: what a plugin reports back to the backup app.
 */
package com.oplus.backup.sdk.host.listener;

import android.os.Bundle;

public class ProgressHelper {
    public static void putMaxCount(Bundle bundle, int count) {
        bundle.putInt("max_count", count);
    }

    public static void putCompletedCount(Bundle bundle, int count) {
        bundle.putInt("completed_count", count);
    }

    public static void putBRResult(Bundle bundle, int result) {
        bundle.putInt("br_result", result);
    }

    public static void putPreviewDataSize(Bundle bundle, long size) {
        bundle.putLong("preview_data_size", size);
    }
}
