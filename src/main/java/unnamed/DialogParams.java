package unnamed;

import android.content.DialogInterface;

/**
 * What a CustomDialog.Builder shows: its title, message, whether back cancels it, and its one button.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
