/*
 * Mutable record of one package's legacy protection settings for both the main app and its clone.
 * saveProtectedAppData writes it to the protect table, and migration reads it to rebuild encrypt
 * and hide entries; each field maps to a column of the same meaning, such as protectType to
 * protect_type.
 */
package app.protect;

public class ProtectedAppData implements Cloneable {
    public String packageName = "";
    public int protectType = 0;
    public boolean showNotification = false;
    public boolean showInBackground = false;
    public int multiProtectType = 0;
    public boolean multiShowNotification = false;
    public boolean multiShowInBackground = false;
    /**
     * Combined with the stored value through MultiAppUtils.withFlag when an existing row is saved,
     * and read during migration to decide the main and clone encrypt entries.
     */
    public int protect = 0;

    @Override
    public ProtectedAppData clone() {
        ProtectedAppData protectedAppData = new ProtectedAppData();
        protectedAppData.packageName = this.packageName;
        protectedAppData.protectType = this.protectType;
        protectedAppData.showNotification = this.showNotification;
        protectedAppData.showInBackground = this.showInBackground;
        protectedAppData.multiProtectType = this.multiProtectType;
        protectedAppData.multiShowNotification = this.multiShowNotification;
        protectedAppData.multiShowInBackground = this.multiShowInBackground;
        protectedAppData.protect = this.protect;
        return protectedAppData;
    }

    /**
     * The labels carry an m prefix that the fields lack; this output appears in the debug log of
     * saveProtectedAppData.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProtectedAppData{mPackageName='");
        sb.append(packageName);
        sb.append('\'');
        sb.append(", mProtectType=");
        sb.append(protectType);
        sb.append(", mShowNotification=");
        sb.append(showNotification);
        sb.append(", mShowInBackground=");
        sb.append(showInBackground);
        sb.append(", mMultiProtectType=");
        sb.append(multiProtectType);
        sb.append(", mMultiShowNotification=");
        sb.append(multiShowNotification);
        sb.append(", mMultiShowInBackground=");
        sb.append(multiShowInBackground);
        sb.append(", mProtect=");
        sb.append(protect);
        sb.append('}');
        return sb.toString();
    }
}
