/*
 * Routes callbacks from several Android sources into the screen or fragment held in target: item
 * picks in list dialogs, activity results from camera, gallery and scanner screens, CameraX
 * analysis frames, and staged processing results. The integer type, set with target by the
 * constructor, selects the branch in onResult and handleActivityResult, while analyze, onSuccess
 * and openProgressScreen ignore it and each assume one fixed target class. Each branch casts
 * target and writes that screen's fields and views directly, so a type code paired with the wrong
 * target fails only when a callback arrives, with a ClassCastException. Besides target, the
 * branches share the global preferences editor in GlobalDeclarations: onSuccess replaces it, and
 * openProgressScreen writes through whichever editor is current. Types 4, 5 and 6 turn a returned
 * image URI into a rotated, resized bitmap that is shown and kept as Base64 text, while type 8
 * hands its URI to an Observable worked on an IO thread.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.Image;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.teachtoolobservations.AcademicDataCallback;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.DismissClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.OfficerObservationProgressActivity;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import app.adapters.ResultCallback;
import app.callbacks.DialogClickListener2;
import app.callbacks.TFRegistrationCallback;
import app.network.ApiClient;
import processing.ProcessingCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Every entry point reads only the two fields below, so an instance must be built with the target
 * class its caller will trigger. handleActivityResult gives codes 2 to 6, 8 and 28 their own
 * branches and sends every other code to its default.
 */
public final class ResultDispatcher implements ImageAnalysis.Analyzer, ProcessingCallback, ActivityResultCallback, ResultCallback {
    /**
     * Public and not final: reassigning it after construction changes which branch the next
     * callback takes, while target stays the same object.
     */
    public int type;
    /**
     * The screen, fragment or callback object that every branch casts and mutates; its class must
     * match both the type code and the entry point being called.
     */
    public final Object target;

    /**
     * No check is made that value fits kind; a mismatch shows up only later, as a
     * ClassCastException in the first callback that casts target.
     */
    public ResultDispatcher(Object value, int kind) {
        this.type = kind;
        this.target = value;
    }


    /**
     * Turns a string of the form "data:image/<subtype>;base64,<payload>" into a stream over the
     * decoded bytes. Three checks run in order: the "data:image" prefix, a comma, and a header
     * ending in ";base64". Each failure throws IllegalArgumentException with its own message, and
     * a null argument throws NullPointerException from startsWith. Base64.decode also throws
     * IllegalArgumentException when the payload is not valid Base64.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        // Find the end of the header
        int commaIndex = dataUrl.indexOf(',');
        // Only the first comma splits the string. For "data:image/png;base64,<payload>" the header
        // is "data:image/png;base64", and everything after that comma is treated as payload,
        // including any later comma.
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String header = dataUrl.substring(0, commaIndex);
        // The suffix test is case-sensitive, so a header ending in ";BASE64", or one carrying
        // parameters after ";base64", is rejected.
        if (!header.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        // Extract base64 portion
        String base64Data = dataUrl.substring(commaIndex + 1);

        // Decode to bytes
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // The stream reads from the decoded array in memory; as for any ByteArrayInputStream,
        // closing it has no effect.
        return new ByteArrayInputStream(bytes);
    }
    /**
     * Called with the dialog position, label and id of a picked row. Type 7 serves the game and
     * age-category pickers on TFRegistrationActivity, where listType tells which picker was open.
     * Every other type fills the class pick on FLNAssessmentActivityOne.
     */
    @Override
    public final void onResult(int position, String name, String id) {
        int type = this.type;
        Object target = this.target;
        switch(type) {
            case 7:
                TFRegistrationActivity activity = (TFRegistrationActivity) target;
                // Matched case-insensitively, so "gamename" also selects this branch.
                if (activity.listType.equalsIgnoreCase("GameName")){
                    activity.gameId = id;
                    activity.gameName = name;
                    activity.gameNameText.setText(name);
                    activity.alertDialog.dismiss();
                    // Rows in dialogItems are lists of strings; this row must hold at least four
                    // entries or get(3) throws IndexOutOfBoundsException.
                    ArrayList<String> row = (ArrayList<String>) activity.dialogItems.get(position);
                    String gameCode = row.get(3);
                    // Reset dependent selections
                    activity.teamSizeLayout.setVisibility(View.GONE);

                    // Choosing a game resets every choice made after it. The age picker is shown
                    // again with its prompt text and both ids cleared. Gender is hidden and reset
                    // to the first spinner entry, the team name is emptied and hidden, and the
                    // child list loses its adapter, so no earlier choice carries into the next
                    // steps.
                    activity.ageLayout.setVisibility(View.VISIBLE);
                    activity.ageText.setText("Select One");
                    activity.ageCategoryId = "";
                    activity.ageCategoryName = "";

                    activity.genderLayout.setVisibility(View.GONE);
                    activity.genderSpinner.setSelection(0);
                    activity.gender = "";

                    activity.teamNameLayout.setVisibility(View.GONE);
                    activity.teamNameInput.setText("");

                    // Reset children
                    activity.selectChildText.setVisibility(View.GONE);
                    activity.noChildText.setVisibility(View.GONE);
                    activity.childRecyclerView.setAdapter(null);
                    // The progress dialog stays up while age categories load. The two failure
                    // paths below dismiss it themselves, each only when the activity is not
                    // finishing and the dialog is non-null and showing.
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();

                    // The request combines the session values held in GlobalDeclarations with the
                    // game id stored just above; the module string names the server operation
                    // being asked for.
                    AgeCategoryDataRequest request = new AgeCategoryDataRequest();
                    request.setUsername(GlobalDeclarations.user_name);
                    request.setModule("GET AGE CATEGORIES");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setGameId(activity.gameId);

                    // Without a connection no request is sent, and the user gets the
                    // connect-to-internet dialog instead.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // enqueue returns at once, and the response is delivered later to
                            // TFRegistrationCallback with code 0. The catch handles only
                            // exceptions thrown while building or queuing the call; it shows the
                            // generic retry dialog.
                            ApiClient.getInstance().getApiService().getAgeCategory(request).enqueue(new TFRegistrationCallback(activity,0));
                        } catch (Exception ignored) {
                            if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                    }

                } else if (activity.listType.equalsIgnoreCase("AgeCategory")) {
                    // Here the shown text and ageCategoryName come from column 1 of the picked row
                    // rather than from the name argument, so each row needs at least two entries.
                    activity.ageCategoryId = id;
                    activity.ageText.setText(((ArrayList<String>) activity.dialogItems.get(position)).get(1));
                    activity.alertDialog.dismiss();
                    activity.ageCategoryName = ((ArrayList<String>) activity.dialogItems.get(position)).get(1);

                    // Show gender selection
                    activity.genderLayout.setVisibility(View.VISIBLE);
                    // Reset gender selection
                    activity.gender = "";
                    // Picking an age category reopens the gender choice from a blank state and
                    // clears only what follows it; the chosen game and age stay in place.
                    activity.genderSpinner.setSelection(0);
                    // Reset downstream selections
                    activity.teamNameLayout.setVisibility(View.GONE);
                    activity.teamNameInput.setText("");
                    activity.selectChildText.setVisibility(View.GONE);
                    activity.noChildText.setVisibility(View.GONE);
                    activity.childRecyclerView.setAdapter(null);
                }
                // A listType that matches neither picker falls through to here and leaves the
                // dialog open.
                break;
            default:
                // Any type other than 7 lands here. The label becomes "id(name)": id "S12" with
                // name "Class 3" shows "S12(Class 3)". selectedClass becomes "Class 3", the submit
                // button is made visible and the picker closes.
                FLNAssessmentActivityOne one = (FLNAssessmentActivityOne) target;
                one.selectedClass = name;
                one.studentNameView.setText(id+ "(" +name+")");
                one.submitButton.setVisibility(View.VISIBLE);
                one.alertDialog.dismiss();
                break;

        }
    }

    @Override
    public final void onActivityResult(Object result) {

        // Every type goes to handleActivityResult, which does the per-type work. result must be an
        // ActivityResult or the cast throws.
        switch (this.type) {
            case 2:
                handleActivityResult((ActivityResult) result);
                break;
            case 3:
                handleActivityResult((ActivityResult) result);
                break;
            case 4:
                handleActivityResult((ActivityResult) result);
                break;
            case 5:
                handleActivityResult((ActivityResult) result);
                break;
            case 6:
                handleActivityResult((ActivityResult) result);
                break;
            case 8:
                handleActivityResult((ActivityResult) result);
                break;
            default:
                handleActivityResult((ActivityResult) result);
                break;

        }
    }


    /**
     * result.getResultCode() is compared with RESULT_OK and result.getData() is used as the returned Intent. A cancelled
     * or failed result falls through every branch with no effect and no message.
     */
    public final void handleActivityResult(ActivityResult result) {
        int type = this.type;
        Object target = this.target;
        switch(type) {
            // Type 2 returns from a QR scanner screen on TabletQRScan; the scanned text comes back
            // as the "Data" string extra of the returned intent.
            case 2:

                try {
                    if (result.getResultCode() == Activity.RESULT_OK) { // Check for RESULT_OK
                        Intent data = result.getData();
                        if (data != null) {
                            String qrData = data.getStringExtra("Data");
                            // With text present, the value is kept in lastScannedValue and the
                            // input's end icon switches to qr_recorded_not_sub. A missing extra
                            // clears lastScannedValue silently, so a value from an earlier scan is
                            // dropped.
                            if (qrData != null) {
                                Toast.makeText((TabletQRScan) target, "QR scanned successfully", Toast.LENGTH_SHORT).show();
                                ((TabletQRScan) target).lastScannedValue = qrData;
                                ((TabletQRScan) target).qrScannerInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_recorded_not_sub, 0);

                            } else {
                                ((TabletQRScan) target).lastScannedValue = "";

                            }
                        } else {
                            // This message appears only for RESULT_OK with no intent; a cancelled
                            // scan shows nothing.
                            Toast.makeText((TabletQRScan) target, "QR scanning failed. Please try again.", Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    // Any exception inside the branch, a failed cast included, ends in the generic
                    // retry dialog.
                    Utils.showDialogForContext((TabletQRScan) target, ((TabletQRScan) target).getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                }
                break;

            case 3:
                // Only the result code matters here: on RESULT_OK the list is reloaded through
                // loadCalriNexUrls, and the returned intent is not read.
                if (result.getResultCode() == Activity.RESULT_OK){
                    int position = CalriNexVideosModule.DEFAULT_POSITION;

                    ((CalriNexVideosModule)target).loadCalriNexUrls();
                }
                break;

            // Types 4, 5 and 6 run the same pipeline on different screens. The picked image is
            // decoded at full size, rotated by its EXIF orientation and scaled to 600 by 840. It
            // is then shown and kept on the screen as Base64 JPEG text.
            case 4:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Calling getData() on a RESULT_OK result with no intent throws
                        // NullPointerException, which reaches the catch below and its retry alert.
                        Uri imageUri = result.getData().getData(); // Get the selected image URI
                        if (imageUri != null) {
                            ((CaptureDailyPracticeActivity)target).rotatedBitmap = MediaStore.Images.Media.getBitmap(((CaptureDailyPracticeActivity)target).getContentResolver(), imageUri);
                            // EXIF data is read from a second stream opened on the same URI,
                            // because a decoded Bitmap carries no orientation tag. That stream is
                            // closed as soon as ExifInterface has parsed it.
                            InputStream inputStream = ((CaptureDailyPracticeActivity)target).getContentResolver().openInputStream(imageUri);
                            ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
                            if (inputStream != null) inputStream.close();
                            // A missing orientation tag yields ORIENTATION_UNDEFINED, which the
                            // switch below passes through unrotated.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            ((CaptureDailyPracticeActivity)target).scaledBitmap = (switch (orientation) {
                                // Only the three pure rotations are handled, and rotateBitmap gets
                                // the clockwise angle in degrees. Orientation values that also
                                // mirror the image fall to default and keep the decoded bitmap as
                                // it is.
                                case ExifInterface.ORIENTATION_ROTATE_90 ->
                                        CaptureDailyPracticeActivity.rotateBitmap(((CaptureDailyPracticeActivity)target).rotatedBitmap, 90); // Rotate 90° clockwise
                                case ExifInterface.ORIENTATION_ROTATE_180 ->
                                        CaptureDailyPracticeActivity.rotateBitmap(((CaptureDailyPracticeActivity)target).rotatedBitmap, 180); // Rotate 180°
                                case ExifInterface.ORIENTATION_ROTATE_270 ->
                                        CaptureDailyPracticeActivity.rotateBitmap(((CaptureDailyPracticeActivity)target).rotatedBitmap, 270); // Rotate 270° clockwise
                                default -> ((CaptureDailyPracticeActivity)target).rotatedBitmap;
                            });
                            int originalWidth;
                            int originalHeight;
                            Bitmap resizedBitmap;
                            originalWidth = ((CaptureDailyPracticeActivity)target).scaledBitmap.getWidth();
                            originalHeight = ((CaptureDailyPracticeActivity)target).scaledBitmap.getHeight();
                            Matrix matrix = new Matrix();
                            // The two axes are scaled independently, so the output is 600 by 840
                            // whatever the input's aspect ratio. A 3000 by 4000 photo uses factors
                            // 0.2 and 0.21. A 4000 by 3000 photo uses 0.15 and 0.28, which
                            // stretches it into a portrait shape.
                            matrix.postScale((float) 600 / originalWidth, (float) 840 / originalHeight);
                            // The final false turns off bitmap filtering, so scaling samples
                            // pixels without smoothing.
                            resizedBitmap = Bitmap.createBitmap(((CaptureDailyPracticeActivity)target).scaledBitmap, 0, 0, originalWidth, originalHeight, matrix, false);

                            Calendar calendar = Calendar.getInstance();

                            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyy");
                            // With a 600 by 840 result the width is below the height, so this
                            // block runs for scaled images.
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
                                Bitmap b = resizedBitmap;
                                Canvas c = new Canvas(b);
                                c.drawBitmap(resizedBitmap, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface tf = paint.getTypeface();

                                Typeface typeface = Typeface.create("Arial", Typeface.NORMAL);
                                paint.setTypeface(typeface);
                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                // text color - red
                                textPaint.setARGB(255, 255, 0, 0);
                                // text size in pixels
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTextSize(15);
                                textPaint.setTextSize((int) (15));
                                //direction

                                c.translate((float) b.getHeight() / 100.5f - 2, b.getHeight());
                                c.rotate(-90);


                                // getBitmap on a BitmapDrawable built from a bitmap returns that
                                // same bitmap, so bitmap and resizedBitmap are one object.
                                BitmapDrawable drawable = new BitmapDrawable(((CaptureDailyPracticeActivity)target).getResources(), resizedBitmap);
                                Bitmap bitmap = drawable.getBitmap();

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Quality 100 is the top JPEG setting. Base64.DEFAULT wraps the
                                // encoded text with line breaks, so any reader of pendingLabel has
                                // to accept them.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // Compress bitmap
                                byte[] byteArray = stream.toByteArray(); // Convert to byte array

                                ((CaptureDailyPracticeActivity)target).pendingLabel = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
                                ((CaptureDailyPracticeActivity)target).captureImageButton.setImageBitmap(bitmap);

                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure in the pipeline, whether a null intent, an unreadable URI or a
                    // decoding error, prints the trace. It then shows a non-cancelable "Please try
                    // again" alert whose Ok button goes to DialogClickListener2 with this
                    // dispatcher and code 23.
                    e.printStackTrace();

                    AlertDialog alertDialog = new AlertDialog.Builder(((CaptureDailyPracticeActivity)target))
                            .setMessage("Please try again")
                            .setTitle((((CaptureDailyPracticeActivity)target)).getResources().getString(R.string.alert))
                            // Set Alert Title
                            .setPositiveButton("Ok", new DialogClickListener2(this,23)
                            ) // Set Positive Button
                            .setCancelable(false)
                            .show();

                }
                break;
            // Same steps as type 4, but for CaptureImportantEventsActivity. selectedBitmap holds
            // the decoded image and thumbnailBitmap the rotated one; the Base64 JPEG lands in
            // pendingNote, and cameraButton shows the picture.
            case 5:

                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri imageUri = result.getData().getData(); // Get the selected image URI
                        if (imageUri != null) {
                            ((CaptureImportantEventsActivity)target).selectedBitmap = MediaStore.Images.Media.getBitmap(((CaptureImportantEventsActivity)target).getContentResolver(), imageUri);
                            InputStream inputStream = ((CaptureImportantEventsActivity)target).getContentResolver().openInputStream(imageUri);
                            ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
                            if (inputStream != null) inputStream.close();
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            ((CaptureImportantEventsActivity)target).thumbnailBitmap = (switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90 ->
                                        CaptureImportantEventsActivity.rotateBitmap(((CaptureImportantEventsActivity)target).selectedBitmap, 90); // Rotate 90° clockwise
                                case ExifInterface.ORIENTATION_ROTATE_180 ->
                                        CaptureImportantEventsActivity.rotateBitmap(((CaptureImportantEventsActivity)target).selectedBitmap, 180); // Rotate 180°
                                case ExifInterface.ORIENTATION_ROTATE_270 ->
                                        CaptureImportantEventsActivity.rotateBitmap(((CaptureImportantEventsActivity)target).selectedBitmap, 270); // Rotate 270° clockwise
                                default -> ((CaptureImportantEventsActivity)target).selectedBitmap;
                            });
                            int originalWidth;
                            int originalHeight;
                            Bitmap resizedBitmap;
                            originalWidth = ((CaptureImportantEventsActivity)target).thumbnailBitmap.getWidth();
                            originalHeight = ((CaptureImportantEventsActivity)target).thumbnailBitmap.getHeight();
                            Matrix matrix = new Matrix();
                            // As in type 4, each axis gets its own factor: a 1200 by 1600 image is
                            // scaled by 0.5 and 0.525 to land on 600 by 840.
                            matrix.postScale((float) 600 / originalWidth, (float) 840 / originalHeight);
                            resizedBitmap = Bitmap.createBitmap(((CaptureImportantEventsActivity)target).thumbnailBitmap, 0, 0, originalWidth, originalHeight, matrix, false);

                            Calendar calendar = Calendar.getInstance();

                            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyy");
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
                                Bitmap b = resizedBitmap;
                                Canvas c = new Canvas(b);
                                c.drawBitmap(resizedBitmap, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface tf = paint.getTypeface();

                                Typeface typeface = Typeface.create("Arial", Typeface.NORMAL);
                                paint.setTypeface(typeface);
                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                // text color - red
                                textPaint.setARGB(255, 255, 0, 0);
                                // text size in pixels
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTextSize(15);
                                textPaint.setTextSize((int) (15));
                                //direction
                                c.translate((float) b.getHeight() / 100.5f - 2, b.getHeight());
                                c.rotate(-90);


                                BitmapDrawable drawable = new BitmapDrawable(((CaptureImportantEventsActivity)target).getResources(), resizedBitmap);
                                Bitmap bitmap = drawable.getBitmap();

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // Compress bitmap
                                byte[] byteArray = stream.toByteArray(); // Convert to byte array

                                ((CaptureImportantEventsActivity)target).pendingNote = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
                                ((CaptureImportantEventsActivity)target).cameraButton.setImageBitmap(bitmap);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    // Ok on this failure alert goes to DialogClickListener2 with code 25.
                    AlertDialog alertDialog = new AlertDialog.Builder(((CaptureImportantEventsActivity)target))
                            .setMessage("Please try again")
                            .setTitle((((CaptureImportantEventsActivity)target)).getResources().getString(R.string.alert))
                            // Set Alert Title
                            .setPositiveButton("Ok", new DialogClickListener2(this,25)
                            ) // Set Positive Button
                            .setCancelable(false)
                            .show();

                }

                break;
            // Same steps again, for MassDrillActivity. photoBitmap holds the decoded image and
            // thumbnailBitmap the rotated one; imageName receives the Base64 JPEG, and
            // eventCapImageView shows the result.
            case 6:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri imageUri = result.getData().getData(); // Get the selected image URI
                        if (imageUri != null) {
                            ((MassDrillActivity)target).photoBitmap = MediaStore.Images.Media.getBitmap(((MassDrillActivity)target).getContentResolver(), imageUri);
                            InputStream inputStream = ((MassDrillActivity)target).getContentResolver().openInputStream(imageUri);
                            ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
                            if (inputStream != null) inputStream.close();
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            ((MassDrillActivity)target).thumbnailBitmap = (switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90 ->
                                        MassDrillActivity.rotateBitmap(((MassDrillActivity)target).photoBitmap, 90); // Rotate 90° clockwise
                                case ExifInterface.ORIENTATION_ROTATE_180 ->
                                        MassDrillActivity.rotateBitmap(((MassDrillActivity)target).photoBitmap, 180); // Rotate 180°
                                case ExifInterface.ORIENTATION_ROTATE_270 ->
                                        MassDrillActivity.rotateBitmap(((MassDrillActivity)target).photoBitmap, 270); // Rotate 270° clockwise
                                default -> ((MassDrillActivity)target).photoBitmap;
                            });
                            int originalWidth;
                            int originalHeight;
                            Bitmap resizedBitmap;
                            originalWidth = ((MassDrillActivity)target).thumbnailBitmap.getWidth();
                            originalHeight = ((MassDrillActivity)target).thumbnailBitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale((float) 600 / originalWidth, (float) 840 / originalHeight);
                            resizedBitmap = Bitmap.createBitmap(((MassDrillActivity)target).thumbnailBitmap, 0, 0, originalWidth, originalHeight, matrix, false);

                            Calendar calendar = Calendar.getInstance();

                            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyy");
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
                                Bitmap b = resizedBitmap;
                                Canvas c = new Canvas(b);
                                c.drawBitmap(resizedBitmap, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface tf = paint.getTypeface();

                                Typeface typeface = Typeface.create("Arial", Typeface.NORMAL);
                                paint.setTypeface(typeface);
                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                // text color - red
                                textPaint.setARGB(255, 255, 0, 0);
                                // text size in pixels
                                textPaint.setTextAlign(Paint.Align.CENTER);
                                textPaint.setTextSize(15);
                                textPaint.setTextSize((int) (15));
                                //direction
                                c.translate((float) b.getHeight() / 100.5f - 2, b.getHeight());
                                c.rotate(-90);


                                BitmapDrawable drawable = new BitmapDrawable(((MassDrillActivity)target).getResources(), resizedBitmap);
                                Bitmap bitmap = drawable.getBitmap();

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // Compress bitmap
                                byte[] byteArray = stream.toByteArray(); // Convert to byte array

                                ((MassDrillActivity)target).imageName = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
                                ((MassDrillActivity)target).eventCapImageView.setImageBitmap(bitmap);

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    // Ok on this failure alert goes to DialogClickListener2 with code 1.
                    AlertDialog alertDialog = new AlertDialog.Builder(((MassDrillActivity)target))
                            .setMessage("Please try again")
                            .setTitle((((MassDrillActivity)target)).getResources().getString(R.string.alert))
                            // Set Alert Title
                            .setPositiveButton("Ok", new DialogClickListener2(this,1)
                            ) // Set Positive Button
                            .setCancelable(false)
                            .show();

                }
                break;
            // Type 8 serves LeaveApplicationActivity and does no decoding here. The picked URI
            // goes to AuthInterceptor with code 5 as the source of an Observable, so the work runs
            // on an IO thread and its result arrives on the main thread at BitmapCallbackHandler
            // with code 1.
            case 8:
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri selectedUri = result.getData().getData(); // Get the selected image URI
                        if (selectedUri != null) {
                            // The wait dialog is shown only while the activity is not finishing;
                            // the subscription below starts either way.
                            if (!((LeaveApplicationActivity)target).isFinishing()) {
                                ((LeaveApplicationActivity)target).progressDialog.setMessage(((LeaveApplicationActivity)target).getString(R.string.please_wait));
                                ((LeaveApplicationActivity)target).progressDialog.show();
                            }

                            AuthInterceptor eventSource = new AuthInterceptor(5,this,selectedUri);
                            // Observable.create takes eventSource as its subscribe logic, so
                            // nothing runs until subscribe is called below.
                            Observable observable = Observable.create(eventSource);
                            ((LeaveApplicationActivity)target).disposable = new BitmapCallbackHandler(this,1);
                                    // The subscriber is stored in the activity's disposable field
                                    // before subscribing, which keeps the running subscriber
                                    // reachable from the activity. subscribeOn moves the source
                                    // onto Schedulers.io, and observeOn brings its emissions back
                                    // to the Android main thread.
                                    observable.subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(((LeaveApplicationActivity)target).disposable);

                        }
                    }

                } catch (Exception e) {
                    // Exceptions thrown while setting this up show the retry alert with
                    // DialogClickListener2 code 12. Errors raised later inside the Observable
                    // source go to the subscriber instead.
                    e.printStackTrace();

                    AlertDialog alertDialog = new AlertDialog.Builder(((LeaveApplicationActivity)target))
                            .setMessage("Please try again")
                            .setTitle((((LeaveApplicationActivity)target)).getResources().getString(R.string.alert))
                            // Set Alert Title
                            .setPositiveButton("Ok", new DialogClickListener2(this,12)
                            ) // Set Positive Button
                            .setCancelable(false)
                            .show();

                }

                break;
            // MyGreenPointsActivity's selfie with the plant (the camera returns the photo's file):
            // it is shown, and its file and path are kept for the upload.
            case 28:
                // Result code, intent and URI must all be present; anything else leaves the
                // previous photo untouched.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    MyGreenPointsActivity greenPointsActivity = (MyGreenPointsActivity) target;
                    // The File is built from the URI's path component only, and selectedValue
                    // keeps that same path as a string. BitmapFactory.decodeFile returns null when
                    // the path cannot be decoded, and setImageBitmap(null) then clears the view.
                    greenPointsActivity.photoFile = new File(result.getData().getData().getPath());
                    greenPointsActivity.selectedValue = greenPointsActivity.photoFile.getPath();
                    greenPointsActivity.photoBitmap = BitmapFactory.decodeFile(greenPointsActivity.selectedValue);
                    greenPointsActivity.selfiePhoto.setImageBitmap(greenPointsActivity.photoBitmap);
                }
                break;
            // Any other type treats target as an AuditQuestionFragment waiting for a photo answer;
            // the fragment's activity supplies the content resolver.
            default:
                try {

                    ((AuditQuestionFragment)target).getActivity();
                    // Unlike types 4 to 6, this checks for a null intent, so a RESULT_OK without
                    // data does nothing instead of showing the alert.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri imageUri = result.getData().getData();
                        if (imageUri != null) {
                            Bitmap selectedImageBitmap = MediaStore.Images.Media.getBitmap(((AuditQuestionFragment)target).getActivity().getContentResolver(), imageUri);
                            // Rotation is left to the fragment's rotateBitmapFromExif, which also
                            // takes the URI. The answer stored on the sub-question at
                            // photoPosition is the URI string, not the image bytes, and
                            // mPhotoImageView shows the rotated bitmap.
                            Bitmap rotatedBitmap1 = AuditQuestionFragment.rotateBitmapFromExif((AuditQuestionFragment)target, selectedImageBitmap, imageUri);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            rotatedBitmap1.compress(Bitmap.CompressFormat.JPEG, 30, stream); // Compress bitmap
                            byte[] byteArray = stream.toByteArray(); // Convert to byte array
                            Base64.encodeToString(byteArray, Base64.DEFAULT);
                            ((AuditQuestionFragment)target).subQuestionsFiltered.get(((AuditQuestionFragment)target).photoPosition).setValue(imageUri.toString());

                            ((AuditQuestionFragment)target).mPhotoImageView.setImageBitmap(rotatedBitmap1);
                        }
                    }
                } catch (Exception e) {
                    // This alert is built from getContext(), and its Ok button goes only to
                    // DismissClickListener.
                    e.printStackTrace();
                    AlertDialog alertDialog = new AlertDialog.Builder(((AuditQuestionFragment)target).getContext())
                            .setMessage("Please try again")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new DismissClickListener()
                            )
                            .setCancelable(false)
                            .show();

                }
                break;

        }


    }

    /**
     * Prepares and opens OfficerObservationProgressActivity for one observation statistic. target
     * must be an AcademicDataCallback whose fragment holds the selected academic year and cycle,
     * the subject list and the user flag. GlobalDeclarations.editor must already exist: this
     * method writes through it and does not create it.
     */
    public final void openProgressScreen(String statisticId) {
        // The statistic id and the chosen year and cycle are stored encrypted under fixed keys, so
        // readers of these keys have to undo Encrypt.encrypt. commit writes them synchronously,
        // before the next screen starts.
        GlobalDeclarations.editor.putString("calriNexObservationStatisticId", Encrypt.encrypt(statisticId));
        GlobalDeclarations.editor.putString("SelectedAcademicYearId", Encrypt.encrypt(((AcademicDataCallback)target).fragment.selectedAcademicYearId));
        GlobalDeclarations.editor.putString("SelectedAcademicCycleId", Encrypt.encrypt(((AcademicDataCallback)target).fragment.selectedAcademicCycleId));
        GlobalDeclarations.editor.commit();
        ((AcademicDataCallback)target).fragment.tileName = (String) ((AcademicDataCallback)target).fragment.subjectList.stream()
                .filter(new app.adapters.AuditValueFilterPredicate(statisticId, 6))
                .map(new app.adapters.FieldExtractor(8))
                .findFirst()
                .orElse("");
        // tileName, found just above, is the name of the first observation-info tile (the
        // fragment's subjectList) whose id matches statisticId. With no match it is "", and that
        // empty title is passed on.
        GlobalDeclarations.tileName = ((AcademicDataCallback)target).fragment.tileName;
        // The new screen gets the user flag under "FLAG" and the tile name found above under
        // "Tile", and it is launched through the fragment's startActivity.
        Intent intent = new Intent(((AcademicDataCallback)target).fragment.requireActivity(), OfficerObservationProgressActivity.class);
        intent.putExtra("FLAG",((AcademicDataCallback)target).fragment.userFlag);
        intent.putExtra("Tile",((AcademicDataCallback)target).fragment.tileName);
        ((AcademicDataCallback)target).fragment.startActivity(intent);
    }

    /**
     * Messages reported through ProcessingCallback are dropped here; nothing is logged or shown.
     */
    @Override
    public final void onMessage(String message) {

    }

    /**
     * Completion of processing changes nothing on any screen.
     */
    @Override
    public final void onFinished() {

    }


    /**
     * Runs for each CameraX analysis frame and feeds it to ML Kit barcode scanning on behalf of
     * ScannedBarcodeActivity.
     */
    @Override
    public final void analyze(ImageProxy imageProxy) {

        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            ((ScannedBarcodeActivity)target).overlayScaleX = (float) ((ScannedBarcodeActivity)target).previewView.getWidth() / mediaImage.getHeight();

            ((ScannedBarcodeActivity)target).overlayScaleY = (float) ((ScannedBarcodeActivity)target).previewView.getHeight() / mediaImage.getWidth();

            InputImage image;

            // Passing the frame's rotation lets ML Kit read the image upright without the pixels
            // being rotated here.
            image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

            // The previous scanner client is closed and a fresh one is built from scannerOptions
            // on every frame, so only the latest client stays open. One BarcodeScanListener
            // instance receives success and another receives failure. ImageCloseOnCompleteListener
            // gets the media image and proxy and runs once the task completes either way.
            if (((ScannedBarcodeActivity)target).barcodeScanner != null) {
                ((ScannedBarcodeActivity)target).barcodeScanner.close();
            }
            ((ScannedBarcodeActivity)target).barcodeScanner = BarcodeScanning.getClient(((ScannedBarcodeActivity)target).scannerOptions);


            ((ScannedBarcodeActivity)target).barcodeScanner.process(image)
                    .addOnSuccessListener(new BarcodeScanListener(this))
                    .addOnFailureListener(new BarcodeScanListener(this))
                    .addOnCompleteListener(new ImageCloseOnCompleteListener(mediaImage,imageProxy));
        }
    }

    /**
     * Receives float arrays one at a time for a three-step sequence tracked by pageName on
     * SubModulesActivity. "reg1" stores firstValues and fetches displayItems[1] as "reg2"; "reg2"
     * stores secondValues and fetches displayItems[2] as "reg3"; "reg3" stores thirdValues and
     * saves all three. pageName is compared case-insensitively, a null pageName throws
     * NullPointerException, and values must be a float array or the cast throws.
     */
    @Override
    public final void onSuccess(Object values) {
        float[] floatValues = (float[]) values;
        if (((SubModulesActivity)target).pageName.equalsIgnoreCase("reg1")) {
            ((SubModulesActivity)target).firstValues = (floatValues);
            ((SubModulesActivity)target).pageName="reg2";
            // fetchData starts with the next item and page label. Because pageName already says
            // "reg2", the next array passed to this method is stored as the second set;
            // displayItems needs at least three entries for the later step.
            SubModulesActivity.fetchData((SubModulesActivity)target, (String) ((SubModulesActivity)target).displayItems.get(1),"reg2");

        } else if (((SubModulesActivity)target).pageName.equalsIgnoreCase("reg2")) {
            ((SubModulesActivity)target).secondValues=(floatValues);
            ((SubModulesActivity)target).pageName="reg3";
            SubModulesActivity.fetchData((SubModulesActivity)target, (String) ((SubModulesActivity)target).displayItems.get(2),"reg3");
        } else if (((SubModulesActivity)target).pageName.equalsIgnoreCase("reg3")) {
            ((SubModulesActivity)target).thirdValues=(floatValues);
            // thirdValues was just set from floatValues, so this tests the incoming array.
            // pageName stays "reg3", so a further call would overwrite thirdValues and save again.
            if (((SubModulesActivity)target).thirdValues != null) {


                // Saving depends on the progress dialog still showing. If the dialog was dismissed
                // before the third result arrived, nothing is written, yet
                // updateRegisteredImageStatus still runs at the end.
                if ( (((SubModulesActivity)target).progressDialog).isShowing()) {
                    // The private "SCHOOL_EDU_ATT_GCM" preferences replace the global preferences
                    // and editor, which openProgressScreen later writes through.
                    GlobalDeclarations.preferences = ((SubModulesActivity)target).getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

                    // formatFloats turns each array into text, which is encrypted and stored under
                    // RegisteredImage1 to RegisteredImage3. EmpAttSyncDate records the save time
                    // in dd/MM/yyyy HH:mm:ss form using Locale.US, and one commit writes all four.
                    GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).firstValues)));

                    GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).secondValues)));

                    GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).thirdValues)));

                    GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                    GlobalDeclarations.editor.commit();
                    // The dialog is closed only after the values are committed.
                    if (((SubModulesActivity)target).progressDialog != null && (((SubModulesActivity)target).progressDialog).isShowing() && !((SubModulesActivity)target).isFinishing()) {
                        ((SubModulesActivity)target).progressDialog.dismiss();
                    }
                }

            } else {
                // A null third result closes the dialog and saves nothing.
                if (((SubModulesActivity)target).progressDialog != null && ((SubModulesActivity)target).progressDialog.isShowing() && !((SubModulesActivity)target).isFinishing()) {
                    ((SubModulesActivity)target).progressDialog.dismiss();
                }
            }


            }
        else{
            // A pageName other than reg1 to reg3 closes the dialog and saves whichever three
            // arrays are currently held, without fetching anything further.
            if (((SubModulesActivity)target).progressDialog != null && ((SubModulesActivity)target).progressDialog.isShowing() && !((SubModulesActivity)target).isFinishing()) {
                ((SubModulesActivity)target).progressDialog.dismiss();
            }
            GlobalDeclarations.preferences = ((SubModulesActivity)target).getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).firstValues)));

            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).secondValues)));

            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(((SubModulesActivity)target).formatFloats(((SubModulesActivity)target).thirdValues)));

            GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                GlobalDeclarations.editor.commit();

            ((SubModulesActivity)target).updateRegisteredImageStatus();
            // Returning here keeps updateRegisteredImageStatus from running twice; every other
            // path reaches the single call after this block.
            return;

        }

        ((SubModulesActivity)target).updateRegisteredImageStatus();

    }
}
