/*
 * Passes text typed into a TextView through EmojiManager. With load state 1 the inserted range is
 * processed and returned. With state 0 or 3 the text passes unchanged and an init callback is
 * registered. Any other state, or the layout editor's edit mode, passes text unchanged.
 */
package app.attendance.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import callbacks.FilterInitCallback;

import emoji.EmojiManager;

public final class ProcessingInputFilter implements InputFilter {
    public final TextView textView;
    public FilterInitCallback processor;

    public ProcessingInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;

        if (textView.isInEditMode()) {
            return source;
        } else {
            int updatedLength = 1;
            int b = EmojiManager.getInstance().getLoadState();
            if (b != 0) {
                if (b != 1) {
                    if (b != 3) {
                        return source;
                    }
                } else {
                    // The view's own text set into an empty field is passed through unchanged.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText()) updatedLength = 0;

                    if (updatedLength != 0 && source != null) {
                        // Only the inserted slice is processed; e.g. start 2 and end 5 give a
                        // three-character sequence.
                        if (start != 0 || end != source.length()) source = source.subSequence(start, end);

                        return EmojiManager.getInstance().process(0, source.length(), source);
                    }

                    return source;
                }
            }

            EmojiManager emojiManager = EmojiManager.getInstance();
            // The callback is built once and reused, so later registrations pass the same object.
            if (this.processor == null) this.processor = new FilterInitCallback(textView, this);

            emojiManager.registerInitCallback(this.processor);
            return source;
        }
    }
}
