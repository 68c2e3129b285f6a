/*
 * Feeds the settings search index with one raw entry that opens StealthIntroduceActivity, and with
 * empty XML-resource and non-indexable-key cursors. On each queryRawData call it checks the
 * stealth feature and the stealth state, and then loads the localized title and privacy path into
 * the two lateinit fields. buildIndexableRaw reads those fields to make a SearchIndexableRaw, and
 * addRowData copies it into the cursor at the contract's column indexes. The entry is left out in
 * stealth mode, which matches the settings item being hidden then.
 */
package com.oplus.safecenter.stealth

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.SearchIndexablesContract
import com.oplus.content.OplusFeatureConfigManager
import com.oplus.settingslib.provider.OplusSearchIndexablesProvider
import app.log2.SafeCenterLog
import search.SearchIndexColumns
import stealth.window.StealthModeUtils
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("RestrictedApi")
class SettingsSearchProvider : OplusSearchIndexablesProvider() {
    /**
     * These are assigned only in queryRawData, right before buildIndexableRaw reads them. Reading
     * either one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var stealthModeTitle: String
    private lateinit var settingSearchPrivacyPath: String

    /**
     * Columns that are not assigned here stay null in the row, because the array is sized to the
     * full raw column set.
     */
    private fun addRowData(cursor: MatrixCursor, indexableRaw: SearchIndexableRaw) {
        // Positions follow the column layout of the raw-data cursor
        val values = arrayOfNulls<Any>(SearchIndexColumns.RAW_COLUMNS.size)
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_TITLE] = indexableRaw.title
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_SUMMARY_ON] = indexableRaw.summaryOn
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_KEYWORDS] = indexableRaw.keywords
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_SCREEN_TITLE] = indexableRaw.screenTitle
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_ACTION] = indexableRaw.intentAction
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_PACKAGE] = indexableRaw.intentTargetPackage
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_CLASS] = indexableRaw.intentTargetClass
        values[SearchIndexablesContract.COLUMN_INDEX_RAW_KEY] = indexableRaw.key
        cursor.addRow(values)
    }

    /**
     * Only an exact Locale.JAPAN match (language and country) turns on normalization. A default
     * locale of plain "ja" with no country takes the unchanged join.
     */
    private fun joinKeywords(vararg keywords: String): String {
        return if (Locale.getDefault() == Locale.JAPAN) {
            SafeCenterLog.logDebug(TAG, "getKeywords() to normalize japanese")
            keywords.joinToString(",") { normalizeText(it) }
        } else {
            keywords.joinToString(",")
        }
    }

    /**
     * Path segments are joined with ";", so privacy path "P" and title "T" give the screen title
     * "P;T".
     */
    private fun joinPrivacyPaths(vararg paths: String): String {
        return paths.joinToString(";")
    }

    /**
     * The title doubles as the "on" summary, and the keywords contain only the title, normalized
     * under the Japanese locale.
     */
    private fun buildIndexableRaw(): SearchIndexableRaw {
        val title = stealthModeTitle
        val keywords = joinKeywords(stealthModeTitle)
        val screenTitle = joinPrivacyPaths(settingSearchPrivacyPath, stealthModeTitle)
        return SearchIndexableRaw(
            key = "safecenter_stealth_introduce_page",
            title = title,
            summaryOn = title,
            keywords = keywords,
            screenTitle = screenTitle,
            intentAction = "oplus.safecenter.intent.action.STEALTH_INTRODUCE_ACTIVITY",
            intentTargetPackage = "com.oplus.safecenter",
            intentTargetClass = introducePageClass,
        )
    }

    private companion object {
        private const val TAG = "SettingSearchProvider"
        private val introducePageClass: String = StealthIntroduceActivity::class.java.name
        /**
         * Matches runs of combining marks, which NFKD splits off accented letters, so removing
         * them turns "é" into "e".
         */
        private val diacriticalsPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    }

    override fun onCreate(): Boolean = true

    private data class SearchIndexableRaw(
        val key: String,
        val title: String,
        val summaryOn: String,
        val keywords: String,
        val screenTitle: String,
        val intentAction: String,
        val intentTargetPackage: String,
        val intentTargetClass: String,
    )

    /**
     * Hyphens are removed first, then NFKD decomposition runs, then hiragana is shifted to
     * katakana, combining marks are stripped and the text is lowercased. For example, code 12354
     * becomes 12354 - 12353 + 12449 = 12450. Characters outside 12353..12438 are copied unchanged.
     */
    private fun normalizeText(text: String): String {
        var normalized = text.replace("-", "")
        normalized = Normalizer.normalize(normalized, Normalizer.Form.NFKD)
        val builder = StringBuffer()
        var c: Char
        for (i in 0 until normalized.length) {
            c = normalized[i]
            // Hiragana is mapped onto the matching Katakana
            if (c.code in 12353..12438) {
                c = (c.code - 12353 + 12449).toChar()
                builder.append(c)
            } else {
                builder.append(c)
            }
        }
        var result = builder.toString()
        result = diacriticalsPattern.matcher(result).replaceAll("")
        return result.lowercase(Locale.ROOT)
    }

    /**
     * The entry is given only as raw data, so the XML resource cursor has columns but no rows.
     */
    override fun queryXmlResources(projection: Array<out String?>?): Cursor {
        SafeCenterLog.logDebug(TAG, "queryXmlResources()")
        return MatrixCursor(SearchIndexColumns.XML_RES_COLUMNS)
    }

    override fun queryRawData(projection: Array<out String?>?): Cursor {
        SafeCenterLog.logDebug(TAG, "queryRawData()")
        val matrixCursor = MatrixCursor(SearchIndexColumns.RAW_COLUMNS)
        val featureConfig = OplusFeatureConfigManager.getInstance()
        if (featureConfig.hasFeature("oplus.software.stealth_security_mode")) {
            // In stealth mode the cursor comes back empty, so the entry is indexed only while the
            // settings item is shown.
            if (StealthModeUtils.isStealthMode(context)) {
                return matrixCursor
            }
            // A null context gives empty strings, and the row is still added with an empty title
            // and path.
            stealthModeTitle = context?.getString(R.string.stealth_mode) ?: ""
            settingSearchPrivacyPath = context?.getString(R.string.settings_search_privacy_and_permissions) ?: ""
            addRowData(matrixCursor, buildIndexableRaw())
        }
        return matrixCursor
    }

    /**
     * The cursor has no rows, so no key is reported as non-indexable.
     */
    override fun queryNonIndexableKeys(projection: Array<out String>?): Cursor {
        SafeCenterLog.logDebug(TAG, "queryNonIndexableKeys()")
        return MatrixCursor(SearchIndexColumns.NON_INDEXABLE_KEYS_COLUMNS)
    }
}
