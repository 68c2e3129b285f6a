/*
 * Assigns display names to alphabet sections for an indexed list, using an ICU alphabetic index
 * built for the current locale plus labels for several other scripts. Before lookup, Chinese
 * characters become their pinyin initial; under a Taiwan default locale the whole text goes
 * through TaiwanTextConverter instead. ICU's first bucket, and any text starting with a number, go
 * to a "#" section placed just before the last ICU bucket, and getSectionLabel undoes that shift.
 * getInstance keeps one shared instance and rebuilds it when the default locale changes.
 */
package app.text.index;

import android.icu.text.AlphabeticIndex;
import android.text.TextUtils;

import java.util.Locale;

import app.protect.util.DeviceUtils;
import app.pinyin.PinyinUtils;
import app.pinyin.TaiwanTextConverter;

public class AlphabeticSectionIndex {
    private final int bucketCount;
    protected final AlphabeticIndex.ImmutableIndex immutableIndex;
    private final int otherBucket;
    /**
     * Every constructor call writes this; getInstance compares it with the default locale to
     * decide whether to rebuild.
     */
    private static IndexLocale cachedLocale;
    private static IndexLocale currentLocale;
    public static final Locale ARABIC = new Locale("ar");
    public static final Locale GREEK = new Locale("el");
    public static final Locale HEBREW = new Locale("he");
    public static final Locale SERBIAN = new Locale("sr");
    public static final Locale UKRAINIAN = new Locale("uk");
    public static final Locale THAI = new Locale("th");
    private static AlphabeticSectionIndex cachedInstance = null;

    public AlphabeticSectionIndex(IndexLocale indexLocale) {
        if (indexLocale == null) {
            cachedLocale = IndexLocale.getDefault();
        } else if (indexLocale.toString().equals("ur_PK")) {
            cachedLocale = new IndexLocale(new Locale("ar", "EG"));
        } else {
            cachedLocale = indexLocale;
        }
        Locale locale = cachedLocale.getLocale();
        cachedLocale.prepare();
        AlphabeticIndex index = new AlphabeticIndex<>(cachedLocale.getIndexLocale())
                .setMaxLabelCount(300);
        if (locale != null) {
            index.addLabels(locale);
        }
        this.immutableIndex = index
                .addLabels(Locale.ENGLISH)
                .addLabels(Locale.JAPANESE)
                .addLabels(Locale.KOREAN)
                .addLabels(THAI)
                .addLabels(ARABIC)
                .addLabels(HEBREW)
                .addLabels(GREEK)
                .addLabels(UKRAINIAN)
                .addLabels(SERBIAN)
                .buildImmutableIndex();
        int bucketCount = this.immutableIndex.getBucketCount();
        this.bucketCount = bucketCount;
        // Example: 28 ICU buckets give otherBucket 27 and 29 sections. ICU buckets 1 to 26 keep
        // their numbers, ICU bucket 27 moves to section 28, and section 27 is "#".
        this.otherBucket = bucketCount - 1;
    }

    /**
     * Synchronized so that concurrent callers share one instance and one rebuild.
     */
    public static synchronized AlphabeticSectionIndex getInstance() {
        if (currentLocale == null) {
            currentLocale = IndexLocale.getDefault();
        } else {
            if (currentLocale.toString().equals("ur_PK")) {
                currentLocale = new IndexLocale(new Locale("ar", "EG"));
            }
            currentLocale = IndexLocale.getDefault();
        }
        // rebuild the index when the locale differs from the one it was built with
        if (cachedInstance == null || !cachedLocale.toString().equals(currentLocale.toString())) {
            cachedInstance = new AlphabeticSectionIndex(IndexLocale.getDefault());
        }
        return cachedInstance;
    }

    /**
     * One more than ICU's count, because "#" is inserted as an extra section.
     */
    public int getSectionCount() {
        return this.bucketCount + 1;
    }

    public int getSectionIndex(String text) {
        // Null or empty text goes to "#".
        if (TextUtils.isEmpty(text)) {
            return this.otherBucket;
        }
        StringBuilder sb = new StringBuilder();
        if (!DeviceUtils.isLatinIndexOnly() && Locale.getDefault().equals(Locale.TAIWAN)) {
            sb.append(TaiwanTextConverter.convert(text));
        } else {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (isChineseChar(c)) {
                    sb.append(PinyinUtils.getFirstLetter(c));
                } else {
                    sb.append(c);
                }
            }
        }
        String indexText = sb.toString();
        int length = indexText.length();
        // text that starts with a number (after spaces and phone punctuation) goes to the "#" section
        boolean startsWithNumber = true;
        int offset = 0;
        while (true) {
            if (offset >= length) {
                startsWithNumber = false;
                break;
            }
            int codePoint = indexText.codePointAt(offset);
            // "+1 (555)" and " 123" go to "#", but "(Ann)" does not.
            if (Character.isDigit(codePoint) || codePoint == '#') {
                break;
            } else if (!Character.isSpaceChar(codePoint) && codePoint != '+' && codePoint != '(' && codePoint != ')' && codePoint != '.' && codePoint != '-' && codePoint != '#') {
                startsWithNumber = false;
                break;
            } else {
                offset += Character.charCount(codePoint);
            }
        }
        if (startsWithNumber) {
            return this.otherBucket;
        }
        char firstChar = indexText.charAt(0);
        // In Latin-only mode the first character itself must be an ASCII letter, so leading spaces
        // or accented letters send the text to "#".
        if (DeviceUtils.isLatinIndexOnly() && !isLatinLetter(firstChar)) {
            return this.otherBucket;
        }
        int bucketIndex = this.immutableIndex.getBucketIndex(indexText);
        // A negative ICU index is passed on as -1, which matches no section.
        if (bucketIndex < 0) {
            return -1;
        }
        // ICU bucket 0 holds text that sorts before the first label; it is shown as "#".
        if (bucketIndex == 0) {
            return this.otherBucket;
        }
        return bucketIndex >= this.otherBucket ? bucketIndex + 1 : bucketIndex;
    }

    /**
     * Reverses the shift made by getSectionIndex: sections after "#" read the ICU bucket one
     * lower. Out-of-range indices and missing buckets give an empty label.
     */
    public String getSectionLabel(int sectionIndex) {
        if (sectionIndex >= 0 && sectionIndex < getSectionCount()) {
            if (sectionIndex == this.otherBucket) {
                return "#";
            }
            if (sectionIndex > this.otherBucket) {
                sectionIndex--;
            }
            return this.immutableIndex.getBucket(sectionIndex) == null ? "" : this.immutableIndex.getBucket(sectionIndex).getLabel();
        }
        return "";
    }

    /**
     * The caller's name, converted, replaces the label when the label is the ellipsis (ICU's
     * default label for underflow and overflow buckets) and the Taiwan conditions of
     * getSectionIndex hold.
     */
    public String getSectionLabelOrDefault(int sectionIndex, String otherBucketName) {
        String sectionLabel = getSectionLabel(sectionIndex);
        if (TextUtils.equals(sectionLabel, "\u2026") && otherBucketName != null && !DeviceUtils.isLatinIndexOnly() && Locale.getDefault().equals(Locale.TAIWAN)) {
            return TaiwanTextConverter.convert(otherBucketName);
        }
        return sectionLabel;
    }

    /**
     * Covers U+4E00 to U+9FA5. Han characters outside this range are not converted to pinyin.
     */
    private boolean isChineseChar(char c) {
        return c >= '一' && c <= '\u9fa5';
    }

    private boolean isLatinLetter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }
}
