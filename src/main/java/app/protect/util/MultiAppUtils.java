/*
 * Handles user-type flags and package names for cloned apps. Flags are bits, tested with AND and
 * combined with OR, and a plain 1 is first widened to 6. Clone package names carry either a ".999"
 * suffix or one built from the current user, and stripSuffix removes either.
 */
package app.protect.util;

import app.lock.AppProtectManager;
import app.protect.AppProtectDataManager;

import android.text.TextUtils;

import com.oplus.multiapp.OplusMultiAppManager;

public class MultiAppUtils {
    
    // 分身用户ID后缀
    public static final String MULTI_APP_SUFFIX = "." + AppProtectDataManager.currentUser;
    
    public static boolean hasFlag(int userType, int flag) {
        // Type 1 is treated as 6 (bits 2 and 4), so hasFlag(1, 4) is true and hasFlag(1, 1) is
        // false.
        if (userType == 1) {
            userType = 6;
        }
        return (userType & flag) == flag;
    }
    
    public static int withFlag(int currentType, int newFlag) {
        return orFlags(currentType, newFlag);
    }
    
    /**
     * Uses the same widening as hasFlag, so orFlags(1, 1) returns 7.
     */
    private static int orFlags(int type, int flag) {
        if (type == 1) {
            type = 6;
        }
        return type | flag;
    }
    
    public static boolean isMultiAppUser(int userType) {
        return hasFlag(userType, 4);
    }
    
    public static int resolveMultiAppType(String packageName, int baseType) {
        // For clone packages, base types 2 and 4 are kept and any other base type becomes 6.
        // Non-clone packages get 0.
        if (AppProtectManager.isMultiApp(packageName)) {
            return baseType == 2 || 
                   baseType == 4 
                   ? baseType : 6;
        }
        return 0;
    }
    
    public static boolean isCloneUserPackage(String packageName) {
        return packageName != null && packageName.endsWith(".999");
    }
    
    public static String stripSuffix(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String trimmed = packageName.trim();
        // The input is trimmed before both checks. ".999" is checked first and removes 4
        // characters, so "a.b.999" becomes "a.b".
        if (trimmed.endsWith(".999")) {
            return trimmed.substring(0, trimmed.length() - 4);
        }
        return trimmed.endsWith(MULTI_APP_SUFFIX) 
               ? trimmed.substring(0, trimmed.length() - MULTI_APP_SUFFIX.length()) 
               : trimmed;
    }
    
    public static boolean isNotSpecialUser(int userType) {
        return userType != 4;
    }
    
    public static String appendSuffix(String packageName, int targetUserId) {
        // User 999 gets ".999". Every other id gets MULTI_APP_SUFFIX, not the id that was passed
        // in.
        if (targetUserId == 999) {
            return packageName + ".999";
        }
        return packageName + MULTI_APP_SUFFIX;
    }
    
    public static String getMultiAppAlias(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        return OplusMultiAppManager.getInstance().getMultiAppAlias(packageName);
    }
}
