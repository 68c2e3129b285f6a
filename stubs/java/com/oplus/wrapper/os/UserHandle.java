/*
 * Stand-in for the vendor wrapper of user handles: the platform's user ids and handles.
 */
package com.oplus.wrapper.os;

public final class UserHandle {
    public static final int USER_CURRENT = -2;
    public static final int USER_SYSTEM = 0;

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
