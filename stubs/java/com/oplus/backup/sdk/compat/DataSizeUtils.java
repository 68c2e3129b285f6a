/*
 * Stand-in for the backup SDK's size estimate: a fixed size for each item of a data type.
 */
package com.oplus.backup.sdk.compat;

public class DataSizeUtils {
    private static final long ITEM_SIZE = 4096;

    public static long estimateSize(int type, int count) {
        return count * ITEM_SIZE;
    }
}
