/*
 * Builds the settings screen for hidden apps from an XML preference resource. It offers three
 * things: a link to the system privacy password settings, an entry to set or change the access
 * number, and a switch that hides all notifications. Each time the screen resumes, the titles,
 * visibility and enabled state are refreshed from the stored password and the password security
 * check, so changes made in the screens it opens show up on return.
 */
package privacy.apphide.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import app.lock.AppProtectManager;
import app.lock.CleanUpHandler;
import app.protect.AppProtectDataManager;
import app.protect.list.BaseLoadingPreferenceFragment;
import app.protect.util.NewAppEncryptLog;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.SpUtils;
import app.protect.util.TrackUtils;

import com.garberex.appcompat.preference.COUIJumpPreference;
import com.garberex.appcompat.preference.COUIPreference;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.oplus.safecenter.privacy.R;
import com.oplus.safecenter.privacy.view.apphide.AppHideSetPwdActivity;

import java.util.HashMap;
import java.util.Map;

public class AppHideSettingFragment extends BaseLoadingPreferenceFragment {

    private COUIJumpPreference passwordModifyPref;
    private COUIPreference changeAccessNumberPref;
    private COUISwitchPreference hideAllNotificationPref;

    /**
     * Saves the switch value, then applies the matching hide settings through
     * AppProtectDataManager.
     */
    private void applyHideAllNotification(Context context, boolean hidden) {
        SpUtils.setHideAllNotification(context, hidden);
        AppProtectDataManager.applyHideIgnoreSettings(context, hidden);
    }

    private void refreshPasswordItems() {
        String password = AppProtectManager.getDeepProtectPassword(context);
        // A null stored password means no access number has been set yet.
        boolean hasPassword = password != null;
        if (!hasPassword) {
            changeAccessNumberPref.setTitle(R.string.privacy_deep_protect_set_passwd);
        } else {
            changeAccessNumberPref.setTitle(R.string.privacy_app_hide_change_access_number);
        }

        hideAllNotificationPref.setChecked(SpUtils.isAllNotificationHidden(context));

        // The access number entry is shown only when the privacy password check passes. The
        // notification switch also needs an access number to exist.
        boolean secure = PrivacyPasswordHelper.isPasswordSecure(context);
        changeAccessNumberPref.setVisible(secure);
        hideAllNotificationPref.setEnabled(secure && hasPassword);
    }

    private void reportPasswordEntry() {
        Map<String, String> param = new HashMap<>();
        param.put("key_enter_pwd", "2");
        TrackUtils.trackCommon(context, "app_protect_common_click_event", param);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.privacy_protect_settings);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.privacy_app_hide_setting);
        passwordModifyPref = findPreference(
                "app_protect_modify_privacy_password");
        changeAccessNumberPref = findPreference("change_access_number");
        hideAllNotificationPref = findPreference("key_hide_all_notification");
        // Returning true lets the switch take the new value after it is saved and applied.
        hideAllNotificationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                applyHideAllNotification(context, (Boolean) newValue);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Nothing loads in the background, so the loading indicator is hidden as soon as the view
        // exists.
        hideLoading();
        return view;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference == passwordModifyPref) {
            try {
                // The action is sent only to the system settings package and clears the activities
                // above it. If the activity cannot start, the error is logged and no tracking
                // event is sent.
                Intent intent = new Intent("oplus.intent.action.settings.PRIVACY_PWD_SETTINGS");
                intent.setPackage("com.android.settings");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                reportPasswordEntry();
            } catch (Exception e) {
                NewAppEncryptLog.logErrorWithTag("AppProtectSettingActivity",
                        "settings not support modify password! e=" + e.toString());
            }
        } else if (preference == changeAccessNumberPref) {
            Intent intent = new Intent(context, AppHideSetPwdActivity.class);
            startActivity(intent);
            // The click tracking is posted through CleanUpHandler instead of running inline.
            CleanUpHandler.postCleanUp(new Runnable() {
                @Override
                public void run() {
                    TrackUtils.trackClick(context, "key_change_access_num");
                }
            });
        }
        // Returns false for every preference, including the two handled above.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPasswordItems();
    }
}
