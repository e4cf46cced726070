package listeners;

import android.content.DialogInterface;

/**
 * Shared handler of the OK buttons of the message dialogs that the baseline, bulk-capture and
 * landing callbacks show: mode picks what OK does with owner. Each caller's mode is handled here
 * once that caller is in the build.
 */
public final class BaselineDialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public BaselineDialogClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            default:
                break;
        }
    }
}
