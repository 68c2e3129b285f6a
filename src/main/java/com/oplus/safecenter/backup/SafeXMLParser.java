/*
 * Reads a backup XML from a file descriptor and writes the settings and per-app lock and hide
 * states it finds back to the device. The constructor runs initEncryptIfNeeded and
 * initHideIfNeeded once and keeps their results. The lock result gates lock mode, the app locker
 * switch and encrypted apps. The hide result gates the deep protect password, the
 * hide-notification preference and hidden apps. startParse walks the document once and sends each
 * known element to a branch or helper. It accepts both the app_version_R form written by
 * SafeXMLComposer and an older app element that carries its state in attributes. After a full
 * parse, it records in SpUtils which kinds of data still need a follow-up restore.
 */
package com.oplus.safecenter.backup;

import android.content.Context;
import android.provider.Settings;

import app.lock.AppProtectManager;
import app.log2.SafeCenterLog;
import app.protect.AppProtectDataManager;
import app.protect.util.SpUtils;
import app.safecenter.utils.PackageUtils;

import com.oplus.wrapper.os.UserHandle;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parse data from XML file to common settings
 */
public class SafeXMLParser {
    private static final String TAG = "SafeXMLParser";
    /**
     * Both flags are fixed at construction and checked by every restore branch and helper.
     */
    private boolean mCanMoveAppHideData;
    private boolean mCanMoveAppLockData;
    private Context mContext;
    private FileDescriptor mFileDescriptor;

    SafeXMLParser(Context ctx, FileDescriptor fd) {
        this.mContext = ctx;
        this.mFileDescriptor = fd;
        // These init calls run when the object is built, before startParse, so construction alone
        // has side effects.
        this.mCanMoveAppLockData = AppProtectDataManager.initEncryptIfNeeded(this.mContext);
        this.mCanMoveAppHideData = AppProtectDataManager.initHideIfNeeded(this.mContext);
    }

    /**
     * A parse or I/O error stops the walk. Values already applied stay applied, but the
     * needs-restore flags after the loop are not written.
     */
    void startParse() {
        SafeCenterLog.logDebug(TAG, "startParse");
        FileInputStream input = null;
        XmlPullParser parser = null;
        // Collected during the walk and saved only after the loop reaches END_DOCUMENT.
        boolean needRestoreAppHide = false;
        boolean needRestoreAppLock = false;
        try {
            input = new FileInputStream(this.mFileDescriptor);
            parser = XmlPullParserFactory.newInstance().newPullParser();
            // A null encoding lets the parser take the encoding from the XML declaration.
            parser.setInput(input, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String lastTag = parser.getName();
                    // Container tags are skipped here; their children are handled as the loop
                    // reaches them.
                    if (!"safecenter".equals(lastTag) && !"settings".equals(lastTag) && !"encrypt".equals(lastTag)) {
                        if ("deep_protect_pwd".equals(lastTag)) {
                            if (this.mCanMoveAppHideData) {
                                // nextText moves the parser to this element's end tag, so the
                                // next() at the bottom steps past it.
                                String deepPwd = parser.nextText();
                                // The empty element the composer writes when no password exists
                                // leaves the stored password alone and flags no hide restore.
                                if (deepPwd != null && !deepPwd.isEmpty()) {
                                    AppProtectManager.saveDeepProtectPassword(this.mContext, deepPwd);
                                    needRestoreAppHide = true;
                                }
                            }
                        } else if ("hide_all_notification".equals(lastTag)) {
                            if (this.mCanMoveAppHideData) {
                                String item = parser.nextText();
                                SpUtils.putPrefInt(this.mContext, "key_hide_all_notification", Integer.parseInt(item));
                            }
                        } else if ("pp_ephemaral_protect".equals(lastTag)) {
                            // Any text other than a case-insensitive "true" turns lock mode off,
                            // and the restore is flagged either way.
                            if (this.mCanMoveAppLockData) {
                                needRestoreAppLock = true;
                                String item = parser.nextText();
                                boolean isOn = Boolean.parseBoolean(item);
                                AppProtectDataManager.setLockMode(this.mContext, isOn);
                            }
                        } else if ("app".equals(lastTag)) {
                            // Either flag is enough to parse the element; saveToAccessControl
                            // checks each flag again for its own part.
                            if (this.mCanMoveAppLockData || this.mCanMoveAppHideData) {
                                parserAppInfoFromOldVersion(parser);
                            }
                        } else if ("app_version_R".equals(lastTag)) {
                            // No flag check here, because parserAppInfoFromNewVersion checks the
                            // relevant flag for each type.
                            parserAppInfoFromNewVersion(parser);
                        } else if ("app_lock_hide_notification".equals(lastTag) && this.mCanMoveAppLockData) {
                            needRestoreAppLock = true;
                            String item = parser.nextText();
                            // Writes back the same current-user system setting that the composer
                            // reads.
                            Settings.System.putIntForUser(this.mContext.getContentResolver(), "app_locker_switch", Integer.parseInt(item), UserHandle.USER_CURRENT);
                        }
                    }
                }
                eventType = parser.next();
            }
            if (needRestoreAppHide) {
                SpUtils.setNeedRestoreData(this.mContext, "key_need_restore_app_hide", true);
            }
            if (needRestoreAppLock) {
                SpUtils.setNeedRestoreData(this.mContext, "key_need_restore_app_lock", true);
            }
        } catch (XmlPullParserException | IOException e) {
            SafeCenterLog.logErrorTagged(TAG, "startParse() exception: " + e);
        } finally {
            try {
                // When the parser is Closeable it is closed instead of the stream; otherwise the
                // FileInputStream is closed directly.
                if (parser instanceof Closeable) {
                    ((Closeable) parser).close();
                } else if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                SafeCenterLog.logErrorTagged(TAG, "startParse() finally close exception: " + e);
            }
        }
    }

    void endParse() {
    }

    /**
     * Reads the older app element. Each missing attribute counts as 0. For example, protected="4"
     * with protect_type="1" gives state 4, protectType 1 and 0 for the other five values.
     */
    private void parserAppInfoFromOldVersion(XmlPullParser parser) throws XmlPullParserException, IOException {
        String attribute = parser.getAttributeValue(null, "protected");
        int appProtected = attribute == null ? 0 : Integer.parseInt(attribute);
        String attribute2 = parser.getAttributeValue(null, "protect_type");
        int protectType = attribute2 == null ? 0 : Integer.parseInt(attribute2);
        String attribute3 = parser.getAttributeValue(null, "show_notification");
        int showNotification = attribute3 == null ? 0 : Integer.parseInt(attribute3);
        String attribute4 = parser.getAttributeValue(null, "show_in_background");
        int showInBackground = attribute4 == null ? 0 : Integer.parseInt(attribute4);
        String attribute5 = parser.getAttributeValue(null, "multi_protect_type");
        int multiProtectType = attribute5 == null ? 0 : Integer.parseInt(attribute5);
        String attribute6 = parser.getAttributeValue(null, "multi_show_notification");
        int multiShowNotification = attribute6 == null ? 0 : Integer.parseInt(attribute6);
        String attribute7 = parser.getAttributeValue(null, "multi_show_in_background");
        int multiShowInBackground = attribute7 == null ? 0 : Integer.parseInt(attribute7);
        // nextText is called last because attributes can only be read while the parser sits on the
        // start tag.
        saveProtectApp(parser.nextText(), appProtected, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
    }

    private void parserAppInfoFromNewVersion(XmlPullParser parser) throws XmlPullParserException, IOException {
        String type = parser.getAttributeValue(null, "type");
        String value = parser.getAttributeValue(null, "value");
        String packageName = parser.nextText();
        // nextText has already consumed the element, so an element missing type or value is
        // skipped without leaving the parser mid-element.
        if (type != null && value != null && packageName != null) {
            int versionValue = Integer.parseInt(value);
            // For encrypted apps the value attribute is parsed but not used; only hidden apps pass
            // it on.
            if ("type_encrypt".equals(type)) {
                if (this.mCanMoveAppLockData) {
                    AppProtectDataManager.addEncryptedApp(packageName);
                }
            } else if ("type_hide".equals(type) && this.mCanMoveAppHideData) {
                List<String> uninstallableHideApps = AppProtectManager.getUninstallableHideApps();
                boolean isUninstallableHidedApp = false;
                if (uninstallableHideApps != null) {
                    Iterator<String> it = uninstallableHideApps.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (packageName.contains(it.next())) {
                            isUninstallableHidedApp = true;
                            break;
                        }
                    }
                }
                if (!isUninstallableHidedApp) {
                    AppProtectDataManager.hideApp(packageName, versionValue);
                }
            }
        }
    }

    /**
     * Routes one old-format entry. State 4 is dropped unless isMultiApp confirms the package. When
     * isGoogleDialerInstalled is false, the package is saved unchanged. When it is true,
     * "com.android.mms" is saved under one replacement package and "com.android.contacts" under
     * two; any other package is saved unchanged.
     */
    private void saveProtectApp(String pkgName, int state, int protectType, int showNotification, int showInBackground, int multiProtectType, int multiShowNotification, int multiShowInBackground) {
        SafeCenterLog.logDebug(TAG, "saveProtectApp,pkgName: " + PackageUtils.maskMiddle(pkgName) + ",protectedValue: " + state + ",protectType: " + protectType);
        if (state == 4 && !AppProtectManager.isMultiApp(pkgName)) {
            SafeCenterLog.logDebug(TAG, "saveProtectApp: multi-app is not installed");
        } else if (!PackageUtils.isGoogleDialerInstalled(this.mContext)) {
            saveToAccessControl(pkgName, state, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
        } else if ("com.android.mms".equals(pkgName)) {
            // Map the stock packages to their Google counterparts
            saveToAccessControl("com.google.android.apps.messaging", state, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
        } else if ("com.android.contacts".equals(pkgName)) {
            saveToAccessControl("com.google.android.dialer", state, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
            saveToAccessControl("com.google.android.contacts", state, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
        } else {
            saveToAccessControl(pkgName, state, protectType, showNotification, showInBackground, multiProtectType, multiShowNotification, multiShowInBackground);
        }
    }

    /**
     * Lock state is applied when lock data may move. Hide state is applied only when the
     * uninstallable list is non-null and does not contain the exact package. On this path a null
     * list blocks the hide restore, unlike the substring check in parserAppInfoFromNewVersion.
     */
    private void saveToAccessControl(String pkgName, int state, int protectType, int showNotification, int showInBackground, int multiProtectType, int multiShowNotification, int multiShowInBackground) {
        if (this.mCanMoveAppLockData) {
            AppProtectDataManager.applyProtectType(pkgName, state);
        }
        if (this.mCanMoveAppHideData) {
            List<String> uninstallableHideApps = AppProtectManager.getUninstallableHideApps();
            if (uninstallableHideApps != null && !uninstallableHideApps.contains(pkgName)) {
                // Only a stored 1 becomes true for the notification and background flags; any
                // other number becomes false.
                AppProtectDataManager.restoreHideState(pkgName, protectType, showNotification == 1, showInBackground == 1, multiProtectType, multiShowNotification == 1, multiShowInBackground == 1);
            }
        }
    }
}
