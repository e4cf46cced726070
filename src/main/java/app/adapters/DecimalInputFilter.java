/*
 * Caps a decimal entry at one separator ('.' or ',') and one digit after it, by checking the text
 * already in the field.
 */
package app.adapters;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = ".";
        String str2 = ",";
        int separatorIndex = 0;
        int length = dest.length();
        // Finds the first separator in the current text; if there is none, the index becomes -1
        // and any edit is accepted.
        while (true) {
            if (separatorIndex >= length) {
                separatorIndex = -1;
                break;
            }
            char charAt = dest.charAt(separatorIndex);
            if (charAt == '.' || charAt == ',') {
                break;
            }
            separatorIndex++;
        }
        if (separatorIndex < 0) {
            return null;
        }
        if (source.equals(str) || source.equals(str2)) {
            return "";
        }
        if (dend <= separatorIndex) {
            return null;
        }
        // Counts what stays after the separator once the replaced range is removed: "3." gives
        // 2-0-1=1, accepted; "3.5" gives 3-0-1=2, rejected.
        if (length - (dend - dstart) - separatorIndex <= 1) {
            return null;
        }
        // Only one digit is allowed after the separator
        return "";
    }
}
