/*
 * Static wrappers over android.icu.util.ULocale; parameters typed Object are cast to ULocale, so
 * passing any other type throws ClassCastException.
 */
package app.text;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleCompat {
    public static ULocale addLikelySubtags(Object locale) {
        return ULocale.addLikelySubtags(((ULocale)locale));
    }

    public static ULocale toULocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript2(Object uLocale) {
        return ((ULocale)uLocale).getScript();
    }

}
