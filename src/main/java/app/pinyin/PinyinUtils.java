/*
 * Converts Chinese text to toneless pinyin through ICU's Transliterator, using the Han-Latin then
 * Latin-ASCII chain so accented syllables become plain ASCII. hanToLatin is its only user: it
 * builds one instance on first use and runs every call under the class lock.
 */
package app.pinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin, without tones: a whole text (one syllable after another, other
 * characters kept) or the initial letter of one character.
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    private static synchronized String hanToLatin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }

    private static boolean isHan(char c) {
        // Only U+4E00 to U+9FA5 counts as Han, and every other character passes through unchanged.
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is transliterated on its own and trimmed, so syllables are joined
            // with no space between them. A null text throws.
            sb.append(isHan(c) ? hanToLatin(String.valueOf(c)).trim() : String.valueOf(c));
        }
        return sb.toString();
    }

    /** The upper-case pinyin initial of a Chinese character; any other character as it is. */
    public static char getFirstLetter(char c) {
        if (!isHan(c)) {
            return c;
        }
        String pinyin = hanToLatin(String.valueOf(c)).trim();
        // An empty transliteration keeps the original character.
        return pinyin.isEmpty() ? c : Character.toUpperCase(pinyin.charAt(0));
    }
}
