package app.text.index;

import android.icu.text.AlphabeticIndex;
import android.text.TextUtils;

import java.util.Locale;

import app.protect.util.DeviceUtils;
import app.pinyin.PinyinUtils;
import app.pinyin.TaiwanTextConverter;

/**
 * Sections are ICU buckets with a "#" section inserted at index bucketCount - 1. Example with 30
 * ICU buckets: sections 1 to 28 match the ICU buckets, 29 is "#", ICU bucket 29 becomes section
 * 30, and there are 31 sections in all.
 */
public class AlphabeticSectionIndex {
    private final int bucketCount;
    protected final AlphabeticIndex.ImmutableIndex immutableIndex;
    private final int otherBucket;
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
            Locale locale = new Locale("ar", "EG");
            cachedLocale = new IndexLocale(locale);
        } else {
            cachedLocale = indexLocale;
        }
        Locale locale = cachedLocale.getLocale();
        cachedLocale.prepare();
        // Allows up to 300 labels in total. The device locale and every script added below
        // contribute labels.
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
        this.otherBucket = bucketCount - 1;
    }

    /**
     * Synchronized so that only one thread rebuilds the shared instance.
     */
    public static synchronized AlphabeticSectionIndex getInstance() {
        if (currentLocale == null) {
            currentLocale = IndexLocale.getDefault();
        } else {
            if (currentLocale.toString().equals("ur_PK")) {
                Locale locale = new Locale("ar", "EG");
                currentLocale = new IndexLocale(locale);
            }
            currentLocale = IndexLocale.getDefault();
        }
        // rebuild the index when the locale differs from the one it was built with
        if (cachedInstance == null || !cachedLocale.toString().equals(currentLocale.toString())) {
            cachedInstance = new AlphabeticSectionIndex(IndexLocale.getDefault());
        }
        return cachedInstance;
    }

    public int getSectionCount() {
        return this.bucketCount + 1;
    }

    public int getSectionIndex(String str) {
        // Null or empty text goes to the "#" section.
        if (TextUtils.isEmpty(str)) {
            return this.otherBucket;
        }
        StringBuilder sb = new StringBuilder();
        // The Taiwan locale converts the whole text. Elsewhere each Chinese character is replaced
        // by its PinyinUtils initial before bucketing.
        if (!DeviceUtils.isLatinIndexOnly() && Locale.getDefault().equals(Locale.TAIWAN)) {
            sb.append(TaiwanTextConverter.convert(str));
        } else {
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (isChineseChar(charAt)) {
                    sb.append(PinyinUtils.getFirstLetter(charAt));
                } else {
                    sb.append(charAt);
                }
            }
        }
        String indexText = sb.toString();
        int length = indexText.length();
        // text that starts with a number (after spaces and phone punctuation) goes to the "#" section
        boolean startsWithNumber = true;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                startsWithNumber = false;
                break;
            }
            int codePointAt = indexText.codePointAt(i2);
            // 35 is '#', 43 '+', 40 '(', 41 ')', 46 '.' and 45 '-'. So "+1 (555)" and " 123" go to
            // "#", but "(Ann)" does not.
            if (Character.isDigit(codePointAt) || codePointAt == 35) {
                break;
            } else if (!Character.isSpaceChar(codePointAt) && codePointAt != 43 && codePointAt != 40 && codePointAt != 41 && codePointAt != 46 && codePointAt != 45 && codePointAt != 35) {
                startsWithNumber = false;
                break;
            } else {
                i2 += Character.charCount(codePointAt);
            }
        }
        if (startsWithNumber) {
            return this.otherBucket;
        }
        char firstChar = indexText.charAt(0);
        if (DeviceUtils.isLatinIndexOnly() && !isLatinLetter(firstChar)) {
            return this.otherBucket;
        }
        int bucketIndex = this.immutableIndex.getBucketIndex(indexText);
        // A negative ICU index is returned as -1, and callers must handle it.
        if (bucketIndex < 0) {
            return -1;
        }
        if (bucketIndex == 0) {
            // ICU bucket 0 holds text before the first label, and it is also sent to "#".
            return this.otherBucket;
        }
        return bucketIndex >= this.otherBucket ? bucketIndex + 1 : bucketIndex;
    }

    public String getSectionLabel(int i) {
        // An index out of range gives an empty label.
        if (i >= 0 && i < getSectionCount()) {
            if (i == this.otherBucket) {
                return "#";
            }
            if (i > this.otherBucket) {
                i--;
            }
            return this.immutableIndex.getBucket(i) == null ? "" : this.immutableIndex.getBucket(i).getLabel();
        }
        return "";
    }

    public String getSectionLabelOrDefault(int i, String otherroBucketName) {
        String sectionLabel = getSectionLabel(i);
        // Only the "…" label is replaced, and only in Taiwan when the index is not Latin-only. The
        // supplied name is converted first.
        if (TextUtils.equals(sectionLabel, "\u2026") && otherroBucketName != null && !DeviceUtils.isLatinIndexOnly() && Locale.getDefault().equals(Locale.TAIWAN)) {
            return TaiwanTextConverter.convert(otherroBucketName);
        }
        return sectionLabel;
    }

    private boolean isChineseChar(char c) {
        return c >= '一' && c <= '\u9fa5';
    }

    private boolean isLatinLetter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }
}
