/*
 * Exposes the platform's column arrays for raw, XML-resource and non-indexable-key search cursors,
 * so providers can build matching cursors.
 */
package search

import android.provider.SearchIndexablesContract

/** The cursor columns of the Settings search index. */
object SearchIndexColumns {
    val RAW_COLUMNS: Array<String> = SearchIndexablesContract.INDEXABLES_RAW_COLUMNS
    val XML_RES_COLUMNS: Array<String> = SearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS
    val NON_INDEXABLE_KEYS_COLUMNS: Array<String> = SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS
}
