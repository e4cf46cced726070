/*
 * A TextWatcher that moves focus to the EditText it was built with once the watched text has
 * exactly one character. The type field changes nothing, since both switch branches do the same.
 */
package app.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class AutoFocusTextWatcher implements TextWatcher {
    public final int type;
    public final EditText editText;

    public AutoFocusTextWatcher(EditText editText, int type) {
        this.type = type;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Moves focus to the target field once a single character is entered
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.type;
        EditText editText = this.editText;
        switch (i) {
            case 0:
                // Runs on every change, so deleting from two characters down to one also moves
                // focus. A null target is simply ignored.
                if (s.length() == 1 && editText != null) {
                    editText.requestFocus();
                    break;
                }
                break;
            default:
                if (s.length() == 1 && editText != null) {
                    editText.requestFocus();
                    break;
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
