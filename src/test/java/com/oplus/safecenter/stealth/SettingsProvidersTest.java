/*
 * Queries the stealth search provider and the stealth insert provider through the application's
 * content resolver. Before each query it sets the stealth feature flag and the Global
 * stealth_security_mode value that both providers read. rows sets that state and counts raw index
 * rows, visible reads item_visible from the getVisibilityAttr call, and the state set by one call
 * stays in place until the next. A reflective test feeds the provider's private keyword normaliser
 * directly.
 */
package com.oplus.safecenter.stealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchIndexablesContract;
import android.provider.SearchIndexablesContract.RawData;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsProvidersTest {
    private static final String FEATURE = "oplus.software.stealth_security_mode";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsFindTheIntroductionWithTheFeatureAndHideItOnlyInStealthMode() {
        // Feature on with mode 1 gives no row and hides the item. Feature off gives no row but
        // visible 1. Feature on with mode 0 gives one row and visible 1.
        assertEquals(0, rows(true, 1));
        assertEquals(0, visible());
        assertEquals(0, rows(false, 1));
        assertEquals(1, visible());
        assertEquals(1, rows(true, 0));
        assertEquals(1, visible());
        // In the last state, the XML resource path and the non-indexable key path both return
        // empty cursors.
        assertEquals(0, count(SearchIndexablesContract.INDEXABLES_XML_RES_PATH));
        assertEquals(0, count(SearchIndexablesContract.NON_INDEXABLES_KEYS_PATH));
    }

    @Test
    public void theRowNamesTheIntroductionPageAndNormalisesJapaneseKeywords() {
        rows(true, 0);
        Cursor row = query(SearchIndexablesContract.INDEXABLES_RAW_PATH);
        row.moveToFirst();
        assertEquals("safecenter_stealth_introduce_page", text(row, RawData.COLUMN_KEY));
        assertEquals("Stealth mode", text(row, RawData.COLUMN_TITLE));
        assertEquals("Stealth mode", text(row, RawData.COLUMN_SUMMARY_ON));
        assertEquals("Stealth mode", text(row, RawData.COLUMN_KEYWORDS));
        assertEquals("Privacy and permissions;Stealth mode", text(row, RawData.COLUMN_SCREEN_TITLE));
        assertEquals("oplus.safecenter.intent.action.STEALTH_INTRODUCE_ACTIVITY", text(row, RawData.COLUMN_INTENT_ACTION));
        assertEquals("com.oplus.safecenter", text(row, RawData.COLUMN_INTENT_TARGET_PACKAGE));
        assertEquals(StealthIntroduceActivity.class.getName(), text(row, RawData.COLUMN_INTENT_TARGET_CLASS));

        row.close();
        // The default locale is switched to Japan and restored in finally, so the keyword column
        // is read again under Japanese folding, which lowercases it.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try (Cursor japanese = query(SearchIndexablesContract.INDEXABLES_RAW_PATH)) {
            japanese.moveToFirst();
            assertEquals("stealth mode", text(japanese, RawData.COLUMN_KEYWORDS));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void keywordNormaliserFoldsHyphensWidthKanaAccentsAndCase() throws Exception {
        Method normalize = SettingsSearchProvider.class.getDeclaredMethod("normalizeText", String.class);
        normalize.setAccessible(true);
        // Worked example: the hyphen is dropped, hiragana かた-かな becomes katakana カタカナ, half-width
        // ｽﾃﾙｽ becomes full-width ステルス, and Café loses its accent and capital to give cafe.
        assertEquals("カタカナステルスcafe", normalize.invoke(new SettingsSearchProvider(), "かた-かなｽﾃﾙｽCafé"));
    }

    private int rows(boolean feature, int stealth) {
        shadowOf(app.getPackageManager()).setSystemFeature(FEATURE, feature);
        Settings.Global.putInt(app.getContentResolver(), "stealth_security_mode", stealth);
        return count(SearchIndexablesContract.INDEXABLES_RAW_PATH);
    }

    private int visible() {
        // Reads the returned Bundle without a null check.
        return app.getContentResolver().call(Uri.parse("content://com.oplus.safecenter.stealth.insert"),
                "getVisibilityAttr", null, null).getInt("com.oplus.settings.item_visible");
    }

    private int count(String path) {
        // Try-with-resources closes the cursor once it has been counted.
        try (Cursor cursor = query(path)) {
            return cursor.getCount();
        }
    }

    private Cursor query(String path) {
        return app.getContentResolver().query(
                Uri.parse("content://com.oplus.safecenter.stealth.search/" + path), null, null, null, null);
    }

    private static String text(Cursor row, String column) {
        return row.getString(row.getColumnIndexOrThrow(column));
    }
}
