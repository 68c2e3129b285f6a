/*
 * Delegates wholly to PinyinUtils.toPinyin, so Taiwan text gets the same pinyin as any other
 * Chinese text.
 */
package app.pinyin;

/**
 * Text of the Taiwan locale (traditional characters) for the alphabet index, which in Taiwan, as
 * elsewhere, is sorted by pinyin letters.
 */
public class TaiwanTextConverter {
    public static String convert(String text) {
        return PinyinUtils.toPinyin(text);
    }
}
