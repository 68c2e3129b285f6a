/*
 * Builds, in memory, an XML backup of the safe center settings and of the encrypted and hidden app
 * lists. The constructor creates a serializer bound to nothing and an empty StringWriter.
 * startCompose then attaches the writer and writes the whole document in one pass, and
 * getXmlInputString returns the text collected so far. The settings and encrypt sections are
 * written only when PrivacyPasswordHelper.isPasswordSecure is true. Otherwise the document holds
 * just an empty safecenter root.
 */
package com.oplus.safecenter.backup;

import android.content.Context;
import android.provider.Settings;
import android.util.Xml;

import app.lock.AppProtectManager;
import app.log2.SafeCenterLog;
import app.protect.AppProtectDataManager;
import app.protect.util.DeviceUtils;
import app.protect.util.PrivacyPasswordHelper;
import app.protect.util.SpUtils;

import com.oplus.wrapper.os.UserHandle;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * Compose common settings data to XML file
 */
class SafeXMLComposer {
    /**
     * Written as plain text between elements to lay out the output, since no indentation is
     * configured on the serializer itself.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Indentation for the children of the settings and encrypt sections, one level deeper than
     * SUPER_TAG_INDENT.
     */
    private static final String SUB_INDENT = "        ";
    private static final String SUPER_TAG_INDENT = "    ";
    private static final String TAG = "SafeXMLComposer";
    private Context mContext;
    /**
     * Writes into mStringWriter once startCompose calls setOutput, so the writer ends up holding
     * the full document.
     */
    private XmlSerializer mSerializer = null;
    private StringWriter mStringWriter = null;

    SafeXMLComposer(Context context) {
        this.mContext = context;
        this.mSerializer = Xml.newSerializer();
        this.mStringWriter = new StringWriter();
    }

    /**
     * Returns false only for exceptions thrown directly here, which are logged; the two section
     * helpers catch and log their own exceptions, so their failures still lead to true.
     */
    boolean startCompose() {
        SafeCenterLog.logInfo(TAG, "startCompose()");
        try {
            this.mSerializer.setOutput(this.mStringWriter);
            this.mSerializer.startDocument("UTF-8", true);
            this.mSerializer.text(LINE_SEPARATOR);
            this.mSerializer.startTag(null, "safecenter");
            // Without a secure privacy password, the root holds only a line separator, so no
            // settings or app lists are exported.
            if (PrivacyPasswordHelper.isPasswordSecure(this.mContext)) {
                startSettingsTag();
                startEncryptAppsTag();
            }
            this.mSerializer.text(LINE_SEPARATOR);
            this.mSerializer.endTag(null, "safecenter");
            // endDocument finishes the output, so the writer's text is complete after this
            // returns.
            this.mSerializer.endDocument();
            return true;
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "startCompose error: " + e);
            return false;
        }
    }

    void endCompose() {
    }

    /**
     * Before startCompose has run, this returns the empty text of the fresh writer.
     */
    String getXmlInputString() {
        // The composed XML holds the deep protect password, so only its presence is logged
        SafeCenterLog.logDebug(TAG, "mStringWriter = " + (this.mStringWriter != null ? "not null" : "null"));
        if (this.mStringWriter != null) {
            return this.mStringWriter.toString();
        }
        return null;
    }

    /**
     * Failures are logged and swallowed, so a layout error does not abort the section being
     * written.
     */
    private void addNewlineAndIndent(String indent) {
        try {
            this.mSerializer.text(LINE_SEPARATOR);
            this.mSerializer.text(indent);
        } catch (Exception e) {
            SafeCenterLog.logDebug(TAG, "addNewlineAndIndent() error: " + e);
        }
    }

    private boolean startSettingsTag() {
        try {
            addNewlineAndIndent(SUPER_TAG_INDENT);
            this.mSerializer.startTag(null, "settings");
            addNewlineAndIndent(SUB_INDENT);
            this.mSerializer.startTag(null, "deep_protect_pwd");
            String userPwd = AppProtectManager.getDeepProtectPassword(this.mContext);
            // A missing or empty password is written as an empty element, which the parser treats
            // as nothing to restore.
            if (userPwd == null || userPwd.isEmpty()) {
                this.mSerializer.text("");
            } else {
                // The text written here comes from getPasswordOrDefault, not from the userPwd
                // value just checked.
                this.mSerializer.text(AppProtectManager.getPasswordOrDefault(this.mContext));
            }
            this.mSerializer.endTag(null, "deep_protect_pwd");
            addNewlineAndIndent(SUB_INDENT);
            this.mSerializer.startTag(null, "hide_all_notification");
            // Concatenating with "" writes the int in decimal, which the parser reads back with
            // Integer.parseInt.
            this.mSerializer.text("" + SpUtils.getPrefInt(this.mContext, "key_hide_all_notification"));
            this.mSerializer.endTag(null, "hide_all_notification");
            addNewlineAndIndent(SUB_INDENT);
            this.mSerializer.startTag(null, "pp_ephemaral_protect");
            // Written as "true" or "false", matching the parser's Boolean.parseBoolean.
            this.mSerializer.text("" + AppProtectDataManager.isLockModeOn(this.mContext));
            this.mSerializer.endTag(null, "pp_ephemaral_protect");
            addNewlineAndIndent(SUB_INDENT);
            this.mSerializer.startTag(null, "app_lock_hide_notification");
            // Reads the current user's setting and falls back to 1 when it is absent.
            this.mSerializer.text("" + Settings.System.getIntForUser(this.mContext.getContentResolver(), "app_locker_switch", 1, UserHandle.USER_CURRENT));
            this.mSerializer.endTag(null, "app_lock_hide_notification");
            addNewlineAndIndent(SUPER_TAG_INDENT);
            this.mSerializer.endTag(null, "settings");
            return true;
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "startSettingsTag() error: " + e);
            return false;
        }
    }

    private boolean startEncryptAppsTag() {
        try {
            // Both maps are read before any tag is opened, so an exception from either leaves this
            // section out entirely.
            Map<String, Integer> encryptedAppInfos = AppProtectDataManager.getAppInfos(this.mContext, "type_encrypt_ignore_enable");
            Map<String, Integer> hiddenAppInfos = AppProtectDataManager.getAppInfos(this.mContext, "type_hide_ignore_enable");
            addNewlineAndIndent(SUPER_TAG_INDENT);
            this.mSerializer.startTag(null, "encrypt");
            addAppTag("type_encrypt", encryptedAppInfos);
            addAppTag("type_hide", hiddenAppInfos);
            addNewlineAndIndent(SUPER_TAG_INDENT);
            this.mSerializer.endTag(null, "encrypt");
            return true;
        } catch (Exception e) {
            SafeCenterLog.logErrorTagged(TAG, "startSettingsTag() error: " + e);
            return false;
        }
    }

    /**
     * Writes one app_version_R element per map entry, with the list name as type, the integer as
     * value and the package as text. For example, key "com.example.app" with value 3 under
     * "type_hide" gives type="type_hide" value="3" and the package as the element text. Nothing is
     * written when isMapNotEmpty reports false, and entries follow the map's iteration order.
     */
    private void addAppTag(String type, Map<String, Integer> appInfos) throws IOException {
        if (DeviceUtils.isMapNotEmpty(appInfos)) {
            for (Map.Entry<String, Integer> entry : appInfos.entrySet()) {
                addNewlineAndIndent(SUB_INDENT);
                this.mSerializer.startTag(null, "app_version_R");
                this.mSerializer.attribute(null, "type", type);
                this.mSerializer.attribute(null, "value", String.valueOf(entry.getValue()));
                this.mSerializer.text(entry.getKey());
                this.mSerializer.endTag(null, "app_version_R");
            }
        }
    }
}
