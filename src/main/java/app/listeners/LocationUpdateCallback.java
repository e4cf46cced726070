/*
 * Handles location updates for many attendance, registration, exam and audit screens from one Play
 * services LocationCallback. The mode given at construction picks which screen type target is cast
 * to and how each reading is handled. Most branches store the latest reading on the screen first.
 * If a mock provider supplied it, they stop updates and show a warning that cannot be cancelled;
 * otherwise they show the reported accuracy and wait for a reading under an accuracy limit. On
 * that reading they record coordinates, stop updates, and then compare distance with a radius,
 * open another screen, start a photo capture thread, or load exam or audit data. Limits and radii
 * come from GlobalDeclarations strings, with limit() covering null or empty settings.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ScreenResponseCallback;

import app.audit.PermissionDialogClickListener;
import app.audit.SchoolsDataRunnable;
import app.callbacks2.ActionClickListener;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.School_Details;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.FindMyLocationActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity;
import com.ap.schoolattendance.workflow.SchoolsVisitDashboardActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.ap.schoolattendance.workflow.attendance.AiStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.attendance.ExitClickListener;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationDetailsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationDetailsDialogClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Both fields are final and set only in the constructor, so an instance stays bound to one screen
 * and one branch for its whole life. The mock-location dialogs pass this same instance as this to
 * DispatchClickListener or ActionClickListener, so those listeners receive the callback object
 * itself rather than the screen.
 */
public final class LocationUpdateCallback extends LocationCallback {
    /**
     * Picks the branch in onLocationResult. No case is written for 17, so 17 falls to the default
     * branch along with any other value outside 0 to 19, and target is then cast to
     * CalriNexObservationDetailsActivity.
     */
    public final int mode;
    /**
     * The screen object the selected branch casts to. It is typed Object, so if mode and the real
     * type disagree, the mismatch shows up only as a ClassCastException when the first location
     * update is delivered, not when the callback is built.
     */
    public final Object target;

    /**
     * The arguments come in the reverse of the field order: the screen object first, then the
     * mode. For example, new LocationUpdateCallback(activity, 14) sends every update to
     * handleFlnAttendanceLocation, and activity must then be a FlnAttendanceActivity.
     */
    public LocationUpdateCallback(Object listener, int source) {
        this.mode = source;
        this.target = listener;
    }

    // The mode selects which screen this callback serves; target is that screen.
    @Override
    public final void onLocationResult(LocationResult result) {
        // Modes 0 to 16 map, in order, to ImageCaptureActivity, CaptureTeacher,
        // ClusterSchoolsListActivity, FindMyLocationActivity, InputServicesFragment,
        // LandingActivityNew, LandingActivityNew, LocateSchoolActivity, LoginActivity,
        // SVDistrcitSelectionActivity, TeacherAttendanceActivityNew, TeachersRegistrationActivity,
        // ApplicationListActivity, TeachingMethodsActivity, FlnAttendanceActivity,
        // StudentInformationActivity and AuditSchoolsListActivity; 18 and 19 to
        // CRPStudentRegistrationActivity and AiStudentRegistrationActivity. Any other value means
        // CalriNexObservationDetailsActivity.
        switch (mode) {
            // ImageCaptureActivity stores the reading before the mock test, so even a mock
            // location is left in currentLocation. This screen registers genericListener, so that
            // field is what gets removed, not a field named locationCallback as on most other
            // screens.
            case 0: {
                super.onLocationResult(result);
                ImageCaptureActivity activity = (ImageCaptureActivity) target;
                activity.currentLocation = result.getLastLocation();

                // isFromMockProvider is the Android Location flag for a reading that came from a
                // mock or test provider. removeLocationUpdates returns a Task, and
                // ScreenResponseCallback runs when it completes. Because the listener is added
                // with the activity, Play services drops it if the activity stops before the Task
                // completes.
                if (activity.currentLocation.isFromMockProvider()) {
                    activity.fusedLocationClient.removeLocationUpdates(activity.genericListener)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 0));

                    // The warning is built only while the activity is not finishing, so no window
                    // is attached to an activity that is going away. Back and outside touches
                    // cannot cancel the dialog, and the no button is hidden, so the yes button
                    // with its DispatchClickListener is the only way to dismiss it.
                    if (!activity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        // The result is cast to Button, so the yes view in the dialog layout must
                        // be a Button or a subclass of it. The same cast applies to the no view on
                        // the next line.
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 0));
                    }


                } else {
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = activity.currentLocation;
                    if (location != null) {
                        // getAccuracy returns a float radius in meters, and Double.toString widens
                        // it to double before formatting. For example, a float 12.5 prints as
                        // 12.5, but a float 12.3 widens to 12.300000190734863, and that long form
                        // appears in the progress message.
                        String accuracyText = Double.toString(location.getAccuracy());
                        activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + activity.getString(R.string.meters));
                        String studentAccuracy = GlobalDeclarations.studentAttendanceAccuracy;
                        // A null or empty studentAttendanceAccuracy takes accuracyLimit (see
                        // limit). This mode never removes updates on success, so every later fix
                        // under the limit dismisses the dialog and re-shows it with the newer
                        // accuracy.
                        if (activity.currentLocation.getAccuracy() < limit(studentAccuracy)) {
                            // Each dismiss first checks that the dialog exists, is showing and
                            // that the activity is not finishing. A reading that arrives after the
                            // dialog has closed, or while the activity is finishing, then does
                            // nothing to that dialog.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            if (activity.secondaryDialog != null && (activity.secondaryDialog != null) && activity.secondaryDialog.isShowing() && !activity.isFinishing()) {
                                activity.secondaryDialog.dismiss();
                            }
                            // secondaryDialog must already exist here. The null checks above
                            // guard only the dismiss, and the calls below use it unconditionally.
                            activity.secondaryDialog.setCancelable(false);
                            activity.secondaryDialog.setTitle(activity.getResources().getString(R.string.alert));
                            // The accepted accuracy is appended as a raw float, so the prompt
                            // shows the same number that passed the limit, for example 8.0 when
                            // the limit was 10.
                            activity.secondaryDialog.setMessage(activity.getString(R.string.accuracy_has_reached) + " " + activity.currentLocation.getAccuracy() + " " + activity.getString(R.string.do_you_want_to_capture));
                            // setButton2 is the older AlertDialog name for the button in the
                            // negative position (DialogInterface.BUTTON2). The capture action is
                            // handled by DialogClickListener2, which is built with this activity.
                            activity.secondaryDialog.setButton2(activity.getString(R.string.capture), new DialogClickListener2(activity, 0));
                            activity.secondaryDialog.show();

                        }

                    }
                }

                return;
            }

            case 1: {
                super.onLocationResult(result);
                // CaptureTeacher uses the standard field names currentLocation,
                // fusedLocationClient and locationCallback. The same locationCallback is removed
                // on both the mock path and the accepted path.
                CaptureTeacher capActivity = (CaptureTeacher) target;
                capActivity.currentLocation = result.getLastLocation();

                if (capActivity.currentLocation.isFromMockProvider()) {
                    capActivity.fusedLocationClient.removeLocationUpdates(capActivity.locationCallback)
                            .addOnCompleteListener(capActivity, new ScreenResponseCallback(capActivity, 1));

                    if (!capActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(capActivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 6));
                    }


                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = capActivity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        capActivity.progressDialog.setMessage(capActivity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + capActivity.getString(R.string.meters));
                        // This test parses teacherRegistrationAccuracy directly instead of going
                        // through limit(), so the setting must hold a number here. A null value
                        // makes parseDouble throw NullPointerException, and an empty or
                        // non-numeric string throws NumberFormatException out of this callback.
                        if (capActivity.currentLocation.getAccuracy() < Double.parseDouble(GlobalDeclarations.teacherRegistrationAccuracy)) {
                            if (capActivity.progressDialog != null && capActivity.progressDialog.isShowing() && !capActivity.isFinishing()) {
                                capActivity.progressDialog.dismiss();
                            }

                            // The eye-contact dialog is requested first and the removal second.
                            // Removal finishes asynchronously, and ScreenResponseCallback with
                            // mode 1 runs once it completes.
                            capActivity.showEyeContactDialog();
                            capActivity.fusedLocationClient.removeLocationUpdates(capActivity.locationCallback)
                                    .addOnCompleteListener(capActivity, new ScreenResponseCallback(capActivity, 1));
                        }
                    }
                }
                return;
            }

            case 2: {
                super.onLocationResult(result);
                // ClusterSchoolsListActivity registers its callback in locationListener, so that
                // field is removed on the mock path and again after an accepted reading.
                ClusterSchoolsListActivity sclactivity = (ClusterSchoolsListActivity) target;
                sclactivity.currentLocation = result.getLastLocation();

                if (sclactivity.currentLocation.isFromMockProvider()) {
                    sclactivity.fusedLocationClient.removeLocationUpdates(sclactivity.locationListener)
                            .addOnCompleteListener(sclactivity, new ScreenResponseCallback(sclactivity, 2));

                    if (!sclactivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(sclactivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 9));
                    }


                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = sclactivity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        sclactivity.progressDialog.setMessage(sclactivity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + sclactivity.getString(R.string.meters));
                        double accuracy = limit(GlobalDeclarations.teacherRegistrationAccuracy);
                        // With teacherRegistrationAccuracy null or empty the limit is
                        // accuracyLimit; until a fix beats it, updates keep arriving.
                        if (sclactivity.currentLocation.getAccuracy() < accuracy) {
                            if (sclactivity.progressDialog != null && sclactivity.progressDialog.isShowing() && !sclactivity.isFinishing()) {
                                sclactivity.progressDialog.dismiss();
                            }

                            if (sclactivity.currentLocation != null) {
                                // The coordinates are kept on the screen as strings and parsed
                                // back a few lines later. String.valueOf of a double gives a form
                                // parseDouble accepts, such as 16.5062 or 1.0E-4, so these two
                                // values do not cause the parse failure handled below.
                                sclactivity.latitude = String.valueOf(sclactivity.currentLocation.getLatitude());
                                sclactivity.longitude = String.valueOf(sclactivity.currentLocation.getLongitude());
                                accuracyText = String.valueOf(sclactivity.currentLocation.getAccuracy());
                            }

                            double distance = 0.0;
                            double radius = 0.0;
                            boolean distanceMeasured = false;

                            try {
                                // distanceMeters takes both latitudes first and then both
                                // longitudes: user latitude, school latitude, user longitude,
                                // school longitude. schoolLatitude and schoolLongitude must be
                                // numeric strings; a null or non-numeric value sends control to
                                // the catch.
                                distance = ClusterSchoolsListActivity.distanceMeters(Double.parseDouble(sclactivity.latitude), Double.parseDouble(sclactivity.schoolLatitude), Double.parseDouble(sclactivity.longitude), Double.parseDouble(sclactivity.schoolLongitude));
                                // registrationDistanceRadius is compared directly with the
                                // distanceMeters result, with no unit conversion. It must also
                                // parse as a number or the catch runs.
                                radius = Double.parseDouble(GlobalDeclarations.registrationDistanceRadius);
                                // distanceMeasured becomes true only after the distance and the
                                // radius have both been computed. Any failure in the try leaves it
                                // false, so neither the away message nor the registration screen
                                // appears, though updates are still removed below.
                                distanceMeasured = true;
                            } catch (Exception e) {
                                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(sclactivity);
                                errorBuilder.setTitle(sclactivity.getString(com.ap.schoolattendance.R.string.app_name));
                                errorBuilder.setMessage(R.string.Error_occured_Please_try_again);
                                errorBuilder.setCancelable(false);
                                errorBuilder.setPositiveButton("OK", new DialogClickListener2(sclactivity, 6));
                                errorBuilder.create().show();
                            }

                            if (!distanceMeasured) {
                                ;
                            } else if (distance > radius) {
                                sclactivity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(sclactivity, sclactivity.getString(R.string.seems_like_u_r_away), false);
                            } else {
                                try {
                                    Intent registrationIntent = new Intent(sclactivity, TeachersRegistrationActivity.class);
                                    registrationIntent.putExtra("isHmRegistered", true);
                                    // The same schools element at selectedPosition is read three
                                    // times, once each for the id, latitude and longitude extras.
                                    // The cast requires that element to be a School_Details.
                                    registrationIntent.putExtra("ClusterSchooldId", ((School_Details) sclactivity.schools.get(sclactivity.selectedPosition)).getSchoolId());
                                    registrationIntent.putExtra("SchoolLatitude", ((School_Details) sclactivity.schools.get(sclactivity.selectedPosition)).getSchoolLatitude());
                                    registrationIntent.putExtra("SchoolLongitude", ((School_Details) sclactivity.schools.get(sclactivity.selectedPosition)).getSchoolLongitude());
                                    sclactivity.startActivity(registrationIntent);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    ;
                                }
                            }
                            // Removal follows every outcome of the distance step, including a
                            // parse failure, so this screen acts on one accepted reading per
                            // location request.
                            sclactivity.fusedLocationClient.removeLocationUpdates(sclactivity.locationListener)
                                    .addOnCompleteListener(sclactivity, new ScreenResponseCallback(sclactivity, 2));
                        }
                    }
                }
                return;
            }

            case 3: {
                super.onLocationResult(result);
                FindMyLocationActivity locActivity = (FindMyLocationActivity) target;
                locActivity.currentLocation = result.getLastLocation();

                if (locActivity.currentLocation.isFromMockProvider()) {
                    locActivity.fusedLocationClient.removeLocationUpdates(locActivity.locationCallback)
                            .addOnCompleteListener(locActivity, new ScreenResponseCallback(locActivity, 3));

                    if (!locActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(locActivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 12));
                    }


                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = locActivity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        locActivity.progressDialog.setMessage(locActivity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + locActivity.getString(R.string.meters));
                        String attendanceAccuracy = GlobalDeclarations.teacherAttendanceAccuracy;

                        // The first reading under the attendance limit is shown and then updates
                        // stop. Weaker readings only refresh the accuracy in the progress message.
                        if (locActivity.currentLocation.getAccuracy() < limit(attendanceAccuracy)) {
                            if (locActivity.currentLocation != null) {
                                try {
                                    locActivity.latitude = String.valueOf(locActivity.currentLocation.getLatitude());
                                    locActivity.longitude = String.valueOf(locActivity.currentLocation.getLongitude());
                                    locActivity.accuracy = String.valueOf(locActivity.currentLocation.getAccuracy());
                                    // Coordinates and accuracy are written to the views and made
                                    // visible, and the progress dialog is dismissed, before the
                                    // address lookup starts. A slow or failed geocoder therefore
                                    // leaves the numbers on screen with the address text
                                    // unchanged.
                                    locActivity.latitudeText.setText(locActivity.latitude);
                                    locActivity.longitudeText.setText(locActivity.longitude);
                                    locActivity.accuracyText.setText(locActivity.accuracy);
                                    locActivity.locationDetailsLayout.setVisibility(View.VISIBLE);
                                    if (locActivity.progressDialog != null && locActivity.progressDialog.isShowing() && !locActivity.isFinishing()) {
                                        locActivity.progressDialog.dismiss();
                                    }
                                    // getFromLocation blocks on this thread and throws IOException
                                    // when the geocoder is unavailable. An empty list makes get(0)
                                    // throw. Either failure skips only the address; the
                                    // coordinates are shown already.
                                    List<Address> addresses = (new Geocoder(locActivity, Locale.getDefault())).getFromLocation(locActivity.currentLocation.getLatitude(), locActivity.currentLocation.getLongitude(), 1);
                                    // Only the first address line of the single requested match is
                                    // displayed.
                                    String addressLine = ((Address) addresses.get(0)).getAddressLine(0);
                                    locActivity.addressText.setText(addressLine);
                                } catch (Exception e) {
                                    ;
                                }
                            }

                            // Updates stop after the first reading that beats the limit, whether
                            // or not an address was found.
                            locActivity.fusedLocationClient.removeLocationUpdates(locActivity.locationCallback)
                                    .addOnCompleteListener(locActivity, new ScreenResponseCallback(locActivity, 3));
                        }
                    }
                }
                return;
            }

            case 4: {
                super.onLocationResult(result);
                InputServicesFragment inView = (InputServicesFragment) target;
                // InputServicesFragment keeps the reading in lastLocation and uses locationClient,
                // unlike the activities, which use currentLocation and fusedLocationClient.
                inView.lastLocation = result.getLastLocation();

                if (inView.lastLocation.isFromMockProvider()) {
                    FragmentActivity activity = inView.getActivity();
                    // The activity-scoped addOnCompleteListener needs an activity, so when
                    // getActivity returns null the removal is not requested at all. The dialog
                    // check that follows uses requireActivity, which throws IllegalStateException
                    // if the fragment has no activity.
                    if (activity != null) {
                        inView.locationClient.removeLocationUpdates(inView.locationCallback)
                                .addOnCompleteListener(activity, new ScreenResponseCallback(inView, 4));
                    }

                    if (!inView.requireActivity().isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(inView.getContext(),
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 15));
                    }


                } else {
                    DateFormat.getTimeInstance().format(new Date());
                    // For a reading that is not mock, all accuracy handling for this mode is in
                    // processLocationUpdate. It receives the fragment after lastLocation has
                    // already been set.
                    InputServicesFragment.processLocationUpdate(inView);
                }

                return;
            }

            case 5: {
                super.onLocationResult(result);
                // This mode has no mock-provider test. verifyLocation is handed the activity with
                // currentLocation already holding the reading just received.
                LandingActivityNew dAct = (LandingActivityNew) target;
                dAct.currentLocation = result.getLastLocation();
                DateFormat.getTimeInstance().format(new Date());
                LandingActivityNew.verifyLocation(dAct);
                return;
            }

            case 6: {
                super.onLocationResult(result);
                LandingActivityNew activity = (LandingActivityNew) target;
                // This is the same activity type as mode 5, but the reading is handled here: a
                // mock test, then a distance check against the latitude, longitude and radius
                // stored in GlobalDeclarations.
                activity.currentLocation = result.getLastLocation();

                if (activity.currentLocation.isFromMockProvider()) {
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 6));

                    if (!activity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 16));
                    }


                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = activity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + accuracyText + (activity.getString(R.string.meters)));
                        // Any positive accuracy passes, so the first reading with a nonzero
                        // accuracy is accepted. No accuracy setting is consulted. A reading that
                        // reports 0.0 keeps updates running.
                        if (activity.currentLocation.getAccuracy() > 0.0F) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            activity.latitude = String.valueOf(activity.currentLocation.getLatitude());
                            activity.longitude = String.valueOf(activity.currentLocation.getLongitude());
                            accuracyText = String.valueOf(activity.currentLocation.getAccuracy());
                            // distance and radius start at 0.0. If parsing fails, the check
                            // becomes 0.0 > 0.0, which is false, so only the error dialog from the
                            // catch appears and the away message does not.
                            double distance = 0.0;
                            double radius = 0.0;

                            try {
                                // GlobalDeclarations.latitude, longitude and distanceRadius must
                                // be numeric strings. A null value makes parseDouble throw
                                // NullPointerException, and that ends in the catch like any other
                                // failure.
                                distance = LandingActivityNew.distanceBetween(Double.parseDouble(activity.latitude), Double.parseDouble(GlobalDeclarations.latitude), Double.parseDouble(activity.longitude), Double.parseDouble(GlobalDeclarations.longitude));
                                radius = Double.parseDouble(GlobalDeclarations.distanceRadius);
                            } catch (Exception e) {
                                // This error dialog comes from TypedHolder and has its window
                                // background set to transparent directly. Modes 2, 9, 16 and the
                                // default mode build their error dialog with AlertDialog.Builder
                                // instead.
                                new TypedHolder(11);
                                Dialog errorDialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.Error_occured_Please_try_again));
                                Button btnYes = (Button) errorDialog.findViewById(R.id.yes);
                                Button btnNo = (Button) errorDialog.findViewById(R.id.no);
                                errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                btnNo.setVisibility(View.GONE);
                                btnYes.setOnClickListener(new DialogButtonClickListener(errorDialog, 0));
                            }

                            // Example: a distance of 350 with radius 300 shows away_from_location.
                            // At 300 or less nothing is shown, and the branch only stops updates.
                            if (distance > radius) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, activity.getString(R.string.away_from_location), false);
                            }
                            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 6));
                        }
                    }
                }
                return;
            }

            case 7: {
                super.onLocationResult(result);
                LocateSchoolActivity lscActivity = (LocateSchoolActivity) target;
                lscActivity.currentLocation = result.getLastLocation();

                if (lscActivity.currentLocation.isFromMockProvider()) {
                    lscActivity.fusedLocationClient.removeLocationUpdates(lscActivity.locationCallback)
                            .addOnCompleteListener(lscActivity, new ScreenResponseCallback(lscActivity, 7));

                    if (!lscActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(lscActivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 17));
                    }


                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = lscActivity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());

                        lscActivity.progressDialog.setMessage(lscActivity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + lscActivity.getString(R.string.meters));
                        String attendanceAccuracy = GlobalDeclarations.teacherAttendanceAccuracy;
                        if (lscActivity.currentLocation.getAccuracy() < limit(attendanceAccuracy)) {
                            // captureType decides what the reading is for. "main" records the
                            // school position and reveals the photo sections; "entrance" and
                            // "nameboard" record the reading for that photo and then go on to
                            // capture it. The match ignores case, and captureType must be
                            // non-null.
                            if (lscActivity.captureType.equalsIgnoreCase("main")) {
                                // This check uses isDestroyed rather than isFinishing. It does not
                                // null-check progressDialog, but the setMessage call above has
                                // already used it.
                                if (lscActivity.progressDialog.isShowing() && !lscActivity.isDestroyed()) {
                                    lscActivity.progressDialog.dismiss();
                                }

                                if (lscActivity.currentLocation != null) {
                                    lscActivity.schoolLatitude = String.valueOf(lscActivity.currentLocation.getLatitude());
                                    lscActivity.schoolLongitude = String.valueOf(lscActivity.currentLocation.getLongitude());
                                    lscActivity.schoolAccuracy = String.valueOf(lscActivity.currentLocation.getAccuracy());
                                }

                                lscActivity.locationLayout.setVisibility(View.VISIBLE);
                                lscActivity.latitudeText.setText(lscActivity.schoolLatitude);
                                lscActivity.longitudeText.setText(lscActivity.schoolLongitude);
                                Drawable refreshIcon = lscActivity.getResources().getDrawable(R.drawable.ic_baseline_refresh_white_24);
                                // setCompoundDrawables uses the drawable's own bounds, so
                                // setBounds has to come first. With 0, 0, 60, 60 the refresh icon
                                // is drawn as a 60 by 60 pixel square at the start of the button
                                // text.
                                refreshIcon.setBounds(0, 0, 60, 60);
                                lscActivity.captureLocationButton.setText("Retry School Location Capture");
                                lscActivity.captureLocationButton.setCompoundDrawables(refreshIcon, null, null, null);
                                lscActivity.entrancePhotoLayout.setVisibility(View.VISIBLE);
                                lscActivity.nameBoardPhotoLayout.setVisibility(View.VISIBLE);
                            } else {
                                // A captureType other than main, entrance or nameboard stores no
                                // coordinates but still goes on to file naming, the storage check
                                // and capture.
                                if (lscActivity.captureType.equalsIgnoreCase("entrance")) {
                                    lscActivity.entranceLatitude = String.valueOf(lscActivity.currentLocation.getLatitude());
                                    lscActivity.entranceLongitude = String.valueOf(lscActivity.currentLocation.getLongitude());
                                    lscActivity.entranceAccuracy = String.valueOf(lscActivity.currentLocation.getAccuracy());
                                } else if (lscActivity.captureType.equalsIgnoreCase("nameboard")) {
                                    lscActivity.nameBoardLatitude = String.valueOf(lscActivity.currentLocation.getLatitude());
                                    lscActivity.nameBoardLongitude = String.valueOf(lscActivity.currentLocation.getLongitude());
                                    lscActivity.nameBoardAccuracy = String.valueOf(lscActivity.currentLocation.getAccuracy());
                                }
                                lscActivity.imageFileName = "";
                                // The name joins "JPEG_", the time text from the HHmmss pattern,
                                // and "_SA.jpg". For example, a formatted time of 140509 gives
                                // JPEG_140509_SA.jpg. Two captures in the same second get the same
                                // name.
                                lscActivity.imageFileName = android.support.v4.media.session.AppHelpers.concat("JPEG_",
                                        android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("HHmmss", Locale.US)),
                                        "_SA.jpg");
                                // Environment.MEDIA_MOUNTED is the string "mounted", the state in
                                // which external storage is readable and writable. Any other state
                                // shows the not-enough-space dialog.
                                if (Environment.getExternalStorageState().equals("mounted")) {
                                    long availableSpace;
                                    if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                                        // Available blocks times block size gives bytes, and
                                        // dividing by 1048576 (1024 × 1024) gives whole megabytes,
                                        // truncated. Example: 3,000,000 free blocks of 4096 bytes
                                        // is 12,288,000,000 bytes, which gives 11718.
                                        availableSpace = (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1048576L;
                                    } else {
                                        availableSpace = 0L;
                                    }

                                    // The comparison is strict, so at least 6 MB must be free. A
                                    // value of 5 shows the space dialog, and 6 starts the capture.
                                    if (5L < availableSpace) {
                                        // The target file is the generated name inside the public
                                        // DCIM directory. It is assigned to lscActivity before the
                                        // capture thread starts, so it is already set when the
                                        // thread runs.
                                        lscActivity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), lscActivity.imageFileName);
                                        lscActivity.progressDialog.setMessage(lscActivity.getString(R.string.please_wait));
                                        // new Handler() with no arguments binds to the Looper of
                                        // the current thread, so the thread delivering this
                                        // callback must have a Looper. PhotoCaptureTask receives
                                        // that handler along with the activity.
                                        Handler handler = new Handler();
                                        (new Thread(new androidx.appcompat.widget.PhotoCaptureTask(14, lscActivity, handler))).start();
                                    } else {
                                        if (lscActivity.progressDialog != null && lscActivity.progressDialog.isShowing() && !lscActivity.isFinishing()) {
                                            lscActivity.progressDialog.dismiss();
                                        }

                                        new TypedHolder(11);
                                        Dialog spaceDialog = TypedHolder.showCustomAlert(lscActivity, lscActivity.getString(R.string.not_enogh_space));
                                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                                spaceDialog.getWindow(), spaceDialog, R.id.yes);
                                        ((Button) spaceDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                                        DialogButtonClickListener clickListener = new DialogButtonClickListener(spaceDialog, 1);
                                        btnYes.setOnClickListener(clickListener);
                                    }
                                } else {
                                    if (lscActivity.progressDialog != null && lscActivity.progressDialog.isShowing() && !lscActivity.isFinishing()) {
                                        lscActivity.progressDialog.dismiss();
                                    }

                                    new TypedHolder(11);
                                    Dialog spaceDialog = TypedHolder.showCustomAlert(lscActivity, lscActivity.getString(R.string.not_enogh_space));
                                    Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                            spaceDialog.getWindow(), spaceDialog, R.id.yes);
                                    ((Button) spaceDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                                    DialogButtonClickListener clickListener = new DialogButtonClickListener(spaceDialog, 2);
                                    btnYes.setOnClickListener(clickListener);
                                }
                            }
                            // Updates stop once one reading beats the limit, whatever captureType
                            // was and whether or not the capture thread started.
                            lscActivity.fusedLocationClient.removeLocationUpdates(lscActivity.locationCallback)
                                    .addOnCompleteListener(lscActivity, new ScreenResponseCallback(lscActivity, 7));
                        }
                    }
                }
                return;
            }

            case 8: {
                super.onLocationResult(result);
                LoginActivity aActivity = (LoginActivity) target;
                aActivity.currentLocation = result.getLastLocation();

                if (aActivity.currentLocation.isFromMockProvider()) {
                    aActivity.fusedLocationClient.removeLocationUpdates(aActivity.locationCallback)
                            .addOnCompleteListener(aActivity, new ScreenResponseCallback(aActivity, 8));

                    if (!aActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(aActivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 18));
                    }

                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = aActivity.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        aActivity.progressDialog.setMessage(aActivity.getString(R.string.please_wait_accuracy_is) + accuracyText + (aActivity.getString(R.string.meters)));
                        // The progress dialog is shown with the new accuracy and then, for any
                        // positive accuracy, dismissed at once. In practice the first real reading
                        // closes it.
                        aActivity.progressDialog.show();
                        if (aActivity.currentLocation.getAccuracy() > 0.0F) {
                            aActivity.progressDialog.dismiss();
                            // locationDialog must be non-null. It is dismissed here if showing and
                            // again, unconditionally, after the coordinates are stored.
                            if (aActivity.locationDialog.isShowing()) {
                                aActivity.locationDialog.dismiss();
                            }
                            accuracyText = String.valueOf(aActivity.currentLocation.getLatitude());
                            if (accuracyText != null && (String.valueOf(aActivity.currentLocation.getLongitude()) != null) && String.valueOf(aActivity.currentLocation.getAccuracy()) != null) {
                                aActivity.latitude = String.valueOf(aActivity.currentLocation.getLatitude());
                                aActivity.longitude = String.valueOf(aActivity.currentLocation.getLongitude());
                                accuracyText = String.valueOf(aActivity.currentLocation.getAccuracy());
                                // Latitude, longitude and accuracy are stored as strings. Accuracy
                                // keeps the float form, for example 12.3, because String.valueOf
                                // receives the float directly; Double.toString above would give
                                // 12.300000190734863.
                                aActivity.accuracy = accuracyText;

                                aActivity.locationDialog.dismiss();

                                aActivity.fusedLocationClient.removeLocationUpdates(aActivity.locationCallback)
                                        .addOnCompleteListener(aActivity, new ScreenResponseCallback(aActivity, 8));
                            } else {
                                new TypedHolder(11);
                                Dialog coordinatesDialog = TypedHolder.showCustomAlert(aActivity, aActivity.getString(R.string.geo_coorinates_not_captured));
                                Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                        coordinatesDialog.getWindow(), coordinatesDialog, R.id.yes);
                                Button btnNo = (Button) coordinatesDialog.findViewById(R.id.no);
                                btnNo.setVisibility(View.GONE);
                                DialogButtonClickListener clickListener = new DialogButtonClickListener(coordinatesDialog, 4);
                                btnYes.setOnClickListener(clickListener);
                            }

                            // currentLocation is cleared after each accepted reading, so the
                            // screen then holds only the string copies and not the Location
                            // object.
                            aActivity.currentLocation = null;
                        }
                    }
                }
                return;
            }

            case 9:
                handleSchoolVisitLocation(result);
                return;

            case 10: {
                super.onLocationResult(result);
                TeacherAttendanceActivityNew ta = (TeacherAttendanceActivityNew) target;
                ta.currentLocation = result.getLastLocation();

                if (ta.currentLocation.isFromMockProvider()) {
                    ta.fusedLocationClient.removeLocationUpdates(ta.locationCallback)
                            .addOnCompleteListener(ta, new ScreenResponseCallback(ta, 10));
                    if (!ta.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(ta,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 25));
                    }

                } else {
                    String accuracyText;
                    DateFormat.getTimeInstance().format(new Date());
                    Location location = ta.currentLocation;
                    if (location != null) {
                        accuracyText = Double.toString(location.getAccuracy());
                        ta.progressDialog.setMessage(ta.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + ta.getString(R.string.meters));
                        // attendanceRecords must be non-null. Whether it is empty changes only
                        // whether the progress dialog is dismissed before the screen is told about
                        // the reading.
                        if (!ta.attendanceRecords.isEmpty()) {
                            String attendanceAccuracy = GlobalDeclarations.teacherAttendanceAccuracy;
                            double accuracyLimit = limit(attendanceAccuracy);
                            // A fix that does not beat the limit returns here and leaves updates
                            // running, so the next fix is tested again.
                            if (!(ta.currentLocation.getAccuracy() < accuracyLimit)) {
                                return;
                            }
                            if (ta.progressDialog != null && ta.progressDialog.isShowing() && !ta.isFinishing()) {
                                ta.progressDialog.dismiss();
                            }
                        } else {
                            String attendanceAccuracy = GlobalDeclarations.teacherAttendanceAccuracy;
                            // When there are no records, a fix that does not beat the limit
                            // returns and waits for the next one. Unlike the branch above, this
                            // path leaves the progress dialog showing.
                            if (!(ta.currentLocation.getAccuracy() < limit(attendanceAccuracy))) {
                                return;
                            }
                        }

                        // onLocationCaptured runs before removal is requested, so the screen acts
                        // on the reading that passed the limit, which is already in
                        // currentLocation.
                        ta.onLocationCaptured();
                        ta.fusedLocationClient.removeLocationUpdates(ta.locationCallback)
                                .addOnCompleteListener(ta, new ScreenResponseCallback(ta, 10));
                    }
                }
                return;
            }

            case 11: {
                super.onLocationResult(result);
                TeachersRegistrationActivity scActivity = (TeachersRegistrationActivity) target;
                scActivity.currentLocation = result.getLastLocation();

                if (scActivity.currentLocation.isFromMockProvider()) {
                    scActivity.fusedLocationClient.removeLocationUpdates(scActivity.locationCallback)
                            .addOnCompleteListener(scActivity, new ScreenResponseCallback(scActivity, 11));

                    if (!scActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog mockLocShowDialog = TypedHolder.showCustomAlert(scActivity,
                                "Mock Location Provider detected. Please don't use Mock GPS providers.");
                        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                        Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                        mockLocShowDialog.setCancelable(false);
                        mockLocShowDialog.setCanceledOnTouchOutside(false);
                        btnNo.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new DispatchClickListener(this, 26));
                    }

                } else {
                    DateFormat.getTimeInstance().format(new Date());
                    // This branch applies no accuracy test of its own. validateLocation gets the
                    // screen with currentLocation set to the reading just received.
                    TeachersRegistrationActivity.validateLocation(scActivity);
                }
                return;
            }

            case 12: {
                super.onLocationResult(result);
                ApplicationListActivity appList = (ApplicationListActivity) target;
                appList.currentLocation = result.getLastLocation();
                DateFormat.getTimeInstance().format(new Date());
                // Modes 12 and 13 skip the mock test and pass the screen, with its currentLocation
                // updated, to that screen's static checkAccuracy.
                ApplicationListActivity.checkAccuracy(appList);
                return;
            }

            case 13: {
                super.onLocationResult(result);
                TeachingMethodsActivity teachMethAct = (TeachingMethodsActivity) target;
                teachMethAct.currentLocation = result.getLastLocation();
                DateFormat.getTimeInstance().format(new Date());
                TeachingMethodsActivity.checkAccuracy(teachMethAct);
                return;
            }

            case 14:
                handleFlnAttendanceLocation(result);
                return;

            case 15:
                handleExamLocation(result);
                return;

            case 16:
                handleAuditSchoolLocation(result);
                return;

            case 18: {
                // CRPStudentRegistrationActivity: each fix is shown; the first accurate one is
                // kept and asks for the photo.
                super.onLocationResult(result);
                com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity crp = (com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity) target;
                crp.mCurrentLocation = result.getLastLocation();
                crp.updateLocationUI();
                return;
            }

            case 19: {
                // AiStudentRegistrationActivity: a mock fix leaves only the exit; the first fix under
                // the registration accuracy is kept for the students' registrations and ends the wait.
                super.onLocationResult(result);
                AiStudentRegistrationActivity ai = (AiStudentRegistrationActivity) target;
                ai.setMCurrentLocation(result.getLastLocation());
                if (ai.getMCurrentLocation().isFromMockProvider()) {
                    // This callback object itself is removed, which matches only if this same
                    // instance was the one registered. No completion listener is attached, and the
                    // dialog is shown without an isFinishing test.
                    ai.getMFusedLocationClient().removeLocationUpdates(this);
                    Dialog mockLocShowDialog = TypedHolder.showCustomAlert(ai,
                            "Mock Location Provider detected. Please don't use Mock GPS providers.");
                    mockLocShowDialog.setCancelable(false);
                    mockLocShowDialog.findViewById(R.id.no).setVisibility(View.GONE);
                    // ExitClickListener is bound to the AiStudentRegistrationActivity. The dialog
                    // cannot be cancelled, and its no button is hidden.
                    mockLocShowDialog.findViewById(R.id.yes).setOnClickListener(new ExitClickListener(ai));
                    return;
                }
                // Asyncdialog must be non-null. The float accuracy is concatenated after a space,
                // so 12.3 shows as 12.3 here and not in the widened double form.
                ai.Asyncdialog.setMessage(ai.getString(R.string.please_wait_accuracy_is) + " " + ai.getMCurrentLocation().getAccuracy() + ai.getString(R.string.meters));
                // As in mode 1, teacherRegistrationAccuracy is parsed directly with no fallback to
                // accuracyLimit. A null, empty or non-numeric setting throws out of this callback.
                if (ai.getMCurrentLocation().getAccuracy() < Double.parseDouble(GlobalDeclarations.teacherRegistrationAccuracy)) {
                    ai.setLatitude(String.valueOf(ai.getMCurrentLocation().getLatitude()));
                    ai.setLongitude(String.valueOf(ai.getMCurrentLocation().getLongitude()));
                    ai.setAccuracy(String.valueOf(ai.getMCurrentLocation().getAccuracy()));
                    if (ai.Asyncdialog.isShowing() && !ai.isFinishing()) {
                        ai.Asyncdialog.dismiss();
                    }
                    ai.getMFusedLocationClient().removeLocationUpdates(this);
                }
                return;
            }

            default:
                handleCalriNexLocation(result);
        }
    }

    /** An accuracy setting in meters; a null or empty one takes accuracyLimit, which no fix would otherwise beat at 0. */
    public static double limit(String setting) {
        // Examples: "15" gives 15.0; " 15 " also gives 15.0, because Double.parseDouble trims
        // leading and trailing whitespace; null or "" gives GlobalDeclarations.accuracyLimit;
        // "abc" throws NumberFormatException to the caller. The equalsIgnoreCase with "" is only
        // an emptiness test.
        return setting == null || setting.equalsIgnoreCase("") ? GlobalDeclarations.accuracyLimit : Double.parseDouble(setting);
    }

    /**
     * Handles mode 9 for SVDistrcitSelectionActivity. The accuracy test uses
     * GlobalDeclarations.accuracyLimit directly, with no per-screen setting. An accepted reading
     * is compared with this school's own radius, and the result either opens
     * SchoolsVisitDashboardActivity or reports how far away the user is.
     */
    private void handleSchoolVisitLocation(LocationResult result) {
        super.onLocationResult(result);
        SVDistrcitSelectionActivity activity = (SVDistrcitSelectionActivity) target;
        activity.currentLocation = result.getLastLocation();

        if (activity.currentLocation.isFromMockProvider()) {
            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 9));

            if (!activity.isFinishing()) {
                new TypedHolder(11);
                Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                        "Mock Location Provider detected. Please don't use Mock GPS providers.");
                Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                        mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                mockLocShowDialog.setCancelable(false);
                mockLocShowDialog.setCanceledOnTouchOutside(false);
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new DispatchClickListener(this, 21));
            }

        } else {
            DateFormat.getTimeInstance().format(new Date());
            Location location = activity.currentLocation;
            String message;

            if (location != null) {
                message = Double.toString(location.getAccuracy());

                activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + message + activity.getString(R.string.meters));

                if (activity.currentLocation.getAccuracy() < GlobalDeclarations.accuracyLimit) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    activity.latitude = String.valueOf(activity.currentLocation.getLatitude());
                    activity.longitude = String.valueOf(activity.currentLocation.getLongitude());
                    message = String.valueOf(activity.currentLocation.getAccuracy());

                    try {
                        // The arguments follow the same order as elsewhere in this class: user
                        // latitude, school latitude, user longitude, school longitude.
                        // schoolLatitude and schoolLongitude must be numeric strings, or control
                        // passes to the catch.
                        double finalDistance = SVDistrcitSelectionActivity.calculateDistance(
                                Double.parseDouble(activity.latitude),
                                Double.parseDouble(activity.schoolLatitude),
                                Double.parseDouble(activity.longitude),
                                Double.parseDouble(activity.schoolLongitude));

                        // schoolRadius is read from the screen, not from GlobalDeclarations, so
                        // the allowed distance follows the selected school. A null or non-numeric
                        // radius ends in the catch.
                        double givenRadius = Double.parseDouble(activity.schoolRadius);
                        double ceildistance = Math.ceil(finalDistance);
                        // Math.round returns a long, which is cast to int and divided as an
                        // integer, so kilometers are truncated. Example: 2750.4 rounds to 2750 and
                        // is shown as 2. Any distance that rounds below 1000 is shown as 0
                        // kilometers.
                        int distance = (int) Math.round(finalDistance) / 1000;

                        if (finalDistance > givenRadius) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // givenRadius is concatenated as a double, so a radius string "100"
                            // appears as 100.0 meters in the message.
                            Utils.showDialogWithCallback(activity, "You are " + distance + " kilometers away from school. Please be available within " + givenRadius + " meters from school.", false);


                        } else {
                            // searchSource must be non-null. "spinner" passes schoolId
                            // and "search" passes the trimmed edit text. Any other value opens
                            // nothing.
                            if (activity.searchSource.equalsIgnoreCase("spinner")) {
                                activity.startActivity(new Intent(activity, SchoolsVisitDashboardActivity.class).putExtra("SchoolId", activity.schoolId));
                            } else if (activity.searchSource.equalsIgnoreCase("search")) {
                                activity.startActivity(new Intent(activity, SchoolsVisitDashboardActivity.class).putExtra("SchoolId", activity.schoolIdInput.getText().toString().trim()));
                            }
                        }
                    } catch (Exception e) {
                        // The catch covers parsing, the distance call and opening the dashboard. A
                        // failure at any of these steps shows the same generic error, with an OK
                        // button handled by DialogClickListener2.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(activity.getString(com.ap.schoolattendance.R.string.app_name));
                        alertDialogBuilder.setMessage(R.string.Error_occured_Please_try_again);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("OK", new DialogClickListener2(activity, 12));
                        alertDialogBuilder.create().show();
                    }

                    // Updates stop after the distance outcome, whether the dashboard opened, the
                    // away message showed or the error dialog appeared.
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 9));
                }
            }
        }
    }

    /**
     * Handles mode 14 for FlnAttendanceActivity. An accepted reading stores latitude, longitude
     * and accuracy, then requires automatic date and time before a photo is taken. A capture
     * thread starts only when external storage is mounted and has more than 5 MB free.
     */
    private void handleFlnAttendanceLocation(LocationResult result) {
        super.onLocationResult(result);
        FlnAttendanceActivity activity = (FlnAttendanceActivity) target;
        activity.currentLocation = result.getLastLocation();

        if (activity.currentLocation.isFromMockProvider()) {
            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 14));

            if (!activity.isFinishing()) {
                new TypedHolder(11);
                Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                        "Mock Location Provider detected. Please don't use Mock GPS providers.");
                Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                        mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                mockLocShowDialog.setCancelable(false);
                mockLocShowDialog.setCanceledOnTouchOutside(false);
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new DispatchClickListener(this, 28));
            }

        } else {
            DateFormat.getTimeInstance().format(new Date());
            Location location = activity.currentLocation;
            String attendanceAccuracy;

            if (location != null) {
                String accuracyText = Double.toString(location.getAccuracy());

                activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + " " + accuracyText + activity.getString(R.string.meters));

                attendanceAccuracy = GlobalDeclarations.teacherAttendanceAccuracy;

                if (activity.currentLocation.getAccuracy() < limit(attendanceAccuracy)) {

                    activity.latitude = String.valueOf(activity.currentLocation.getLatitude());
                    activity.longitude = String.valueOf(activity.currentLocation.getLongitude());
                    activity.accuracy = String.valueOf(activity.currentLocation.getAccuracy());

                    // When automatic time is off, the coordinates have already been stored and
                    // updates still stop below, so another location request is needed after the
                    // user changes the setting.
                    if (!Utils.isAutoTimeEnabled(activity)) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);

                    } else {
                        activity.imageFileName = "";
                        activity.imageFileName = android.support.v4.media.session.AppHelpers.concat("JPEG_",
                                android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("HHmmss", Locale.US)),
                                "_SA.jpg");

                        if (Environment.getExternalStorageState().equals("mounted")) {
                            long availableSpace;
                            StatFs statFs;
                            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                                statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                                // This uses the same megabyte arithmetic as mode 7. For example,
                                // 1,500 free blocks of 4096 bytes is 6,144,000 bytes, which gives
                                // 5 and fails the strict test below.
                                availableSpace = (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1048576L;
                            } else {
                                availableSpace = 0L;
                            }

                            if (5L < availableSpace) {
                                activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.imageFileName);

                                activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                                Handler handler = new Handler();
                                // Unlike mode 7, the capture thread is kept in
                                // activity.captureThread before it starts, so the screen holds a
                                // reference to the running thread.
                                activity.captureThread = new Thread(new androidx.appcompat.widget.PhotoCaptureTask(16, activity, handler));
                                activity.captureThread.start();

                            } else {
                                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }

                                new TypedHolder(11);
                                Dialog spaceDialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
                                Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                        spaceDialog.getWindow(), spaceDialog, R.id.yes);
                                ((Button) spaceDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                                DialogButtonClickListener clickListener = new DialogButtonClickListener(spaceDialog, 15);
                                btnYes.setOnClickListener(clickListener);
                            }
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            new TypedHolder(11);
                            Dialog spaceDialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
                            Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                                    spaceDialog.getWindow(), spaceDialog, R.id.yes);
                            ((Button) spaceDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            DialogButtonClickListener clickListener = new DialogButtonClickListener(spaceDialog, 16);
                            btnYes.setOnClickListener(clickListener);
                        }
                    }
                    // Removal follows every outcome of an accepted reading: the time-setting
                    // dialog, the space dialog or a started capture.
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 14));
                }
            }
        }
    }

    /**
     * Handles mode 15 for StudentInformationActivity. Every reading replaces the progress message.
     * The first reading under the attendance limit stops updates and then loads or shows the exam
     * described by examResponse.
     */
    private void handleExamLocation(LocationResult result) {
        super.onLocationResult(result);
        StudentInformationActivity activity = (StudentInformationActivity) target;
        activity.lastLocation = result.getLastLocation();

        if (activity.lastLocation.isFromMockProvider()) {

            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 15));

            if (!activity.isFinishing()) {
                new TypedHolder(11);
                Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                        "Mock Location Provider detected. Please don't use Mock GPS providers.");
                // This screen's mock dialog casts to AppCompatButton and uses ActionClickListener,
                // so the yes and no views in its layout must be AppCompatButton instances.
                AppCompatButton btnYes = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                        mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                AppCompatButton btnNo = (AppCompatButton) mockLocShowDialog.findViewById(R.id.no);
                mockLocShowDialog.setCancelable(false);
                mockLocShowDialog.setCanceledOnTouchOutside(false);
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new ActionClickListener(this, 5));
            }

        } else {
            DateFormat.getTimeInstance().format(new Date());

            if (activity.lastLocation != null) {
                // The progress dialog is dismissed, given fixed English text and, while the
                // activity is not finishing, shown again on every reading. When the activity is
                // finishing, the accuracy test below is skipped too, so nothing here removes
                // updates.
                activity.progressDialog.dismiss();
                String message = Double.toString(activity.lastLocation.getAccuracy());
                String finalLatitude = Double.toString(activity.lastLocation.getLatitude());
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setMessage("Please wait accuracy is " + message + " meters");

                if (!activity.isFinishing()) {
                    activity.progressDialog.show();

                    // A null or empty teacherAttendanceAccuracy falls back to accuracyLimit. For
                    // example, with "20", a reading of 18.5 proceeds and 25 keeps the dialog up.
                    if (activity.lastLocation.getAccuracy() < limit(GlobalDeclarations.teacherAttendanceAccuracy)) {
                        activity.progressDialog.dismiss();
                        activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                                .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 15));

                        // alertDialog must be non-null here. It is dismissed only if showing,
                        // before any exam data is read.
                        if (activity.alertDialog.isShowing()) {
                            activity.alertDialog.dismiss();
                        }

                        activity.latitude = String.valueOf(activity.lastLocation.getLatitude());
                        activity.longitude = String.valueOf(activity.lastLocation.getLongitude());

                        // The student id chooses one of three paths, comparing while ignoring
                        // case. Example with userid T100: S200 clears the old data and fetches
                        // questions; t100 fills the detail views; null or empty goes to the
                        // automatic-time check and then fetches.
                        if (activity.examResponse.getStudentId() != null
                                && !activity.examResponse.getStudentId().equalsIgnoreCase("") && !activity.examResponse.getStudentId().equalsIgnoreCase(GlobalDeclarations.userid)) {
                            activity.clearExamData(activity.examResponse);
                            activity.fetchExamQuestions();
                        } else {
                            if (activity.examResponse.getStudentId() != null && !activity.examResponse.getStudentId().equalsIgnoreCase("")) {
                                activity.tvClassValue.setText(activity.examResponse.getClassId() + "-" + activity.examResponse.getSectionId());
                                activity.tvStudentName.setText(activity.examResponse.getStudentName());
                                activity.tvStudentId.setText(activity.examResponse.getStudentId());
                                activity.tvExamDate.setText(activity.examResponse.getEnabledDate());
                                activity.tvStartTime.setText(activity.examResponse.getStartTime());
                                activity.tvEndTime.setText(activity.examResponse.getEndTime());
                                activity.tvDuration.setText(activity.examResponse.getDuration() + " Minutes");
                                // userType "Y", in any case, also fills the teacher duration and
                                // teacher subject views; a null or different userType leaves them
                                // unchanged.
                                if (activity.userType != null && activity.userType.equalsIgnoreCase("Y")) {
                                    activity.tvTeacherDuration.setText(activity.examResponse.getDuration() + " Minutes");
                                }
                                activity.tvSchoolName.setText(activity.examResponse.getSchoolName());
                                activity.tvSubject.setText(activity.examResponse.getSubjectName());
                                if (activity.userType != null && activity.userType.equalsIgnoreCase("Y")) {
                                    activity.tvTeacherSubject.setText(activity.examResponse.getSubjectName());
                                }
                                activity.tvExamType.setText(activity.examResponse.getExamName());
                                activity.tvMinimumDuration.setText(activity.examResponse.getMinimumDuration() + " Minutes");
                                activity.proceedBtn.setVisibility(View.VISIBLE);
                                // The worker name joins the exam id and start time. For example,
                                // exam 42 starting at 10:00 gives "ExamsWorker-42-10:00".
                                StudentInformationActivity.startWorker("ExamsWorker-" + activity.examResponse.getExamId() + "-" + activity.examResponse.getStartTime());

                                // getSubmissionFlag must be non-null. "S" shows the start time and
                                // a Resume label; "C" adds the completion time and a Submit label;
                                // "Y" fetches questions once automatic time is confirmed. Any
                                // other flag leaves only the details filled above.
                                if (activity.examResponse.getSubmissionFlag().equalsIgnoreCase("S")) {
                                    activity.llExamStarted.setVisibility(View.VISIBLE);
                                    activity.llExamCompleted.setVisibility(View.GONE);
                                    activity.tvExamStartTime.setText(activity.examResponse.getExamStartedTime());
                                    activity.tvProceed.setText("Resume Assessment");
                                    activity.proceedBtn.setVisibility(View.VISIBLE);
                                } else if (activity.examResponse.getSubmissionFlag().equalsIgnoreCase("C")) {
                                    activity.llExamStarted.setVisibility(View.VISIBLE);
                                    activity.llExamCompleted.setVisibility(View.VISIBLE);
                                    activity.tvExamStartTime.setText(activity.examResponse.getExamStartedTime());
                                    activity.tvExamCompletedTime.setText(activity.examResponse.getExamCompletionTime());
                                    activity.proceedBtn.setVisibility(View.VISIBLE);
                                    activity.tvProceed.setText("Submit Assessment");
                                } else if (activity.examResponse.getSubmissionFlag().equalsIgnoreCase("Y")) {
                                    // Here the screen's own isAutoTimeEnabled is used, and the
                                    // dialog is shown with true rather than the false passed by
                                    // the other branches of this class.
                                    if (!StudentInformationActivity.isAutoTimeEnabled(activity)) {
                                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                                        Utils.showDialogWithCallback(activity, activity.getString(R.string.automaticDateAndTimeAlert), true);
                                    } else {
                                        activity.fetchExamQuestions();
                                    }
                                }
                            } else {
                                if (!StudentInformationActivity.isAutoTimeEnabled(activity)) {
                                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automaticDateAndTimeAlert), true);
                                } else {
                                    activity.fetchExamQuestions();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles mode 16 for AuditSchoolsListActivity. It follows the same accuracy and distance
     * steps as mode 9, using accuracyLimit and the school's own radius. Inside the radius it loads
     * school data in the background instead of opening a screen.
     */
    private void handleAuditSchoolLocation(LocationResult result) {
        super.onLocationResult(result);
        AuditSchoolsListActivity activity = (AuditSchoolsListActivity) target;
        activity.currentLocation = result.getLastLocation();

        if (activity.currentLocation.isFromMockProvider()) {
            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 16));

            if (!activity.isFinishing()) {
                new TypedHolder(11);
                Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                        "Mock Location Provider detected. Please don't use Mock GPS providers.");
                Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                        mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                Button btnNo = (Button) mockLocShowDialog.findViewById(R.id.no);
                mockLocShowDialog.setCancelable(false);
                mockLocShowDialog.setCanceledOnTouchOutside(false);
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new ActionClickListener(this, 9));
            }

        } else {
            DateFormat.getTimeInstance().format(new Date());
            Location location = activity.currentLocation;
            if (location != null) {
                String accuracyText = Double.toString(location.getAccuracy());

                activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + accuracyText +
                        activity.getString(R.string.meters));

                if (activity.currentLocation.getAccuracy() < GlobalDeclarations.accuracyLimit) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    activity.latitude = String.valueOf(activity.currentLocation.getLatitude());
                    activity.longitude = String.valueOf(activity.currentLocation.getLongitude());
                    accuracyText = String.valueOf(activity.currentLocation.getAccuracy());


                    try {
                        double distanceInMeters = AuditSchoolsListActivity.
                                calculateDistance(
                                        Double.parseDouble(activity.latitude),
                                        Double.parseDouble(activity.schoolLatitude),
                                        Double.parseDouble(activity.longitude),
                                        Double.parseDouble(activity.schoolLongitude)
                                );
                        double givenRadius = Double.parseDouble(activity.schoolRadius);
                        double ceildistance = Math.ceil(distanceInMeters);
                        // Plain division keeps fractions, so 2750.4 meters appears as 2.7504
                        // kilometers in the message, unlike the whole number in mode 9.
                        double distanceInKm = distanceInMeters / 1000.0;

                        if (distanceInMeters > givenRadius) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            boolean status = false;
                            Utils.showDialogWithCallback(activity, "You are " + distanceInKm + " kilometers away from school. Please be available within " + givenRadius + " meters from school.", status);

                        } else {

                            // The same progress dialog that was just dismissed is shown again with
                            // a new message while the data load runs.
                            activity.progressDialog.setMessage("Please wait...");
                            activity.progressDialog.show();


                            int operation = 1;
                            // The runnable receives the activity, its current attemptCount and
                            // operation 1. The dispatcher is bound to the same activity with 8.
                            SchoolsDataRunnable runnable = new SchoolsDataRunnable(activity, activity.attemptCount, operation);
                            // The runnable works on the io scheduler; the dispatcher then runs
                            // on the main thread.
                            CallbackDispatcher dispatcher = new CallbackDispatcher(activity, 8);
                            Completable.fromAction(runnable::run).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(dispatcher::run);
                        }
                    } catch (Exception e) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(activity.getString(com.ap.schoolattendance.R.string.app_name));
                        alertDialogBuilder.setMessage(R.string.Error_occured_Please_try_again);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("OK", new PermissionDialogClickListener(activity, 2));
                        Dialog alertDialog = alertDialogBuilder.create();

                        // The error dialog is created in every case but shown only while the
                        // activity is not finishing. Updates are removed either way.
                        if (!activity.isFinishing()) {
                            alertDialog.show();
                        }

                    }
                    // Removal follows every outcome: away message, background load started, or
                    // error.
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 16));
                }
            }
        }
    }

    /**
     * Handles the default mode for CalriNexObservationDetailsActivity. An accepted reading is
     * checked against the school radius. Inside it, flag and the teacher-tag state decide between
     * opening the preview and asking for a teacher to be allocated.
     */
    private void handleCalriNexLocation(LocationResult result) {
        super.onLocationResult(result);
        CalriNexObservationDetailsActivity activity = (CalriNexObservationDetailsActivity) target;
        activity.lastLocation = result.getLastLocation();

        if (activity.lastLocation.isFromMockProvider()) {
            activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                    .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 17));

            if (!activity.isFinishing()) {
                new TypedHolder(11);
                Dialog mockLocShowDialog = TypedHolder.showCustomAlert(activity,
                        "Mock Location Provider detected. Please don't use Mock GPS providers.");
                ImageView btnYes = (ImageView) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT,
                        mockLocShowDialog.getWindow(), mockLocShowDialog, R.id.yes);
                ImageView btnNo = (ImageView) mockLocShowDialog.findViewById(R.id.no);
                mockLocShowDialog.setCancelable(false);
                mockLocShowDialog.setCanceledOnTouchOutside(false);
                btnNo.setVisibility(View.GONE);
                btnYes.setOnClickListener(new ActionClickListener(this, 17));
            }

        } else {
            DateFormat.getTimeInstance().format(new Date());
            Location location = activity.lastLocation;
            if (location != null) {
                String accuracyText = Double.toString(location.getAccuracy());
                activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + accuracyText + activity.getString(R.string.meters));
                // Uses GlobalDeclarations.accuracyLimit directly, like modes 9 and 16, rather than
                // a per-screen setting.
                if (activity.lastLocation.getAccuracy() < GlobalDeclarations.accuracyLimit) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    activity.latitude = String.valueOf(activity.lastLocation.getLatitude());
                    activity.longitude = String.valueOf(activity.lastLocation.getLongitude());
                    accuracyText = String.valueOf(activity.lastLocation.getAccuracy());

                    try {
                        double finalDistance = CalriNexObservationDetailsActivity.distanceInMeters(Double.parseDouble(activity.latitude), Double.parseDouble(activity.schoolLatitude), Double.parseDouble(activity.longitude), Double.parseDouble(activity.schoolLongitude));
                        double givenRadius = Double.parseDouble(activity.schoolRadius);
                        double ceildistance = Math.ceil(finalDistance);
                        double distance = finalDistance / 1000.0;

                        String message;
                        if (finalDistance > givenRadius) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // String.format without a Locale uses the default locale, so 2.7504
                            // shows as 2.75 in some locales and as 2,75 in others.
                            message = "You are " + String.format("%.2f", distance) + " kilometers away from school. Please be available within " + givenRadius + " meters from school.";
                            Utils.showDialogWithCallback(activity, message, false);

                        } else {
                            Intent previewIntent;
                            // flag (whether the teacher must be tagged) must be non-null. With "Y", the preview opens
                            // only when getIsTeacherYTagged() is also "Y"; otherwise the
                            // allocate-teacher message shows. Any other value opens the preview
                            // directly.
                            if (activity.flag.equalsIgnoreCase("Y")) {
                                // When flag is Y, observationsData and its getIsTeacherYTagged
                                // value must be non-null. An untagged teacher gets the
                                // please_allocate_teacher message, and updates stop as they do on
                                // the other paths.
                                if (!activity.observationsData.getIsTeacherYTagged().equalsIgnoreCase("Y")) {
                                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                                    message = activity.getResources().getString(R.string.please_allocate_teacher);
                                    Utils.showDialogWithCallback(activity, message, false);
                                } else {
                                    previewIntent = new Intent(activity, CalriNexObservationsPreviewActivity.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, if
                                    // CalriNexObservationsPreviewActivity is already in the task,
                                    // the activities above it are closed instead of a second copy
                                    // being stacked on top.
                                    previewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(previewIntent);
                                }
                            } else {
                                previewIntent = new Intent(activity, CalriNexObservationsPreviewActivity.class);
                                previewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(previewIntent);
                            }
                        }
                    } catch (Exception e) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(activity.getString(com.ap.schoolattendance.R.string.app_name));
                        alertDialogBuilder.setMessage(R.string.Error_occured_Please_try_again);
                        alertDialogBuilder.setCancelable(false);
                        // The error dialog's OK button is handled by
                        // CalriNexObservationDetailsDialogClickListener with this activity. The
                        // dialog is shown only while the activity is not finishing.
                        alertDialogBuilder.setPositiveButton("OK", new CalriNexObservationDetailsDialogClickListener(activity, 0));
                        Dialog alertDialog = alertDialogBuilder.create();

                        if (!activity.isFinishing()) {
                            alertDialog.show();
                        }

                    }
                    // Updates stop after any accepted reading, whether the preview opened, a
                    // message was shown or the error dialog appeared.
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                            .addOnCompleteListener(activity, new ScreenResponseCallback(activity, 17));
                }
            }
        }
    }
}
