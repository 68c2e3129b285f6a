/*
 * Holds the display locale and, after prepare, a second locale for building the index. Until
 * prepare runs, both are the same.
 */
package app.text.index;

import java.util.Locale;

/**
 * The locale an alphabet index is built for. Chinese locales, Taiwan's included, index by pinyin
 * letters, so their index uses the pinyin collation.
 */
public class IndexLocale {
    private final Locale locale;
    private Locale indexLocale;

    public IndexLocale(Locale locale) {
        this.locale = locale;
        this.indexLocale = locale;
    }

    public static IndexLocale getDefault() {
        return new IndexLocale(Locale.getDefault());
    }

    public Locale getLocale() {
        return locale;
    }

    public void prepare() {
        // Any zh locale qualifies; for example, zh-TW becomes zh-TW-u-co-pinyin, while other
        // languages keep the plain locale. Building from locale rather than indexLocale makes
        // repeat calls give the same result.
        if ("zh".equals(locale.getLanguage())) {
            indexLocale = new Locale.Builder().setLocale(locale).setUnicodeLocaleKeyword("co", "pinyin").build();
        }
    }

    public Locale getIndexLocale() {
        return indexLocale;
    }

    @Override
    public String toString() {
        return locale.toString();
    }
}
