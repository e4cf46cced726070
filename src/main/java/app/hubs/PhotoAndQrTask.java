package app.hubs;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;


import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.CRPPermissionRunnable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * One Runnable that does different work depending on mode. Both Object fields are cast to
 * whatever that case expects, so a wrong id/argument pairing fails with ClassCastException inside
 * run().
 */
public final class PhotoAndQrTask implements Runnable {
    public final int mode;
    public final Object target;
    public Object argument;

    /**
     * Stores argument and target in the given order. Use this overload when the second argument
     * belongs in the argument field.
     */
    public PhotoAndQrTask(final int mode, final Object argument, final Object target) {
        this.mode = mode;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Same fields as the other constructor with the argument order swapped. The boolean is never
     * read; it only selects this overload.
     */
    public PhotoAndQrTask(final Object target, final int mode, final Object argument, final boolean b) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Creates the photo file on the calling thread, then posts the follow-up to the Handler held
     * in argument. The follow-up can rely on file1 having been attempted.
     */
    private void runCrpStudentRegistration() {
        synchronized (this) {
            try {
                final CRPStudentRegistrationActivity crpStudentRegistrationActivity = (CRPStudentRegistrationActivity)this.target;
                crpStudentRegistrationActivity.storageDir = crpStudentRegistrationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CRPStudentRegistrationActivity crpStudentRegistrationActivity2 = (CRPStudentRegistrationActivity)this.target;
            crpStudentRegistrationActivity2.file1 = File.createTempFile(crpStudentRegistrationActivity2.imageFileName, ".jpg", crpStudentRegistrationActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((CRPStudentRegistrationActivity)this.target).file1.exists()) {
            try {
                ((CRPStudentRegistrationActivity)this.target).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.argument).post(new CRPPermissionRunnable(this));
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 11: {
                this.runCrpStudentRegistration();
                break;
            }
            case 9: {
                // target is the QR-generating task whose own target holds the views (the
                // screen's QR holder ValuePair: first the image, second the progress dialog)
                final PhotoAndQrTask qrTask = (PhotoAndQrTask)this.target;
                ((ImageView)((androidx.appcompat.app.ValuePair)qrTask.target).first).setVisibility(View.VISIBLE);
                ((ImageView)((androidx.appcompat.app.ValuePair)qrTask.target).first).setImageBitmap((Bitmap)this.argument);
                // Dismiss only a dialog that is still showing; the user may already have closed
                // it.
                if (((ProgressDialog)((androidx.appcompat.app.ValuePair)qrTask.target).second).isShowing()) {
                    ((ProgressDialog)((androidx.appcompat.app.ValuePair)qrTask.target).second).dismiss();
                    break;
                }
                break;
            }
            // Ids 12 to 17 are the capture helpers of another build of the photo screens (capture
            // teacher, locate school, teacher attendance, FLN attendance, leave application, the
            // observation question); the screens of this build start the same work as PhotoCaptureTask with
            // mode id + 1, which creates the photo's file and posts the screen's permission step.
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                new androidx.appcompat.widget.PhotoCaptureTask(this.mode + 1, this.target, (Handler) this.argument).run();
                break;
            }
            case 10: {
                final String text = (String)this.argument;
                final HashMap<EncodeHintType, Integer> hashMap = new HashMap<EncodeHintType, Integer>();
                // MARGIN 1 keeps a one-module quiet zone, so more of the 512x512 area goes to the
                // code itself.
                hashMap.put(EncodeHintType.MARGIN, 1);
                Bitmap bitmap;
                try {
                    final BitMatrix encode = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hashMap);
                    // RGB_565 has no alpha, which is enough for pure black and white and takes
                    // half the memory of ARGB_8888.
                    bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
                    for (int i = 0; i < 512; ++i) {
                        for (int j = 0; j < 512; ++j) {
                            int pixel;
                            if (encode.get(i, j)) {
                                pixel = Color.BLACK;
                            }
                            else {
                                pixel = Color.WHITE;
                            }
                            bitmap.setPixel(i, j, pixel);
                        }
                    }
                }
                catch (WriterException ex) {
                    ex.printStackTrace();
                    // A null bitmap is still posted, so id 9 sets the ImageView to an empty image
                    // and still closes the dialog.
                    bitmap = null;
                }
                // Hands the bitmap to the main thread because views may only be touched there.
                // This task becomes target of the id 9 task.
                new Handler(Looper.getMainLooper()).post(new PhotoAndQrTask(this, 9, bitmap, false));
                break;
            }
        }
    }
}
