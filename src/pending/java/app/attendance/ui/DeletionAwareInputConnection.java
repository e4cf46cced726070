/*
 * Wraps an EditText's InputConnection so that delete requests from the input method are first
 * offered to a Strings helper along with the view's editable text. If the helper returns false,
 * the request falls through to the wrapped connection. At construction, when EmojiManager is
 * configured and its load state is 1, the EditorInfo gets an extras Bundle if it lacks one and is
 * passed to the manager's helper.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import emoji.EmojiManager;

import work.Strings;

public final class DeletionAwareInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final Strings helper;

    public DeletionAwareInputConnection(EditText editText, InputConnection parent, EditorInfo info) {
        // false: the wrapped connection cannot be swapped later through setTarget.
        super(parent, false);
        this.helper = new Strings(0);
        this.textView = editText;
        if(EmojiManager.isConfigured()){
            EmojiManager emoji2 = EmojiManager.getInstance();
            boolean result = false;
            if(emoji2.getLoadState() == 1) {
                result = true;
            }

            if(!result || info==null){
                return;
            }

            Bundle extrs = info.extras;

            if (extrs == null) {
                extrs = new Bundle();
                info.extras = extrs;
            }
            emoji2.helper.updateEditorInfo(info);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The last argument is true for code-point lengths; because of the ||, the wrapped
        // connection runs only when the helper declines.
        return helper.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }


    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return helper.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
