/*
 * Adapts several callback interfaces onto one object, where the integer kind and the untyped
 * delegate decide which screen receives each event. Camera frames go to analyze, which moves face
 * detection onto a background scheduler and registers the subscription with the delegate's spoof
 * controller. Activity results arrive through onActivityResult and are routed by kind in
 * handleResult to a learning-progress, login, green-points or OMR screen. onResult passes a chosen
 * learning level to the baseline assessment screen. onSuccess steps a landing screen through three
 * float-array results, then stores them encrypted in shared preferences.
 */
package compat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AuthInterceptor;
import com.ap.schoolattendance.workflow.BaselineAssessmentActivity;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MyGreenPointsActivity;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;

import app.adapters.ResultCallback;
import app.facecheck.FaceHelper;
import args.ArgBinder;
import app.hubs.GlideExperiments;
import app.camera.TaggedHolder;
import app.listeners.DialogClickListener2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import processing.ProcessingCallback;
import androidx.core.app.ActivityCompat;
import android.content.Context;

/**
 * Each instance serves one delegate. Callers must pair kind with a delegate of the matching
 * activity type, because every method casts delegate without checking and a mismatch throws
 * ClassCastException.
 */
public class MultiWrapper implements ResultCallback, ActivityResultCallback, ImageAnalysis.Analyzer, ProcessingCallback {
    /**
     * Untyped target that each method casts to the activity it expects, for example
     * CameraActivityWithAntiSpoofing in analyze and LandingActivityNew in onSuccess.
     */
    public final Object delegate;
    /**
     * Read only by handleResult: 24, 27 and 28 select their screens, and any other value falls to
     * the OMR branch. The other callbacks ignore it.
     */
    public final int kind;

    /**
     * Both fields are final, so the pairing fixed here holds for the wrapper's whole lifetime.
     */
    public MultiWrapper(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * The detection task runs on the background scheduler and its result is mapped through
     * GlideExperiments' face-crop step. Both the value and any error are delivered to resultHandler on the main
     * thread.
     */
    @Override
    public final void analyze(ImageProxy checkedChangeListener) {
        // The spoof controller holds the shared pieces: its third slot is the FaceHelper that does
        // detection, and its second is the CompositeDisposable that owns the subscription.
        TaggedHolder taggedHolder = ((CameraActivityWithAntiSpoofing) this.delegate).spoofController;
        // resultHandler captures this wrapper and the frame, so the success and error consumers
        // below work on the same ImageProxy.
        AuthInterceptor resultHandler = new AuthInterceptor(0, this, checkedChangeListener);
        FaceHelper faceHelper = (FaceHelper) taggedHolder.third;
        AuthInterceptor detectionTask = new AuthInterceptor(26, faceHelper, checkedChangeListener);
        // fromCallable defers the detection work until subscription, so nothing runs at this line
        // on the analyzer thread.
        Observable source = Observable.fromCallable(detectionTask);
        Scheduler scheduler = Schedulers.io();
        Observable subscribed = source.subscribeOn(scheduler);
        // The mapper receives the same controller, whose slots it can use while flatMap turns each
        // detection result into a new observable.
        GlideExperiments mapper = new GlideExperiments(taggedHolder, 0);
        Observable mapped = subscribed.flatMap(mapper);
        Observable observed = mapped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        ArgBinder onNext = new ArgBinder(resultHandler, 2);
        ArgBinder onError = new ArgBinder(resultHandler, 3);
        // subscribe starts the chain at once, and the returned Disposable is the handle that can
        // cancel it.
        Disposable observer = observed.subscribe(onNext, onError);
        ((CompositeDisposable) taggedHolder.second).add(observer);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Every kind forwards the same cast result, and handleResult makes the per-kind choice
        // again from the same field. The argument must be an ActivityResult or the cast throws.
        switch (this.kind) {
            case 24:
                handleResult((ActivityResult) obj);
                return;
            case 27:
                handleResult((ActivityResult) obj);
                return;
            case 28:
                handleResult((ActivityResult) obj);
                return;
            default:
                handleResult((ActivityResult) obj);
                return;
        }
    }

    /**
     * kind picks the screen: 24 is learning progress, 27 is login, 28 is green points, and any
     * other kind treats delegate as OMRCapturingActivity. Codes other than Activity.RESULT_OK
     * do nothing here except for login.
     */
    public final void handleResult(ActivityResult activityResult) {
        switch (this.kind) {
            case 24:
                // Any exception in this branch, such as a failed cast of delegate, shows the
                // generic retry dialog instead of propagating.
                try {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = activityResult.getData();
                        // There are three outcomes: a Data extra fills the field, an intent
                        // without it clears statusText, and no intent at all shows the failure
                        // toast.
                        if (intent != null && intent.getStringExtra("Data") != null) {
                            Toast.makeText((ByjusLearningProgressActivity) this.delegate, "Barcode scanned successfully", Toast.LENGTH_SHORT).show();
                            // The scanned text is kept in statusText and also shown in the scanner
                            // field, so both hold the same value.
                            String stringExtra = intent.getStringExtra("Data");
                            ((ByjusLearningProgressActivity) this.delegate).statusText = stringExtra;
                            ((ByjusLearningProgressActivity) this.delegate).barcodeScannerEditText.setText(stringExtra);
                        } else if (intent != null && intent.getStringExtra("Data") == null) {
                            ((ByjusLearningProgressActivity) this.delegate).statusText = "";
                        } else {
                            Toast.makeText((ByjusLearningProgressActivity) this.delegate, "Barcode scanned failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e10) {
                    ByjusLearningProgressActivity byjusLearningProgressActivity = (ByjusLearningProgressActivity) this.delegate;
                    Utils.showDialogForContext(byjusLearningProgressActivity, byjusLearningProgressActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
                return;
            case 27: {
                // Unlike the other branches, login also acts on non-OK results, which skip
                // straight to showing the login layout at the end.
                LoginActivity loginActivity = (LoginActivity) this.delegate;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Missing permissions end the flow here with request code 0, and the login
                    // layout is not made visible on this path.
                    if (!loginActivity.hasAllPermissions()) {
                        // API 33 and above request the permissionsApi33 set, and older versions
                        // request the legacy set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(loginActivity, loginActivity.permissionsApi33, 0);
                            return;
                        }
                        ActivityCompat.requestPermissions(loginActivity, loginActivity.permissionsLegacy, 0);
                        return;
                    }
                    // The location fields are reset to the string "0" before any login path runs.
                    loginActivity.latitude = "0";
                    loginActivity.longitude = "0";
                    loginActivity.accuracy = "0";
                    // A launch from a notification takes priority over automatic login.
                    if (loginActivity.fromNotification) {
                        loginActivity.handleNotificationIntent();
                        return;
                    }
                    // Login with the saved credentials goes ahead only when automatic date and
                    // time is on. Otherwise a dialog asks for it, and control falls through to
                    // show the layout.
                    if (Utils.isAutoTimeEnabled(loginActivity)) {
                        loginActivity.login(loginActivity.savedUsername, loginActivity.savedPassword);
                        return;
                    }
                    loginActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(loginActivity, loginActivity.getString(R.string.automatic_date_time), false);
                }
                // Reached on non-OK results and after the date-time dialog, so the login form is
                // visible in both cases.
                loginActivity.loginLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 28:
                try {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        // The picked image URI comes from the result intent, and a null URI leaves
                        // every field unchanged.
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            ((MyGreenPointsActivity) this.delegate).photoBitmap = MediaStore.Images.Media.getBitmap(((MyGreenPointsActivity) this.delegate).getContentResolver(), selectedImage);
                            // A second stream is opened only to read EXIF, because the decoded
                            // Bitmap carries no orientation tag. The finally block closes it even
                            // if parsing throws.
                            InputStream is = ((MyGreenPointsActivity) this.delegate).getContentResolver().openInputStream(selectedImage);
                            ExifInterface ei;
                            try {
                                ei = is != null ? new ExifInterface(is) : null;
                            } finally {
                                if (is != null) {
                                    is.close();
                                }
                            }

                            // A missing tag reads as ORIENTATION_UNDEFINED, which takes the
                            // default branch and keeps the bitmap unrotated.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            // Only the three pure rotation tags are corrected, so mirrored
                            // orientations also take the default branch.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    ((MyGreenPointsActivity) this.delegate).rotatedBitmap = MyGreenPointsActivity.rotateBitmap(((MyGreenPointsActivity) this.delegate).photoBitmap, 90.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    ((MyGreenPointsActivity) this.delegate).rotatedBitmap = MyGreenPointsActivity.rotateBitmap(((MyGreenPointsActivity) this.delegate).photoBitmap, 180.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    ((MyGreenPointsActivity) this.delegate).rotatedBitmap = MyGreenPointsActivity.rotateBitmap(((MyGreenPointsActivity) this.delegate).photoBitmap, 270.0F);
                                    break;
                                default:
                                    ((MyGreenPointsActivity) this.delegate).rotatedBitmap = ((MyGreenPointsActivity) this.delegate).photoBitmap;
                                    break;
                            }

                            Bitmap rotatedBitmap = ((MyGreenPointsActivity) this.delegate).rotatedBitmap;
                            int width = rotatedBitmap.getWidth(), height = rotatedBitmap.getHeight();
                            // Each axis is scaled on its own to a fixed 600 by 840 target, so the
                            // aspect ratio is not kept. For example, a 1080 by 1920 photo gets
                            // factors of about 0.556 and 0.4375.
                            int newWidth = 600, newHeight = 840;
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            // createBitmap applies the matrix to the whole source, giving a result
                            // of about 600 by 840 whatever the input size.
                            Bitmap resizedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, width, height, matrix, false);
                            DateFormat dateFormat_Ll;
                            Calendar calendar;
                            calendar = Calendar.getInstance();
                            dateFormat_Ll = new SimpleDateFormat("dd-MM-yyy");
                            String baseName = "Arial";
                            int nFontSize = 15;
                            // only portrait images are processed
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
                                // The canvas wraps resizedBitmap itself, so any drawing lands in
                                // the same bitmap that is later compressed.
                                Canvas canvas = new Canvas(resizedBitmap);
                                canvas.drawBitmap(resizedBitmap, 0, 0, null);
                                Paint paint_Text = new Paint(Paint.FILTER_BITMAP_FLAG);
                                Typeface font = paint_Text.getTypeface();
                                Typeface tf = Typeface.create(baseName, Typeface.NORMAL);
                                paint_Text.setTypeface(tf);
                                paint_Text.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint paint_BackText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint_BackText.setARGB(255, 255, 0, 0);
                                paint_BackText.setTextAlign(Paint.Align.CENTER);

                                paint_BackText.setTextSize(nFontSize);

                                paint_BackText.setTextSize(nFontSize);

                                float baseLineAdjust = 2f;
                                // For an 840-pixel height, the origin moves to x = 840 / 100.5 -
                                // 2, about 6.36, and y = 840, the bottom-left corner.
                                canvas.translate(resizedBitmap.getHeight() / 100.5f - baseLineAdjust, resizedBitmap.getHeight());

                                // After the -90 degree rotation the x axis points up the left
                                // edge, so text drawn on this canvas runs bottom to top along that
                                // edge.
                                canvas.rotate(-90);

                                BitmapDrawable drawable = new BitmapDrawable(((MyGreenPointsActivity) this.delegate).getResources(), resizedBitmap);
                                Bitmap bit = drawable.getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Quality 100 keeps JPEG loss to a minimum. imageBytes holds the
                                // compressed bytes and selectedValue their Base64 text, which
                                // Base64.DEFAULT wraps with line breaks.
                                bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                ((MyGreenPointsActivity) this.delegate).imageBytes = baos.toByteArray();
                                ((MyGreenPointsActivity) this.delegate).selectedValue = Base64.encodeToString(((MyGreenPointsActivity) this.delegate).imageBytes, Base64.DEFAULT);
                                ((MyGreenPointsActivity) this.delegate).selfiePhoto.setImageBitmap(bit);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while loading, reading EXIF or scaling lands here and shows a
                    // non-cancelable alert, so the user has to press Ok.
                    e.printStackTrace();
                    new AlertDialog.Builder((MyGreenPointsActivity) this.delegate)
                            .setMessage("Please try again")
                            .setTitle(((MyGreenPointsActivity) this.delegate).getResources().getString(R.string.alert))
                            .setPositiveButton("Ok", new DialogClickListener2(this, 11))
                            .setCancelable(false)
                            .show();
                }
                return;
            default:
                try {
                    // Same three-way handling as the learning-progress branch, except that the
                    // scanned value goes only into inputEditText.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = activityResult.getData();
                        if (intent != null && intent.getStringExtra("Data") != null) {
                            Toast.makeText((OMRCapturingActivity) this.delegate, "Barcode scanned successfully", Toast.LENGTH_SHORT).show();
                            String stringExtra = intent.getStringExtra("Data");
                            ((OMRCapturingActivity) this.delegate).getClass();
                            ((OMRCapturingActivity) this.delegate).inputEditText.setText(stringExtra);
                        } else if (intent != null && intent.getStringExtra("Data") == null) {
                            ((OMRCapturingActivity) this.delegate).getClass();
                        } else {
                            Toast.makeText((OMRCapturingActivity) this.delegate, "Barcode scanning failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e10) {
                    OMRCapturingActivity omrCapturingActivity = (OMRCapturingActivity) this.delegate;
                    Utils.showDialogForContext(omrCapturingActivity, omrCapturingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(int i10, String str, String str2) {
        // str is kept as the learning level and str2 is shown in front of it. With str2 "A" and
        // str "L1", the label reads "A(L1)".
        BaselineAssessmentActivity baselineAssessmentActivity = (BaselineAssessmentActivity) this.delegate;
        baselineAssessmentActivity.learningProgress = str;
        baselineAssessmentActivity.studentNameText.setText(str2 + "(" + str + ")");
        // The assessment form is fetched for the current child, class and section at the selected
        // level, and the selection dialog is closed after that.
        BaselineAssessmentActivity.fetchAssessmentForm(baselineAssessmentActivity, baselineAssessmentActivity.childId, baselineAssessmentActivity.className, baselineAssessmentActivity.sectionId, str);
        baselineAssessmentActivity.alertDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a float array. What each call does depends on pendingPayload, which acts as
        // a step counter running from reg1 to reg3.
        float[] values = (float[]) obj;
        LandingActivityNew activity = (LandingActivityNew) this.delegate;
        // pendingPayload must be non-null here, since equalsIgnoreCase is called on it.
        if (activity.pendingPayload.equalsIgnoreCase("reg1")) {
            activity.valuesBuffer = values;
            activity.pendingPayload = "reg2";
            // Each step stores its result, advances the state and starts the next fetch. tempList
            // therefore needs at least three entries, because indexes 1 and 2 are read here and
            // below.
            LandingActivityNew.fetchFromUrl(activity, (String) activity.tempList.get(1), "reg2");
        } else if (activity.pendingPayload.equalsIgnoreCase("reg2")) {
            activity.valuesBufferTwo = values;
            activity.pendingPayload = "reg3";
            LandingActivityNew.fetchFromUrl(activity, (String) activity.tempList.get(2), "reg3");
        } else if (activity.pendingPayload.equalsIgnoreCase("reg3")) {
            activity.valuesBufferThree = values;
            // Results are saved in this branch only while the progress dialog is still showing, so
            // progressDialog must be non-null at this check.
            if (values != null) {
                if (activity.progressDialog.isShowing()) {
                    // Each of the three float arrays is turned into text, encrypted and stored
                    // under its own key, with the encrypted sync time stored beside them.
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBuffer)));
                    GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferTwo)));
                    GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferThree)));
                    // Locale.US fixes the digits and calendar, so the stored timestamp keeps one
                    // format on any device.
                    GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                    // commit writes synchronously on the calling thread and returns only after the
                    // write finishes.
                    GlobalDeclarations.editor.commit();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                }
            } else {
                // A null third result closes the dialog and saves nothing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } else {
            // Any state other than the three steps closes the dialog and then saves whatever the
            // buffers hold.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBuffer)));
            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferTwo)));
            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferThree)));
            GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
            GlobalDeclarations.editor.commit();
        }

        // Runs after every branch, including the mid-sequence steps, so the icon refreshes on each
        // result.
        activity.updateEmpAttIcon();
    }

    /**
     * Messages need no handling in this wrapper.
     */
    @Override
    public final void onMessage(String str) {
    }

    /**
     * Completion is ignored as well, and the result paths above do all the work.
     */
    @Override
    public final void onFinished() {
    }
}
