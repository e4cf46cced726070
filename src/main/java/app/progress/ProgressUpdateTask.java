package app.progress;

import app.ui.FileUploadBody;

import kotlin.jvm.internal.Ref;

/**
 * Posted to the main thread while a file upload writes its bytes (kind 1): shows how much of the
 * file has gone out, in percent, in the uploading screen's progress dialog.
 */
public final class ProgressUpdateTask implements Runnable {
    public final Object owner;
    public final Ref.LongRef uploaded;
    public final long total;
    public final int kind;

    public ProgressUpdateTask(Object owner, Ref.LongRef uploaded, long total, int kind) {
        this.owner = owner;
        this.uploaded = uploaded;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                FileUploadBody body = (FileUploadBody) owner;
                long percent = total > 0 ? uploaded.element * 100 / total : 100;
                body.listener.activity.asyncDialog.setMessage("Uploading " + percent + "%");
                break;
        }
    }
}
