/*
 * Handles the result of an image pick for a RejectedPlansSubmit screen. It stores the picture as a
 * Base64 JPEG string in one of three activity fields, chosen by activity.tempImageName ("First",
 * "Second" or "Third"), and shows the image in the matching image view. Mode 0 first reads the
 * EXIF orientation and rotates the bitmap upright, and it stores the image only when the scaled
 * result is taller than wide. Any other mode scales and stores the picture without those steps. An
 * exception in either path shows a "Please try again" alert whose button listener is a
 * DialogClickListener2 built with code 4 or 5.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ImagePickResultHandler implements ActivityResultCallback {
    /**
     * Only 0 is tested: 0 selects the orientation-aware path and every other value selects the
     * plain path.
     */
    public final int mode;
    public final RejectedPlansSubmit activity;

    public ImagePickResultHandler(RejectedPlansSubmit activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void handleResult(ActivityResult result) {
        int mode = this.mode;
        RejectedPlansSubmit activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    Bitmap correctedBitmap;
                    // A cancelled or failed pick skips all work, and the three image slots keep
                    // their earlier values.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri selectedImageUri = result.getData().getData();
                        // A null Uri returns with no change and no alert.
                        if (selectedImageUri != null) {
                            // The full-size, unrotated bitmap is kept on the activity in
                            // photoBitmap. Later steps work on the rotated and scaled copies.
                            activity.photoBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);

                            int orientation;
                            // A second stream is opened because ExifInterface reads tags from the
                            // raw file bytes, not from the decoded bitmap. Try-with-resources
                            // closes it once the orientation is read.
                            try (InputStream inputStream = activity.getContentResolver().openInputStream(selectedImageUri)) {
                            ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
                            // Files without an orientation tag give ORIENTATION_UNDEFINED, which
                            // the default case below leaves unrotated.
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            }

                            // Rotate according to the EXIF orientation
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    correctedBitmap = RejectedPlansSubmit.rotateBitmap(activity.photoBitmap, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    correctedBitmap = RejectedPlansSubmit.rotateBitmap(activity.photoBitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    correctedBitmap = RejectedPlansSubmit.rotateBitmap(activity.photoBitmap, 270);
                                    break;
                                default:
                                    // Normal, undefined and mirrored orientations all fall here
                                    // and keep the bitmap as decoded.
                                    correctedBitmap = activity.photoBitmap;
                                    break;
                            }

                            // Scaling happens after rotation, so width and height are compared in
                            // upright terms.
                            Bitmap resizedBitmap = RejectedPlansSubmit.scaleBitmap(correctedBitmap);
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");

                            // Only portrait results are encoded and shown. For example, a 600x800
                            // result is stored, while an 800x600 one leaves the chosen slot
                            // unchanged and shows no alert.
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
                                Canvas canvas = new Canvas(resizedBitmap);
                                canvas.drawBitmap(resizedBitmap, 0, 0, null);

                                Paint txtPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface tf = txtPaint.getTypeface();
                                tf = Typeface.create("Arial", Typeface.NORMAL);
                                txtPaint.setTypeface(tf);

                                txtPaint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();


                                Paint strokePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                strokePaint.setARGB(255, 255, 0, 0);
                                strokePaint.setTextAlign(Paint.Align.CENTER);
                                strokePaint.setTextSize(15);

                                float mTextSize = 15;
                                strokePaint.setTextSize(mTextSize);

                                float xPos1 = (canvas.getHeight() / 100.5f) - 2;

                                canvas.translate(xPos1, canvas.getHeight());
                                canvas.rotate(-90);
                                Drawable d = new BitmapDrawable(activity.getResources(), resizedBitmap);

                                Bitmap photoBitmap = ((BitmapDrawable) d).getBitmap();
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                // Quality 100 is the highest JPEG setting, so the Base64 text
                                // grows with the scaled pixel size.
                                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                                byte[] byteArray = bao.toByteArray();

                                // The slot name is matched ignoring case, and any other value
                                // encodes the image but stores and shows nothing.
                                if (activity.tempImageName.equalsIgnoreCase("First")) {
                                    // Base64.DEFAULT inserts line breaks into the encoded text.
                                    // For the first slot the string goes into activity.fileName.
                                    activity.fileName = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    activity.captureImageView1.setImageBitmap(photoBitmap);
                                } else if (activity.tempImageName.equalsIgnoreCase("Second")) {
                                    // The second slot's Base64 string is kept in
                                    // activity.remarksText.
                                    activity.remarksText = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    activity.captureImageView2.setImageBitmap(photoBitmap);
                                } else if (activity.tempImageName.equalsIgnoreCase("Third")) {
                                    // The third slot's Base64 string is kept in
                                    // activity.lessonTitle.
                                    activity.lessonTitle = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    activity.captureImageView3.setImageBitmap(photoBitmap);
                                }


                            }

                        }
                    }
                } catch (Exception e) {
                    // The trace is printed and the alert is built with listener code 4. Setting
                    // setCancelable(false) means only the Ok button closes it.
                    e.printStackTrace();
                    new AlertDialog.Builder(activity).setMessage("Please try again").setTitle(activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok",new DialogClickListener2(this, 4)).setCancelable(false).show();
                }
                break;
            default:
                try {
                    // This path applies no EXIF rotation and no shape check, so landscape images
                    // are stored as well.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri selectedImageUri = result.getData().getData();
                        activity.photoBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                                selectedImageUri);

                        // The scaled bitmap is encoded directly, and the activity keeps the
                        // unscaled one in photoBitmap.
                        Bitmap resizedBitmap = RejectedPlansSubmit.scaleBitmap(activity.photoBitmap);
                        Drawable d = new BitmapDrawable(activity.getResources(), resizedBitmap);

                        Bitmap photoBitmap = ((BitmapDrawable) d).getBitmap();
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                        byte[] byteArray = bao.toByteArray();

                        // Slots map to fields exactly as in mode 0: "First" to fileName, "Second"
                        // to remarksText, "Third" to lessonTitle.
                        if (activity.tempImageName.equalsIgnoreCase("First")) {
                            activity.fileName = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            activity.captureImageView1.setImageBitmap(photoBitmap);
                        } else if (activity.tempImageName.equalsIgnoreCase("Second")) {
                            activity.remarksText = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            activity.captureImageView2.setImageBitmap(photoBitmap);
                        } else if (activity.tempImageName.equalsIgnoreCase("Third")) {
                            activity.lessonTitle = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            activity.captureImageView3.setImageBitmap(photoBitmap);
                        }


                    }
                } catch (Exception e) {
                    // Unlike mode 0, no stack trace is printed, and the alert's listener gets code
                    // 5.
                    new AlertDialog.Builder(activity).setMessage("Please try again").setTitle(activity.getResources().getString(R.string.alert))
                            .setPositiveButton("Ok",new DialogClickListener2(this, 5)).setCancelable(false).show();
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both cases call handleResult, which switches on mode itself. Every ActivityResult
        // therefore follows the path chosen at construction.
        switch (mode) {
            case 0:
                handleResult((ActivityResult) obj);
                break;
            default:
                handleResult((ActivityResult) obj);
                break;
        }
    }
}
