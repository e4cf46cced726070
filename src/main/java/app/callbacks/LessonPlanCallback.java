/*
 * Handles two kinds of result for the lesson plan screen: images returned to an activity-result
 * launcher, and Retrofit replies to three network calls. The integer mode picks which branch runs.
 * An image is loaded from the returned Uri, scaled by the activity's static helpers, compressed to
 * JPEG at quality 100 and Base64-encoded into one of three activity string fields chosen by
 * activity.subjectName, and the matching capture button shows the image. Network replies either
 * fill the medium or subject spinner (modes 0 and 1) or report a submission outcome (any other
 * mode), with response codes 200, 202 and 205 leading to different dialogs. All state lives on the
 * shared activity, so each instance must be built with the mode that matches the launcher or call
 * it is attached to.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.listeners.DialogClickListener2;

import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesResponse;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;
import com.ap.schoolattendance.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Because both interfaces are used as raw types, every result arrives as Object or as an
 * unparameterized Response and is cast according to mode; a mode that does not match the call's
 * body type surfaces as a ClassCastException.
 */
public final class LessonPlanCallback implements Callback, ActivityResultCallback {
    /**
     * Branch selector read by every handler. For images, 0 means EXIF-aware handling and any other
     * value skips rotation. For responses, 0 reads a classes body, 1 a subjects body and any other
     * value a CommonResponse.
     */
    public final int mode;
    /**
     * The activity whose public fields this callback reads and writes directly; it stays strongly
     * referenced for as long as the launcher or Retrofit holds this callback.
     */
    public final LessonPlanPreparationActivity activity;

    public LessonPlanCallback(LessonPlanPreparationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Turns a picked image into a Base64 JPEG string stored on the activity and a thumbnail on one
     * of three capture buttons. Any exception, including a null Uri result, a decode failure or an
     * unmatched cast, is turned into a non-cancelable "Please try again" dialog rather than
     * crashing the screen.
     */
    public void handleActivityResult(ActivityResult result) {
        int mode = this.mode;
        LessonPlanPreparationActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // Only RESULT_OK is processed; a cancelled pick leaves the previous bitmap,
                    // the encoded strings and the buttons unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri filePath = data.getData();
                            if (filePath != null) {
                                // Decodes the whole image at full size and replaces previewBitmap
                                // before any rotation or scaling, so the activity keeps the
                                // unrotated original here.
                                activity.previewBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), filePath);
                                // A second stream is opened because the EXIF reader needs the data
                                // from its start. The finally block closes that stream even when
                                // the ExifInterface constructor throws.
                                InputStream in1 = activity.getContentResolver().openInputStream(filePath);
                                ExifInterface ei = null;
                                if (in1 != null) {
                                    try {
                                        ei = new ExifInterface(in1);
                                    } finally {
                                        in1.close();
                                    }
                                }

                                // a missing stream fails here and ends in the retry dialog
                                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_UNDEFINED);
                                Bitmap rotatedBitmap;
                                // Maps the EXIF tag to a turn in degrees; for example, a photo
                                // tagged ROTATE_180 is turned 180 degrees. NORMAL, UNDEFINED and
                                // any other tag, such as the flip values, fall through to the
                                // unrotated bitmap.
                                switch (orientation) {

                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        rotatedBitmap = LessonPlanPreparationActivity.rotateBitmap(activity.previewBitmap, 90);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        rotatedBitmap = LessonPlanPreparationActivity.rotateBitmap(activity.previewBitmap, 180);
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        rotatedBitmap = LessonPlanPreparationActivity.rotateBitmap(activity.previewBitmap, 270);
                                        break;

                                    case ExifInterface.ORIENTATION_NORMAL:
                                    default:
                                        rotatedBitmap = activity.previewBitmap;
                                }


                                Calendar.getInstance();
                                new SimpleDateFormat("dd-MM-yyy");
                                // Scaling happens after rotation, so the width and height checked
                                // next are those of the upright image.
                                Bitmap scaledBitmap = LessonPlanPreparationActivity.scaleBitmap(rotatedBitmap);

                                // Only a portrait result goes on to be encoded. A 600x800 image
                                // enters the block, while an 800x600 image skips it entirely,
                                // leaving every field and button unchanged with no dialog shown.
                                if (scaledBitmap.getWidth() < scaledBitmap.getHeight()) {

                                    // Canvas requires a mutable bitmap. If scaleBitmap returns an
                                    // immutable one, this constructor throws IllegalStateException
                                    // and control goes to the retry dialog.
                                    Canvas canvas = new Canvas(scaledBitmap);
                                    canvas.drawBitmap(scaledBitmap, 0, 0, null);
                                    Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                    paintText.getTypeface();
                                    paintText.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                    paintText.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                                    new Paint.FontMetrics();


                                    Paint paintRectangle = new Paint(Paint.FILTER_BITMAP_FLAG);
                                    paintRectangle.setARGB(0xFF, 0xFF, 0, 0);
                                    paintRectangle.setTextAlign(Paint.Align.CENTER);
                                    paintRectangle.setTextSize(15);

                                    paintRectangle.setTextSize(15);


                                    // Offsets the origin from the left edge in proportion to
                                    // height. For a bitmap 1005 px tall, xPos is 1005 / 100.5 - 2
                                    // = 8 and yPos is 1005, so the origin moves to (8, 1005) at
                                    // the bottom-left.
                                    float xPos = (scaledBitmap.getHeight() / 100.5F) - 2.0F;
                                    int yPos = scaledBitmap.getHeight();

                                    canvas.translate(xPos, yPos);
                                    // After this turn the canvas x axis points up the image and
                                    // the y axis points right, measured from the translated
                                    // origin.
                                    canvas.rotate(-90);

                                    // The drawable wraps scaledBitmap, so bmp is the same bitmap
                                    // that the canvas was built on.
                                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), scaledBitmap);
                                    Bitmap bmp = drawable.getBitmap();

                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // Quality 100 gives the largest JPEG output, and the Base64
                                    // string below grows by roughly four characters for every
                                    // three bytes, so a 300 KB JPEG becomes about 400 KB of text.
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                                    byte[] bytes = baos.toByteArray();


                                    // subjectName picks the slot by case-insensitive match:
                                    // "First" fills mediumName and button 1, "Second" fills
                                    // className and button 2, and "Third" fills sectionName and
                                    // button 3. Any other value encodes nothing, and a null
                                    // subjectName throws into the retry dialog.
                                    if (activity.subjectName.equalsIgnoreCase("First")) {
                                        // Base64.DEFAULT wraps its output with line breaks, so
                                        // whatever reads these fields receives a multi-line
                                        // string.
                                        activity.mediumName = Base64.encodeToString(bytes, Base64.DEFAULT);

                                        activity.captureButton1.setImageBitmap(bmp);
                                    } else if (activity.subjectName.equalsIgnoreCase("Second")) {
                                        activity.className = Base64.encodeToString(bytes, Base64.DEFAULT);
                                        activity.captureButton2.setImageBitmap(bmp);
                                    } else if (activity.subjectName.equalsIgnoreCase("Third")) {
                                        activity.sectionName = Base64.encodeToString(bytes, Base64.DEFAULT);
                                        activity.captureButton3.setImageBitmap(bmp);
                                    }


                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // The dialog cannot be dismissed except through its Ok button, whose listener
                    // receives this callback and 28; the default branch passes 29 instead.
                    new AlertDialog.Builder(activity)
                            .setMessage("Please try again")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new DialogClickListener2(this, 28))
                            .setCancelable(false)
                            .show();

                }

                break;
            default:
                // Handles images without reading EXIF, so a sideways photo is stored as decoded.
                // Unlike mode 0 there are no null checks, so a null intent or Uri throws into the
                // dialog below.
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri filePath = data.getData();
                        activity.previewBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), filePath);
                        // No orientation test follows the scaling, so both portrait and landscape
                        // images are encoded here.
                        Bitmap scaledBitmap = LessonPlanPreparationActivity.scaleBitmap(activity.previewBitmap);
                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), scaledBitmap);
                        Bitmap bmp = drawable.getBitmap();

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        byte[] bytes = baos.toByteArray();


                        // Uses the same slot mapping as mode 0: the three subjectName values write
                        // mediumName, className and sectionName respectively.
                        if (activity.subjectName.equalsIgnoreCase("First")) {
                            activity.mediumName = Base64.encodeToString(bytes, Base64.DEFAULT);
                            activity.captureButton1.setImageBitmap(bmp);
                        } else if (activity.subjectName.equalsIgnoreCase("Second")) {
                            activity.className = Base64.encodeToString(bytes, Base64.DEFAULT);
                            activity.captureButton2.setImageBitmap(bmp);
                        } else if (activity.subjectName.equalsIgnoreCase("Third")) {
                            activity.sectionName = Base64.encodeToString(bytes, Base64.DEFAULT);
                            activity.captureButton3.setImageBitmap(bmp);
                        }
                    }
                } catch (Exception e) {
                    // This catch does not print the stack trace, so a failure here leaves only the
                    // dialog as evidence.
                    new AlertDialog.Builder(activity)
                            .setMessage("Please try again")
                            .setTitle(R.string.app_name)
                            .setPositiveButton("Ok", new DialogClickListener2(this, 29))
                            .setCancelable(false)
                            .show();

                }

                break;
        }
    }

    /**
     * Both cases cast to ActivityResult and delegate identically; handleActivityResult reads mode
     * itself to choose the processing path.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (mode) {
            case 0:
                handleActivityResult((ActivityResult) result);
                return;
            default:
                handleActivityResult((ActivityResult) result);
                return;
        }
    }

    /**
     * Every mode does the same work: close the progress dialog, then show a message chosen from
     * the failure type.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        int msg = com.ap.schoolattendance.R.string.please_connect_to_internet;
        LessonPlanPreparationActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Dismisses only when the dialog exists and is showing and the activity is not
                // finishing, so no window is torn down for an activity on its way out.
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();

                activity.getString(R.string.app_name);
                // SocketTimeoutException is tested first because it is itself an IOException;
                // reversing the order would report a timeout as lost connectivity. Any non-IO
                // throwable, such as a conversion error, gets the please-wait message.
                msg = t instanceof SocketTimeoutException ? com.ap.schoolattendance.R.string.connection_time_out :
                        t instanceof IOException ? com.ap.schoolattendance.R.string.please_connect_to_internet :
                        com.ap.schoolattendance.R.string.please_wait_for_some_time;

                // The true flag is passed for every failure type here.
                Utils.showDialogWithCallback(activity, activity.getResources().getString(msg), true);
                return;
            case 1:
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();

                activity.getString(R.string.app_name);
                msg = t instanceof SocketTimeoutException ? com.ap.schoolattendance.R.string.connection_time_out :
                        t instanceof IOException ? com.ap.schoolattendance.R.string.please_connect_to_internet :
                        com.ap.schoolattendance.R.string.please_wait_for_some_time;

                Utils.showDialogWithCallback(activity, activity.getResources().getString(msg), true);
                return;
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing())
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();

                activity.getString(R.string.app_name);
                msg = t instanceof SocketTimeoutException ? com.ap.schoolattendance.R.string.connection_time_out :
                        t instanceof IOException ? com.ap.schoolattendance.R.string.please_connect_to_internet :
                        com.ap.schoolattendance.R.string.please_wait_for_some_time;

                Utils.showDialogWithCallback(activity, activity.getResources().getString(msg), true);
                return;
        }
    }

    /**
     * The body type depends on mode: a classes response for 0, a subjects response for 1 and a
     * CommonResponse otherwise. Codes are compared as strings without regard to case, with 200
     * treated as success, 202 and 205 given dedicated dialogs, and anything else shown through the
     * server message or a generic error.
     */
    @Override
    public void onResponse(Call call, Response response) {
        int mode = this.mode;
        LessonPlanPreparationActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    LessonPlanPreparationClassesResponse lessonPlanPreparationResponse =
                            (LessonPlanPreparationClassesResponse) response.body();
                    // A null body or a null code fails this test and goes to the error branch
                    // rather than throwing here.
                    if (lessonPlanPreparationResponse != null
                            && lessonPlanPreparationResponse.getResponseCode() != null
                            && lessonPlanPreparationResponse.getResponseCode ()
                            .equalsIgnoreCase("200")) {
                        // Empties the old list before the field is pointed at the new one, so any
                        // other holder of that old list sees it empty.
                        if (activity.mediumItems != null)
                            activity.mediumItems.clear();
                        activity.mediumItems = lessonPlanPreparationResponse.getLessonPlanPreparationData();
                        if (activity.mediumItems != null && activity.mediumItems.size() > 0) {
                            // Copies only the medium id and name from each row into
                            // LessonPlanPreparationData objects, which are then put through a
                            // HashSet to drop entries that are equal under that class's equals.
                            ArrayList<LessonPlanPreparationData> classNames = new ArrayList<>();
                            activity.pendingItems.clear();
                            for (int i = 0; i < activity.mediumItems.size(); i++) {
                                LessonPlanPreparationData data = new LessonPlanPreparationData();
                                data.setId(activity.mediumItems.get(i).getMediumId());
                                data.setName(activity.mediumItems.get(i).getMediumName());
                                classNames.add(data);
                            }
                            // Convert to set
                            Set<LessonPlanPreparationData> set = new HashSet<>(classNames);
                            // Convert to List
                            activity.sectionItems = new ArrayList<>(set);

                            activity.pendingItems.clear();
                            // "Select" occupies spinner position 0, so position p corresponds to
                            // sectionItems.get(p - 1); for example, choosing position 2 refers to
                            // sectionItems index 1.
                            activity.pendingItems.add("Select");
                            for (int i = 0; i < activity.sectionItems.size(); i++) {
                                activity.pendingItems.add(activity.sectionItems.get(i).getName());
                            }
                            // The adapter is bound to the activity's pendingItems list itself, so
                            // later changes to that list show up through this adapter once it is
                            // notified.
                            ArrayAdapter yesterDayAdapter = new ArrayAdapter(activity, com.ap.schoolattendance.R.layout.simple_spinner_item, activity.pendingItems);
                            yesterDayAdapter.setDropDownViewResource(com.ap.schoolattendance.R.layout.simple_spinner_dropdown_item);
                            activity.mediumSpinner.setAdapter(yesterDayAdapter);
                        } else {
                            // A 200 reply with a null or empty list is reported as an unknown
                            // error, with the true flag.
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getString(com.ap.schoolattendance.R.string.unknown_error_occurred), true);
                        }
                        // In mode 0 the progress dialog closes only after the spinner has been
                        // filled or the error shown.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();

                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();
                        // Code 202 goes to the retry dialog and code 205 goes to the dismiss
                        // dialog, both carrying the server's message.
                        if (lessonPlanPreparationResponse != null
                                && lessonPlanPreparationResponse.getResponseCode() != null
                                && lessonPlanPreparationResponse.getResponseCode()
                                .equalsIgnoreCase("202")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, lessonPlanPreparationResponse.getResponseMessage());

                        } else if (lessonPlanPreparationResponse != null
                                && lessonPlanPreparationResponse.getResponseCode() != null
                                && lessonPlanPreparationResponse.getResponseCode()
                                .equalsIgnoreCase("205"))
                            Utils.showDialogDismiss(activity, lessonPlanPreparationResponse.getResponseMessage());
                        else if (lessonPlanPreparationResponse.getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, lessonPlanPreparationResponse.getResponseMessage(), true);
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred), false);
                        }
                    }

                } catch (Exception ex) {
                    // Any failure while parsing or filling the spinner closes the progress dialog
                    // and shows the try-again message with the false flag.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing())
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            case 1:
                try {
                    // Holds the text for both generic-error dialogs in this branch.
                    String unknown_error_occurred;
                    LessonPlanPreparationSubjectsResponse lessonPlanPreparationResponse =
                            (LessonPlanPreparationSubjectsResponse) response.body();
                    if (lessonPlanPreparationResponse != null
                            && lessonPlanPreparationResponse.getResponseCode() != null
                            && lessonPlanPreparationResponse.getResponseCode ()
                            .equalsIgnoreCase("200")) {
                        // Unlike mode 0, the progress dialog closes before the subject list is
                        // processed.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();

                        // Empties the current subject list, then replaces the field with the list
                        // from the response.
                        activity.classItems.clear();
                        activity.classItems = lessonPlanPreparationResponse.getSubjectsLessonsDataList();
                        if (activity.classItems != null && activity.classItems.size() > 0) {
                            // Subject rows are reduced to id and name pairs and deduplicated the
                            // same way as the mediums, so the subject spinner order also follows
                            // HashSet iteration.
                            ArrayList<LessonPlanPreparationData> classNames = new ArrayList<>();

                            for (int i = 0; i < activity.classItems.size(); i++) {
                                LessonPlanPreparationData data = new LessonPlanPreparationData();
                                data.setId(activity.classItems.get(i).getSubjectId());
                                data.setName(activity.classItems.get(i).getSubjectName());
                                classNames.add(data);
                            }
                            // Convert to set
                            Set<LessonPlanPreparationData> set = new HashSet<>(classNames);
                            // Convert to List
                            activity.lessonItems = new ArrayList<>(set);
                            // requestItems is rebuilt with "Select" first, so subject spinner
                            // position p maps to lessonItems.get(p - 1).
                            activity.requestItems.clear();
                            activity.requestItems.add("Select");

                            for (int i = 0; i < activity.lessonItems.size(); i++) {
                                activity.requestItems.add(activity.lessonItems.get(i).getName());
                            }
                            ArrayAdapter yesterDayAdapter = new ArrayAdapter(activity, com.ap.schoolattendance.R.layout.simple_spinner_item, activity.requestItems);
                            yesterDayAdapter.setDropDownViewResource(com.ap.schoolattendance.R.layout.simple_spinner_dropdown_item);
                            // Replacing the adapter resets the subject spinner's selection to
                            // position 0, the "Select" entry.
                            activity.subjectSpinner.setAdapter(yesterDayAdapter);

                        } else {
                            // An empty or missing subject list is reported as an unknown error
                            // with the false flag, whereas mode 0 passes true in the same case.
                            activity.getString(R.string.app_name);
                            unknown_error_occurred = activity.getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, unknown_error_occurred, false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();
                        // Handles 202 and 205 the same way as mode 0; any other non-200 reply
                        // shows the server message when present.
                        if (lessonPlanPreparationResponse != null
                                && lessonPlanPreparationResponse.getResponseCode() != null
                                && lessonPlanPreparationResponse.getResponseCode()
                                .equalsIgnoreCase("202")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, lessonPlanPreparationResponse.getResponseMessage());

                        } else if (lessonPlanPreparationResponse != null
                                && lessonPlanPreparationResponse.getResponseCode() != null
                                && lessonPlanPreparationResponse.getResponseCode()
                                .equalsIgnoreCase("205"))
                            Utils.showDialogDismiss(activity, lessonPlanPreparationResponse.getResponseMessage());
                        else if (lessonPlanPreparationResponse.getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, lessonPlanPreparationResponse.getResponseMessage(), true);
                        } else {
                            activity.getString(R.string.app_name);
                            unknown_error_occurred = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, unknown_error_occurred, false);
                        }
                    }

                } catch (Exception ex) {
                    // Parsing failures in mode 1 end the same way as in mode 0: the dialog closes
                    // and the try-again text is shown.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing())
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            default:
                // This branch has no try block, so a wrong body type or an exception from a dialog
                // call propagates to the caller instead of being turned into a message.
                CommonResponse commonResponse = (CommonResponse) response.body();
                if (commonResponse != null
                        && commonResponse.getResponseCode() != null
                        && commonResponse.getResponseCode ()
                        .equalsIgnoreCase("200")) {
                    // A 200 reply closes the progress dialog and shows a fixed success text with
                    // the true flag.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing())
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();

                    activity.getString(R.string.app_name);
                    String msg = "Lesson plan submitted successfully";
                    Utils.showDialogWithCallback(activity, msg, true);

                } else {
                    // Every non-200 path closes the progress dialog first and then picks its
                    // message.
                    if (commonResponse != null
                            && commonResponse.getResponseCode() != null
                            && commonResponse.getResponseCode()
                            .equalsIgnoreCase("202")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, commonResponse.getResponseMessage());

                    } else if (commonResponse != null
                            && commonResponse.getResponseCode() != null
                            && commonResponse.getResponseCode()
                            .equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();
                        // Unlike modes 0 and 1, a 205 reply here builds its own non-cancelable
                        // dialog, whose Ok button gets a DialogClickListener built from this
                        // callback and 0.
                        new AlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setTitle(R.string.app_name)
                                .setMessage(commonResponse.getResponseMessage())
                                .setPositiveButton("Ok", new DialogClickListener(this, 0))
                                .show();
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing())
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();

                        // A null body or a null message falls back to the unknown-error text with
                        // the false flag; a server message is shown with the true flag.
                        if (commonResponse != null && commonResponse.getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, commonResponse.getResponseMessage(), true);
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred), false);
                        }
                    }
                }
                return;
        }
    }
}
