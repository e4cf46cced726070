package compat;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.q_2;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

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

import accessibility.ActivityHolder2;
import accessibility.CommandArguments;
import app.adapters.ResultCallback;
import camera.CheckedChangeListener;
import camera.SubmitCallback;
import delegates.DefaultDelegate;
import disposables.DisposableBag;
import app.facecheck.FaceHelper;
import fonts.FontRequestSpec;
import functions.CallbackConsumer;
import functions.HolderFunction;
import app.camera.TaggedHolder;
import input.InputContentDelegate;
import app.listeners.DialogClickListener2;
import observers.CallbackObserver;
import operators.CallableStream;
import operators.EmptyStream;
import operators.FlatMappedStream;
import operators.ScalarFlatMappedStream;
import profile.ProfileCallback;
import reactive.BufferConfig;
import reactive.RxScheduler;
import reactive.RxStream;
import result.ActivityResult;
import result.ActivityResultCallback;
import scalar.ScalarSupplier;
import schedulers.RxSchedulers;
import targets.ResultTarget;
import tasks.SuccessCallback;
import text.TextViewHelper;
import app.ui2.FullscreenController;
import uithread.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import viewcompat.ContentInfoBuilderApi31;
import viewcompat.ContentInfoBuilderLegacy;
import viewcompat.ContentInfoDelegate;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderLegacy;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerLegacy;
import viewcompat.InsetsWrapper;
import viewcompat.KeyboardControllerApi30;
import viewcompat.KeyboardControllerLegacy;
import androidx.core.app.ActivityCompat;

/**
 * One object plays many roles. kind picks the role and the type that delegate holds, and each
 * method casts delegate to the type its role needs, so calling a method meant for another kind
 * throws ClassCastException.
 */
public class MultiWrapper implements ContentInfoDelegate, InputContentDelegate, ActivityHolder2, ProfileCallback, ResultCallback, ActivityResultCallback, SubmitCallback, SuccessCallback {
    public final Object delegate;
    public final int kind;

    public MultiWrapper(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * The detection task runs on the background scheduler and its result is mapped through
     * HolderFunction. Both the value and any error are delivered to resultHandler on the main
     * thread.
     */
    @Override
    public final void process(CheckedChangeListener checkedChangeListener) {
        TaggedHolder taggedHolder = ((CameraActivityWithAntiSpoofing) this.delegate).spoofController;
        AuthInterceptor resultHandler = new AuthInterceptor(0, this, checkedChangeListener);
        FaceHelper faceHelper = (FaceHelper) taggedHolder.third;
        AuthInterceptor detectionTask = new AuthInterceptor(26, faceHelper, checkedChangeListener);
        RxStream source = new CallableStream(detectionTask);
        RxScheduler scheduler = RxSchedulers.background;
        RxStream subscribed = source.subscribeOn(scheduler);
        HolderFunction mapper = new HolderFunction(taggedHolder, 0);
        int bufferSize = BufferConfig.bufferSize;
        q_2.s0(bufferSize);
        RxStream mapped;
        // a source that already holds its value is mapped directly
        if (subscribed instanceof ScalarSupplier) {
            Object value = ((ScalarSupplier) subscribed).get();
            // A null held value gives an empty stream, so no value reaches resultHandler.
            mapped = value == null ? EmptyStream.INSTANCE : new ScalarFlatMappedStream(mapper, value);
        } else {
            mapped = new FlatMappedStream(subscribed, mapper, bufferSize);
        }
        RxStream observed = mapped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        CallbackConsumer onNext = new CallbackConsumer(resultHandler, 2);
        CallbackConsumer onError = new CallbackConsumer(resultHandler, 3);
        CallbackObserver observer = new CallbackObserver(onNext, onError);
        observed.subscribe(observer);
        ((DisposableBag) taggedHolder.second).add(observer);
    }

    /**
     * Every kind goes to handleResult, which switches on kind again.
     */
    @Override
    public final void onActivityResult(Object obj) {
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
     * other kind treats delegate as OMRCapturingActivity. A result code of -1 is
     * Activity.RESULT_OK, and other codes do nothing here except for login.
     */
    public final void handleResult(ActivityResult activityResult) {
        switch (this.kind) {
            case 24:
                try {
                    // There are three outcomes. A "Data" extra fills the field and statusText, an
                    // intent without it clears statusText, and no intent at all shows the failure
                    // toast.
                    if (activityResult.resultCode == -1) {
                        Intent intent = activityResult.data;
                        if (intent != null && intent.getStringExtra("Data") != null) {
                            Toast.makeText((ByjusLearningProgressActivity) this.delegate, "Barcode scanned successfully", Toast.LENGTH_SHORT).show();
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
                LoginActivity loginActivity = (LoginActivity) this.delegate;
                // If permissions are missing, they are requested with code 0 and the login layout
                // is left untouched. The API 33 set is used from Android 13 on.
                if (activityResult.resultCode == -1) {
                    if (!loginActivity.hasAllPermissions()) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            ActivityCompat.requestPermissions(loginActivity, loginActivity.permissionsApi33, 0);
                            return;
                        }
                        ActivityCompat.requestPermissions(loginActivity, loginActivity.permissionsLegacy, 0);
                        return;
                    }
                    // The location fields are reset to the string "0" before login continues.
                    loginActivity.latitude = "0";
                    loginActivity.longitude = "0";
                    loginActivity.accuracy = "0";
                    if (loginActivity.fromNotification) {
                        loginActivity.handleNotificationIntent();
                        return;
                    }
                    // Login with the saved credentials goes ahead only when the device uses
                    // automatic date and time. Otherwise the dialog is shown and the layout is
                    // made visible.
                    if (Utils.isAutoTimeEnabled(loginActivity)) {
                        loginActivity.performLogin(loginActivity.savedUsername, loginActivity.savedPassword);
                        return;
                    }
                    loginActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(loginActivity, loginActivity.getString(R.string.automatic_date_time), false);
                }
                // This is reached on a cancelled result and after the date-time dialog. It is not
                // reached after a permission request, notification handling or login.
                loginActivity.loginLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 28:
                try {
                    if (activityResult.resultCode == -1) {
                        Intent data = activityResult.data;
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            ((MyGreenPointsActivity) this.delegate).photoBitmap = MediaStore.Images.Media.getBitmap(((MyGreenPointsActivity) this.delegate).getContentResolver(), selectedImage);
                            InputStream is = ((MyGreenPointsActivity) this.delegate).getContentResolver().openInputStream(selectedImage);
                            ExifInterface ei = is != null ? new ExifInterface(is) : null;

                            // EXIF orientations of 90, 180 and 270 rotate the decoded bitmap by
                            // that angle. Flips and undefined values keep it as decoded.
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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
                            // The scale stretches the image to exactly 600 by 840 whatever its
                            // source shape. A 3000 by 4000 photo gets factors 0.2 and 0.21, so the
                            // aspect ratio is not kept.
                            int newWidth = 600, newHeight = 840;
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            Bitmap resizedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, width, height, matrix, false);
                            DateFormat dateFormat_Ll;
                            Calendar calendar;
                            calendar = Calendar.getInstance();
                            dateFormat_Ll = new SimpleDateFormat("dd-MM-yyy");
                            String baseName = "Arial";
                            int nFontSize = 15;
                            // only portrait images are processed
                            if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {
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
                                canvas.translate(resizedBitmap.getHeight() / 100.5f - baseLineAdjust, resizedBitmap.getHeight());

                                canvas.rotate(-90);

                                BitmapDrawable drawable = new BitmapDrawable(((MyGreenPointsActivity) this.delegate).getResources(), resizedBitmap);
                                Bitmap bit = drawable.getBitmap();
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Quality 100 keeps the JPEG as close to the bitmap as the format
                                // allows. The Base64.DEFAULT string below wraps its lines every 76
                                // characters.
                                bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                ((MyGreenPointsActivity) this.delegate).imageBytes = baos.toByteArray();
                                ((MyGreenPointsActivity) this.delegate).selectedValue = Base64.encodeToString(((MyGreenPointsActivity) this.delegate).imageBytes, Base64.DEFAULT);
                                ((MyGreenPointsActivity) this.delegate).selfiePhoto.setImageBitmap(bit);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or decoding the image ends here with a
                    // non-cancelable "Please try again" dialog.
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
                    if (activityResult.resultCode == -1) {
                        Intent intent = activityResult.data;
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

    /**
     * Returns false and leaves the view alone when either check on the view fails. Otherwise it
     * acts on the view and reports the command as handled.
     */
    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
        drawerLayout.getClass();
        if (!DrawerLayout.m(view) || drawerLayout.i(view) == 2) {
            return false;
        }
        drawerLayout.b(view);
        return true;
    }

    /**
     * str is stored as the learning progress and shown after the name, for example "Student(L2)".
     * It is also passed as the last argument of the form fetch before the dialog is closed.
     */
    @Override
    public final void onResult(int i10, String str, String str2) {
        BaselineAssessmentActivity baselineAssessmentActivity = (BaselineAssessmentActivity) this.delegate;
        baselineAssessmentActivity.learningProgress = str;
        baselineAssessmentActivity.studentNameText.setText(str2 + "(" + str + ")");
        BaselineAssessmentActivity.fetchAssessmentForm(baselineAssessmentActivity, baselineAssessmentActivity.childId, baselineAssessmentActivity.className, baselineAssessmentActivity.sectionId, str);
        baselineAssessmentActivity.alertDialog.dismiss();
    }

    /**
     * kind 15 carries a fresh DefaultDelegate.
     */
    public MultiWrapper() {
        this.kind = 15;
        this.delegate = new DefaultDelegate();
    }

    @Override
    public final void onResultReceived(int i, Object obj) {
        com.bumptech.glide.c_2.q_3.h(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    public final void writeBool(int i, boolean z10) throws IOException {
        ((CodedOutputStream) this.delegate).writeBool(i, z10);
    }

    public final void writeBytes(int i, androidx.datastore.preferences.protobuf.h hVar) throws IOException {
        ((CodedOutputStream) this.delegate).I(i, hVar);
    }

    /**
     * Raw bits keep NaN payloads unchanged, and the 64-bit pattern goes out through the same call
     * as writeFixed64.
     */
    public final void writeDouble(int i, double d10) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.getClass();
        output.M(i, Double.doubleToRawLongBits(d10));
    }

    /**
     * Enums are written exactly like int32 values.
     */
    public final void writeEnum(int i, int i10) throws IOException {
        ((CodedOutputStream) this.delegate).O(i, i10);
    }

    public final void writeFixed32(int i, int i10) throws IOException {
        ((CodedOutputStream) this.delegate).K(i, i10);
    }

    public final void writeFixed64(int i, long j4) throws IOException {
        ((CodedOutputStream) this.delegate).M(i, j4);
    }

    /**
     * The value goes out as a 32-bit fixed value through the same call as writeFixed32. Raw bits
     * are used so NaN payloads are not normalised.
     */
    public final void writeFloat(int i, float f2) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.getClass();
        output.K(i, Float.floatToRawIntBits(f2));
    }

    /**
     * The schema writes the group body through output.c, the wrapper the constructor registered.
     * The body sits between a start tag of wire type 3 and an end tag of wire type 4, both
     * carrying the same field number.
     */
    public final void writeGroup(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) obj;
        // start-group tag, group body, end-group tag
        output.U(i, 3);
        schema.b(message, output.c);
        output.U(i, 4);
    }

    public final void writeInt32(int i, int i10) throws IOException {
        ((CodedOutputStream) this.delegate).O(i, i10);
    }

    public final void writeInt64(int i, long j4) throws IOException {
        ((CodedOutputStream) this.delegate).X(i, j4);
    }

    public final void writeMessage(int i, Schema schema, Object obj) throws IOException {
        ((CodedOutputStream) this.delegate).writeMessage(i, (androidx.datastore.preferences.protobuf.b_2) obj, schema);
    }

    /**
     * Signed fixed values share the unsigned path because their two's complement bit pattern is
     * the same.
     */
    public final void writeSFixed32(int i, int i10) throws IOException {
        ((CodedOutputStream) this.delegate).K(i, i10);
    }

    public final void writeSFixed64(int i, long j4) throws IOException {
        ((CodedOutputStream) this.delegate).M(i, j4);
    }

    /**
     * Zigzag maps small values of either sign to small unsigned ones: 0 becomes 0, -1 becomes 1, 1
     * becomes 2 and -2 becomes 3.
     */
    public final void writeSInt32(int i, int i10) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) this.delegate).V(i, (i10 >> 31) ^ (i10 << 1));
    }

    /**
     * This is the same mapping on 64 bits. The arithmetic shift by 63 gives all ones for negatives
     * and zero otherwise.
     */
    public final void writeSInt64(int i, long j4) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) this.delegate).X(i, (j4 >> 63) ^ (j4 << 1));
    }

    public final void writeUInt32(int i, int i10) throws IOException {
        ((CodedOutputStream) this.delegate).V(i, i10);
    }

    public final void writeUInt64(int i, long j4) throws IOException {
        ((CodedOutputStream) this.delegate).X(i, j4);
    }

    /**
     * All signatures of the provider's package are grouped into one certificate set, the single
     * list inside the outer list. The signature lookup declares NameNotFoundException, and it
     * propagates to the caller.
     */
    public final FontRequestSpec buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] signatureArr = ((FullscreenController) this.delegate).getSignatures(packageManager, str2);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        return new FontRequestSpec(str, Collections.singletonList(arrayList), str2, "emojicompat-emoji-font");
    }

    public MultiWrapper(ResultTarget resultTarget) {
        this.kind = 0;
        this.delegate = resultTarget;
    }

    public MultiWrapper(TextView textView) {
        this.kind = 17;
        com.bumptech.glide.d_2.z(textView, "textView cannot be null");
        this.delegate = new TextViewHelper(textView);
    }

    /**
     * A null stream throws NullPointerException. The stream's c field is pointed back at this
     * wrapper, and writeGroup relies on that when it hands output.c to the schema.
     */
    public MultiWrapper(CodedOutputStream output) {
        this.kind = 11;
        Charset charset = androidx.datastore.preferences.protobuf.d0_2.a;
        if (output != null) {
            this.delegate = output;
            output.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public MultiWrapper(ViewGroup viewGroup) {
        this.kind = 20;
        this.delegate = viewGroup.getOverlay();
    }

    /**
     * kind 8 holds the platform InputContentInfo. Other kinds hold another InputContentDelegate
     * and forward to it.
     */
    @Override
    public final void requestPermission() {
        int i10 = this.kind;
        Object obj = this.delegate;
        switch (i10) {
            case 8:
                ((InputContentInfo) obj).requestPermission();
                return;
            default:
                ((InputContentDelegate) obj).requestPermission();
                return;
        }
    }

    @Override
    public final Uri getLinkUri() {
        int i10 = this.kind;
        Object obj = this.delegate;
        switch (i10) {
            case 8:
                return ((InputContentInfo) obj).getLinkUri();
            default:
                return ((InputContentDelegate) obj).getLinkUri();
        }
    }

    @Override
    public final ClipDescription getDescription() {
        int i10 = this.kind;
        Object obj = this.delegate;
        switch (i10) {
            case 8:
                return ((InputContentInfo) obj).getDescription();
            default:
                return ((InputContentDelegate) obj).getDescription();
        }
    }

    /**
     * This is a three-step chain keyed by pendingPayload, compared ignoring case. "reg1" stores
     * the first values and fetches tempList entry 1 as "reg2", "reg2" stores the second and
     * fetches entry 2 as "reg3", and "reg3" stores the third. tempList therefore needs at least
     * three entries, and pendingPayload must not be null.
     */
    @Override
    public final void onSuccess(Object obj) {
        float[] values = (float[]) obj;
        LandingActivityNew activity = (LandingActivityNew) this.delegate;
        if (activity.pendingPayload.equalsIgnoreCase("reg1")) {
            activity.valuesBuffer = values;
            activity.pendingPayload = "reg2";
            LandingActivityNew.fetchFromUrl(activity, (String) activity.tempList.get(1), "reg2");
        } else if (activity.pendingPayload.equalsIgnoreCase("reg2")) {
            activity.valuesBufferTwo = values;
            activity.pendingPayload = "reg3";
            LandingActivityNew.fetchFromUrl(activity, (String) activity.tempList.get(2), "reg3");
        } else if (activity.pendingPayload.equalsIgnoreCase("reg3")) {
            activity.valuesBufferThree = values;
            if (values != null) {
                if (activity.progressDialog.isShowing()) {
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBuffer)));
                    GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferTwo)));
                    GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferThree)));
                    // Locale.US makes the pattern produce the same digits whatever the device
                    // locale.
                    GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                    // commit writes synchronously on this thread and returns only once the values
                    // are stored.
                    GlobalDeclarations.editor.commit();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                }
            } else {
                // A null third result still saves all three buffers after closing the dialog,
                // whatever they hold, just like an unknown payload below.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBuffer)));
                GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferTwo)));
                GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferThree)));
                GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                GlobalDeclarations.editor.commit();
            }
        } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBuffer)));
            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferTwo)));
            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.floatArrayToString(activity.valuesBufferThree)));
            GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
            GlobalDeclarations.editor.commit();
        }

        // This runs on every path, including the one that saved nothing.
        activity.updateEmpAttIcon();
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final Uri getContentUri() {
        int i10 = this.kind;
        Object obj = this.delegate;
        switch (i10) {
            case 8:
                return ((InputContentInfo) obj).getContentUri();
            default:
                return ((InputContentDelegate) obj).getContentUri();
        }
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    /**
     * kind 21 wraps the view's overlay. Any other kind gets a keyboard controller, using the API
     * 30 variant from Android 11 on.
     */
    public MultiWrapper(int i10, View view) {
        this.kind = i10;
        if (i10 != 21) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.delegate = new KeyboardControllerApi30(view);
            } else {
                this.delegate = new KeyboardControllerLegacy(view);
            }
        } else {
            this.delegate = view.getOverlay();
        }
    }

    /**
     * kind 6 builds an insets builder for the running API level, 19 a HashMap, and 22 an
     * asynchronous main-thread Handler whose messages are not held back by sync barriers. Every
     * other kind gets a ConcurrentHashMap.
     */
    public MultiWrapper(int i10) {
        this.kind = i10;
        if (i10 != 6) {
            if (i10 != 19) {
                if (i10 != 22) {
                    this.delegate = new ConcurrentHashMap<>();
                } else {
                    this.delegate = Handler.createAsync(Looper.getMainLooper());
                }
            } else {
                this.delegate = new HashMap<>();
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsBuilderApi30();
        } else {
            this.delegate = new InsetsBuilderLegacy();
        }
    }

    public MultiWrapper(Window window, View view) {
        this.kind = 7;
        // kind 5 makes the inner wrapper hold a keyboard controller for the view, and that wrapper
        // is handed to the insets controller.
        MultiWrapper multiWrapper = new MultiWrapper(5, view);
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsControllerApi30(window, multiWrapper);
        } else {
            this.delegate = new InsetsControllerLegacy(window, multiWrapper);
        }
    }

    public MultiWrapper(InsetsWrapper insetsWrapper) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsBuilderApi30(insetsWrapper);
        } else {
            this.delegate = new InsetsBuilderLegacy(insetsWrapper);
        }
    }

    /**
     * getClass() makes a null contentInfo throw NullPointerException here rather than on first
     * use.
     */
    public MultiWrapper(ContentInfo contentInfo) {
        this.kind = 3;
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public final Object getInputContentInfo() {
        return (InputContentInfo) this.delegate;
    }

    /**
     * The platform ContentInfo builder is used from API 31, where it exists. Older versions get
     * the legacy builder.
     */
    public MultiWrapper(ClipData clipData, int i10) {
        this.kind = 2;
        if (Build.VERSION.SDK_INT >= 31) {
            this.delegate = new ContentInfoBuilderApi31(clipData, i10);
        } else {
            this.delegate = new ContentInfoBuilderLegacy(clipData, i10);
        }
    }

    /**
     * Only kind 3, which holds a ContentInfo, gets the ContentInfoCompat format.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * This fails with ClassCastException at construction if obj is not an InputContentInfo.
     */
    public MultiWrapper(Object obj) {
        this.kind = 8;
        this.delegate = (InputContentInfo) obj;
    }
}
