package app.ui;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows an upload result toast for the owner's listener context. Kind 0 means complete, and any
 * other value means error.
 */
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
                FileUploadBody this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Toast.makeText(this$0.listener.activity, "Video uploading complete", Toast.LENGTH_SHORT).show();
                break;
            default:

                FileUploadBody this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Toast.makeText(this$02.listener.activity, "Video uploading error", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
