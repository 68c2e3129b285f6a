/*
 * Finds where a search query matches a piece of text and returns a [start, end) pair of indices
 * into that text, or -1 entries when nothing matches. findMatchRange lower-cases both strings and
 * removes their spaces, then picks a strategy based on whether each contains Chinese characters.
 * Chinese text can be matched by full pinyin or by pinyin initials, using containsChinese and
 * PinyinUtils.
 */
package app.safecenter.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import app.log2.SafeCenterLog;
import app.pinyin.PinyinUtils;

public class StringsUtils {

    private static String replaceMapKeyword(String text) {
        String result = text;
        // findMatchRange applies this to both the original and the lowered text, so that their
        // pinyin forms agree.
        if (text.contains("\u5730\u56fe")) {
            result = text.replace("\u5730\u56fe", "\u8fea\u56fe");
        }
        return result;
    }

    public static boolean containsChinese(String text) {
        boolean empty = TextUtils.isEmpty(text);
        boolean matched = false;
        if (empty) {
            return false;
        }
        // Tests one character at a time against the CJK Unified Ideographs range and stops at the
        // first hit; the pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]+");
        int i = 0;
        while (i < text.length()) {
            matched = pattern.matcher(String.valueOf(text.charAt(i))).matches();
            if (matched) break;
            ++i;
        }
        return matched;
    }

    // Returns the last range [start, end) of text whose space-free lower-case form equals query.
    private static int[] searchMatchRange(String query, String text) {
        int start = -1;
        int end = -1;
        // Start positions past text.length() - query.length() leave too few characters to match.
        // The inner loop stops at the shortest match, while the outer loop keeps going, so a later
        // start overwrites an earlier one.
        for (int i = 0; i <= text.length() - query.length(); i++) {
            for (int j = i + 1; j <= text.length(); j++) {
                if (text.substring(i, j).replace(" ", "").toLowerCase().equals(query)) {
                    start = i;
                    end = j;
                    break;
                }
            }
        }
        return new int[]{start, end};
    }

    public static int[] findMatchRange(String text, String query) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            return new int[]{-1, -1};
        }
        boolean textHasChinese = StringsUtils.containsChinese(text);
        String lowerText = text.toLowerCase();
        String lowerQuery = query.toLowerCase();
        if (lowerText.contains(" ")) {
            lowerText = lowerText.replace(" ", "");
        }
        if (lowerQuery.contains(" ")) {
            lowerQuery = lowerQuery.replace(" ", "");
        }
        int start;
        int end = -1;
        if (!StringsUtils.containsChinese(lowerQuery)) {
            if (textHasChinese) {
                text = StringsUtils.replaceMapKeyword(text);
                lowerText = PinyinUtils.toPinyin(StringsUtils.replaceMapKeyword(lowerText)).toLowerCase();
            }
            if (!lowerText.contains(lowerQuery)) {
                if (textHasChinese) {
                    StringBuilder builder = new StringBuilder();
                    // Each Chinese character is replaced by one initial letter, so indices in the
                    // built string line up with text and the range can be returned as found, with
                    // end already set.
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        if (StringsUtils.containsChinese(String.valueOf(c))) {
                            c = PinyinUtils.getFirstLetter(c);
                        }
                        builder.append(c);
                    }
                    int[] range = StringsUtils.searchMatchRange(lowerQuery, builder.toString().toLowerCase());
                    start = range[0];
                    end = range[1];
                } else {
                    start = -1;
                }
            } else {
                start = -1;
                // Example: for text "Hello World" and query "lowo", the suffixes at 0 to 2 fail
                // and the suffix at 3, stripped, is "loworld", so start is 3.
                for (int i = 0; i < text.length(); i++) {
                    String tail = textHasChinese ? PinyinUtils.toPinyin(text.substring(i)).toLowerCase()
                            : text.substring(i).toLowerCase();
                    if (tail.replace(" ", "").startsWith(lowerQuery)) {
                        start = i;
                        break;
                    }
                }
            }
        } else {
            start = lowerText.indexOf(lowerQuery);
            // lowerText has no spaces; each space text has up to the match moves start on by one.
            for (int i = 0; start != -1 && i <= start; i++) {
                if (text.charAt(i) == ' ') {
                    start++;
                }
            }
            // Converting the query to pinyin lets the end search compare it against the pinyin of
            // parts of text.
            lowerQuery = PinyinUtils.toPinyin(lowerQuery).toLowerCase();
        }
        if (start != -1 && end == -1) {
            // Grows the part from start one character at a time until its space-free form contains
            // the query; in the example, "lo Wo" at i 8 gives end 8 and the result [3, 8].
            for (int i = start + 1; i <= text.length(); i++) {
                String part = textHasChinese ? PinyinUtils.toPinyin(text.substring(start, i)) : text.substring(start, i);
                if (part.replace(" ", "").toLowerCase().contains(lowerQuery)) {
                    SafeCenterLog.logDebug("StringsUtils", "firstIndex: " + start + ",lastIndex: " + i);
                    end = i;
                    break;
                }
            }
        }
        return new int[]{start, end};
    }
}
