package com.ap.schoolattendance.workflow;


import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SSCResultsAdapter;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.SuperAppLoginResponse;
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponentsResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20;
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20.DetectionResult;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateEstimationActivity;
import com.ap.schoolattendance.workflow.student.BulkStudentCameraActivity;

import com.google.gson.Gson;

import app.camera.TaggedHolder;
import app.dialogs.TypedHolder;
import app.facecheck.FaceHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import options.InterpreterOptions;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.TensorImage;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared reply handler of several screens' requests: mode picks
 * which screen target is and what its reply does. Each caller's mode is handled here once that
 * caller is in the build. Mode 26 is BulkStudentCameraActivity's frame analysis.
 */
public final class ResponseAndFrameHandler<T> implements Callback<T>, ImageAnalysis.Analyzer {
    public final Object target;
    public final int mode;
    /** Mode 26: the student detection model, loaded for the first frame, used for the next and closed with the screen. */
    private StudentTeacherDetectionModelMar20 studentDetector;

    public ResponseAndFrameHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (this.mode) {
            case 2: { // SuperAppLoginActivity: the single sign-on's session and apps are saved, the
                      // login kept for an offline login the same day, and the dashboard opens
                SuperAppLoginActivity activity = (SuperAppLoginActivity) this.target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                SuperAppLoginResponse body = (SuperAppLoginResponse) response.body();
                if (body == null || body.getResponseCode() == null) {
                    Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), false);
                } else if (!"200".equals(body.getResponseCode())) {
                    Utils.showAlert(activity, body.getResponseMessage(), false);
                } else {
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(activity.sessionKey));
                    GlobalDeclarations.editor.putString("userid", Encrypt.encrypt(activity.sessionKey));
                    GlobalDeclarations.editor.putString("sessionId", Encrypt.encrypt(body.getSessionId()));
                    GlobalDeclarations.editor.putString("displayname", Encrypt.encrypt(body.getDisplayName()));
                    GlobalDeclarations.editor.putString("Role_Name", Encrypt.encrypt(body.getRoleName()));
                    GlobalDeclarations.editor.putString("SuperAppFlag", Encrypt.encrypt("Y"));
                    GlobalDeclarations.editor.commit();
                    activity.prefsEditor.putString("DisplayApps", Encrypt.encrypt(new Gson().toJson(body.getDisplayAppsList())));
                    activity.prefsEditor.putString("DisplayBuckets", Encrypt.encrypt(new Gson().toJson(body.getDisplayBucketsList())));
                    activity.prefsEditor.commit();
                    GlobalDeclarations.user_name = activity.sessionKey;
                    GlobalDeclarations.sessionId = body.getSessionId();
                    activity.masterDb.insertLoginDetails(activity.sessionKey, body.getDisplayName(), activity.hashSha512(activity.passwordHash),
                            body.getSessionId(), "", "", "", "", "", "", "", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), "Y");
                    GlobalDeclarations.isFromLogin = "Y";
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("fromLogin", "Y");
                    intent.putExtra("UserName", activity.sessionKey);
                    intent.putExtra("SessionId", body.getSessionId());
                    activity.startActivity(intent);
                }
                break;
            }
            case 22: { // SchoolDonateEstimationActivity: the school's estimations
                SchoolDonateEstimationActivity activity = (SchoolDonateEstimationActivity) this.target;
                if (activity.asyncDialog.isShowing() && !activity.isFinishing()) {
                    activity.asyncDialog.dismiss();
                }
                DonatedComponentsResponse body = (DonatedComponentsResponse) response.body();
                if (body == null) {
                    Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), false);
                } else if ("200".equals(body.getResponseCode())) {
                    activity.getEstimationsList().clear();
                    activity.getEstimationsList().addAll(body.getDonatedComponents());
                    activity.rvSchoolEstimations.setAdapter(new SSCResultsAdapter(7, activity.getEstimationsList()));
                } else if ("205".equals(body.getResponseCode())) {
                    Utils.showAlertToLogin(activity, body.getResponseMessage());
                } else {
                    Utils.showAlert(activity, body.getResponseMessage(), false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (this.mode) {
            case 2: {
                SuperAppLoginActivity activity = (SuperAppLoginActivity) this.target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
                Utils.showAlert(activity, activity.getString(message), false);
                break;
            }
            case 22: {
                SchoolDonateEstimationActivity activity = (SchoolDonateEstimationActivity) this.target;
                if (activity.asyncDialog.isShowing() && !activity.isFinishing()) {
                    activity.asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    Utils.showAlert(activity, activity.getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    Utils.showAlert(activity, activity.getString(R.string.please_connect_to_internet), true);
                } else {
                    Utils.showAlert(activity, activity.getString(R.string.please_wait_for_some_time), true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Mode 26: a frame of BulkStudentCameraActivity's camera, checked on a background thread (the
     * screen's detector holds the subscriptions and the face checks): the student detection model
     * finds the students in it, and each one's face embedding is matched against the class's
     * registered faces. The students recognised are marked present and listed; the frame is closed
     * once checked, so the camera hands on the next.
     */
    @Override
    public void analyze(ImageProxy image) {
        BulkStudentCameraActivity activity = (BulkStudentCameraActivity) this.target;
        TaggedHolder detector = activity.detector;
        // The container drops each subscription once it ends, so finished frames don't pile up in it.
        Observable.fromCallable(() -> recognised(activity, (FaceHelper) detector.third, frame(image)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    present(activity, found);
                    image.close();
                }, error -> {
                    error.printStackTrace();
                    image.close();
                }, () -> {}, (CompositeDisposable) detector.second);
    }

    /** The frame's picture, upright: its YUV_420_888 planes as ARGB (BT.601, full range). */
    private static Bitmap frame(ImageProxy image) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        int width = image.getWidth(), height = image.getHeight();
        int[] argb = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = planes[0].getBuffer().get(row * planes[0].getRowStride() + col * planes[0].getPixelStride()) & 0xff;
                int u = (planes[1].getBuffer().get((row / 2) * planes[1].getRowStride() + (col / 2) * planes[1].getPixelStride()) & 0xff) - 128;
                int v = (planes[2].getBuffer().get((row / 2) * planes[2].getRowStride() + (col / 2) * planes[2].getPixelStride()) & 0xff) - 128;
                argb[row * width + col] = Color.rgb(channel(y + 1.402f * v), channel(y - 0.344136f * u - 0.714136f * v), channel(y + 1.772f * u));
            }
        }
        Bitmap picture = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        int rotation = image.getImageInfo().getRotationDegrees();
        if (rotation == 0) {
            return picture;
        }
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        return Bitmap.createBitmap(picture, 0, 0, width, height, upright, true);
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * The class's students the picture shows: each student the detection model finds (above 70%, as
     * the bulk capture counts them) is cut out and matched by its embedding against the registered
     * faces. A cut-out of one colour has no embedding (its values are not numbers) and matches none.
     */
    private synchronized ArrayList<StudentsDatumSub> recognised(BulkStudentCameraActivity activity, FaceHelper faces, Bitmap picture) throws IOException {
        ArrayList<StudentsDatumSub> found = new ArrayList<>();
        if (activity.isDestroyed()) {
            return found; // a frame that outlived the screen: its model is closed
        }
        TensorImage image = new TensorImage(DataType.UINT8);
        image.load(picture);
        if (studentDetector == null) {
            studentDetector = new StudentTeacherDetectionModelMar20(activity, new InterpreterOptions(new InterpreterOptions()));
        }
        for (DetectionResult detection : studentDetector.detect(image).toDetections()) {
            Rect box = new Rect();
            detection.location.round(box);
            if (detection.score <= 0.7f || !detection.category.equalsIgnoreCase("student") || !box.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
                continue;
            }
            float[] face = FaceHelper.computeQuality(faces, Bitmap.createBitmap(picture, box.left, box.top, box.width(), box.height())).faceEmbeddings;
            for (StudentsDatumSub student : activity.childsData) {
                float[] registered = student.getRegisteredFaceEmbedding();
                if (!Float.isNaN(face[0]) && registered != null && registered.length >= face.length
                        && TypedHolder.isMatch(face, registered) && !found.contains(student)) {
                    found.add(student);
                }
            }
        }
        return found;
    }

    /** Mode 26: closes the detection model once the frame being checked, if any, is done with it. */
    public synchronized void close() {
        if (studentDetector != null) {
            studentDetector.interpreter.close();
        }
    }

    /** Marks the students recognised present and lists them (SSCResultsAdapter 9) with their count. */
    private static void present(BulkStudentCameraActivity activity, ArrayList<StudentsDatumSub> found) {
        for (StudentsDatumSub student : found) {
            if (!activity.attendedList.contains(student)) {
                student.setAttendanceFlag("Y");
                activity.attendedList.add(student);
            }
        }
        activity.presentCount.setText("Present : " + activity.attendedList.size());
        activity.llNoData.setVisibility(activity.attendedList.isEmpty() ? View.VISIBLE : View.GONE);
        if (activity.adapter == null) {
            activity.adapter = new SSCResultsAdapter(9, (ArrayList) activity.attendedList);
            activity.attendedRv.setLayoutManager(new LinearLayoutManager(activity));
            activity.attendedRv.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
