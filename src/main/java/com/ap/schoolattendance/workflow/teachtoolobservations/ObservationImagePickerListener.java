/*
 * Serves an audit question fragment in two roles: it forwards image-view binding to the fragment's
 * setImage, and it handles the result of an image pick. On a successful pick the chosen URI is
 * read once to check its size. The image is then decoded and scaled, the URI string is stored as
 * the value of the sub-question at the fragment's photoPosition, and the scaled bitmap is shown in
 * mPhotoImageView. photoPosition must point at the target row before the picker is launched,
 * because it is read only when the result arrives.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.ImageSetter;
import app.callbacks.DialogClickListener2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;

public final class ObservationImagePickerListener implements ImageSetter, ActivityResultCallback {
    public final AuditQuestionFragment fragment;

    public ObservationImagePickerListener(AuditQuestionFragment auditQuestionFragment) {
        this.fragment = auditQuestionFragment;
    }

    @Override
    public final void setImage(ImageView imageView, int i) {
        this.fragment.setImage(imageView, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        AuditQuestionFragment auditQuestionFragment = this.fragment;
        try {
            int resultCode = activityResult.getResultCode();
            auditQuestionFragment.getActivity();
            // Only Activity.RESULT_OK is handled. Any other code returns without feedback.
            if (resultCode == Activity.RESULT_OK) {
                // If the result carries no Intent, getData() throws and control moves to the retry
                // dialog in the catch.
                Uri data = activityResult.getData().getData();
                // The read permission is persisted so the stored URI string can be opened
                // later. If this is refused, the catch below runs.
                auditQuestionFragment.getActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The stream is read in 1024-byte chunks, stopping once it passes the size limit,
                // to learn the file size before decoding.
                byte[] bArr = new byte[1024];
                InputStream openInputStream = auditQuestionFragment.getActivity().getContentResolver().openInputStream(data);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = openInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                    // The limit is 1048576 bytes. Because the loop stops as soon as the total
                    // passes the limit, at most one extra chunk is held: a total of 1048576
                    // followed by a 1024-byte read stops at 1049600.
                    if (byteArrayOutputStream.size() > 1048576) {
                        break;
                    }
                }
                openInputStream.close();
                byte[] toByteArray = byteArrayOutputStream.toByteArray();
                // A file of exactly 1048576 bytes passes this check, and one byte more is
                // rejected.
                if (toByteArray.length > 1048576) {
                    Utils.showDialogForContext(auditQuestionFragment.getContext(), "Image size shouldn't exceed 1MB");
                    return;
                }
                // Decoding opens the URI again; the bytes read above serve only the size check.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(auditQuestionFragment.getContext().getContentResolver(), data);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Each axis is scaled separately to a 600 by 840 frame, without keeping the aspect
                // ratio. For example, a 1200 by 1200 image gets factors 0.5 and 0.7, which gives
                // 600 by 840.
                matrix.postScale(((float) 600) / ((float) width), ((float) 840) / ((float) height));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                Bitmap bitmap2 = new BitmapDrawable(auditQuestionFragment.getResources(), bitmap).getBitmap();
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                Base64.encodeToString(toByteArray, Base64.DEFAULT);
                ((AuditSubQuestionsList) auditQuestionFragment.subQuestionsFiltered.get(auditQuestionFragment.photoPosition)).setValue(data.toString());
                auditQuestionFragment.mPhotoImageView.setImageBitmap(bitmap2);
                return;
            }
        } catch (Exception e) {
            // Any exception in the steps above ends here with a non-cancelable "Please try again"
            // dialog. A failure before setValue leaves the sub-question value unchanged.
            new AlertDialog.Builder(auditQuestionFragment.getContext()).setMessage("Please try again").setTitle(R.string.app_name).setPositiveButton("Ok", new DialogClickListener2(auditQuestionFragment, 17)).setCancelable(false).show();
        }
    }
}
