/*
 * Runnable that shows an upload result toast on the activity reached through the owning
 * FileUploadBody's listener: kind 0 reports completion, and any other kind reports an error.
 */
package app.ui;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final FileUploadBody owner;

    public ToastRunnable(FileUploadBody owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Throws at once if owner is null, before the toast needs the activity.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Toast.makeText(this.owner.listener.activity, "Video uploading complete", Toast.LENGTH_SHORT).show();
                break;
            default:

                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Toast.makeText(this.owner.listener.activity, "Video uploading error", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
