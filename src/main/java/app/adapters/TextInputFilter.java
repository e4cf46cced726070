package app.adapters;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 blocks the adapter's special characters, and adapter must then be a
 * BaselineAssessmentAdapter. Any other mode limits the field to a number with at most two decimal
 * places.
 */
public final class TextInputFilter implements InputFilter {
    public final int mode;
    public final RecyclerView.Adapter adapter;

    public TextInputFilter(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            case 0:
                return filter(source, (BaselineAssessmentAdapter) adapter);
            default:
                return filter(source, dest, dstart, dend);
        }
    }


    /**
     * Accepts the edit only if the resulting text is a number with at most two decimal places.
     *
     * @param source  new input to this edittext
     * @param dest    old input for this edittext
     * @param dstart  index at which new text is added (cursor position)
     * @param dend    index at which old text is removed
     * @return null if input matches the condition, String "" if it doesn't match
     */
    public CharSequence filter(
        CharSequence source,
        Spanned dest,
        int dstart,
        int dend
    ) {
        // The text after the edit is rebuilt from the kept prefix, the new input and the kept
        // suffix. For example, dest "12.3" with the cursor at the end and source "4" gives
        // "12.34", which is accepted, while a further "5" gives "12.345", which is rejected.
        String prefix = dest.subSequence(0, dstart) + source.toString();
        String remainder = dest.subSequence(dend, dest.length()).toString();
        String result = prefix + remainder;

        // Empty text, "5." and ".25" all match, but a minus sign or a second dot does not.
        boolean isValid = result.matches("^\\d*(\\.\\d{0,2})?$");

        return (isValid ? null : "");
    }

    /**
     * Rejects the input when it holds one of the adapter's special characters.
     *
     * @param source  new input to this edittext
     * @param adapter instance of {@link BaselineAssessmentAdapter}
     * @return "" if the input holds one of the special characters, otherwise null
     */
    public CharSequence filter(
        CharSequence source,
        BaselineAssessmentAdapter adapter
    ) {
        for (int i = 0; source != null && i < source.length(); i++) {
            if (adapter.specialCharacters.indexOf(source.charAt(i)) != -1) {
                return "";
            }
        }
        return null;
    }

}
