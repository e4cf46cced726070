/*
 * Handles dialog button clicks for many dialogs through one class: the kind fixed at construction
 * picks a branch in onClick, and target is the object that branch casts and acts on. Most kinds
 * only dismiss or cancel the dialog. Kind 0 does more: it copies the activity's last location fix
 * into activity fields, stops location updates, checks free external storage, prepares a photo
 * file and opens the camera screen, or shows an alert when the fix or the space is missing. Kinds
 * 7, 9, 19 and 24 start another screen from an activity reached through target, and kind 16
 * finishes the dashboard.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.fragment.app.ScreenResponseCallback;

import app.callbacks.ApplicationListCallback;
import app.callbacks.CaptureDailyPracticeCallback;
import app.dialogs.TypedHolder;
import app.response.ResponseCallback;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.LandingMenuResponseCallback;

import helpers.ViewInflater;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared dialog button listener; {@code kind} selects what a click does with {@code target}.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have a case, and any other value falls to
     * the default, which dismisses the dialog.
     */
    public final int kind;
    /**
     * Cast according to kind: ImageCaptureActivity for 0, LandingMenuResponseCallback for 7,
     * ResponseCallback for 9, WebDashboardActivity for 16, ApplicationListCallback for 19 and
     * CaptureDailyPracticeCallback for 24. A mismatched type throws ClassCastException on click.
     * Kinds that only dismiss or cancel never read it.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public DialogClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The button index in which is never read, so every button given this listener behaves the
     * same for a given kind.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The choice dialog closes before any alert or camera launch below, so the two
                // never stack.
                dialog.dismiss();
                ImageCaptureActivity activity = (ImageCaptureActivity) target;
                // Capture goes ahead only when the activity holds a location fix. Otherwise the
                // last branch shows the coordinates-not-captured alert.
                if (activity.currentLocation != null && String.valueOf(activity.currentLocation.getLatitude()) != null && String.valueOf(activity.currentLocation.getLongitude()) != null && String.valueOf(activity.currentLocation.getAccuracy()) != null) {
                    // The fix is kept as decimal text. For example, a latitude of 16.5 is stored
                    // as "16.5", and accuracy goes to stuClass in the same way.
                    activity.stuId = String.valueOf(activity.currentLocation.getLatitude());
                    activity.stuName = String.valueOf(activity.currentLocation.getLongitude());
                    activity.stuClass = String.valueOf(activity.currentLocation.getAccuracy());
                    // With the fix in hand, the progress dialog closes and genericListener is
                    // removed from the fused client. A ScreenResponseCallback of kind 0 is told
                    // when the removal completes.
                    activity.progressDialog.dismiss();
                    activity.fusedLocationClient.removeLocationUpdates(activity.genericListener)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 0));
                    activity.photoPath = "";
                    DateFormat.getDateTimeInstance().format(new Date());
                    // This constant name becomes the prefix given to createTempFile below, which
                    // still yields a distinct file per capture.
                    activity.photoPath = "StudentsAttendance.jpg";
                    // All file work below is gated on storage reporting the "mounted" state.
                    boolean isExternalStorageReadable = ViewInflater.isStorageState("mounted");
                    if (isExternalStorageReadable) {
                        // free space on external storage, in megabytes
                        long availableMegabytes;
                        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // The block size and 1048576 (1024 × 1024 bytes) go to
                            // getAvailableSize, giving megabytes as noted above.
                            availableMegabytes = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
                        } else {
                            // With no storage path, free space counts as 0, and since 5 >= 0 the
                            // not-enough-space alert is shown.
                            availableMegabytes = 0L;
                        }
                        // Five megabytes or less blocks capture. For example, 5 free shows the
                        // alert, while 6 goes on to create the file.
                        if (5L >= availableMegabytes) {
                            new TypedHolder(11);
                            // The alert's yes button is looked up after its window background is
                            // made transparent. The no button is hidden so only one action
                            // remains, and DialogActionListener kind 0 handles yes.
                            Dialog dialog1 = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
                            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog1.getWindow(), dialog1, R.id.yes);
                            Button no = (Button) dialog1.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            button.setOnClickListener(new DialogActionListener(dialog1, 0));
                        } else {
                            // Fallback target in the public DCIM directory, used only if the temp
                            // file below cannot be created.
                            activity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.photoPath);
                            new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
                            // App-specific pictures directory, so writing there needs no
                            // shared-storage permission.
                            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            try {
                                // createTempFile inserts a generated part between prefix and
                                // suffix, and the name ends in ".jpg". On IOException, imageFile
                                // keeps the DCIM path set above.
                                activity.photoFile = File.createTempFile(activity.photoPath, ".jpg", storageDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A temp file created above already exists. This step matters for the
                            // DCIM fallback, which is created empty, and a failure is only logged.
                            if (!activity.photoFile.exists()) {
                                try {
                                    activity.photoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The authority must match a FileProvider declared in the manifest, or
                            // getUriForFile throws IllegalArgumentException.
                            FileProvider.getUriForFile(activity, "com.ap.schoolattendance.provider", activity.photoFile);
                            // The camera screen gets the back-facing camera and the "StudentAtt"
                            // module tag. Its result comes back through the activity's
                            // captureLauncher.
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra("CameraFacing", "back");
                            intent.putExtra("WhichModule", "StudentAtt");
                            activity.captureLauncher.launch(intent);
                        }
                    } else {
                        // Unmounted storage shows the same not-enough-space message, and its
                        // button also uses DialogActionListener to dismiss the alert.
                        new TypedHolder(11);
                        Dialog dialog1 = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
                        Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog1.getWindow(), dialog1, R.id.yes);
                        Button no = (Button) dialog1.findViewById(R.id.no);
                        no.setVisibility(View.GONE);
                        button.setOnClickListener(new DialogActionListener(dialog1, 0));
                    }
                } else {
                    new TypedHolder(11);
                    // Missing fix: a single-button alert whose yes button uses
                    // DialogActionListener kind 3, not kind 0 as in the storage alerts.
                    Dialog dialog1 = TypedHolder.showCustomAlert(activity, activity.getString(R.string.geo_coorinates_not_captured));
                    Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog1.getWindow(), dialog1, R.id.yes);
                    Button no = (Button) dialog1.findViewById(R.id.no);
                    no.setVisibility(View.GONE);
                    button.setOnClickListener(new DialogActionListener(dialog1, 3));
                }
                // Cleared after every kind-0 click, whichever branch ran, so a later click needs a
                // new fix.
                activity.currentLocation = null;
            }
            break;
            // Kinds 1 to 5 just dismiss.
            case 1: {
                dialog.dismiss();
            }
            break;
            case 2: {
                dialog.dismiss();
            }
            break;
            case 3: {
                dialog.dismiss();
            }
            break;
            case 4: {
                dialog.dismiss();
            }
            break;
            case 5: {
                dialog.dismiss();
            }
            break;
            // cancel differs from dismiss in that it also fires the dialog's OnCancelListener, if
            // one is set. Kinds 6, 7, 12, 14 and 15 use it.
            case 6: {
                dialog.cancel();
            }
            break;
            case 7: {
                LandingMenuResponseCallback snapshot;
                // Opens teacher registration with isHmRegistered false, then cancels the dialog.
                Intent intent = new Intent((snapshot = (LandingMenuResponseCallback) target).activity, TeachersRegistrationActivity.class);

                intent.putExtra("isHmRegistered", false);
                snapshot.activity.startActivity(intent);
                dialog.cancel();
            }
            break;
            case 8: {
                dialog.dismiss();
            }
            break;
            case 9: {
                // Goes back to login from the change-password screen reached through the
                // callback's target. CLEAR_TOP removes any activities above an existing
                // LoginActivity in the task.
                ResponseCallback snapshot = (ResponseCallback) target;
                Intent intent = new Intent((MenuChangePassword) snapshot.target, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((MenuChangePassword) snapshot.target).startActivity(intent);
            }
            break;
            case 10: {
                dialog.dismiss();
            }
            break;
            case 11: {
                dialog.dismiss();
            }
            break;
            case 12: {
                dialog.cancel();
            }
            break;
            case 13: {
                dialog.dismiss();
            }
            break;
            case 14: {
                dialog.cancel();
            }
            break;
            case 15: {
                dialog.cancel();
            }
            break;
            case 16: {
                // Closes the dialog before finishing the dashboard activity behind it.
                dialog.dismiss();
                ((WebDashboardActivity) target).finish();
            }
            break;
            case 17: {
                dialog.dismiss();
            }
            break;
            case 18: {
                dialog.dismiss();
            }
            break;
            case 19: {
                ApplicationListCallback snapshot;
                // Passes the list screen's requestModule as "ModuleName" so the form opens for the
                // same module.
                Intent intent = new Intent((snapshot = (ApplicationListCallback) target).activity, ApplicationFormActivity.class);
                intent.putExtra("ModuleName", snapshot.activity.requestModule);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.activity.startActivity(intent);
            }
            break;
            case 20: {
                dialog.dismiss();
            }
            break;
            case 21: {
                dialog.dismiss();
            }
            break;
            case 22: {
                dialog.dismiss();
            }
            break;
            case 23: {
                dialog.dismiss();
            }
            break;
            case 24: {
                CaptureDailyPracticeCallback snapshot;
                // Returns to login from the activity the callback holds, with CLEAR_TOP as in kind
                // 9.
                Intent intent = new Intent((snapshot = (CaptureDailyPracticeCallback) target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.activity.startActivity(intent);
            }
            break;
            case 25: {
                dialog.dismiss();
            }
            break;
            case 26: {
                dialog.dismiss();
            }
            break;
            case 27: {
                dialog.dismiss();
            }
            break;
            case 28: {
                dialog.dismiss();
            }
            break;
            // Unlisted kinds only dismiss, so an out-of-range value never throws.
            default: {
                dialog.dismiss();
            }
        }
    }
}
