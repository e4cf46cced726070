/*
 * Routes camera, model, image-loading and network callbacks to their screens through one class,
 * and each method picks its behaviour by switching on the integer `kind` set at construction.
 * Constructors only store two untyped references, and the callback methods cast them back to
 * update an activity or return a computed value. Face embeddings flow from onSuccess into
 * handleEmbedding, which stores them on the screen and compares them with stored reference
 * embeddings. On a mismatch it appends a record to a JSON failure log, kept in GlobalDeclarations
 * and, encrypted, in shared preferences. Matching needs the reference embeddings stored before an
 * in or out capture arrives.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.tcs.tflite_library.utils.FaceImage;
import app.attendance.callbacks.CaptureResultHandler;
import app.dialogs.TypedHolder;
import app.facecheck.FaceHelper;
import classifier.ImageClassifier;
import detection.FaceDetector;
import inference.ModelInterpreter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.label.TensorLabel;
import processing.ProcessingCallback;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import android.app.Activity;

/**
 * Each method reads `delegate` and `holder` as the concrete types that one `kind` sets up. Calling
 * a method on an instance built for another kind fails with a ClassCastException, not a graceful
 * fallback. The kinds: 0 the anti-spoofing camera's face result, 1, 3 and 4 (any other) the face
 * embedding of teacher registration, teacher attendance and FLN attendance; 2 and 5 a picture
 * decoded from a Uri; 21 the session client of the image loader; 22 to 24 the output of a
 * classifier's model; 25 to 27 the face checks run off the main thread.
 */
public final class AuthInterceptor implements ProcessingCallback, ObservableOnSubscribe<Object>, Callable<Object>, Interceptor {

    /**
     * Public and not final, so it can be changed after construction; every switch reads it at call
     * time, so a change redirects later calls.
     */
    public int kind;
    /**
     * Per kind, going by the casts: the camera frame (0), the captured bitmap (1, 3, 4), the
     * picture's Uri (2, 5), the HTTP client (21), the model's output buffer (22 to 24), or the
     * input of a face check (25 to 27).
     */
    public final Object delegate;
    /**
     * The object whose results are handled: a screen's callback wrapper for kinds 0 to 5, the
     * classifier or detector for 22 to 24, the face helper for 25 to 27, and null for 21.
     */
    public final Object holder;

    /**
     * Argument order matters: the second argument becomes `holder` and the third `delegate`, the
     * reverse of the (Object, Object, int) constructor below, so picking the wrong constructor
     * swaps the two roles.
     */
    public AuthInterceptor(int i, Object o, Object o2) {
        this.kind = i;
        this.holder = o;
        this.delegate = o2;
    }

    /**
     * Kind 23 pairs a face detector with a float buffer shaped like the interpreter's first output
     * tensor; an output shape of [1, 10], for example, gives 10 floats, 40 bytes.
     */
    public AuthInterceptor(FaceDetector classifier, ModelInterpreter interpreter) {
        this.kind = 23;
        this.holder = classifier;
        this.delegate = TensorBuffer.createFixedSize(interpreter.outputShape(0), DataType.FLOAT32);
    }

    /**
     * Delegates to the two-argument form, so the instance is always kind 23 whatever integer is
     * passed.
     */
    public AuthInterceptor(FaceDetector classifier, ModelInterpreter interpreter, int i) {
        this(classifier, interpreter);
    }

    /**
     * Here the first argument is `delegate`, the second `holder`, and the kind comes last.
     */
    public AuthInterceptor(Object o, Object o2, int i) {
        this.kind = i;
        this.delegate = o;
        this.holder = o2;
    }

    /**
     * Kind 22 keeps an unsigned-byte buffer shaped like output 0; categories() later turns those
     * raw values into probabilities with the classifier's processor.
     */
    public AuthInterceptor(ImageClassifier classifier, ModelInterpreter interpreter) {
        this.kind = 22;
        this.holder = classifier;
        this.delegate = TensorBuffer.createFixedSize(interpreter.outputShape(0), DataType.UINT8);
    }

    /**
     * Delegates to the two-argument form, so the instance is always kind 22.
     */
    public AuthInterceptor(ImageClassifier classifier, ModelInterpreter interpreter, int i) {
        this(classifier, interpreter);
    }

    /**
     * Always builds kind 24; a literal null third argument selects this overload.
     */
    public AuthInterceptor(ImageClassifier classifier, ModelInterpreter interpreter, Object obj) {
        this.kind = 24;
        this.holder = classifier;
        // The buffer set-up is the same as for kind 22, so kinds 22 and 24 differ only in the
        // stored kind value.
        this.delegate = TensorBuffer.createFixedSize(interpreter.outputShape(0), DataType.UINT8);
    }

    /**
     * Kind 21 keeps the client that its requests go out through. `holder` stays null.
     */
    public AuthInterceptor(OkHttpClient client) {
        this.kind = 21;
        this.delegate = client;
        this.holder = null;
    }

    /**
     * Handles an embedding for teacher attendance (kind 3). It files the embedding under the
     * current capture type. While either attendance image is missing, it matches an in or out
     * capture against the three registration embeddings in turn. A match shows the image and the
     * time and keeps the bitmap; no match logs a failure record and shows a dialog. Finally each
     * attendance button whose bitmap exists is activated.
     */
    private void handleTeacherAttendanceEmbedding(float[] embedding) {
        TeacherAttendanceHandler callback = (TeacherAttendanceHandler) this.holder;
        TeacherAttendanceActivityNew activity = callback.activity;
        String string;
        // The progress dialog is dismissed only if the activity is still alive and the dialog is
        // up; the rest of the method runs either way.
        if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Comparisons ignore case. A capture type outside these five stores nothing, and the
        // in/out branches below also skip it, leaving only the button refresh.
        if (activity.captureType.equalsIgnoreCase("reg1")) {
            activity.regEmbedding1 = embedding;
        } else if (activity.captureType.equalsIgnoreCase("reg2")) {
            activity.regEmbedding2 = embedding;
        } else if (activity.captureType.equalsIgnoreCase("reg3")) {
            activity.regEmbedding3 = embedding;
        } else if (activity.captureType.equalsIgnoreCase("In time image")) {
            activity.inTimeEmbedding = embedding;
        } else if (activity.captureType.equalsIgnoreCase("Out time image")) {
            activity.outTimeEmbedding = embedding;
        }
        // Matching runs only while one of the two attendance images is still missing.
        if (activity.inTimeBitmap == null || activity.outTimeBitmap == null) {
            try {
                boolean isInTime = activity.captureType.equalsIgnoreCase("In time image");
                // The bitmap captured along with this embedding; it is shown and kept only on a
                // successful match.
                Bitmap bitmap = (Bitmap) this.delegate;
                if (isInTime) {
                    // A failure record uses this attempt time, while a match takes a fresh `now`
                    // for the displayed and stored times.
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    // The registration embeddings are tried in the order 1, 2, 3 and the first
                    // match wins; the three success branches are identical, so which reference
                    // matched leaves no trace.
                    if (TypedHolder.isMatch(activity.regEmbedding1, activity.inTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        // Date, time, AM/PM text and the stored timestamp all come from the same
                        // `now`, so they cannot disagree across a second boundary.
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        // Disabling the image stops it responding to taps, and setting
                        // inTimeBitmap makes the outer check skip matching once both images exist.
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap;
                    } else if (TypedHolder.isMatch(activity.regEmbedding2, activity.inTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap;
                    } else if (TypedHolder.isMatch(activity.regEmbedding3, activity.inTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap;
                    } else {
                        // The logged deviation is the distance to the third registration embedding
                        // only, even though all three were compared.
                        activity.deviation = String.valueOf(Utils.euclideanDistance(activity.regEmbedding3, activity.inTimeEmbedding));
                        JSONArray dataJsa;
                        // The in-memory log is a JSON array string, and an empty string starts a
                        // new array. A malformed string makes the JSONArray constructor throw,
                        // which lands in the catch below and shows the retry dialog without
                        // logging.
                        if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                            dataJsa = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                        } else {
                            dataJsa = new JSONArray();
                        }
                        JSONObject jo = new JSONObject();
                        // Both identifiers take the signed-in user name.
                        jo.put("UserId", GlobalDeclarations.user_name);
                        jo.put("TeacherId", GlobalDeclarations.user_name);
                        jo.put("ModuleType", "Teacher Attendance");
                        jo.put("ImageType", "In");
                        jo.put("TimeStamp", activity.captureTimestamp);
                        jo.put("CalculatedDeviation", activity.deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        // The encrypted copy is saved with commit(), which writes synchronously on
                        // the calling thread; the plain-text copy in memory is replaced only
                        // afterwards, so an exception from encryption leaves both unchanged.
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = json;
                        // The mismatch dialog follows the save, so an exception while saving shows
                        // the retry dialog instead.
                        string = activity.getString(R.string.person_not_matched);
                        Utils.showDialogForContext(activity, string);
                    }
                } else if (activity.captureType.equalsIgnoreCase("Out time image")) {
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    if (TypedHolder.isMatch(activity.regEmbedding1, activity.outTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap;
                    } else if (TypedHolder.isMatch(activity.regEmbedding2, activity.outTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap;
                    } else if (TypedHolder.isMatch(activity.regEmbedding3, activity.outTimeEmbedding)) {
                        Date now = new Date();
                        String time = activity.timeFormat.format(now);
                        String date = activity.dateFormat.format(now);
                        String amPm = activity.amPmFormat.format(now);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(now);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap;
                    } else {
                        // As for the in image, the deviation is measured against the third
                        // registration embedding.
                        activity.deviation = String.valueOf(Utils.euclideanDistance(activity.regEmbedding3, activity.outTimeEmbedding));
                        JSONArray dataJsa;
                        if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                            dataJsa = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                        } else {
                            dataJsa = new JSONArray();
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("UserId", GlobalDeclarations.user_name);
                        jo.put("TeacherId", GlobalDeclarations.user_name);
                        jo.put("ModuleType", "Teacher Attendance");
                        jo.put("ImageType", "Out");
                        jo.put("TimeStamp", activity.captureTimestamp);
                        jo.put("CalculatedDeviation", activity.deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = json;
                        string = activity.getString(R.string.person_not_matched);
                        Utils.showDialogForContext(activity, string);
                    }
                }
                // The selected value is not used any further here.
                String modeValue;
                if (activity.attendanceMode.equalsIgnoreCase("IN")) {
                    modeValue = activity.inTimeValue;
                } else {
                    modeValue = activity.outTimeValue;
                }
            } catch (Exception e) {
                // Any exception in matching or logging shows the retry dialog and returns early,
                // so the button refresh below is skipped for this call.
                string = activity.getString(R.string.please_try_again);
                Utils.showDialogForContext(activity, string);
                return;
            }
        }
        // Runs even when matching was skipped, so a registration capture or a repeat call still
        // re-activates the buttons for images already accepted.
        try {
            if (activity.inTimeBitmap != null) {
                activity.inTimeButton.setEnabled(true);
                activity.inTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attendance_capture_btn_active));
                activity.inTimeButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
            if (activity.outTimeBitmap != null) {
                activity.outTimeButton.setEnabled(true);
                activity.outTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attendance_capture_btn_active));
                activity.outTimeButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            string = activity.getString(R.string.please_try_again);
            Utils.showDialogForContext(activity, string);
        }
    }

    /**
     * Handles an embedding for FLN attendance (kind 4 and any unlisted kind reaching
     * handleEmbedding). The flow follows the teacher attendance handler step for step, with three
     * differences: the in and out embeddings go to embeddingCache and fallbackEmbedding, the
     * attempt time and deviation stay in local variables rather than on the activity, and success
     * shows the cancel images instead of tick marks.
     */
    private void handleFlnAttendanceEmbedding(float[] embedding) {
        CaptureResultHandler callback = (CaptureResultHandler) this.holder;
        FlnAttendanceActivity activity = callback.activity;
        String string;
        String captureTimestamp, deviation;
        if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Comparisons ignore case; an unlisted capture stamp stores nothing and skips both
        // matching branches.
        if (activity.captureStamp.equalsIgnoreCase("reg1")) {
            activity.embeddingOne = embedding;
        } else if (activity.captureStamp.equalsIgnoreCase("reg2")) {
            activity.embeddingTwo = embedding;
        } else if (activity.captureStamp.equalsIgnoreCase("reg3")) {
            activity.embeddingThree = embedding;
        } else if (activity.captureStamp.equalsIgnoreCase("In time image")) {
            activity.embeddingCache = embedding;
        } else if (activity.captureStamp.equalsIgnoreCase("Out time image")) {
            activity.fallbackEmbedding = embedding;
        }
        // Matching runs only while one of the two attendance images is still missing.
        if (activity.inCapturedBitmap == null || activity.outCapturedBitmap == null) {
            try {
                boolean isInTime = activity.captureStamp.equalsIgnoreCase("In time image");
                // The bitmap captured with this embedding, kept only when a registration embedding
                // matches.
                Bitmap bitmap2 = (Bitmap) this.delegate;
                if (isInTime) {
                    captureTimestamp = activity.dateTimeFormat.format(new Date());
                    // Tried in the order one, two, three; the first match wins and the three
                    // success branches do the same work.
                    if (TypedHolder.isMatch(activity.embeddingOne, activity.embeddingCache)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inCapturedDateView.setText(date);
                        activity.inCaptureTimeStampView.setText(time);
                        activity.inAmPmView.setText(amPm);
                        // All shown fields and formattedTimestamp come from the one `now`.
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.inCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageOne.setVisibility(View.VISIBLE);
                        activity.inCapturedImageView.setEnabled(false);
                        // Keeping the bitmap makes the outer check stop matching once both images
                        // exist, and disabling the image view stops it responding to taps.
                        activity.inCapturedBitmap = bitmap2;
                    } else if (TypedHolder.isMatch(activity.embeddingTwo, activity.embeddingCache)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inCapturedDateView.setText(date);
                        activity.inCaptureTimeStampView.setText(time);
                        activity.inAmPmView.setText(amPm);
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.inCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageOne.setVisibility(View.VISIBLE);
                        activity.inCapturedImageView.setEnabled(false);
                        activity.inCapturedBitmap = bitmap2;
                    } else if (TypedHolder.isMatch(activity.embeddingThree, activity.embeddingCache)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inCapturedDateView.setText(date);
                        activity.inCaptureTimeStampView.setText(time);
                        activity.inAmPmView.setText(amPm);
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.inCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageOne.setVisibility(View.VISIBLE);
                        activity.inCapturedImageView.setEnabled(false);
                        activity.inCapturedBitmap = bitmap2;
                    } else {
                        // Distance to the third registration embedding only.
                        deviation = String.valueOf(Utils.euclideanDistance(activity.embeddingThree, activity.embeddingCache));
                        JSONArray dataJsa;
                        // Failures here go into the same log and preference key as teacher
                        // attendance, with the same module type, so both screens append to one
                        // array.
                        if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                            dataJsa = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                        } else {
                            dataJsa = new JSONArray();
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("UserId", GlobalDeclarations.user_name);
                        jo.put("TeacherId", GlobalDeclarations.user_name);
                        jo.put("ModuleType", "Teacher Attendance");
                        jo.put("ImageType", "In");
                        jo.put("TimeStamp", captureTimestamp);
                        jo.put("CalculatedDeviation", deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        // Saved synchronously and encrypted before the plain-text copy in memory
                        // is updated.
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = json;
                        string = activity.getString(R.string.person_not_matched);
                        Utils.showDialogForContext(activity, string);
                    }
                } else if (activity.captureStamp.equalsIgnoreCase("Out time image")) {
                    // Out-time counterpart, using the out views, the fallback embedding and an
                    // "Out" record.
                    captureTimestamp = activity.dateTimeFormat.format(new Date());
                    if (TypedHolder.isMatch(activity.embeddingOne, activity.fallbackEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outCapturedDateView.setText(date);
                        activity.outCaptureTimeStampView.setText(time);
                        activity.outAmPmView.setText(amPm);
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.outCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageTwo.setVisibility(View.VISIBLE);
                        activity.outCapturedImageView.setEnabled(false);
                        activity.outCapturedBitmap = bitmap2;
                    } else if (TypedHolder.isMatch(activity.embeddingTwo, activity.fallbackEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outCapturedDateView.setText(date);
                        activity.outCaptureTimeStampView.setText(time);
                        activity.outAmPmView.setText(amPm);
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.outCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageTwo.setVisibility(View.VISIBLE);
                        activity.outCapturedImageView.setEnabled(false);
                        activity.outCapturedBitmap = bitmap2;
                    } else if (TypedHolder.isMatch(activity.embeddingThree, activity.fallbackEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outCapturedDateView.setText(date);
                        activity.outCaptureTimeStampView.setText(time);
                        activity.outAmPmView.setText(amPm);
                        activity.formattedTimestamp = activity.dateTimeFormat.format(date3);
                        activity.outCapturedImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.cancelImageTwo.setVisibility(View.VISIBLE);
                        activity.outCapturedImageView.setEnabled(false);
                        activity.outCapturedBitmap = bitmap2;
                    } else {
                        // Again measured against the third registration embedding only.
                        deviation = String.valueOf(Utils.euclideanDistance(activity.embeddingThree, activity.fallbackEmbedding));
                        JSONArray dataJsa;
                        if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                            dataJsa = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                        } else {
                            dataJsa = new JSONArray();
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("UserId", GlobalDeclarations.user_name);
                        jo.put("TeacherId", GlobalDeclarations.user_name);
                        jo.put("ModuleType", "Teacher Attendance");
                        jo.put("ImageType", "Out");
                        jo.put("TimeStamp", captureTimestamp);
                        jo.put("CalculatedDeviation", deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = json;
                        string = activity.getString(R.string.person_not_matched);
                        Utils.showDialogForContext(activity, string);
                    }
                }
                // The selected value is not used any further here.
                String modeValue;
                if (activity.amPmText.equalsIgnoreCase("IN")) {
                    modeValue = activity.outStatusMessage;
                } else {
                    modeValue = activity.submitStatusMessage;
                }
            } catch (Exception e) {
                // An exception anywhere in matching or logging shows the retry dialog and skips
                // the button refresh.
                string = activity.getString(R.string.please_try_again);
                Utils.showDialogForContext(activity, string);
                return;
            }
        }
        // Activates the submit button of each image already accepted, including on calls that
        // skipped matching.
        try {
            if (activity.inCapturedBitmap != null) {
                activity.inSubmitButton.setEnabled(true);
                activity.inSubmitButton.setBackground(activity.getResources().getDrawable(R.drawable.attendance_capture_btn_active));
                activity.inSubmitButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
            if (activity.outCapturedBitmap != null) {
                activity.outSubmitButton.setEnabled(true);
                activity.outSubmitButton.setBackground(activity.getResources().getDrawable(R.drawable.attendance_capture_btn_active));
                activity.outSubmitButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
        } catch (Exception e2) {
            string = activity.getString(R.string.please_try_again);
            Utils.showDialogForContext(activity, string);
        }
    }


    /**
     * Kinds 2 and 5 decode the picture at the Uri (the school's photo, the leave attachment),
     * emit it once and complete. Any exception goes to the emitter instead.
     */
    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        try {
            // Any kind other than 5 takes the school-location path, so kind 2 is simply the
            // default case.
            if (this.kind == 5) {
                // For kind 5 the holder's target is cast to the leave application screen.
                emitter.onNext(LeaveApplicationActivity.loadOrientedBitmap((LeaveApplicationActivity) ((ResultDispatcher) this.holder).target, (Uri) this.delegate));
            } else {
                emitter.onNext(LocateSchoolActivity.loadOrientedBitmap(((LocationResultHandler) this.holder).activity, (Uri) this.delegate));
            }
            // Reached only after onNext, so an exception while decoding skips both onNext and
            // onComplete and goes to onError.
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * The face checks, run off the main thread: 25 the liveness check and any other kind the mask
     * check of an analysis (which is returned), 26 the single-person crop of a camera frame, 27
     * the quality and embedding of a bitmap.
     */
    @Override
    public final Object call() throws IOException {
        // The cast runs before the switch, so every kind that calls call() needs a face helper as
        // holder.
        FaceHelper detector = (FaceHelper) this.holder;
        switch (this.kind) {
            case 25: {
                FaceImage image = (FaceImage) this.delegate;
                // Whatever the liveness check returns is discarded; the caller receives the same
                // image object it supplied.
                FaceHelper.checkLiveness(detector, image);
                return image;
            }
            case 26:
                // The crop result is returned as is.
                return FaceHelper.cropSinglePerson(detector, (ImageProxy) this.delegate);
            case 27:
                // The processBitmap callbacks take the face's embedding.
                return FaceHelper.computeQuality(detector, (Bitmap) this.delegate).faceEmbeddings;
            default: {
                FaceImage image = (FaceImage) this.delegate;
                // As with the liveness case, the mask check's return value is dropped and the
                // input image is returned.
                FaceHelper.checkMask(detector, image);
                return image;
            }
        }
    }

    /**
     * Kind 21: the request goes out through the kept client, which adds the session's headers.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // chain.proceed is never called. The chain's request is run as a new synchronous call on
        // the kept client, and that call's response is returned in place of the chain's own. The
        // calling thread blocks until the response arrives, and an IOException from execute
        // propagates to the caller.
        return ((OkHttpClient) this.delegate).newCall(chain.request()).execute();
    }

    /**
     * Acts for kind 0 only; every other kind ignores the message.
     */
    @Override
    public final void onMessage(String message) {
        switch (this.kind) {
            // Closing the frame after showing the message lets the camera's image analysis deliver
            // its next frame, since it waits for each frame to be closed.
            case 0:
                ((CameraActivityWithAntiSpoofing) ((compat.MultiWrapper) this.holder).delegate).statusMessageView.setText(message);
                ((ImageProxy) this.delegate).close();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 just releases the camera frame; kinds 1, 3 and the default warn the user not to move,
     * and only kind 1 dismisses the progress dialog first.
     */
    @Override
    public final void onFinished() {
        int i = this.kind;
        Object target = this.holder;
        switch (i) {
            case 0:
                ((ImageProxy) this.delegate).close();
                return;
            case 1: {
                CaptureTeacherListener callback = (CaptureTeacherListener) target;
                // Read before dismissing, so a finishing activity's dialog is left alone; the
                // warning dialog is still requested either way.
                boolean finishing = callback.teacher.isFinishing();
                CaptureTeacher activity = callback.teacher;
                if (!finishing && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.dont_move_while_capture_photo));
                return;
            }
            case 3: {
                TeacherAttendanceHandler callback = (TeacherAttendanceHandler) target;
                String string = callback.activity.getString(R.string.dont_move_while_capture_photo);
                Utils.showDialogForContext(callback.activity, string);
                return;
            }
            // Any kind not listed lands here and is cast as an FLN capture callback.
            default: {
                CaptureResultHandler callback = (CaptureResultHandler) target;
                String string = callback.activity.getString(R.string.dont_move_while_capture_photo);
                Utils.showDialogForContext(callback.activity, string);
                return;
            }
        }
    }

    /**
     * Receives a processing result: a face image for kind 0, an embedding array for every other
     * kind.
     */
    @Override
    public final void onSuccess(Object obj)
    {
        switch (this.kind) {
            case 0: {
                Bitmap faceBitmap = ((FaceImage) obj).croppedBp;
                CameraActivityWithAntiSpoofing activity = (CameraActivityWithAntiSpoofing) ((compat.MultiWrapper) this.holder).delegate;
                try {
                    // getInstance yields a future and get() waits for it. Unbinding the analysis
                    // use case stops further frames from reaching the analyzer. Any exception is
                    // only printed and the capture goes on.
                    ProcessCameraProvider.getInstance(activity).get().unbind(activity.imageAnalysis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.statusMessageView.setText(activity.getResources().getString(R.string.capturing_photo_dont_move));
                activity.previewBorderView.setBackground(activity.getResources().getDrawable(R.drawable.preview_circle_green));
                // With no cropped face, the screen gets no result and is not finished; only the
                // status, the border and the frame release happen.
                if (faceBitmap != null) {
                    Paint paint = new Paint();
                    paint.setStrokeWidth(10.0F);
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.STROKE);
                    // Redraws the face into a new RGB_565 bitmap, which has no alpha and uses two
                    // bytes a pixel: a 200 by 200 face takes 80,000 bytes in memory.
                    Bitmap copy = Bitmap.createBitmap(faceBitmap.getWidth(), faceBitmap.getHeight(), Bitmap.Config.RGB_565);
                    new Canvas(copy).drawBitmap(faceBitmap, 0.0F, 0.0F, null);
                    Bitmap output = new BitmapDrawable(activity.getResources(), copy).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 does not change the output; the
                    // whole compressed face travels in the result intent as a byte array.
                    output.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("image", bytes);
                        // Only when the screen was given a target file is the uncropped frame
                        // saved there as JPEG, with its file Uri added as "FullFace".
                        if (activity.file != null) {
                            // try-with-resources closes the stream even if compression throws, and
                            // the exception then reaches the catch below.
                            try (java.io.FileOutputStream full = new java.io.FileOutputStream(activity.file)) {
                                ((FaceImage) obj).originalBp.compress(Bitmap.CompressFormat.JPEG, 100, full);
                            }
                            intent.putExtra("FullFace", Uri.fromFile(activity.file).toString());
                        }
                        // The failure path below returns RESULT_CANCELED with no image extra.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } catch (Exception e) {
                        // The toast uses the application context; the screen still finishes, with
                        // an empty cancelled result.
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getResources().getString(R.string.image_capture_failed), Toast.LENGTH_SHORT).show();
                        activity.setResult(Activity.RESULT_CANCELED, new Intent());
                        activity.finish();
                    }
                }
                ((ImageProxy) this.delegate).close();
                return;
            }
            // Kinds 1, 3 and any other all go through handleEmbedding, which switches on the kind
            // again to reach the matching screen.
            case 1:
                handleEmbedding((float[]) obj);
                return;
            case 3:
                handleEmbedding((float[]) obj);
                return;
            default:
                handleEmbedding((float[]) obj);
                return;
        }
    }


    /**
     * The output map has a single entry, index 0 mapped to the output buffer, whatever the kind.
     */
    public final Map<Integer, Object> toMap() {
        // Keyed by output index, and index 0 matches the outputShape(0) used when the buffer was
        // created. The map holds the ByteBuffer backing the TensorBuffer, so a model run writing
        // into it updates what getOutput() returns.
        Map<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0, ((TensorBuffer) this.delegate).getBuffer());
        return hashMap;
    }

    /** The model's output after a run (kinds 22 to 24). */
    public final Object getOutput() {
        // Returns the same TensorBuffer whose backing buffer toMap handed out, not a copy.
        return this.delegate;
    }

    /**
     * The labelled scores of an image classifier's output (kinds 22 and 24).
     */
    public final List categories() {
        // The raw output is passed through the classifier's probability processor, and the labels
        // are then paired with the resulting scores by position.
        ImageClassifier classifier = (ImageClassifier) this.holder;
        return new TensorLabel(classifier.labels, classifier.probabilityProcessor.process((TensorBuffer) this.delegate)).getCategoryList();
    }

    /**
     * Routes an embedding by kind: kind 1 runs teacher registration here, and kind 3 and all
     * others go to the attendance handlers. In registration the "first" capture becomes the
     * reference in floatBuffer and every later capture is compared with it, so the first image
     * must be taken before the second or third.
     */
    public final void handleEmbedding(float[] embedding) {
        switch (this.kind) {
            case 1: {
                CaptureTeacherListener callback = (CaptureTeacherListener) this.holder;
                // Case is ignored; any order other than "first" or "second" takes the third-image
                // branch.
                boolean isFirst = callback.teacher.imageOrder.equalsIgnoreCase("first");
                CaptureTeacher activity = callback.teacher;
                Bitmap bitmap = (Bitmap) this.delegate;
                if (isFirst) {
                    activity.captureImage1.setBackground(null);
                    activity.captureImage1.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.firstBitmap = bitmap;
                    activity.firstImageBase64 = activity.emptyString2;
                    // The current location readings are copied alongside each accepted image.
                    activity.teacherField5 = activity.latitude;
                    activity.teacherField6 = activity.longitude;
                    activity.teacherField7 = activity.accuracy;
                    // Replacing the reference does not re-check second or third images already
                    // accepted against the old one.
                    activity.floatBuffer = embedding;
                } else if (activity.imageOrder.equalsIgnoreCase("second")) {
                    // The match is decided before the screen changes, so the image is set first
                    // and, on a mismatch, swapped for the placeholder in the same call.
                    boolean matched = TypedHolder.isMatch(activity.floatBuffer, embedding);
                    activity.captureImage2.setBackground(null);
                    activity.captureImage2.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.secondBitmap = bitmap;
                    activity.secondImageBase64 = activity.emptyString2;
                    activity.teacherField9 = activity.latitude;
                    activity.teacherField10 = activity.longitude;
                    activity.teacherField11 = activity.accuracy;
                    // Day, month and year with 24-hour time in the default locale, used only for a
                    // failure record.
                    String secondCaptureTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    if (!matched) {
                        try {
                            activity.getResources().getString(R.string.app_name);
                            Utils.showAlertDialog(activity, activity.getString(R.string.first_second_images_not_matched), false);
                            activity.captureImage2.setImageDrawable(activity.getDrawable(R.drawable.camera_user));
                            // Clearing the bitmap keeps the submit check below from counting this
                            // image.
                            activity.secondBitmap = null;
                            activity.secondImageBase64 = "";
                            activity.teacherField9 = "";
                            activity.teacherField10 = "";
                            activity.teacherField11 = "";
                            JSONArray dataJsa;
                            // Registration failures use their own log, kept apart from the
                            // attendance log.
                            if (!GlobalDeclarations.teacherRegFailureLog.equalsIgnoreCase("")) {
                                dataJsa = new JSONArray(GlobalDeclarations.teacherRegFailureLog);
                            } else {
                                dataJsa = new JSONArray();
                            }
                            JSONObject jo = new JSONObject();
                            jo.put("UserId", GlobalDeclarations.user_name);
                            jo.put("TeacherId", activity.teacherId);
                            jo.put("ModuleType", "Teacher Registration");
                            jo.put("ImageType", "Second");
                            jo.put("TimeStamp", secondCaptureTime);
                            // Written as the number 0.0, whereas the attendance records store the
                            // measured distance as a string.
                            jo.put("CalculatedDeviation", 0.0);
                            jo.put("ImageLuminasity", "NA");
                            jo.put("ImageResolution", "NA");
                            dataJsa.put(jo);
                            String json = dataJsa.toString();
                            // The new editor is kept in GlobalDeclarations as well as used here.
                            SharedPreferences.Editor editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor = editor;
                            editor.putString("teacherRegFailureLog", Encrypt.encrypt(json));
                            GlobalDeclarations.editor.commit();
                            GlobalDeclarations.teacherRegFailureLog = json;
                        } catch (Exception e) {
                            // A failure part-way leaves any resets already done in place and shows
                            // the "don't move" dialog instead of logging.
                            Utils.showDialogForContext(activity, activity.getString(R.string.dont_move_while_capture_photo));
                        }
                    }
                } else {
                    // Compared with the first image's embedding, just as the second image is.
                    boolean matched = TypedHolder.isMatch(activity.floatBuffer, embedding);
                    activity.captureImage3.setBackground(null);
                    activity.captureImage3.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.thirdBitmap = bitmap;
                    activity.thirdImageBase64 = activity.emptyString2;
                    activity.teacherField13 = activity.latitude;
                    activity.teacherField14 = activity.longitude;
                    activity.teacherField15 = activity.accuracy;
                    String thirdCaptureTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    if (!matched) {
                        try {
                            activity.getResources().getString(R.string.app_name);
                            Utils.showAlertDialog(activity, activity.getString(R.string.first_third_images_not_matched), false);
                            activity.captureImage3.setImageDrawable(activity.getDrawable(R.drawable.camera_user));
                            activity.thirdBitmap = null;
                            activity.thirdImageBase64 = "";
                            activity.teacherField13 = "";
                            activity.teacherField14 = "";
                            activity.teacherField15 = "";
                            JSONArray dataJsa;
                            if (!GlobalDeclarations.teacherRegFailureLog.equalsIgnoreCase("")) {
                                dataJsa = new JSONArray(GlobalDeclarations.teacherRegFailureLog);
                            } else {
                                dataJsa = new JSONArray();
                            }
                            JSONObject jo = new JSONObject();
                            jo.put("UserId", GlobalDeclarations.user_name);
                            jo.put("TeacherId", activity.teacherId);
                            jo.put("ModuleType", "Teacher Registration");
                            jo.put("ImageType", "Third");
                            jo.put("TimeStamp", thirdCaptureTime);
                            jo.put("CalculatedDeviation", 0.0);
                            jo.put("ImageLuminasity", "NA");
                            jo.put("ImageResolution", "NA");
                            dataJsa.put(jo);
                            String json = dataJsa.toString();
                            SharedPreferences.Editor editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor = editor;
                            editor.putString("teacherRegFailureLog", Encrypt.encrypt(json));
                            GlobalDeclarations.editor.commit();
                            GlobalDeclarations.teacherRegFailureLog = json;
                        } catch (Exception e) {
                            Utils.showDialogForContext(activity, activity.getString(R.string.dont_move_while_capture_photo));
                        }
                    }
                }
                // Enabled only once all three images are held; this method never disables the
                // button again, even after a later mismatch clears one image.
                if (activity.firstBitmap != null && activity.secondBitmap != null && activity.thirdBitmap != null) {
                    activity.submitButton.setEnabled(true);
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.dark_yellow));
                    activity.submitButton.setTextColor(Color.WHITE);
                }
                return;
            }
            // Kind 3 goes to the teacher attendance handler.
            case 3:
                handleTeacherAttendanceEmbedding(embedding);
                return;
            // Kind 4 and any unlisted kind go to the FLN attendance handler.
            default:
                handleFlnAttendanceEmbedding(embedding);
                return;
        }
    }
}
