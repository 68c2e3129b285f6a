/*
 * Keeps protected-app records pointing at installed packages. A lazily created singleton loads a
 * map from source packages to replacement packages out of string resources. syncPackageAliases
 * walks the protected apps. For each package that is not installed, it either renames the privacy
 * provider row to the installed replacement or deletes the row.
 */
package app.protect.util;

import app.lock.AppProtectManager;
import app.protect.ProtectedAppData;
import app.protect.SafeProviderUris;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.oplus.safecenter.privacy.R;

import java.util.ArrayList;
import java.util.Map;

import app.safecenter.utils.PackageUtils;

public class PackageAliasManager {
    /**
     * Created on the first getInstance call and kept for the process. Context arguments on later
     * calls are ignored.
     */
    private static PackageAliasManager sInstance;
    private Context mContext;
    private Map<String, String> aliasMap;

    private PackageAliasManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
        initAliasMap();
    }

    public static PackageAliasManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PackageAliasManager(context);
        }
        return sInstance;
    }

    /**
     * Several sources map to one target: three browser keys share pk_browser, and two theme keys
     * share pk_themestore. If two resource keys resolve to the same string, the later put wins.
     */
    private void initAliasMap() {
        aliasMap = new ArrayMap<>();
        // 浏览器
        aliasMap.put("com.android.browser", 
                mContext.getString(R.string.pk_browser));
        aliasMap.put(mContext.getString(R.string.pk_c_browser), 
                mContext.getString(R.string.pk_browser));
        aliasMap.put(mContext.getString(R.string.pk_n_browser), 
                mContext.getString(R.string.pk_browser));
        aliasMap.put(mContext.getString(R.string.pk_yoli), 
                mContext.getString(R.string.pk_h_yoli));
        aliasMap.put(mContext.getString(R.string.pk_usercenter), 
                mContext.getString(R.string.pk_h_usercenter));
        // This target is a literal package name rather than a resource.
        aliasMap.put(mContext.getString(R.string.pk_wallet), 
                "com.finshell.wallet");
        aliasMap.put(mContext.getString(R.string.pk_speechassist), 
                mContext.getString(R.string.pk_h_speechassist));
        aliasMap.put(mContext.getString(R.string.pk_market), 
                mContext.getString(R.string.pk_h_market));
        aliasMap.put(mContext.getString(R.string.pk_themespace), 
                mContext.getString(R.string.pk_themestore));
        aliasMap.put(mContext.getString(R.string.pk_n_themestore), 
                mContext.getString(R.string.pk_themestore));
        aliasMap.put(mContext.getString(R.string.pk_play), 
                mContext.getString(R.string.pk_h_play));
        aliasMap.put(mContext.getString(R.string.pk_gamecenter), 
                mContext.getString(R.string.pk_h_gamecenter));
    }

    public void syncPackageAliases() {
        ArrayMap<String, ProtectedAppData> protectedApps = 
                AppProtectManager.getProtectedApps(mContext);
        ArrayList<String> errorPkgList = new ArrayList<>();
        
        for (Map.Entry<String, ProtectedAppData> entry : protectedApps.entrySet()) {
            String packageName = entry.getKey();
            
            // Installed packages keep their row as it is.
            if (PackageUtils.isPackageInstalled(mContext, packageName)) {
                NewAppEncryptLog.logInfo("PackageChangeUtils", packageName + " is installed");
            } else {
                String alias = aliasMap.get(packageName);
                // The row is deleted when there is no alias, the alias is not installed, the alias
                // is already protected, or an earlier rename in this pass already used the alias.
                if (TextUtils.isEmpty(alias) 
                        || !PackageUtils.isPackageInstalled(mContext, alias) 
                        || protectedApps.keySet().contains(alias)
                        || errorPkgList.contains(alias)) {
                    // Deletes by pkg_name through the provider. protectedApps is not updated, so
                    // the keySet check above always sees the state at the start of the pass.
                    mContext.getContentResolver().delete(
                            SafeProviderUris.privacyProtectUri,
                            "pkg_name=?",
                            new String[]{ packageName });
                    NewAppEncryptLog.logInfo("PackageChangeUtils", 
                            packageName + " deleted from db");
                } else {
                    ContentValues values = new ContentValues();
                    values.put("pkg_name", alias);
                    mContext.getContentResolver().update(
                            SafeProviderUris.privacyProtectUri,
                            values,
                            "pkg_name=?",
                            new String[]{ packageName });
                    // Recording the alias stops a second missing source that maps to the same
                    // target from being renamed onto it. For example, if both pk_c_browser and
                    // pk_n_browser are missing, the first one is renamed and the second is
                    // deleted.
                    errorPkgList.add(alias);
                    NewAppEncryptLog.logInfo("PackageChangeUtils", 
                            packageName + " instead of " + alias + "  notifyDeepChanged==false");
                }
            }
        }
    }
}
