/*
 * Stand-in for the vendor wrapper of user handles: the platform's user ids and handles.
 */
package com.oplus.wrapper.os;

public final class UserHandle {
    public static final int USER_CURRENT = android.os.UserHandle.USER_CURRENT;
    public static final int USER_SYSTEM = android.os.UserHandle.USER_SYSTEM;

    private final android.os.UserHandle handle;

    public UserHandle(int userId) {
        handle = android.os.UserHandle.of(userId);
    }

    public static int myUserId() {
        return android.os.UserHandle.myUserId();
    }

    public android.os.UserHandle getUserHandle() {
        return handle;
    }
}
