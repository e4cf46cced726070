package app.callbacks;

import android.content.DialogInterface;

/** OK of ImageResultHandler's "Please try again" alert (2 after a camera result, 3 after a gallery pick): closes it. */
public final class ImageResultDialogListener implements DialogInterface.OnClickListener {
    public final ImageResultHandler handler;
    public final int mode;

    public ImageResultDialogListener(ImageResultHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
