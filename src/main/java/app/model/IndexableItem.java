/*
 * Base for named list entries. Subclasses give getIndexKey, and getText hands it to
 * ChineseNameComparator.SortableItem, while getIndexChar and getRank return the same fixed values
 * for every item.
 */
package app.model;

import app.text.index.ChineseNameComparator;

/**
 * An item listed by name with an alphabet index: sorted by ChineseNameComparator and sectioned by
 * AlphabetIndexer, both from the text its index key gives.
 */
public abstract class IndexableItem implements ChineseNameComparator.SortableItem {
    public String packageName;
    public int userId;
    /**
     * The display name, set and read separately from the index key.
     */
    private String name;

    public abstract String getIndexKey();

    public String getAppName() {
        return name;
    }

    public void setAppName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    /** '0': no index letter is given, so the section comes from the text. */
    @Override
    public char getIndexChar() {
        return '0';
    }

    @Override
    public int getRank() {
        // Every item reports rank 0.
        return 0;
    }

    @Override
    public String getText() {
        return getIndexKey();
    }
}
