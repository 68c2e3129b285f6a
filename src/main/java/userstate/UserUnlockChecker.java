/*
 * Answers whether the current user's credential-encrypted storage is unlocked by asking the system
 * UserManager; a null context or a missing service counts as locked.
 */
package userstate;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockChecker {

    /**
     * True once the user's credential-encrypted storage is unlocked; false for a null context.
     */
    public static boolean isUserUnlocked(Context context) {
        if (context == null) {
            return false;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.isUserUnlocked();
    }
}
