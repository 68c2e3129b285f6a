/*
 * Tests how the app list is sectioned for the alphabet index and how search matches names. The
 * indexer is built from app items and gives one section letter per item, plus a map to where each
 * letter first appears. A search helper returns the range of the name matched by a query typed in
 * Latin letters or in the name's own characters.
 */
package app.protect.list;

import static org.junit.Assert.assertEquals;

import app.lock.AppProtectManager;
import app.safecenter.utils.StringsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlphabetIndexerTest {
    @Test
    public void chineseNamesTakeTheirPinyinInitialAsSection() {
        ArrayList<AppProtectManager.AppItem> items = new ArrayList<>();
        // A mix of Latin names, non-Latin names and a name of digits.
        for (String name : new String[]{"Apple", "\u963f\u91cc\u4e91", "Wallet", "\u5fae\u4fe1", "\u652f\u4ed8\u5b9d", "123"}) {
            AppProtectManager.AppItem item = new AppProtectManager.AppItem();
            item.setAppName(name);
            items.add(item);
        }
        AlphabetIndexer indexer = new AlphabetIndexer(items);
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < indexer.getSectionCount(); i++) {
            sections.add(indexer.getSectionAt(i));
        }
        // One section per item in the given order; non-Latin names take a Latin initial, and a
        // name of digits goes under "#".
        assertEquals(Arrays.asList("A", "A", "W", "W", "Z", "#"), sections);
        // The map holds the first position for each letter: W first appears at index 2 and "#" at
        // 5.
        assertEquals(Integer.valueOf(2), indexer.getIndexMap().get("W"));
        assertEquals(Integer.valueOf(5), indexer.getIndexMap().get("#"));
    }

    @Test
    public void searchMatchesChineseNamesByPinyinAndInitials() {
        // The result is a start and an exclusive end in the name: [0, 2] covers both characters of
        // the two-character name.
        assertEquals("[0, 2]", Arrays.toString(StringsUtils.findMatchRange("\u5fae\u4fe1", "weixin")));
        // A query for the second syllable alone matches only the second character.
        assertEquals("[1, 2]", Arrays.toString(StringsUtils.findMatchRange("\u5fae\u4fe1", "xin")));
        // Initials alone match the whole name, and a query that fits no character gives [-1, -1].
        assertEquals("[0, 2]", Arrays.toString(StringsUtils.findMatchRange("\u5fae\u4fe1", "wx")));
        assertEquals("[-1, -1]", Arrays.toString(StringsUtils.findMatchRange("\u5fae\u4fe1", "zfb")));
        // Characters typed directly match in place: after "QQ" and a space they start at index 3.
        assertEquals("[3, 5]", Arrays.toString(StringsUtils.findMatchRange("QQ \u97f3\u4e50", "\u97f3\u4e50")));
    }
}
