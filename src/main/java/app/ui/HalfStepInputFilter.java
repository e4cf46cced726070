/*
 * Input filter that accepts an edit only if the resulting text parses as a number that is a
 * multiple of 0.5.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class HalfStepInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence dest, int i, int i2, Spanned dest2, int i4, int i5) {
        try {
            // Rebuilds the text as it would read after the edit: dest2 before i4, the inserted
            // dest range, then dest2 from i5. Typing 3 after "2." gives "2.3", whose remainder is
            // not zero, so returning "" drops the keystroke; "2." and "2.5" return null and keep
            // it.
            String input = dest2.subSequence(0, i4).toString() + dest.subSequence(i, i2).toString()
                    + dest2.subSequence(i5, dest2.length()).toString();
            if (input.equalsIgnoreCase("")) {
                return "";
            } else {
                if (Double.parseDouble(input) % 0.5 == 0) {

                } else {
                    return "";
                }
            }
            // otherwise return null to keep original edit
            return null;
        } catch (Exception e) {
            // Text that does not parse, such as a lone "." or "-", is rejected here as well.
            return "";
        }
    }
}
