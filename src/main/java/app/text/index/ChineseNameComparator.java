/*
 * Orders items that expose an index character, a rank and display text. Non-null items come before
 * null ones, then lower rank first, then index character. Text is compared only when the index
 * characters match or either one is '0' or '#'. Text is ordered first by the class of its first
 * character (Latin, Chinese, digit, other), then character by character, with digit runs compared
 * as numbers and Chinese passed to a Chinese collator. In pinyin mode, a Chinese first character
 * is matched by its pinyin initial against Latin ones.
 */
package app.text.index;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.pinyin.PinyinUtils;

public class ChineseNameComparator implements Comparator<ChineseNameComparator.SortableItem> {
    /**
     * Collator for the China locale, used when the differing characters are Chinese.
     */
    private final Collator collator;
    public static final ChineseNameComparator PINYIN_FIRST_COMPARATOR;
    private final boolean pinyinFirst;

    @Override
    public int compare(SortableItem sortableItem, SortableItem sortableItem2) {
        // Ranks are taken before the identity check, so two nulls return 0 there and a single null
        // sorts after any item.
        int nullRank = nullRank(sortableItem);
        int nullRank2 = nullRank(sortableItem2);
        if (sortableItem == sortableItem2) {
            return 0;
        }
        if (nullRank != nullRank2) {
            return nullRank - nullRank2;
        }
        int rank = sortableItem.getRank();
        int rank2 = sortableItem2.getRank();
        if (rank != rank2) {
            if (rank <= rank2) {
                return -1;
            }
            return 1;
        }
        char indexChar = sortableItem.getIndexChar();
        char indexChar2 = sortableItem2.getIndexChar();
        // '0' and '#' act as wildcard index characters: items carrying them are compared by text
        // instead.
        if (indexChar == '0' || indexChar2 == '0' || indexChar == '#' || indexChar2 == '#' || indexChar == indexChar2) {
            if (this.pinyinFirst) {
                return this.compareWithPinyin(sortableItem, sortableItem2);
            }
            return this.compareDefault(sortableItem, sortableItem2);
        } else if (indexChar <= indexChar2) {
            return -1;
        } else {
            return 1;

        }
    }

    private ChineseNameComparator() {
        this.collator = Collator.getInstance(Locale.CHINA);
        this.pinyinFirst = false;
    }

    // the argument is ignored, this constructor always enables pinyin ordering
    private ChineseNameComparator(boolean pinyinFirst) {
        this.collator = Collator.getInstance(Locale.CHINA);
        this.pinyinFirst = true;
    }

    /**
     * Requires non-null text, unlike compareWithPinyin. Example: "apple" against "Apple" returns
     * 'A' - 'a' = -32, so the lowercase first letter sorts first.
     */
    public int compareDefault(SortableItem sortableItem, SortableItem sortableItem2) {
        String text = sortableItem.getText();
        String text2 = sortableItem2.getText();
        if (text.length() == 0) {
            return text2.length() == 0 ? 0 : -1;
        }
        char firstChar = text.charAt(0);
        if (text2.length() == 0) {
            return 1;
        }
        char firstChar2 = text2.charAt(0);
        int charClass = charClass(firstChar);
        int charClass2 = charClass(firstChar2);
        // Class order 1 to 4 puts Latin-first text before Chinese-first, then digits, then
        // anything else.
        if (charClass != charClass2) {
            return charClass - charClass2;
        }
        if (charClass == charClass2) {
            if (charClass == 1) {
                char lowerCase = Character.toLowerCase(firstChar);
                char lowerCase2 = Character.toLowerCase(firstChar2);
                if (lowerCase == lowerCase2) {
                    if (firstChar == firstChar2) {
                        return compareMixed(text, text2);
                    }
                    return firstChar2 - firstChar;
                }
                return lowerCase - lowerCase2;
            }
        }
        return compareMixed(text, text2);
    }

    public int compareWithPinyin(SortableItem sortableItem, SortableItem sortableItem2) {
        String text = sortableItem.getText();
        String text2 = sortableItem2.getText();
        if (text == null || text.length() == 0) {
            return text2 == null || text2.length() == 0 ? 0 : -1;
        }
        char firstChar = text.charAt(0);
        if (text2 == null || text2.length() == 0) {
            return 1;
        }
        char firstChar2 = text2.charAt(0);
        int charClass = charClass(firstChar);
        int charClass2 = charClass(firstChar2);
        // Replacing the first character with its pinyin initial lets a Chinese name sort among
        // Latin names of the same letter.
        if (charClass == 2) {
            firstChar = PinyinUtils.getFirstLetter(firstChar);
        }
        if (charClass2 == 2) {
            firstChar2 = PinyinUtils.getFirstLetter(firstChar2);
        }
        // Two Chinese-first texts are ordered by the collator over the whole text.
        if (charClass == 2 && charClass2 == 2) {
            return this.collator.compare(text, text2);
        } else if (charClass == 1 && charClass2 == 2) {
            char lowerCase = Character.toLowerCase(firstChar);
            char lowerCase2 = Character.toLowerCase(firstChar2);
            // On the same letter the Latin text goes before the Chinese one, in either argument
            // order.
            if (lowerCase2 == lowerCase) {
                return -1;
            }
            return lowerCase - lowerCase2;
        } else if (charClass == 2 && charClass2 == 1) {
            char lowerCase = Character.toLowerCase(firstChar);
            char lowerCase2 = Character.toLowerCase(firstChar2);
            if (lowerCase2 == lowerCase) {
                return 1;
            }
            return lowerCase - lowerCase2;
        } else if (charClass == charClass2) {
            if (charClass == 1) {
                char lowerCase = Character.toLowerCase(firstChar);
                char lowerCase2 = Character.toLowerCase(firstChar2);
                if (lowerCase == lowerCase2) {
                    return compareMixed(text, text2);
                }
                return lowerCase - lowerCase2;
            }
        } else {
            return charClass - charClass2;
        }
        return compareMixed(text, text2);
    }

    // compares character by character; Chinese text goes to the collator, digit runs compare as numbers
    private int compareMixed(String text, String text2) {
        char[] charArray = text.toCharArray();
        char[] charArray2 = text2.toCharArray();
        int length = charArray.length;
        int length2 = charArray2.length;
        int min = Math.min(length, length2);
        // Example: "a10" against "a9" ties on 'a', then the digit runs give 10 - 9 = 1, so "a9"
        // sorts first.
        for (int i = 0; i < min; i++) {
            char c = charArray[i];
            char c2 = charArray2[i];
            int charClass = charClass(c);
            int charClass2 = charClass(c2);
            if (charClass != charClass2) {
                return charClass - charClass2;
            }
            if (charClass == 2) {
                if (c != c2) {
                    // The first differing Chinese character hands the whole texts to the collator.
                    return this.collator.compare(text, text2);
                }
            } else if (charClass == 3) {
                int leadingNumber = leadingNumber(text.substring(i));
                int leadingNumber2 = leadingNumber(text2.substring(i));
                if (leadingNumber != leadingNumber2) {
                    // A run longer than eight digits sorts after any shorter number.
                    if (leadingNumber == -1) {
                        return 1;
                    }
                    if (leadingNumber2 == -1) {
                        return -1;
                    }
                    return leadingNumber - leadingNumber2;
                }
            } else if (charClass != 1) {
                if (c != c2) {
                    return c - c2;
                }
            } else {
                char lowerCase = Character.toLowerCase(c);
                char lowerCase2 = Character.toLowerCase(c2);
                if (lowerCase != lowerCase2) {
                    return lowerCase - lowerCase2;
                }
            }
        }
        // When one text is a prefix of the other, ignoring Latin case, the shorter one sorts
        // first.
        return length - length2;
    }

    // 1 = Latin letter, 2 = Chinese character, 3 = digit, 4 = anything else
    private static int charClass(char c) {
        // U+4E00 to U+9FA5 counts as Chinese, the same range AlphabeticSectionIndex uses.
        if (c >= '一' && c <= '\u9fa5') {
            return 2;
        }
        if (isDigit(c)) {
            return 3;
        }
        if (isLatinLetter(c)) {
            return 1;
        }
        return 4;
    }

    // -1 marks a digit run too long to parse
    private int leadingNumber(String text) {
        int result;
        if (text == null) {
            return Integer.MAX_VALUE;
        }
        int index = 0;
        int digitCount = 0;
        while (true) {
            if (index >= text.length()) {
                break;
            } else if (text.charAt(index) < '0' || text.charAt(index) > '9') {
                break;
            } else {
                digitCount++;
                index++;
            }
        }
        // Eight digits at most (99999999) still fits in an int, so parseInt cannot overflow.
        if (digitCount > 8) {
            return -1;
        }
        if (digitCount > 0) {
            result = Integer.parseInt(text.substring(0, digitCount));
        } else {
            // Text with no leading digit ranks as the largest number.
            result = Integer.MAX_VALUE;
        }
        return result;
    }

    /**
     * Returns 1 for an item and 2 for null, so nulls sort last.
     */
    private int nullRank(SortableItem sortableItem) {
        return sortableItem != null ? 1 : 2;
    }

    private static boolean isLatinLetter(char c) {
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        if (c < 'a' || c > 'z') {
            return false;
        }
        return true;
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Values the comparator reads from each item. getText may return null only when
     * compareWithPinyin is used.
     */
    public interface SortableItem {
        char getIndexChar();

        int getRank();

        String getText();
    }

    static {
        new ChineseNameComparator();
        PINYIN_FIRST_COMPARATOR = new ChineseNameComparator(true);
    }

}
