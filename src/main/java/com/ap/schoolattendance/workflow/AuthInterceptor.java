package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import callbacks.FlnAttendanceCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method reads `delegate` and `holder` as the concrete types that one `kind` sets up. Calling
 * a method on an instance built for another kind fails with a ClassCastException, not a graceful
 * fallback.
 */
public final class AuthInterceptor implements na.b_2, xa.d_2, com.bumptech.glide.load.data.d_2, z8.j_2, w8.l_2, f9.n_2, ia.l_2 {

    public int kind;
    public final Object delegate;
    public final Object holder;

    /**
     * Kind 29: toString returns the fixed key string, and `holder` stays null.
     */
    public AuthInterceptor() {
        this.kind = 29;
        Logger logger = qa.c_2.c;
        this.delegate = "opencensus-trace-span-key";
        this.holder = null;
    }

    /**
     * The id picks the pair of collaborators. 11 is a sentinel node plus a HashMap for the grouped
     * map. 12 is a lock map plus a lock pool for releaseLock. 14 is a 1000-entry cache plus a pool
     * of 10 for getSafeKey. 20 is an ordered name list plus a bucket map. Any other id gets a key
     * pool and a nested kind-11 map for b, c and removeLast.
     */
    public AuthInterceptor(int id) {
        this.kind = id;
        if (id != 11) {
            if (id != 12) {
                if (id != 14) {
                    if (id != 19) {
                        if (id != 20) {
                            this.delegate = new z8.c_2(0);
                            this.holder = new AuthInterceptor(11);
                            return;
                        }
                        this.delegate = new ArrayList();
                        this.holder = new HashMap();
                        return;
                    }
                    this.delegate = new AtomicReference();
                    this.holder = new b1.f_2();
                    return;
                }
                this.delegate = new p9.g_2(1000L);
                this.holder = kc.x_2.x0(10, new DispatchingCallback(this, 18));
                return;
            }
            this.delegate = new HashMap();
            this.holder = new a9.c_2(0);
            return;
        }
        this.delegate = new z8.f_2(null);
        this.holder = new HashMap();
    }

    /**
     * Argument order matters: this constructor stores the second argument in `holder` and the
     * third in `delegate`. The (Object, Object, int) constructor stores them the other way round.
     */
    public AuthInterceptor(int i, Object o, Object o2) {
        this.kind = i;
        this.holder = o;
        this.delegate = o2;
    }

    public AuthInterceptor(a8.a_2 classifier, r6.h interpreter) {
        this.kind = 23;
        this.holder = classifier;
        // Kind 23 allocates a FLOAT32 buffer, while kinds 22 and 24 allocate UINT8. The element
        // type must match what the classifier reads.
        this.delegate = pe.a_2.f(interpreter.t(0), org.tensorflow.lite.a_2.FLOAT32);
    }

    /**
     * The int is ignored. This behaves exactly like the two-argument constructor.
     */
    public AuthInterceptor(a8.a_2 classifier, r6.h interpreter, int i) {
        this(classifier, interpreter);
    }

    public AuthInterceptor(c9.a0_2 registry) {
        this.kind = 15;
        this.holder = new androidx.lifecycle.f0_2(5);
        this.delegate = registry;
    }

    /**
     * The argument is ignored. The result is the kind-29 instance whose toString is the fixed key
     * string.
     */
    public AuthInterceptor(Object ignored) {
        this();
    }

    /**
     * Here the first argument goes to `delegate` and the second to `holder`, the reverse of the
     * (int, Object, Object) constructor.
     */
    public AuthInterceptor(Object o, Object o2, int i) {
        this.kind = i;
        this.delegate = o;
        this.holder = o2;
    }

    public AuthInterceptor(ma.a_2 classifier, r6.h interpreter) {
        this.kind = 22;
        this.holder = classifier;
        this.delegate = pe.a_2.f(interpreter.t(0), org.tensorflow.lite.a_2.UINT8);
    }

    public AuthInterceptor(ma.a_2 classifier, r6.h interpreter, int i) {
        this(classifier, interpreter);
    }

    /**
     * `marker` is not stored. Only the overload choice matters, and it selects kind 24.
     */
    public AuthInterceptor(ma.a_2 classifier, r6.h interpreter, StringHelper marker) {
        this.kind = 24;
        this.holder = classifier;
        this.delegate = pe.a_2.f(interpreter.t(0), org.tensorflow.lite.a_2.UINT8);
    }

    /**
     * Always builds kind 24. A literal null third argument resolves to the StringHelper overload,
     * because it is more specific than Object.
     */
    public AuthInterceptor(ma.a_2 classifier, r6.h interpreter, Object obj) {
        this(classifier, interpreter, (StringHelper) null);
    }

    public AuthInterceptor(q4.c_2 pool) {
        this(new c9.a0_2(pool));
    }

    /**
     * Kind 21 keeps the client for m(). `holder` stays null.
     */
    public AuthInterceptor(tc.c0_2 client) {
        this.kind = 21;
        this.delegate = client;
        this.holder = null;
    }

    /**
     * For example, 100, 200 and ARGB_8888 give "[100x200], ARGB_8888". A null config prints as
     * "null".
     */
    public static String getBitmapString(int i, int i2, Bitmap.Config config) {
        return "[" + i + "x" + i2 + "], " + config;
    }

    /**
     * The embedding is stored in the slot named by captureType. Other capture types store nothing,
     * and only the two attendance types run a match.
     */
    private void handleTeacherAttendanceEmbedding(float[] embedding) {
        TeacherAttendanceCallback callback = (TeacherAttendanceCallback) this.holder;
        TeacherAttendanceActivityNew activity = callback.activity;
        String string;
        if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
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
                // The capture type is compared ignoring case, as when the slot is chosen above.
                boolean isInTime = activity.captureType.equalsIgnoreCase("In time image");
                Bitmap bitmap = (Bitmap) this.delegate;
                if (isInTime) {
                    // The capture time is taken before matching, so a failure log entry records
                    // when the image was taken.
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    // The registration embeddings are tried in order 1, 2, 3, and the first match
                    // wins. A match sets the texts, the timestamp, the image and the tick, and
                    // disables retaking.
                    if (r6.h.k(activity.regEmbedding1, activity.inTimeEmbedding)) {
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
                    } else if (r6.h.k(activity.regEmbedding2, activity.inTimeEmbedding)) {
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
                    } else if (r6.h.k(activity.regEmbedding3, activity.inTimeEmbedding)) {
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
                        // With no match, the recorded deviation is the distance to the third
                        // registration embedding only.
                        activity.deviation = String.valueOf(Utils.euclideanDistance(activity.regEmbedding3, activity.inTimeEmbedding));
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
                        jo.put("ImageType", "In");
                        jo.put("TimeStamp", activity.captureTimestamp);
                        jo.put("CalculatedDeviation", activity.deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        // The log is rebuilt from the global string plus this entry, then
                        // encrypted and committed synchronously.
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        string = activity.getString(R.string.person_not_matched);
                        Utils.zeroValue(activity, string);
                    }
                } else if (activity.captureType.equalsIgnoreCase("Out time image")) {
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    if (r6.h.k(activity.regEmbedding1, activity.outTimeEmbedding)) {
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
                    } else if (r6.h.k(activity.regEmbedding2, activity.outTimeEmbedding)) {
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
                    } else if (r6.h.k(activity.regEmbedding3, activity.outTimeEmbedding)) {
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
                        string = activity.getString(R.string.person_not_matched);
                        Utils.zeroValue(activity, string);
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
                // An exception here skips the button update below, so buttons keep their previous
                // state.
                string = activity.getString(R.string.please_try_again);
                Utils.zeroValue(activity, string);
                return;
            }
        }
        // The buttons for each captured side are enabled, whichever capture triggered this call.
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
            Utils.zeroValue(activity, string);
        }
    }

    /**
     * Same flow as the teacher attendance handler, applied to the FLN activity's fields and the
     * same failure log key.
     */
    private void handleFlnAttendanceEmbedding(float[] embedding) {
        FlnAttendanceCallback callback = (FlnAttendanceCallback) this.holder;
        FlnAttendanceActivity activity = callback.activity;
        String string;
        if (!activity.isFinishing() && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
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
                Bitmap bitmap2 = (Bitmap) this.delegate;
                if (isInTime) {
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    // The first matching registration embedding wins. No match logs the distance
                    // to the third and shows the not-matched message.
                    if (r6.h.k(activity.regEmbedding1, activity.inTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap2;
                    } else if (r6.h.k(activity.regEmbedding2, activity.inTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap2;
                    } else if (r6.h.k(activity.regEmbedding3, activity.inTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.inDateText.setText(date);
                        activity.inTimeText.setText(time);
                        activity.inAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.inTimeTick.setVisibility(View.VISIBLE);
                        activity.inTimeImage.setEnabled(false);
                        activity.inTimeBitmap = bitmap2;
                    } else {
                        activity.deviation = String.valueOf(Utils.euclideanDistance(activity.regEmbedding3, activity.inTimeEmbedding));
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
                        jo.put("ImageType", "In");
                        jo.put("TimeStamp", activity.captureTimestamp);
                        jo.put("CalculatedDeviation", activity.deviation);
                        jo.put("ImageLuminasity", "NA");
                        jo.put("ImageResolution", "NA");
                        dataJsa.put(jo);
                        String json = dataJsa.toString();
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(json));
                        GlobalDeclarations.editor.commit();
                        string = activity.getString(R.string.person_not_matched);
                        Utils.zeroValue(activity, string);
                    }
                } else if (activity.captureType.equalsIgnoreCase("Out time image")) {
                    activity.captureTimestamp = activity.timestampFormat.format(new Date());
                    if (r6.h.k(activity.regEmbedding1, activity.outTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap2;
                    } else if (r6.h.k(activity.regEmbedding2, activity.outTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap2;
                    } else if (r6.h.k(activity.regEmbedding3, activity.outTimeEmbedding)) {
                        Date date3 = new Date();
                        String time = activity.timeFormat.format(date3);
                        String date = activity.dateFormat.format(date3);
                        String amPm = activity.amPmFormat.format(date3);
                        activity.outDateText.setText(date);
                        activity.outTimeText.setText(time);
                        activity.outAmPmText.setText(amPm);
                        activity.attendanceTimestamp = activity.timestampFormat.format(date3);
                        activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap2));
                        activity.outTimeTick.setVisibility(View.VISIBLE);
                        activity.outTimeImage.setEnabled(false);
                        activity.outTimeBitmap = bitmap2;
                    } else {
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
                        string = activity.getString(R.string.person_not_matched);
                        Utils.zeroValue(activity, string);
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
                string = activity.getString(R.string.please_try_again);
                Utils.zeroValue(activity, string);
                return;
            }
        }
        // Runs even when no matching happened, because both bitmaps were already present.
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
        } catch (Exception e2) {
            string = activity.getString(R.string.please_try_again);
            Utils.zeroValue(activity, string);
        }
    }

    /**
     * Appends `value` to the group for `key`. A new group is linked in at the tail, just before
     * the sentinel head. An existing group keeps its place, and the passed key is handed to
     * key.a() because the map keeps the first key.
     */
    public final void putEntry(z8.k_2 key, Object value) {
        Map groupedLinkedMap = (Map) this.holder;
        z8.f_2 linkedMap = (z8.f_2) groupedLinkedMap.get(key);
        if (linkedMap == null) {
            linkedMap = new z8.f_2(key);
            // Unlink the new entry, then insert it just before the head (as the tail).
            z8.f_2 previous = linkedMap.d;
            previous.c = linkedMap.c;
            linkedMap.c.d = previous;
            z8.f_2 head = (z8.f_2) this.delegate;
            linkedMap.d = head.d;
            linkedMap.c = head;
            head.d = linkedMap;
            linkedMap.d.c = linkedMap;
            groupedLinkedMap.put(key, linkedMap);
        } else {
            key.a();
        }
        if (linkedMap.b == null) {
            linkedMap.b = new ArrayList();
        }
        linkedMap.b.add(value);
    }

    /**
     * Drops one interested thread for `str`. When the count reaches zero, the lock is removed from
     * the map and pooled. Releasing a key with no entry in the map, or one whose count is already
     * below 1, throws instead of unlocking.
     */
    public final void releaseLock(String str) {
        a9.b_2 safeKeyLock;
        synchronized (this) {
            Object found = ((Map) this.delegate).get(str);
            p3.s_2.w(found);
            safeKeyLock = (a9.b_2) found;
            int i2 = safeKeyLock.b;
            // A count of 0 means no holder. Continuing would drive it negative and hand out a lock
            // no one owns.
            if (i2 >= 1) {
                int i3 = i2 - 1;
                safeKeyLock.b = i3;
                if (i3 == 0) {
                    a9.b_2 removedLock = (a9.b_2) ((Map) this.delegate).remove(str);
                    // The map must still hold this exact lock object. A different object means the
                    // bookkeeping for this key has diverged, so it stops with an exception.
                    if (removedLock.equals(safeKeyLock)) {
                        a9.c_2 lockPool = (a9.c_2) this.holder;
                        synchronized (lockPool.a) {
                            // At most 10 idle lock objects are kept. Extra ones are dropped for
                            // the garbage collector.
                            if (lockPool.a.size() < 10) {
                                lockPool.a.offer(removedLock);
                            }
                        }
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + safeKeyLock + ", but actually removed: " + removedLock + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + safeKeyLock.b);
            }
        }
        // The lock is unlocked after leaving this object's monitor, so the monitor is not held
        // during the unlock. The map entry is already gone by then when the count hit zero.
        safeKeyLock.a.unlock();
    }

    /**
     * Walks backwards from the tail, via `d`, toward the front. It returns the newest value of the
     * first non-empty group found. Empty groups met on the way, including those left by misses in
     * getEntry, are unlinked, removed from the map and passed to key.a(). It returns null only
     * when every group is empty.
     */
    public final Object removeLastEntry() {
        z8.f_2 head = (z8.f_2) this.delegate;
        z8.f_2 last = head;
        while (true) {
            last = last.d;
            if (last.equals(head)) {
                return null;
            }
            Object ret = null;
            ArrayList arrayList = last.b;
            int i = 0;
            if (arrayList != null) {
                i = arrayList.size();
            }
            if (i > 0) {
                ret = last.b.remove(i - 1);
            }
            if (ret != null) {
                return ret;
            }
            z8.f_2 previous = last.d;
            previous.c = last.c;
            last.c.d = previous;
            Object entryKey = last.a;
            ((Map) this.holder).remove(entryKey);
            ((z8.k_2) entryKey).a();
        }
    }

    /**
     * Kinds 2 and 5 decode an image from the Uri, emit it once and complete. Any exception goes to
     * the emitter instead.
     */
    public final void subscribe(fb.b_2 emitter) {
        int i = this.kind;
        Object obj = this.delegate;
        Object target = this.holder;
        switch (i) {
            case 2:
                try {
                    emitter.e(LocateSchoolActivity.loadFromUri(((LocateSchoolCallback) target).activity, (Uri) obj));
                    emitter.c();
                } catch (Exception e) {
                    emitter.d(e);
                }
                return;
            case 5:
                try {
                    emitter.e(LeaveApplicationActivity.loadFromUri((LeaveApplicationActivity) ((DispatchingCallback) target).target, (Uri) obj));
                    emitter.c();
                } catch (Exception e) {
                    emitter.d(e);
                }
                return;
            case 25:
                // For detector kinds, all emission and error reporting is skipped whenever
                // emitter.a() is true. It is checked again after the work because the work can
                // take time.
                if (!emitter.a()) {
                    try {
                        k.a_2 detector = (k.a_2) target;
                        na.a_2 image = (na.a_2) obj;
                        // k.a_2.d runs on `image`, and the same instance is then emitted.
                        k.a_2.d(detector, image);
                        if (!emitter.a()) {
                            emitter.e(image);
                            emitter.c();
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(e);
                        }
                    }
                }
                return;
            case 26:
                if (!emitter.a()) {
                    try {
                        if (!emitter.a()) {
                            emitter.e(k.a_2.c((k.a_2) target, (x.y0_2) obj));
                            emitter.c();
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(e);
                        }
                    }
                }
                return;
            case 27:
                if (!emitter.a()) {
                    try {
                        na.a_2 image = k.a_2.f((k.a_2) target, (Bitmap) obj);
                        if (!emitter.a()) {
                            emitter.e(image);
                            emitter.c();
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(e);
                        }
                    }
                }
                return;
            default:
                if (!emitter.a()) {
                    try {
                        k.a_2 detector = (k.a_2) target;
                        na.a_2 image = (na.a_2) obj;
                        k.a_2.e(detector, image);
                        if (!emitter.a()) {
                            emitter.e(image);
                            emitter.c();
                        }
                    } catch (Exception e) {
                        if (!emitter.a()) {
                            emitter.d(e);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final String a(int i, int i2, Bitmap.Config config)
    {
        return getBitmapString(i, i2, config);
    }

    /**
     * The fields b, c and d are overwritten, so whatever the pooled key held before does not
     * matter. The bitmap is filed under its exact width, height and config.
     */
    @Override
    public final void b(Bitmap bitmap)
    {
        z.u0_2 keyPool = (z8.c_2) this.delegate;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        z8.b_2 key = (z8.b_2) keyPool.l();
        key.b = width;
        key.c = height;
        key.d = config;
        ((AuthInterceptor) this.holder).putEntry(key, bitmap);
    }

    @Override
    public final Bitmap c(int i, int i2, Bitmap.Config config)
    {
        z8.b_2 key = (z8.b_2) ((z8.c_2) this.delegate).l();
        key.b = i;
        key.c = i2;
        key.d = config;
        // Only a bitmap with the same width, height and config can come back. Null means none is
        // stored. A hit also moves that size group to the front.
        return (Bitmap) ((AuthInterceptor) this.holder).getEntry(key);
    }

    @Override
    public final void d(Exception exc)
    {
        // A failure is reported only if this load is still the generator's current one, compared
        // by identity. Callbacks from a replaced load are dropped.
        y8.i0_2 generator = (y8.i0_2) this.holder;
        c9.t_2 loadData = (c9.t_2) this.delegate;
        c9.t_2 current = generator.f;
        boolean z = current != null && current == loadData;
        if (z)
        {
            y8.f_2 originalKey = generator.g;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
            w8.a_2 dataSource = fetcher.c();
            generator.b.a(originalKey, exc, fetcher, dataSource);
        }
    }

    /**
     * When the holder carries a stored IOException, the bitmap goes back to `bitmapPool` before
     * the exception is rethrown, so it is not lost. A null bitmap is skipped. With no stored
     * exception this does nothing.
     */
    @Override
    public final void e(Bitmap bitmap, z8.d_2 bitmapPool)
    {
        try {
            IOException exception = ((p9.d_2) this.holder).b;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.b(bitmap);
                }
                throw exception;
            }
        } catch (Throwable done) {
            // sneakyThrow never returns. `throw` is written only so the compiler sees the block
            // end here. The checked IOException escapes even though the signature declares none.
            throw sneakyThrow(done);
        }
    }

    @Override
    public final void f()
    {
        // The write to c is made under the stream's own monitor, so it is ordered with other code
        // that locks the stream.
        f9.v_2 stream = (f9.v_2) this.delegate;
        synchronized (stream)
        {
            stream.c = stream.a.length;
        }
    }

    @Override
    public final int g(w8.i_2 options)
    {
        return ((w8.l_2) this.holder).g(options);
    }

    @Override
    public final void h(Object obj)
    {
        y8.i0_2 generator = (y8.i0_2) this.holder;
        c9.t_2 loadData = (c9.t_2) this.delegate;
        c9.t_2 current = generator.f;
        boolean z = current != null && current == loadData;
        if (z)
        {
            y8.o_2 diskCacheStrategy = generator.a.p;
            // Data is kept in generator.e and rescheduled only when it is non-null and the disk
            // cache strategy accepts its data source. Otherwise, including null data, it goes
            // straight to the callback with the original key.
            boolean z2 = obj != null && diskCacheStrategy.a(loadData.c.c());
            if (z2)
            {
                generator.e = obj;
                generator.b.d();
            }
            else
            {
                y8.g_2 callback = generator.b;
                w8.f_2 sourceKey = loadData.a;
                com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
                callback.c(sourceKey, obj, fetcher, fetcher.c(), generator.g);
            }
        }
    }

    @Override
    public final void i(String message) {
        // Only kind 0 reacts. It shows the message and closes the image. Every other kind ignores
        // it.
        switch (this.kind) {
            case 0:
                ((CameraActivityWithAntiSpoofing) ((k4.j_2) this.holder).b).statusText.setText(message);
                ((x.y0_2) this.delegate).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final void j() {
        // Kind 1 dismisses the progress dialog before showing the message. Kind 3 and the default
        // only show the message and leave any dialog open.
        int i = this.kind;
        Object target = this.holder;
        switch (i) {
            case 0:
                ((x.y0_2) this.delegate).close();
                return;
            case 1: {
                CaptureTeacherCallback callback = (CaptureTeacherCallback) target;
                boolean finishing = callback.activity.isFinishing();
                CaptureTeacher activity = callback.activity;
                if (!finishing && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.zeroValue(activity, activity.getString(R.string.dont_move_while_capture_photo));
                return;
            }
            case 3: {
                TeacherAttendanceCallback callback = (TeacherAttendanceCallback) target;
                String string = callback.activity.getString(R.string.dont_move_while_capture_photo);
                Utils.zeroValue(callback.activity, string);
                return;
            }
            default: {
                FlnAttendanceCallback callback = (FlnAttendanceCallback) target;
                String string = callback.activity.getString(R.string.dont_move_while_capture_photo);
                Utils.zeroValue(callback.activity, string);
                return;
            }
        }
    }

    @Override
    public final boolean k(Object obj, File file, w8.i_2 options)
    {
        y8.e0_2 resource = (y8.e0_2) obj;
        // resource.get() must be a BitmapDrawable. Its bitmap is wrapped with the pool held in
        // `delegate` and encoded by the wrapped encoder.
        return ((w8.l_2) this.holder).k(new f9.c_2(((BitmapDrawable) resource.get()).getBitmap(), (z8.d_2) this.delegate), file, options);
    }

    @Override
    public final int l(Bitmap bitmap)
    {
        return p9.k_2.c(bitmap);
    }

    /**
     * A policy of 0 sends no cache directive. Otherwise the request uses either the shared
     * tc.c_2.o instance or one built from the negated fa.a_2.b and fa.a_2.c checks, with every
     * numeric limit set to -1.
     */
    @Override
    public final ia.j_2 m(Uri uri, int i) throws ia.k_2
    {
        tc.c_2 cacheControl = null;
        if (i != 0) {
            cacheControl = fa.a_2.a(i)
                    ? tc.c_2.o
                    : new tc.c_2(
                    !fa.a_2.b(i),
                    !fa.a_2.c(i),
                    -1, -1, false, false, false, -1, -1, false, false, false, null
            );
        }
        tc.e0_2 builder = new tc.e0_2();
        builder.g(uri.toString());
        if (cacheControl != null) {
            builder.c(cacheControl);
        }
        tc.f0_2 request = builder.b();
        // The call runs synchronously and blocks the calling thread until the response headers
        // arrive.
        tc.l0_2 response = FirebasePerfOkHttpClient.execute(new xc.i_2((tc.c0_2) this.delegate, request, false));
        int code = response.d;
        tc.p0_2 body = response.g;
        // Redirect codes count as failures too. The body is closed before throwing. A 404 with
        // message Not Found produces "404 Not Found", plus the policy and the code.
        if (code >= 300) {
            body.close();
            throw new ia.k_2(code + " " + response.c, i, code);
        }
        // The caller now owns the body stream and must close it. The flag is true when response.j
        // is set.
        return new ia.j_2(
                body.byteStream(),
                response.j != null,
                body.contentLength()
        );
    }

    @Override
    public final String n(Bitmap bitmap)
    {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Pops the most recently added value of the group for `key`, or null. Even a miss creates an
     * empty group, and that group is moved to the front, right after the head. Groups fetched
     * recently therefore sit farthest from the eviction end.
     */
    public final Object getEntry(z8.k_2 key) {
        Map groupedLinkedMap = (Map) this.holder;
        z8.f_2 linkedMap = (z8.f_2) groupedLinkedMap.get(key);
        if (linkedMap == null) {
            linkedMap = new z8.f_2(key);
            groupedLinkedMap.put(key, linkedMap);
        } else {
            key.a();
        }
        // Move the entry to the front, right after the head.
        z8.f_2 previous = linkedMap.d;
        previous.c = linkedMap.c;
        linkedMap.c.d = previous;
        linkedMap.d = ((z8.f_2) this.delegate);
        linkedMap.c = ((z8.f_2) this.delegate).c;
        linkedMap.c.d = linkedMap;
        linkedMap.d.c = linkedMap;
        ArrayList arrayList = linkedMap.b;
        int i = 0;
        if (arrayList != null) {
            i = arrayList.size();
        }
        // Values come off the end of the list, so within one group the order is last in, first
        // out.
        if (i > 0) {
            return linkedMap.b.remove(i - 1);
        }
        return null;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        switch (this.kind) {
            case 0: {
                Bitmap faceBitmap = ((la.a_2) obj).a;
                k4.j_2 transformer = (k4.j_2) this.holder;
                CameraActivityWithAntiSpoofing activity = (CameraActivityWithAntiSpoofing) transformer.b;
                activity.cameraProvider.f(activity.imageAnalysis);
                activity.statusText.setText(activity.getResources().getString(R.string.capturing_photo_dont_move));
                activity.previewOverlay.setBackground(activity.getResources().getDrawable(R.drawable.preview_circle_green));
                // With no face bitmap the activity is neither given a result nor finished. The
                // image below is still closed in both cases.
                if (faceBitmap != null) {
                    Paint paint = new Paint();
                    paint.setStrokeWidth(10.0F);
                    paint.setColor(-65536);
                    paint.setStyle(Paint.Style.STROKE);
                    // Drawing into an RGB_565 copy drops any alpha channel.
                    Bitmap copy = Bitmap.createBitmap(faceBitmap.getWidth(), faceBitmap.getHeight(), Bitmap.Config.RGB_565);
                    new Canvas(copy).drawBitmap(faceBitmap, 0.0F, 0.0F, null);
                    Bitmap output = new BitmapDrawable(activity.getResources(), copy).getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect.
                    output.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("image", bytes);
                        // -1 is RESULT_OK. The failure path below returns 0, RESULT_CANCELED, with
                        // no image extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getResources().getString(R.string.image_capture_failed), Toast.LENGTH_SHORT).show();
                        activity.setResult(0, new Intent());
                        activity.finish();
                    }
                }
                ((x.y0_2) this.delegate).close();
                return;
            }
            // Every non-zero kind ends in handleEmbedding, which switches on kind again.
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
     * The output map has a single entry, index 0 mapped to the buffer's `a`, whatever the kind.
     */
    public final Map getOutputMap() {

        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 22:
                Map hashMap = new HashMap();
                hashMap.put(Integer.valueOf(0), ((pe.a_2) obj).a);
                return hashMap;
            case 23:
                Map hashMap2 = new HashMap();
                hashMap2.put(Integer.valueOf(0), ((pe.a_2) obj).a);
                return hashMap2;
            default:
                Map hashMap3 = new HashMap();
                hashMap3.put(Integer.valueOf(0), ((pe.a_2) obj).a);
                return hashMap3;
        }
    }

    /**
     * The name list keeps first-seen order without duplicates. The returned list is the live
     * bucket, not a copy.
     */
    public final synchronized List getOrAddBucket(String str)
    {
        List list;
        if (!((List<String>) this.delegate).contains(str))
        {
            ((List<String>) this.delegate).add(str);
        }
        list = (List) ((Map) this.holder).get(str);
        if (list == null)
        {
            list = new ArrayList();
            ((Map) this.holder).put(str, list);
        }
        return list;
    }

    /**
     * Evicts from the group farthest from the front, the one fetched by c() least recently.
     * Putting into an existing group does not move it.
     */
    @Override
    public final Bitmap removeLast()
    {
        return (Bitmap) ((AuthInterceptor) this.holder).removeLastEntry();
    }

    /**
     * The stream is reset in finally, so the next parser starts from the same mark whether this
     * one returns or throws. The stream must support reset.
     */
    public final int parseFromStream(w8.d_2 parser) throws IOException
    {
        InputStream byteStream = (InputStream) this.delegate;
        try {
            return parser.b(byteStream, (z8.h) this.holder);
        } finally {
            byteStream.reset();
        }
    }

    /**
     * Both branches are the same. Every kind other than 22 takes the default, which still needs
     * holder to be ma.a_2 and delegate to be pe.a_2, as in kinds 22 and 24.
     */
    public final ArrayList classify()
    {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 22: {
                ma.a_2 classifier = (ma.a_2) this.holder;
                return new androidx.appcompat.app.i_2(classifier.b, (pe.a_2) classifier.c.b((pe.a_2) obj)).w();
            }
            default: {
                ma.a_2 classifier = (ma.a_2) this.holder;
                return new androidx.appcompat.app.i_2(classifier.b, (pe.a_2) classifier.c.b((pe.a_2) obj)).w();
            }
        }
    }

    /**
     * Buckets are visited in name-list order. An entry matches when its `a` accepts contentClass
     * and subClass accepts its `b`. For example, a = Object and b = Bitmap match contentClass
     * String with subClass Object.
     */
    public final synchronized ArrayList getResourceClasses(Class<?> contentClass, Class<?> subClass)
    {
        ArrayList list;
        list = new ArrayList();
        for (String str : (List<String>) this.delegate)
        {
            List list2 = (List) ((Map) this.holder).get(str);
            if (list2 != null)
            {
                Iterator it = list2.iterator();
                while (it.hasNext())
                {
                    k9.c_2 entry = (k9.c_2) it.next();
                    boolean matches = false;
                    boolean z = entry.a.isAssignableFrom(contentClass);
                    if (z && subClass.isAssignableFrom(entry.b)) {
                        matches = true;
                    }
                    // Duplicate classes are skipped, so the first occurrence decides the order.
                    if (matches && !list.contains(entry.b))
                    {
                        list.add(entry.b);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the cached string for `key`, or computes and caches it. The cache is only touched
     * while holding its own monitor. The digest runs outside that monitor, so two threads missing
     * on the same key can both compute it and both store the result.
     */
    public final String getSafeKey(w8.f_2 key)
    {
        String safeKey;
        synchronized ((p9.g_2) this.delegate) {
            safeKey = (String) ((p9.g_2) this.delegate).a(key);
        }
        if (safeKey == null) {
            Object obj = ((q4.c_2) this.holder).b();
            p3.s_2.w(obj);
            a9.j_2 container = (a9.j_2) obj;
            // The container goes back to the pool in the finally block even when key.a or digest()
            // throws, so a failure never drains the pool.
            try {
                key.a(container.a);
                byte[] digest = container.a.digest();
                char[] cArr = p9.k_2.b;
                // cArr is one static buffer shared by every caller. The lock keeps two encodings
                // from interleaving in it, and new String copies it before the lock is released.
                synchronized (cArr) {
                    // Hex-encode the digest.
                    for (int i2 = 0; i2 < digest.length; i2++) {
                        // Masking with 255 turns the signed byte into 0..255. For byte -1: i3 is
                        // 255, both nibbles are 15, and both characters come from cArr2[15]. For
                        // 171: the high nibble is 10 and the low is 11.
                        int i3 = digest[i2] & 255;
                        int i4 = i2 * 2;
                        char[] cArr2 = p9.k_2.a;
                        cArr[i4] = cArr2[i3 >>> 4];
                        cArr[i4 + 1] = cArr2[i3 & 15];
                    }
                    // The whole buffer becomes the string, so cArr must be exactly twice the
                    // digest length. Any other length leaves stale or missing characters.
                    safeKey = new String(cArr);
                }
            } finally {
                ((q4.c_2) this.holder).a(container);
            }
        }
        synchronized ((p9.g_2) this.delegate) {
            ((p9.g_2) this.delegate).d(key, safeKey);
            return safeKey;
        }
    }

    /**
     * With no pool, each call allocates a new array of exactly `i` bytes.
     */
    public final byte[] obtainByteArray(int i) {
        z8.h byteArrayPool = (z8.h) this.holder;
        if (byteArrayPool == null) {
            return new byte[i];
        }
        return (byte[]) byteArrayPool.c(byte[].class, i);
    }

    /**
     * Kind 1 fills the three registration slots. Kind 3 handles teacher attendance, and every
     * other kind handles FLN attendance.
     */
    public final void handleEmbedding(float[] embedding) {
        switch (this.kind) {
            case 1: {
                CaptureTeacherCallback callback = (CaptureTeacherCallback) this.holder;
                // Any step other than "first" or "second", including unexpected values, is treated
                // as the third capture.
                boolean isFirst = callback.activity.captureStep.equalsIgnoreCase("first");
                CaptureTeacher activity = callback.activity;
                Bitmap bitmap = (Bitmap) this.delegate;
                if (isFirst) {
                    activity.firstImage.setBackground(null);
                    activity.firstImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.firstBitmap = bitmap;
                    activity.firstImageData = activity.capturedImageData;
                    activity.firstLatitude = activity.currentLatitude;
                    activity.firstLongitude = activity.currentLongitude;
                    activity.firstAddress = activity.currentAddress;
                    // The first capture is never compared. Its embedding is the reference for the
                    // second and third.
                    activity.firstEmbedding = embedding;
                } else if (activity.captureStep.equalsIgnoreCase("second")) {
                    // The slot is filled before the match result is used. A mismatch then resets
                    // it to the placeholder with empty strings and a null bitmap.
                    boolean matched = r6.h.k(activity.firstEmbedding, embedding);
                    activity.secondImage.setBackground(null);
                    activity.secondImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.secondBitmap = bitmap;
                    activity.secondImageData = activity.capturedImageData;
                    activity.secondLatitude = activity.currentLatitude;
                    activity.secondLongitude = activity.currentLongitude;
                    activity.secondAddress = activity.currentAddress;
                    activity.secondCaptureTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    if (!matched) {
                        try {
                            activity.getResources().getString(R.string.app_name);
                            Utils.showAlertDialog(activity, activity.getString(R.string.first_second_images_not_matched), false);
                            activity.secondImage.setImageDrawable(activity.getDrawable(R.drawable.camera_user));
                            activity.secondBitmap = null;
                            activity.secondImageData = "";
                            activity.secondLatitude = "";
                            activity.secondLongitude = "";
                            activity.secondAddress = "";
                            JSONArray dataJsa;
                            // The failure log is a JSON array. An empty string starts a new array,
                            // and each mismatch appends one entry, written back encrypted.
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
                            jo.put("TimeStamp", activity.secondCaptureTime);
                            jo.put("CalculatedDeviation", 0.0);
                            jo.put("ImageLuminasity", "NA");
                            jo.put("ImageResolution", "NA");
                            dataJsa.put(jo);
                            String json = dataJsa.toString();
                            SharedPreferences.Editor editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor = editor;
                            editor.putString("teacherRegFailureLog", Encrypt.encrypt(json));
                            // commit() writes synchronously, so the entry is on disk before the
                            // method continues.
                            GlobalDeclarations.editor.commit();
                        } catch (Exception e) {
                            Utils.zeroValue(activity, activity.getString(R.string.dont_move_while_capture_photo));
                        }
                    }
                } else {
                    boolean matched = r6.h.k(activity.firstEmbedding, embedding);
                    activity.thirdImage.setBackground(null);
                    activity.thirdImage.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
                    activity.thirdBitmap = bitmap;
                    activity.thirdImageData = activity.capturedImageData;
                    activity.thirdLatitude = activity.currentLatitude;
                    activity.thirdLongitude = activity.currentLongitude;
                    activity.thirdAddress = activity.currentAddress;
                    activity.thirdCaptureTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    if (!matched) {
                        try {
                            activity.getResources().getString(R.string.app_name);
                            Utils.showAlertDialog(activity, activity.getString(R.string.first_third_images_not_matched), false);
                            activity.thirdImage.setImageDrawable(activity.getDrawable(R.drawable.camera_user));
                            activity.thirdBitmap = null;
                            activity.thirdImageData = "";
                            activity.thirdLatitude = "";
                            activity.thirdLongitude = "";
                            activity.thirdAddress = "";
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
                            jo.put("TimeStamp", activity.thirdCaptureTime);
                            jo.put("CalculatedDeviation", 0.0);
                            jo.put("ImageLuminasity", "NA");
                            jo.put("ImageResolution", "NA");
                            dataJsa.put(jo);
                            String json = dataJsa.toString();
                            SharedPreferences.Editor editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor = editor;
                            editor.putString("teacherRegFailureLog", Encrypt.encrypt(json));
                            GlobalDeclarations.editor.commit();
                        } catch (Exception e) {
                            Utils.zeroValue(activity, activity.getString(R.string.dont_move_while_capture_photo));
                        }
                    }
                }
                // Submit is enabled only when all three bitmaps are present. A reset slot keeps it
                // disabled until a matching retake.
                if (activity.firstBitmap != null && activity.secondBitmap != null && activity.thirdBitmap != null) {
                    activity.submitButton.setEnabled(true);
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.dark_yellow));
                    // -1 is opaque white.
                    activity.submitButton.setTextColor(-1);
                }
                return;
            }
            case 3:
                handleTeacherAttendanceEmbedding(embedding);
                return;
            default:
                handleFlnAttendanceEmbedding(embedding);
                return;
        }
    }

    @Override
    public String toString() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            // Kind 10 prints the nested map's text under a fixed heading.
            case 10:
                return "AttributeStrategy:\n  " +
                        (AuthInterceptor) this.holder;
            case 11:
                // Walks forward from the sentinel until it returns to it, printing key and value
                // count per group. For example "GroupedLinkedMap( {k:2}, {j:0} )". An empty map
                // gives "GroupedLinkedMap(  )".
                StringBuilder sb =
                        new StringBuilder(
                        "GroupedLinkedMap( ");
                boolean hasEntries = false;
                for (z8.f_2 linkedMap = ((z8.f_2)
                        obj).c;
                     !linkedMap.equals((z8.f_2)
                             obj); linkedMap =
                             linkedMap.c) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(linkedMap.a);
                    sb.append(':');
                    sb.append(linkedMap.b != null ?
                            linkedMap.b.size() : 0);
                    sb.append("}, ");
                }
                // Drops the trailing ", " after the last group. It is skipped when no group was
                // printed.
                if (hasEntries) {
                    sb.delete(sb.length() - 2,
                            sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 29:
                return (String) obj;
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. The original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
