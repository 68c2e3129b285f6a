/*
 * Applies a back-gesture restriction to a window on OPLUS builds and drives face or fingerprint
 * enrollment from a settings fragment. The enroll dialogs cannot be dismissed by cancel. Their
 * positive button starts the matching settings screen through startActivityForResult with the
 * caller's request code, so the result comes back to that fragment. Their negative button unchecks
 * the switch preference that triggered the dialog. The back-gesture path chooses a direct call or
 * reflection based on the OS SDK version and sub-version.
 */
package app.protect.util

import android.content.Intent
import android.content.pm.PackageManager
import android.view.Window
import androidx.fragment.app.Fragment
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.preference.COUISwitchPreference
import com.oplus.os.OplusBuild
import com.oplus.safecenter.privacy.R
import com.oplus.view.OplusWindowAttributesManager
import java.lang.reflect.InvocationTargetException

object SecuritySettingsHelper {

    @JvmStatic
    fun disableBackGesture(window: Window) {
        // Both checks must pass: for example, SDK 28 with sub-version 5 skips this branch and uses
        // reflection, and anything below 26 does nothing.
        if (OplusBuild.VERSION.SDK_VERSION >= 27
            && OplusBuild.VERSION.SDK_SUB_VERSION >= 19
        ) {
            OplusWindowAttributesManager.setBackGestureRestriction(
                window, 2
            )
        } else if (OplusBuild.VERSION.SDK_VERSION >= 26) {
            // Older SDK versions: reach the same API through reflection
            try {
                // Only the five caught exception types are logged here; any other throwable from
                // the lookup or the call propagates to the caller.
                val classByName =
                    Class.forName("com.oplus.view.OplusWindowAttributesManager")
                val method = classByName.getMethod(
                    "setBackGestureRestriction",
                    Window::class.java, Int::class.javaPrimitiveType
                )
                method.invoke(classByName, window, 2)
            } catch (e: PackageManager.NameNotFoundException) {
                NewAppEncryptLog.logError("isIncrementalInstall fail:$e")
            } catch (e: ClassNotFoundException) {
                NewAppEncryptLog.logError("isIncrementalInstall fail:$e")
            } catch (e: NoSuchMethodException) {
                NewAppEncryptLog.logError("isIncrementalInstall fail:$e")
            } catch (e: InvocationTargetException) {
                NewAppEncryptLog.logError("isIncrementalInstall fail:$e")
            } catch (e: IllegalAccessException) {
                NewAppEncryptLog.logError("isIncrementalInstall fail:$e")
            }
        }
    }

    @JvmStatic
    fun startFaceSetup(fragment: Fragment, requestCode: Int) {
        val intent = Intent("oplus.intent.action.settings.FACE_SETTINGS")
        intent.putExtra("param_setup_face", true)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startFingerprintSetup(fragment: Fragment, requestCode: Int) {
        val intent = Intent("oplus.intent.action.settings.FINGERPRINT")
        intent.putExtra("param_setup_finger", true)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun showFaceEnrollDialog(
        fragment: Fragment, preference: COUISwitchPreference, requestCode: Int
    ) {
        // Returns without showing anything when the fragment is not attached to a context.
        val ctx = fragment.context ?: return
        // Non-cancelable, so the dialog closes only through one of its two buttons.
        COUIAlertDialogBuilder(ctx)
            .setTitle(R.string.privacy_app_lock_add_face)
            .setPositiveButton(R.string.privacy_app_lock_add) { dialog, which ->
                startFaceSetup(fragment, requestCode)
            }
            .setNegativeButton(R.string.privacy_common_cancel) { dialog, which ->
                preference.isChecked = false
            }
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun showFingerprintEnrollDialog(
        fragment: Fragment, preference: COUISwitchPreference, requestCode: Int
    ) {
        val ctx = fragment.context ?: return
        // Same flow as the face dialog, with the fingerprint title and setup action.
        COUIAlertDialogBuilder(ctx)
            .setTitle(R.string.privacy_app_lock_add_finger)
            .setPositiveButton(R.string.privacy_app_lock_add) { dialog, which ->
                startFingerprintSetup(fragment, requestCode)
            }
            .setNegativeButton(R.string.privacy_common_cancel) { dialog, which ->
                preference.isChecked = false
            }
            .setCancelable(false)
            .show()
    }
}
