/*
 * Runs a teacher's daily in-time and out-time attendance, where each entry needs a location fix
 * and a face photo that passes ML Kit checks. onCreate reads decrypted settings from shared
 * preferences, binds the views and prepares a high-accuracy location request. It then either asks
 * the server for today's status through AttendanceStatusCallback or, when offline, picks the
 * visible cards and attendanceType from the stored isTodayAttSubmitted flag and the MasterDB
 * records. Tapping the capture image starts a location permission check, launchCameraWithLocation
 * stores the fix for the current type and opens the camera, and onActivityResult turns the
 * accepted photo into Base64. Submitting builds rows of seven strings and sends them to the
 * server, or saves them in MasterDB to be resent later with the saved-data button.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherDatum;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.gms.location.LocationRequest;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import unnamed.CustomDialog;
import com.google.android.gms.tasks.Task;
import unnamed.SubmitInCallback;
import unnamed.RequestLogger;
import app.assessment.listeners.BaseActivity;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import unnamed.SaveOkListener;
import unnamed.UpdateOkListener;
import unnamed.SubmitOutCallback;
import unnamed.AppUtils;
import com.ap.schoolattendance.utils.Utils;
import unnamed.InternetRequiredOkListener;
import unnamed.NoSpaceOkListener;
import unnamed.NoSdCardOkListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import unnamed.TeacherLocationCallback;
import com.google.android.gms.location.LocationCallback;
import unnamed.LocationCapturedCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.MessageOkListener;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import unnamed.AttendanceStatusCallback;
import unnamed.DialogParams;
import com.google.mlkit.vision.common.InputImage;
import app.network.ApiClient;
import unnamed.LocationPermissionListener;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Activity whose public fields hold the state shared by its handlers, its static helpers and the
 * separate listener and callback classes that receive this activity, such as the current
 * attendance type, the captured coordinates, the Base64 photos and the single progress dialog.
 */
public class TeacherAttendanceActivity extends BaseActivity {
    /**
     * Rows waiting to be submitted, each a list of seven strings in the order latitude, longitude,
     * Base64 photo, in time, out time, user name, accuracy; the submit loops read them by those
     * indexes, so the order must not change.
     */
    public ArrayList<ArrayList> attendanceRows = new ArrayList<>();
    /**
     * Row being filled before it is added to attendanceRows; each submit path replaces it with a
     * new list rather than clearing it, so rows already added stay intact.
     */
    public ArrayList<String> currentRow = new ArrayList<>();
    public CardView inTimeCard;
    public CardView outTimeCard;
    public CardView captureTimeCard;
    public Button submitAttendanceButton;
    public ImageView inTimePhoto;
    public ImageView outTimePhoto;
    public ImageView capturingImage;
    public TextView inTimeStamp, outTimeStamp, timeStamp;
    public ImageView cancelImage;
    public Button submitSavedButton;
    public TextView inTimeTitle;
    public TextView outTimeTitle;
    /**
     * Base name for the photo file, rebuilt from the current time on every camera launch.
     */
    public String imageFileName = "";
    /**
     * File the camera app writes into; onActivityResult decodes it and the face check deletes it
     * when the photo is rejected.
     */
    public File photoFile;
    public Uri photoUri;
    /**
     * Stays null until a photo passes the face checks; while it is set, a later accepted photo
     * does not replace the preview or the stored Base64 string, and only the cancel button clears
     * it.
     */
    public Bitmap capturedBitmap;
    public LinearLayout previousInTimeLayout;
    public LinearLayout previousOutTimeLayout;
    public LinearLayout captureLayout;
    public TextView inTimeLabel;
    public TextView outTimeLabel;
    public TextView inTimeDetails;
    public TextView outTimeDetails;
    public String appVersion;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Coordinates are stored as text taken from the location fix at camera launch and copied
     * unchanged into the submitted rows.
     */
    public String inLatitude;
    public String inLongitude;
    public String outLatitude;
    public String outLongitude;
    /**
     * Base64 JPEG of the accepted photo for each type; the cancel button sets both to null.
     */
    public String inPhotoBase64 = "";
    public String outPhotoBase64 = "";
    /**
     * Selects which fields a location fix and a photo are written to, and which rows a submit
     * builds; the values used are "IN", "OUT" and "BOTH", compared ignoring case.
     */
    public String attendanceType;
    /**
     * Formatted once in onCreate, so the time submitted for either type is the time the screen was
     * opened, not the time the photo was taken.
     */
    public String attendanceTime;
    public MasterDB database;
    /**
     * Must be set before launchCameraWithLocation runs; while it is null that method does nothing.
     */
    public Location lastLocation;
    public String inAccuracy, outAccuracy;
    public TextView inStatusFlag, outStatusFlag, inStatusMessage, outStatusMessage, inTimeText, outTimeText;
    public TeachersAttDataResponse attendanceResponse = new TeachersAttDataResponse();
    /**
     * One non-cancelable dialog reused by every step; callers change its message before showing
     * it.
     */
    public ProgressDialog progressDialog;
    public LinearLayout inStatusLayout, outStatusLayout;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationCallback locationCallback;

    /**
     * Values from the last single face that had all three probabilities; compared against the
     * thresholds in onActivityResult.
     */
    public float leftEyeProbability = 0, rightEyeProbability = 0, smilingProbability = 0;
    /**
     * Reset to false at the start of each detection result, so an earlier photo's pass never
     * carries over to a new one.
     */
    public boolean eyesOpen, smiling, headUpright;
    /**
     * "N" until a submit or offline save marks the type "S"; the offline save writes this value
     * into the local row.
     */
    public String inSubmitState = "N", outSubmitState = "N";


    /**
     * Uses the current fix to record coordinates for attendanceType, then opens the camera, but
     * only once the fix reports a positive accuracy; in every branch that gets past that check,
     * location updates are stopped afterwards.
     */
    @SuppressLint("WrongConstant")
    public static void launchCameraWithLocation(final TeacherAttendanceActivity teacherAttendanceActivity) {
        // No fix yet: the progress dialog stays up and nothing else happens.
        if (teacherAttendanceActivity.lastLocation != null) {
            // The accuracy is shown in meters while waiting, e.g. 12.5 becomes "12.5" between the
            // two message strings; the message is updated even when the check below fails.
            String accuracyValue = Double.toString((double) teacherAttendanceActivity.lastLocation.getAccuracy());
            teacherAttendanceActivity.progressDialog.setMessage(teacherAttendanceActivity.getString(R.string.please_wait_accuracy_is) + accuracyValue + teacherAttendanceActivity.getString(R.string.meters));
            // Location.getAccuracy returns 0.0 when the fix has no accuracy, so such a fix never
            // opens the camera.
            if (teacherAttendanceActivity.lastLocation.getAccuracy() > 0) {
                teacherAttendanceActivity.progressDialog.dismiss();
                // Only "IN" fills the in fields; "OUT" and any other value fill the out fields.
                if (teacherAttendanceActivity.attendanceType.equalsIgnoreCase("IN")) {
                    teacherAttendanceActivity.inLatitude = String.valueOf(teacherAttendanceActivity.lastLocation.getLatitude());
                    teacherAttendanceActivity.inLongitude = String.valueOf(teacherAttendanceActivity.lastLocation.getLongitude());
                    teacherAttendanceActivity.inAccuracy = String.valueOf(teacherAttendanceActivity.lastLocation.getAccuracy());
                } else {
                    teacherAttendanceActivity.outLatitude = String.valueOf(teacherAttendanceActivity.lastLocation.getLatitude());
                    teacherAttendanceActivity.outLongitude = String.valueOf(teacherAttendanceActivity.lastLocation.getLongitude());
                    teacherAttendanceActivity.outAccuracy = String.valueOf(teacherAttendanceActivity.lastLocation.getAccuracy());
                }

                teacherAttendanceActivity.imageFileName = "";
                // Locale.US keeps the HHmmss digits in ASCII whatever the device language is.
                teacherAttendanceActivity.imageFileName = AppUtils.concat("JPEG_", (AppUtils.formatCurrentTime(new SimpleDateFormat("HHmmss", Locale.US))), "_SA.jpg");
                // When storage is not in the mounted state, the no-SD-card dialog is shown and the
                // camera is not opened.
                if (AppUtils.isExternalStorageState("mounted")) {
                    long freeSpace;
                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // free space in megabytes
                        freeSpace = AppUtils.availableSpace(statFs, statFs.getBlockSizeLong(), 1048576L);
                    } else {
                        freeSpace = 0L;
                    }
                    // A free space of 5 MB or less blocks the camera, and so does the 0 used when
                    // the storage path is unavailable; for example 5 blocks it and 6 lets it open.
                    if (5L >= freeSpace) {
                        //Not enough space dialog
                        new AlertDialog.Builder(teacherAttendanceActivity)
                                .setCancelable(false)
                                .setMessage(teacherAttendanceActivity.getString(R.string.not_enogh_space))
                                .setNegativeButton("OK", new NoSpaceOkListener(teacherAttendanceActivity))
                                .show();

                    } else {
                        // This DCIM path is used only if the temporary file below cannot be
                        // created.
                        teacherAttendanceActivity.photoFile = new File(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                teacherAttendanceActivity.imageFileName);
                        File storageDir = teacherAttendanceActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        try {
                            // createTempFile puts a random number between the prefix and the
                            // suffix, giving "JPEG_091530_SA.jpg", then digits, then ".jpg", inside
                            // the app's pictures directory. If it throws, photoFile keeps the DCIM
                            // path set above.
                            teacherAttendanceActivity.photoFile = File.createTempFile(teacherAttendanceActivity.imageFileName, ".jpg", storageDir);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Makes sure a file exists at whichever path photoFile ended up with
                        // before a URI is made for it.
                        if (!teacherAttendanceActivity.photoFile.exists()) {
                            try {
                                teacherAttendanceActivity.photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Up to API 21 a plain file URI is passed; later versions get a content
                        // URI from FileProvider, whose authority string has to match a provider
                        // the app declares, otherwise getUriForFile throws.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            teacherAttendanceActivity.photoUri = Uri.fromFile(teacherAttendanceActivity.photoFile);
                        } else {
                            teacherAttendanceActivity.photoUri = FileProvider.getUriForFile(teacherAttendanceActivity, "com.ap.schoolattendance.provider",
                                    teacherAttendanceActivity.photoFile);
                        }

                        //Create intent to capture image
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the full image to photoFile, which
                        // is why onActivityResult reads the file and ignores the returned intent.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, teacherAttendanceActivity.photoUri);
                        // Grants the camera app access to the content URI; without a grant it
                        // could not open a FileProvider URI.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        //Image is captured in onActivityResult()
                        teacherAttendanceActivity.startActivityForResult(cameraIntent, 50);

                    }

                } else {
                    new AlertDialog.Builder(teacherAttendanceActivity)
                            .setCancelable(false)
                            .setMessage(teacherAttendanceActivity.getString(R.string.not_enogh_space))
                            .setNegativeButton("OK", new NoSdCardOkListener(teacherAttendanceActivity))
                            .show();
                }
                // Stops the updates once this fix has been used, whichever dialog or camera launch
                // happened above; LocationCapturedCallback runs when the removal completes.
                teacherAttendanceActivity.fusedLocationClient.removeLocationUpdates(teacherAttendanceActivity.locationCallback).addOnCompleteListener(teacherAttendanceActivity, new LocationCapturedCallback(teacherAttendanceActivity));
            }
        }
    }

    /**
     * Non-cancelable dialog titled with the app name, used to report why a photo failed the face
     * checks; MessageOkListener handles its OK button.
     */
    public static void showMessageDialog(TeacherAttendanceActivity teacherAttendanceActivity, String string) {
        new AlertDialog.Builder(teacherAttendanceActivity)
                .setCancelable(false)
                .setTitle(teacherAttendanceActivity.getString(R.string.app_name))
                .setMessage(string)
                .setPositiveButton("OK", new MessageOkListener(teacherAttendanceActivity))
                .show();
    }

    //Rotate bitmaps
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Handles the camera result by turning the photo upright, scaling it, running face detection
     * and, if the photo is accepted, showing it and storing its Base64 form for the current type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // Other request codes and a cancelled capture skip all processing, but still reach
            // super at the end.
            if (requestCode == 50 && resultCode == RESULT_OK) {
                if (photoFile.exists()) {
                    // If the file cannot be decoded this returns null, and reading its width below
                    // throws, which ends in the retry dialog in the catch block.
                    Bitmap b1 = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                    // Camera apps often record the sensor orientation in this EXIF tag instead of
                    // rotating the pixels, so the rotation is applied here.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap rotatedBitmap = null;
                    // ORIENTATION_NORMAL and every other value, including undefined and mirrored
                    // ones, keep the decoded bitmap as it is.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = rotateBitmap(b1, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = rotateBitmap(b1, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = rotateBitmap(b1, 270);
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                            rotatedBitmap = b1;
                        default:
                            rotatedBitmap = b1;
                    }
                    int width = rotatedBitmap.getWidth();
                    int height = rotatedBitmap.getHeight();
                    int newWidth = 600;
                    int newHeight = 840;
                    // The two axes scale independently, so the aspect ratio is not kept: a
                    // 3000x4000 image scales by 0.2 and 0.21, and a 4000x3000 one by 0.15 and
                    // 0.28, and both come out at about 600x840.
                    float scaleWidth = ((float) newWidth) / width;
                    float scaleHeight = ((float) newHeight) / height;
                    // CREATE A MATRIX FOR THE MANIPULATION
                    Matrix matrix = new Matrix();
                    // RESIZE THE BIT MAP
                    matrix.postScale(scaleWidth, scaleHeight);
                    // "RECREATE" THE NEW BITMAP
                    Bitmap resizedBitmap = Bitmap.createBitmap(
                            rotatedBitmap, 0, 0, width, height, matrix, false);
                    Calendar cal1 = Calendar.getInstance();
                    SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MM-yyy", Locale.US);
                    Bitmap bitmap;

                    if (resizedBitmap != null) {

                        // Only a portrait result is processed; a scaled image of about 600x840
                        // meets this.
                        if (resizedBitmap.getWidth() < resizedBitmap.getHeight()) {

                            Canvas canvas = new Canvas(resizedBitmap);
                            float heightImg = resizedBitmap.getHeight();

                            // Generate the image
                            canvas.drawBitmap(resizedBitmap, 0, 0, null);

                            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            paint.getTypeface();
                            paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                            paint.setARGB(255, 255, 255, 255);

                            Paint.FontMetrics fm = new Paint.FontMetrics();

                            Paint painText = new Paint(Paint.FILTER_BITMAP_FLAG);
                            painText.setARGB(255, 255, 0, 0);
                            painText.setTextAlign(Paint.Align.CENTER);
                            painText.setTextSize(15);
                            painText.setTextSize(15);

                            canvas.translate(heightImg / 100.5f - 2, heightImg);
                            canvas.rotate(-90);
                            Drawable drawable = new BitmapDrawable(getResources(), resizedBitmap);
                            bitmap = ((BitmapDrawable) drawable).getBitmap();

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();

                            // The upload uses the scaled bitmap at JPEG quality 100, while the
                            // preview further down shows the full-size rotated bitmap.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                            byte[] byte_arr = stream.toByteArray();
                            // The Base64 photo for the current type is encoded here and stored
                            // only once face detection accepts it as the preview.
                            final String encodedPhoto = Base64.encodeToString(byte_arr, Base64.DEFAULT);

                            // Showing a dialog on a finishing activity can throw, so a toast is
                            // used instead in that case.
                            if (!isFinishing()) {
                                progressDialog.setMessage(getString(R.string.Processing_image_Please_wait));
                                progressDialog.show();
                            } else {
                                Toast.makeText(this, getString(R.string.Activity_is_not_available), Toast.LENGTH_LONG).show();
                            }
                            // Full-size upright bitmap, used for the detector input and, if
                            // accepted, as the on-screen preview.
                            final Bitmap bitm = rotatedBitmap;
                            // The detector gets a mutable ARGB_8888 copy with rotation 0, since
                            // the pixels were already turned upright above.
                            Bitmap copiedBitmap = bitm.copy(Bitmap.Config.ARGB_8888, true);
                            Canvas canvas1 = new Canvas(copiedBitmap);

                            InputImage inputImage = InputImage.fromBitmap(copiedBitmap, 0);

                            FaceDetectorOptions options = new FaceDetectorOptions(2, 1, 2, 2, true, 0.01f, null);

                            final FaceDetectorImpl faceDetector = (FaceDetectorImpl) FaceDetection.getClient(options);
                            Task<List<Face>> result =
                                    (Task<List<Face>>) faceDetector.t(inputImage);
                            // Every listener runs on the main thread, so it may update views and
                            // dialogs directly.
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            result.addOnSuccessListener(executor, new OnSuccessListener<List<Face>>() {
                                @Override
                                public void onSuccess(List<Face> faces) {
                                    // Task completed successfully
                                    if (!isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                    eyesOpen = false;
                                    smiling = false;
                                    headUpright = false;

                                    // Two or more faces, or none, each get their own message; the
                                    // flags stay false, so the photo is rejected.
                                    if (faces.size() == 1) {
                                        Face face = faces.get(0);
                                        // ML Kit leaves these probabilities null when
                                        // classification was not computed; in that case no message
                                        // is shown, the flags stay false and the file is deleted
                                        // without notice.
                                        if (face.getLeftEyeOpenProbability() != null && face.getRightEyeOpenProbability() != null
                                                && face.getSmilingProbability() != null) {
                                            // Euler angles in degrees: Y is turning left or right,
                                            // Z is tilt within the image plane and X is nodding up
                                            // or down.
                                            float rotY = face.rotationY;
                                            float rotZ = face.rotationZ;
                                            float rotX = face.rotationX;
                                            leftEyeProbability = face.getLeftEyeOpenProbability();
                                            rightEyeProbability = face.getRightEyeOpenProbability();
                                            smilingProbability = face.getSmilingProbability();

                                            // only the first failing check is reported
                                            if (rotY < -10 || rotY > 10 || rotX < -10 || rotX > 10 || rotZ < -10 || rotZ > 10) {
                                                showMessageDialog(TeacherAttendanceActivity.this, getString(R.string.dont_rotate_tilt_head));
                                            } else if (leftEyeProbability < 0.2 || rightEyeProbability < 0.2) {
                                                showMessageDialog(TeacherAttendanceActivity.this, getString(R.string.open_your_eyes));
                                            } else if (smilingProbability < 0.01) {
                                                showMessageDialog(TeacherAttendanceActivity.this, getString(R.string.please_smile_and_capture));
                                            }

                                            // The flags come from the same limits as the messages,
                                            // and the bounds are inclusive, so a rotY of exactly
                                            // 10 still counts as upright.
                                            if (rotY >= -10 && rotY <= 10 && rotX >= -10 && rotX <= 10 && rotZ >= -10 && rotZ <= 10) {
                                                headUpright = true;
                                            }

                                            // Both eyes must pass; a left eye of 0.9 and a right
                                            // eye of 0.19 fails.
                                            if (leftEyeProbability >= 0.2 && rightEyeProbability >= 0.2) {
                                                eyesOpen = true;
                                            }
                                            if (smilingProbability >= 0.01) {
                                                smiling = true;
                                            }
                                        }
                                    } else if (faces.size() > 1) {
                                        showMessageDialog(TeacherAttendanceActivity.this, getString(R.string.only_one_person_allowed));
                                    } else {
                                        showMessageDialog(TeacherAttendanceActivity.this, getString(R.string.no_person_in_image));
                                    }

                                    // For example, rotY 5, rotX -3, rotZ 2, eyes 0.8 and 0.7 and
                                    // smile 0.05 pass all three checks.
                                    if (eyesOpen && smiling && headUpright) {
                                        // Only the first accepted photo after a cancel replaces
                                        // the preview and the stored string; if one is already
                                        // shown, a new pass only re-enables submit.
                                        if (capturedBitmap == null) {
                                            capturingImage.setBackground(null);
                                            capturingImage.setImageDrawable(new BitmapDrawable(getResources(), bitm));
                                            capturedBitmap = bitm;
                                            cancelImage.setVisibility(View.VISIBLE);

                                            // "IN" writes the in photo and any other type writes
                                            // the out photo, matching the field choice in
                                            // launchCameraWithLocation.
                                            if (attendanceType.equalsIgnoreCase("IN")) {
                                                inPhotoBase64 = encodedPhoto;
                                            } else {
                                                outPhotoBase64 = encodedPhoto;
                                            }
                                        }
                                        if (capturedBitmap != null) {
                                            submitAttendanceButton.setEnabled(true);
                                        }
                                    } else {
                                        // A rejected photo's file is deleted and the preview and
                                        // stored strings stay as they were.
                                        if (photoFile.exists()) {
                                            photoFile.delete();
                                        }
                                    }
                                }
                            });
                            // On a detection error only a toast is shown, and the flags and
                            // preview stay as they were.
                            result.addOnFailureListener(executor, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Toast.makeText(TeacherAttendanceActivity.this, "Failed", Toast.LENGTH_LONG).show();
                                    if (!isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            // Closes the detector once the task ends, whether it succeeded or
                            // failed, so each photo uses a fresh client.
                            result.addOnCompleteListener(executor, new OnCompleteListener<List<Face>>() {
                                @Override
                                public void onComplete(Task<List<Face>> task) {
                                    faceDetector.close();
                                }
                            });
                        }

                    } else {
                        // Pairs with the null check on the scaled bitmap and asks for a new
                        // capture.
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(TeacherAttendanceActivity.this, getString(R.string.Please_capture_the_image_again));
                    }
                }

            }

        } catch (Exception e) {
            // Any exception in this flow, such as a failed decode or EXIF read, ends in a
            // dismissible retry dialog.
            e.printStackTrace();
            new AlertDialog.Builder(TeacherAttendanceActivity.this)
                    .setCancelable(false)
                    .setMessage(getString(R.string.please_try_again))
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }

        // Runs for every result, including the ones skipped above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Sets up the screen, the location request and the click handlers, then loads today's
     * attendance state from the server, or from local data when there is no network.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        //initializing geofencing variables
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        // Holds the flag the offline branch below reads, as "P", "N" or "Y".
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        inTimeCard = findViewById(R.id.inTimeCard);
        outTimeCard = findViewById(R.id.outTimeCard);
        captureTimeCard = findViewById(R.id.captureTimeCard);
        submitAttendanceButton = findViewById(R.id.submitAttendance);
        inTimePhoto = findViewById(R.id.inTimePhoto);
        outTimePhoto = findViewById(R.id.outTimePhoto);
        capturingImage = findViewById(R.id.capturingImage);
        inTimeStamp = findViewById(R.id.inTimeStamp);
        outTimeStamp = findViewById(R.id.outTimeStamp);
        timeStamp = findViewById(R.id.timeStamp);
        cancelImage = findViewById(R.id.cancel_image1);
        submitSavedButton = findViewById(R.id.submitSavedBtn);
        inTimeTitle = findViewById(R.id.inTimeTitle);
        outTimeTitle = findViewById(R.id.outTimeTitle);
        inStatusFlag = findViewById(R.id.in_statusFlag);
        outStatusFlag = findViewById(R.id.out_statusFlag);
        inStatusMessage = findViewById(R.id.in_status_message);
        outStatusMessage = findViewById(R.id.out_status_message);
        inTimeText = findViewById(R.id.in_time);
        outTimeText = findViewById(R.id.out_time);
        inStatusLayout = findViewById(R.id.in_statuslayout);
        outStatusLayout = findViewById(R.id.out_statuslayout);
        previousInTimeLayout = findViewById(R.id.previosIntime);
        previousOutTimeLayout = findViewById(R.id.previos_outtime);
        captureLayout = findViewById(R.id.capturelayout);
        inTimeLabel = findViewById(R.id.intimetxt);
        outTimeLabel = findViewById(R.id.outtimetxt);
        inTimeDetails = findViewById(R.id.intimedetails);
        outTimeDetails = findViewById(R.id.outtimedetails);

        // Cannot be dismissed by back or an outside tap; each step closes it itself.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        new AlertDialog.Builder(TeacherAttendanceActivity.this).create();
        // Locale.US keeps the digits ASCII; the same string is shown on screen and sent as the in
        // or out time.
        SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        Date date = new Date();
        timeStamp.setText(ft.format(date));
        attendanceTime = ft.format(date);
        // Local store holding saved in and out records, read for the details views and the
        // saved-data submit.
        database = new MasterDB(this);
        LocationServices.API.getClass();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        settingsClient = LocationServices.getSettingsClient(this);

        /*
         * Configure the call back method on passing actual location info,
         * location coordinates
         */
        locationCallback = new TeacherLocationCallback(this);

        /*
         * Here we set up the priority for location. Here we are demanding
         * location service with most accuracy.
         * The desired intervals are set for location updates.
         */
        locationRequest = new LocationRequest();

        // Updates every 10 seconds, never more often than every 5, using the most accurate source.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        /*
         * This is the actual request for locationSettingsRequest that are
         * being asked for a response.
         */
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        // Built from the same request so the device's location settings can be checked against it.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        try {
            // Sent as the version in each request; it stays null if the package lookup fails.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        // Asks the server for this user's attendance status for the school, identified by the
        // session id.
        TeachersDataRequest teachersDataRequest = new TeachersDataRequest();

        teachersDataRequest.setUserId(GlobalDeclarations.user_name);
        teachersDataRequest.setModule("Get Teachers Attendance Status");
        teachersDataRequest.setSchoolId(GlobalDeclarations.schoolId);
        teachersDataRequest.setVersion(appVersion);
        teachersDataRequest.setSessionId(GlobalDeclarations.sessionId);

        RequestLogger requestLogger = new RequestLogger();
        requestLogger.log(teachersDataRequest);
        // Online, the response goes to AttendanceStatusCallback, which receives this activity so
        // it can update the screen.
        if (Utils.isNetworkAvailable(TeacherAttendanceActivity.this)) {
            try {
                ApiClient.getInstance().getService().getTeacherAttendanceStatus(teachersDataRequest)
                        .enqueue(new AttendanceStatusCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(TeacherAttendanceActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                submitAttendanceButton.setEnabled(true);
            }
        } else {

            // Offline, the stored flag and the local records decide which cards to show and which
            // type the next capture is.
            progressDialog.dismiss();
            // "P": the in time exists, so both sub-branches set the type to OUT; if the out record
            // is also saved locally, the saved-data button is offered instead of a capture.
            if (GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("P")) {
                inTimeCard.setVisibility(View.VISIBLE);
                previousInTimeLayout.setVisibility(View.VISIBLE);
                if (database.getOutIsSubmitted().equalsIgnoreCase("S")) {
                    outTimeCard.setVisibility(View.VISIBLE);
                    captureTimeCard.setVisibility(View.GONE);
                    previousOutTimeLayout.setVisibility(View.VISIBLE);
                    submitSavedButton.setVisibility(View.VISIBLE);
                    submitSavedButton.setText(R.string.Submit_saved_out_time);
                    showInTimeDetails();
                    showOutTimeDetails();
                } else {
                    outTimeCard.setVisibility(View.GONE);
                    captureTimeCard.setVisibility(View.VISIBLE);
                    captureLayout.setVisibility(View.VISIBLE);
                    submitSavedButton.setVisibility(View.GONE);
                    submitAttendanceButton.setText(R.string.Submit_Out_Time);
                    showInTimeDetails();
                    submitSavedButton.setVisibility(View.GONE);
                }

                attendanceType = "OUT";
            } else if (GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("N")) {
                if (database.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
                    if (database.getOutIsSubmitted().equalsIgnoreCase("S")) {
                        inTimeCard.setVisibility(View.VISIBLE);
                        outTimeCard.setVisibility(View.VISIBLE);
                        previousInTimeLayout.setVisibility(View.VISIBLE);
                        previousOutTimeLayout.setVisibility(View.VISIBLE);
                        captureTimeCard.setVisibility(View.GONE);
                        attendanceType = "BOTH";
                        showInTimeDetails();
                        showOutTimeDetails();
                        submitSavedButton.setVisibility(View.VISIBLE);
                    } else {
                        inTimeCard.setVisibility(View.VISIBLE);
                        previousInTimeLayout.setVisibility(View.VISIBLE);
                        previousOutTimeLayout.setVisibility(View.GONE);
                        outTimeCard.setVisibility(View.GONE);
                        captureTimeCard.setVisibility(View.VISIBLE);
                        captureLayout.setVisibility(View.VISIBLE);
                        // This value is replaced by "OUT" a few lines below, before any handler
                        // can read it.
                        attendanceType = "IN SAVED";
                        submitAttendanceButton.setText(R.string.Submit_Out_Time);
                        submitSavedButton.setVisibility(View.GONE);
                        showInTimeDetails();
                        attendanceType = "OUT";
                    }

                } else {
                    inTimeCard.setVisibility(View.GONE);
                    outTimeCard.setVisibility(View.GONE);
                    previousOutTimeLayout.setVisibility(View.GONE);
                    previousInTimeLayout.setVisibility(View.GONE);
                    captureTimeCard.setVisibility(View.VISIBLE);
                    captureLayout.setVisibility(View.VISIBLE);
                    submitSavedButton.setVisibility(View.GONE);
                    submitAttendanceButton.setText(R.string.Submit_In_Time);
                    attendanceType = "IN";
                }

            } else if (GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("Y")) {
                inTimeCard.setVisibility(View.VISIBLE);
                outTimeCard.setVisibility(View.VISIBLE);
                previousInTimeLayout.setVisibility(View.VISIBLE);
                previousOutTimeLayout.setVisibility(View.VISIBLE);
                captureTimeCard.setVisibility(View.GONE);
                submitSavedButton.setVisibility(View.GONE);
                showInTimeDetails();
                showOutTimeDetails();

            }
        }

        // Tapping the image first checks the fine location permission through Dexter;
        // LocationPermissionListener handles the result, and the dialog shown here waits for a
        // fix.
        capturingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage(getString(R.string.fetching_location_please_wait));
                progressDialog.show();
                Dexter.withActivity(TeacherAttendanceActivity.this)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new LocationPermissionListener(TeacherAttendanceActivity.this)).check();
            }
        });

        // Builds the rows for the current type and submits them live, or saves them locally when
        // there is no network.
        submitAttendanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
                // An in submit is a single row, with the time at index 3 and an empty out time.
                if (attendanceType.equalsIgnoreCase("IN")) {
                    inSubmitState = "S";
                    currentRow = new ArrayList<>();
                    attendanceRows = new ArrayList<>();
                    currentRow.add(inLatitude);
                    currentRow.add(inLongitude);
                    currentRow.add(inPhotoBase64);
                    currentRow.add(attendanceTime);
                    currentRow.add("");
                    currentRow.add(GlobalDeclarations.user_name);
                    currentRow.add(inAccuracy);
                    attendanceRows.add(currentRow);
                } else if (attendanceType.equalsIgnoreCase("OUT") && database.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
                    ArrayList<String> tempRow = database.getTeacherAttendance();
                    currentRow = new ArrayList<>();
                    attendanceRows = new ArrayList<>();
                    currentRow.add(tempRow.get(2));
                    currentRow.add(tempRow.get(3));
                    currentRow.add(tempRow.get(0));
                    currentRow.add(tempRow.get(1));
                    currentRow.add("");
                    currentRow.add(GlobalDeclarations.user_name);
                    currentRow.add(tempRow.get(4));
                    attendanceRows.add(currentRow);
                    outSubmitState = "S";
                    currentRow = new ArrayList<>();
                    currentRow.add(outLatitude);
                    currentRow.add(outLongitude);
                    currentRow.add(outPhotoBase64);
                    currentRow.add("");
                    currentRow.add(attendanceTime);
                    currentRow.add(GlobalDeclarations.user_name);
                    currentRow.add(outAccuracy);
                    attendanceRows.add(currentRow);
                } else if (attendanceType.equalsIgnoreCase("OUT")) {
                    attendanceRows = new ArrayList<>();
                    outSubmitState = "S";
                    currentRow = new ArrayList<>();
                    currentRow.add(outLatitude);
                    currentRow.add(outLongitude);
                    currentRow.add(outPhotoBase64);
                    currentRow.add("");
                    currentRow.add(attendanceTime);
                    currentRow.add(GlobalDeclarations.user_name);
                    currentRow.add(outAccuracy);
                    attendanceRows.add(currentRow);
                }

                TeacherAttSubRequest teacherSubRequest = new TeacherAttSubRequest();
                teacherSubRequest.setUserId(GlobalDeclarations.user_name);
                teacherSubRequest.setModule("Teacher Attendance Submission");
                teacherSubRequest.setVersion(appVersion);
                // "Y" marks a live capture; the saved-data button sends "N" for the same request
                // type.
                teacherSubRequest.setIsOnline("Y");
                teacherSubRequest.setSessionId(GlobalDeclarations.sessionId);

                // Maps each row to a TeacherDatum by index: 0 latitude, 1 longitude, 2 photo, 3 in
                // time, 4 out time, 5 id, 6 accuracy; a null element, such as a coordinate that
                // was never set, throws on toString here.
                List<TeacherDatum> teacherAttendanceData = new ArrayList<>();
                for (int i = 0; i < attendanceRows.size(); i++) {
                    TeacherDatum datum = new TeacherDatum();
                    datum.setLatitude(attendanceRows.get(i).get(0).toString());
                    datum.setLongitude(attendanceRows.get(i).get(1).toString());
                    datum.setInTime(attendanceRows.get(i).get(3).toString());
                    datum.setOutTime(attendanceRows.get(i).get(4).toString());
                    datum.setPhoto(attendanceRows.get(i).get(2).toString());
                    datum.setId(attendanceRows.get(i).get(5).toString());
                    datum.setAccuracy(attendanceRows.get(i).get(6).toString());
                    teacherAttendanceData.add(datum);
                }

                teacherSubRequest.setTeacherData(teacherAttendanceData);

                RequestLogger requestLogger = new RequestLogger();
                requestLogger.log(teacherSubRequest);
                // A live submit result goes to SubmitInCallback for every type.
                if (Utils.isNetworkAvailable(TeacherAttendanceActivity.this)) {
                    try {
                        ApiClient.getInstance().getService().submitTeacherAttendance(teacherSubRequest)
                                .enqueue(new SubmitInCallback(TeacherAttendanceActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(TeacherAttendanceActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                        submitAttendanceButton.setEnabled(true);
                    }
                } else {
                    progressDialog.dismiss();

                    // Any exception while saving locally shows the update-version dialog instead
                    // of the saved message.
                    try {
                        String localDbID = database.getTeacherAttendanceCount();
                        try {
                            Integer localInt = Integer.parseInt(localDbID);
                        } catch (Exception e) {
                        }

                        // The in row is saved as latitude, longitude, photo, time, state "S",
                        // accuracy through saveTeacherAttendance.
                        if (attendanceType.equalsIgnoreCase("IN")) {

                            ArrayList<String> localRowData = new ArrayList<>();
                            localRowData.add(inLatitude);
                            localRowData.add(inLongitude);
                            localRowData.add(inPhotoBase64);
                            localRowData.add(attendanceTime);
                            inSubmitState = "S";
                            localRowData.add(inSubmitState);
                            localRowData.add(inAccuracy);
                            database.saveTeacherAttendance(GlobalDeclarations.user_name, localRowData);
                        } else if (attendanceType.equalsIgnoreCase("OUT")) {
                            ArrayList<String> localRowData = new ArrayList<>();
                            localRowData.add(outLatitude);
                            localRowData.add(outLongitude);
                            localRowData.add(outPhotoBase64);
                            localRowData.add(attendanceTime);
                            outSubmitState = "S";
                            localRowData.add(outSubmitState);
                            localRowData.add(outAccuracy);
                            database.updateAttendanceOut(GlobalDeclarations.user_name, localRowData);
                        }
                        // Parameters are set directly on the builder's params before create;
                        // SaveOkListener handles OK.
                        CustomDialog.Builder builder = new CustomDialog.Builder(TeacherAttendanceActivity.this);
                        builder.setTitle(R.string.app_name);
                        String message = getString(R.string.no_internet_data_saved_submit_in_internet);
                        DialogParams params = builder.params;
                        params.message = message;
                        params.cancelable = false;
                        SaveOkListener okListener = new SaveOkListener(TeacherAttendanceActivity.this);
                        params.positiveButtonText = "OK";
                        params.positiveButtonListener = okListener;
                        builder.create().show();

                    } catch (Exception e) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(TeacherAttendanceActivity.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(R.string.Please_update_with_latest_version);
                        DialogParams params = builder.params;
                        params.cancelable = false;
                        UpdateOkListener okListener = new UpdateOkListener(TeacherAttendanceActivity.this);
                        params.positiveButtonText = "OK";
                        params.positiveButtonListener = okListener;
                        builder.create().show();
                    }
                }
            }
        });
        // Resends records saved offline, marked as not live; it needs a network, otherwise a
        // notice dialog is shown.
        submitSavedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setMessage(getString(R.string.please_wait));
                if (Utils.isNetworkAvailable(TeacherAttendanceActivity.this)) {
                    progressDialog.show();
                    // Three cases by local flags: in and out both "S", only in "S", or in "Y" with
                    // out "S"; with any other combination attendanceRows keeps whatever it held
                    // before.
                    if (database.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S") && database.getOutIsSubmitted().equalsIgnoreCase("S")) {
                        attendanceRows = new ArrayList<>();
                        currentRow = new ArrayList<>();
                        ArrayList<String> intimeData = database.getTeacherAttendance();
                        ArrayList<String> outimeData = database.getOutAttendanceDetails();
                        currentRow.add(intimeData.get(2));
                        currentRow.add(intimeData.get(3));
                        currentRow.add(intimeData.get(0));
                        currentRow.add(intimeData.get(1));
                        currentRow.add("");
                        currentRow.add(GlobalDeclarations.user_name);
                        currentRow.add(intimeData.get(4));
                        attendanceRows.add(currentRow);

                        currentRow = new ArrayList<>();
                        // Out records use the same index layout as in records, so the time from
                        // index 1 goes into the out-time slot.
                        currentRow.add(outimeData.get(2));
                        currentRow.add(outimeData.get(3));
                        currentRow.add(outimeData.get(0));
                        currentRow.add("");
                        currentRow.add(outimeData.get(1));
                        currentRow.add(GlobalDeclarations.user_name);
                        currentRow.add(outimeData.get(4));
                        attendanceRows.add(currentRow);
                        attendanceType = "BOTH";
                    } else if (database.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S") && (!database.getOutIsSubmitted().equalsIgnoreCase("S"))) {
                        attendanceRows = new ArrayList<>();
                        currentRow = new ArrayList<>();
                        ArrayList<String> intimeData = database.getTeacherAttendance();
                        currentRow.add(intimeData.get(2));
                        currentRow.add(intimeData.get(3));
                        currentRow.add(intimeData.get(0));
                        currentRow.add(intimeData.get(1));
                        currentRow.add("");
                        currentRow.add(GlobalDeclarations.user_name);
                        currentRow.add(intimeData.get(4));
                        attendanceRows.add(currentRow);
                        attendanceType = "IN";
                    } else if (database.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("Y") && database.getOutIsSubmitted().equalsIgnoreCase("S")) {
                        attendanceRows = new ArrayList<>();
                        currentRow = new ArrayList<>();
                        ArrayList<String> outimeData = database.getOutAttendanceDetails();
                        currentRow.add(outimeData.get(2));
                        currentRow.add(outimeData.get(3));
                        currentRow.add(outimeData.get(0));
                        currentRow.add("");
                        currentRow.add(outimeData.get(1));
                        currentRow.add(GlobalDeclarations.user_name);
                        currentRow.add(outimeData.get(4));
                        attendanceRows.add(currentRow);
                        attendanceType = "OUT";
                    }

                    TeacherAttSubRequest teacherSubRequest = new TeacherAttSubRequest();
                    teacherSubRequest.setUserId(GlobalDeclarations.user_name);
                    teacherSubRequest.setModule("Teacher Attendance Submission");
                    teacherSubRequest.setVersion(appVersion);
                    // "N" marks these rows as captured offline and sent later.
                    teacherSubRequest.setIsOnline("N");
                    teacherSubRequest.setSessionId(GlobalDeclarations.sessionId);

                    List<TeacherDatum> teacherAttendanceData = new ArrayList<>();
                    for (int i = 0; i < attendanceRows.size(); i++) {
                        TeacherDatum datum = new TeacherDatum();
                        datum.setLatitude(attendanceRows.get(i).get(0).toString());
                        datum.setLongitude(attendanceRows.get(i).get(1).toString());
                        datum.setInTime(attendanceRows.get(i).get(3).toString());
                        datum.setOutTime(attendanceRows.get(i).get(4).toString());
                        datum.setPhoto(attendanceRows.get(i).get(2).toString());
                        datum.setId(attendanceRows.get(i).get(5).toString());
                        datum.setAccuracy(attendanceRows.get(i).get(6).toString());
                        teacherAttendanceData.add(datum);
                    }

                    teacherSubRequest.setTeacherData(teacherAttendanceData);

                    RequestLogger requestLogger = new RequestLogger();
                    requestLogger.log(teacherSubRequest);
                    try {
                        // A saved-data submit result goes to SubmitOutCallback.
                        ApiClient.getInstance().getService().submitTeacherAttendance(teacherSubRequest)
                                .enqueue(new SubmitOutCallback(TeacherAttendanceActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(TeacherAttendanceActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                        submitAttendanceButton.setEnabled(true);
                    }
                } else {
                    CustomDialog.Builder builder = new CustomDialog.Builder(TeacherAttendanceActivity.this);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage(R.string.Internet_is_not_available_Please_try_after_some_time);
                    DialogParams params = builder.params;
                    params.cancelable = false;
                    InternetRequiredOkListener okListener = new InternetRequiredOkListener((TeacherAttendanceActivity) TeacherAttendanceActivity.this);
                    params.positiveButtonText = "OK";
                    params.positiveButtonListener = okListener;
                    builder.create().show();
                }

            }
        });

        // Removes the shown photo so a new one can be accepted: it restores the camera icon,
        // disables submit and clears both Base64 strings, since capturedBitmap being null lets the
        // next passing photo take over.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capturingImage.setImageDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                capturedBitmap = null;
                cancelImage.setVisibility(View.GONE);
                capturingImage.setBackground(getResources().getDrawable(R.drawable.ic_baseline_camera_alt_24));
                capturingImage.setEnabled(true);
                submitAttendanceButton.setEnabled(false);
                inPhotoBase64 = null;
                outPhotoBase64 = null;
            }
        });
    }

    /**
     * Shows the locally saved in photo and time, using index 0 as the Base64 photo and index 1 as
     * the time; any exception, such as a missing record or invalid Base64, hides both and shows
     * the not-available title instead.
     */
    public final void showInTimeDetails() {
        ArrayList<String> intimeData = database.getTeacherAttendance();
        try {
            byte[] decodedString1 = Base64.decode(intimeData.get(0).getBytes(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            inTimePhoto.setImageBitmap(decodedByte1);
            inTimeStamp.setText(intimeData.get(1));
        } catch (Exception e) {
            inTimePhoto.setVisibility(View.GONE);
            inTimeStamp.setVisibility(View.GONE);
            inTimeTitle.setText(R.string.In_Time_Details_are_not_available);
        }
    }

    /**
     * Same as showInTimeDetails for the saved out record; a failure hides the out photo and time
     * and shows the not-available title instead.
     */
    public final void showOutTimeDetails() {
        ArrayList<String> outimeData = database.getOutAttendanceDetails();
        try {
            byte[] decodedString2 = Base64.decode(outimeData.get(0).getBytes(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            outTimePhoto.setImageBitmap(decodedByte2);
            outTimeStamp.setText(outimeData.get(1));
        } catch (Exception e) {
            outTimePhoto.setVisibility(View.GONE);
            outTimeStamp.setVisibility(View.GONE);
            outTimeTitle.setText(R.string.Out_Time_Details_are_not_available);
        }
    }

}
