/*
 * Relays the outcome of a single Dexter permission request to the screen chosen by the integer
 * type. When permission is granted, a branch asks that screen's settings client to check its
 * location settings request, and attaches one handler class to both the success and the failure of
 * that Task. When it is denied, most branches act only on a permanent denial, by opening this
 * app's details page in system settings. The two registration screens also close their wait dialog
 * on any denial. The only state is the two fields set at construction, and target's runtime class
 * must match the type.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.CaptureTeacherListener;
import com.ap.schoolattendance.workflow.ClusterLocationCallback;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.FindMyLocationActivity;
import com.ap.schoolattendance.workflow.FindMyLocationCallback;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.InputServicesLocationSettingsCallback;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LandingLocationCallback;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.LocationResultHandler;
import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.ap.schoolattendance.workflow.TeacherAttendanceHandler;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.ap.schoolattendance.workflow.attendance.AiStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.attendance.LocationSettingsListener;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.audit.LocationSettingsCallback;
import app.callbacks.ApplicationImageCaptureHandler;
import app.callbacks.TeachingMethodsPhotoHandler;
import app.exams.ui.LocationCallbacks;

// Routes Dexter permission results to the screen selected by type; rationale requests are ignored.
public final class PermissionCallbackDispatcher implements PermissionListener {
    /**
     * Selects the branch in both switches. Types 0 to 12, 14 and 15 each name one screen, and
     * every other value, 13 included, falls to the default branch.
     */
    public final int type;
    /**
     * The screen the results act on. It is held as Object and cast in each branch, so a target
     * whose class does not match type throws ClassCastException when the first callback arrives.
     */
    public final Object target;

    /**
     * Both values are fixed here. One instance serves a single screen for its whole life and
     * cannot be pointed at another.
     */
    public PermissionCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The body is empty, so no rationale is displayed and the token passed in is neither continued
     * nor cancelled here.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(
            PermissionRequest request, PermissionToken token) {
    }

    /**
     * Apart from types 14 and 15, a denial that is not permanent returns without doing anything,
     * which leaves the screen as it was.
     */
    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // Each case returns on its own, so no case runs into the next one.
        switch (type) {
            case 14: {
                // CRPStudentRegistrationActivity: its wait dialog closes; a permanent denial opens
                // the app's settings.
                com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity crp = (com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity) target;
                // Dismissing only when the dialog is showing and the activity is not finishing
                // means an already hidden dialog, or one owned by a closing screen, is left alone.
                if (crp.Asyncdialog.isShowing() && !crp.isFinishing()) {
                    crp.Asyncdialog.dismiss();
                }
                // This check comes after the dialog step, so the dialog closes on every denial,
                // and the settings screen opens only when the user has turned the request down for
                // good.
                if (response.isPermanentlyDenied()) {
                    crp.openSettings();
                }
                return;
            }
            case 15: {
                // AiStudentRegistrationActivity: its wait dialog closes; a permanent denial opens
                // the app's settings.
                AiStudentRegistrationActivity ai = (AiStudentRegistrationActivity) target;
                // This uses the same guard as type 14, so a denial never leaves the wait dialog
                // spinning with nothing to wait for.
                if (ai.Asyncdialog.isShowing() && !ai.isFinishing()) {
                    ai.Asyncdialog.dismiss();
                }
                if (response.isPermanentlyDenied()) {
                    // This builds in a single expression the same settings Intent that the later
                    // branches build step by step: the app details action, the package URI and a
                    // new task.
                    ai.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.ap.schoolattendance", null)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            }
            // The permanent-denial check comes first, so an ordinary denial returns before the
            // cast. A mismatched target therefore goes unnoticed until a permanent denial or a
            // grant.
            case 0: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                ImageCaptureActivity activity = (ImageCaptureActivity) target;
                int defaultMode = ImageCaptureActivity.DEFAULT_CODE;
                activity.getClass();
                // An empty Intent is filled in three calls. Its action and data together choose
                // the system screen that shows this one package's details, where the user can
                // grant the permission by hand.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" scheme with the app id as its scheme-specific part forms the URI
                // that the details-settings action expects to find in the Intent's data.
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                // setFlags replaces any flags already on the Intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The start goes through the screen's own Context. The Intent is not retained, so
                // every permanent denial builds and starts a new one.
                activity.startActivity(intent);
                return;
            }
            case 1: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                // Unlike type 0, this branch hands the work to a static helper on CaptureTeacher
                // and passes it the cast target instead of building the Intent here.
                CaptureTeacher.openAppSettings((CaptureTeacher) target);
                return;
            }
            case 2: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                // From here on, the inline branches for types 2, 3, 4, 5, 7, 9, 10, 12 and the
                // default repeat the type 0 steps exactly. Only the class the target is cast to
                // changes.
                ClusterSchoolsListActivity activity1 = (ClusterSchoolsListActivity) target;
                int defaultIndex = ClusterSchoolsListActivity.DEFAULT_INDEX;
                activity1.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity1.startActivity(intent);
                return;
            }
            case 3: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                FindMyLocationActivity activity2 = (FindMyLocationActivity) target;
                int defaultFlag = FindMyLocationActivity.DEFAULT_FLAG;
                activity2.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity2.startActivity(intent);
                return;
            }
            case 4: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                // The target for type 4 is a Fragment rather than an Activity, and startActivity
                // is called on the fragment itself.
                InputServicesFragment fragment = (InputServicesFragment) target;
                int initialCode = InputServicesFragment.initialCode;
                fragment.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return;
            }
            case 5: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                LandingActivityNew activity3 = (LandingActivityNew) target;
                int defaultCode = LandingActivityNew.DEFAULT_CODE;
                activity3.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity3.startActivity(intent);
                return;
            }
            case 6: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                // Types 6, 8 and 11 resemble type 1: each calls a static openAppSettings on its
                // own screen class.
                LocateSchoolActivity.openAppSettings((LocateSchoolActivity) target);
                return;
            }
            case 7: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                SVDistrcitSelectionActivity activity4 = (SVDistrcitSelectionActivity) target;
                int defaultFlag = SVDistrcitSelectionActivity.DEFAULT_FLAG;
                activity4.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity4.startActivity(intent);
                return;
            }
            case 8: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                TeacherAttendanceActivityNew.openAppSettings((TeacherAttendanceActivityNew) target);
                return;
            }
            case 9: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                ApplicationListActivity activity5 = (ApplicationListActivity) target;
                int resultCode = ApplicationListActivity.resultCode;
                activity5.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity5.startActivity(intent);
                return;
            }
            case 10: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                TeachingMethodsActivity activity6 = (TeachingMethodsActivity) target;
                int defaultValue = TeachingMethodsActivity.DEFAULT_VALUE;
                activity6.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity6.startActivity(intent);
                return;
            }
            case 11: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                FlnAttendanceActivity.openAppSettings((FlnAttendanceActivity) target);
                return;
            }
            case 12: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                StudentInformationActivity activity7 = (StudentInformationActivity) target;
                int defaultFlag = StudentInformationActivity.DEFAULT_FLAG;
                activity7.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity7.startActivity(intent);
                return;
            }
            // Every type that matches no case, 13 included, casts the target to
            // AuditSchoolsListActivity. Any other target class throws here once the denial is
            // permanent.
            default: {
                if (!response.isPermanentlyDenied()) {
                    return;
                }
                AuditSchoolsListActivity activity8 = (AuditSchoolsListActivity) target;
                int defaultFlag = AuditSchoolsListActivity.defaultFlag;
                activity8.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity8.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Grants take no notice of the response. Each branch starts an asynchronous location settings
     * check, and the result reaches a handler later on the main thread.
     */
    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (type) {
            // The CRP screen reaches its client and its request through fields whose names start
            // with m. The same handler is used for both outcomes, built with 3 each time.
            case 14: {
                // CRPStudentRegistrationActivity: the location settings check; CRPResponseHandler
                // starts the updates or asks for the settings.
                com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity crp = (com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity) target;
                Task<LocationSettingsResponse> task = crp.mSettingsClient.checkLocationSettings(crp.mLocationSettingsRequest);
                // Passing the activity as the first argument scopes the listener to it, so Play
                // services drops the listener once that activity stops, and no callback arrives
                // after that point.
                task.addOnSuccessListener(crp, new com.ap.schoolattendance.workflow.CRPResponseHandler(crp, 3));
                // Success and failure each get a separate new handler instance. The handler class
                // therefore has to implement both listener interfaces.
                task.addOnFailureListener(crp, new com.ap.schoolattendance.workflow.CRPResponseHandler(crp, 3));
                return;
            }
            case 15: {
                // AiStudentRegistrationActivity: the location settings check; LocationSettingsListener
                // starts the updates or asks for the settings.
                AiStudentRegistrationActivity ai = (AiStudentRegistrationActivity) target;
                // This screen uses getters where the CRP screen reads fields directly, but the
                // sequence is the same: check the settings, then send both outcomes to one
                // listener class.
                Task<LocationSettingsResponse> task = ai.getMSettingsClient().checkLocationSettings(ai.getMLocationSettingsRequest());
                task.addOnSuccessListener(ai, new LocationSettingsListener(ai));
                task.addOnFailureListener(ai, new LocationSettingsListener(ai));
                return;
            }
            case 0: {
                ImageCaptureActivity activity = (ImageCaptureActivity) target;
                int defaultMode = ImageCaptureActivity.DEFAULT_CODE;
                activity.getClass();
                // The check confronts the device's current location settings with the screen's
                // stored request. If the settings already satisfy it, the success listener fires,
                // and if not, the failure listener receives the exception.
                Task<LocationSettingsResponse> task =
                        activity.settingsClient.checkLocationSettings(activity.locationSettingsRequest);
                // CaptureResultHandler carries no qualifier and no import, so it is the class of
                // that name in this package, app.listeners. Type 11 uses the one in
                // app.attendance.callbacks instead.
                task.addOnSuccessListener(activity, new CaptureResultHandler(activity));
                task.addOnFailureListener(activity, new CaptureResultHandler(activity));
                return;
            }
            case 1: {
                CaptureTeacher teacher = (CaptureTeacher) target;
                int defaultMode = CaptureTeacher.DEFAULT_MODE;
                teacher.getClass();
                Task<LocationSettingsResponse> task =
                        teacher.settingsClient.checkLocationSettings(teacher.locationSettingsRequest);
                // Only this branch builds its handler with a different number for each outcome: 3
                // for success and 2 for failure. The handler class works out from that number what
                // each callback does.
                task.addOnSuccessListener(teacher, new CaptureTeacherListener(teacher, 3));
                task.addOnFailureListener(teacher, new CaptureTeacherListener(teacher, 2));
                return;
            }
            // Types 2, 3, 6, 7, 8, 12 and the default follow the type 0 pattern with a handler
            // class of their own. The number of calls and their order do not vary.
            case 2: {
                ClusterSchoolsListActivity activity1 = (ClusterSchoolsListActivity) target;
                int defaultIndex = ClusterSchoolsListActivity.DEFAULT_INDEX;
                activity1.getClass();
                Task<LocationSettingsResponse> task =
                        activity1.settingsClient.checkLocationSettings(activity1.locationSettingsRequest);
                task.addOnSuccessListener(activity1, new ClusterLocationCallback(activity1));
                task.addOnFailureListener(activity1, new ClusterLocationCallback(activity1));
                return;
            }
            case 3: {
                FindMyLocationActivity activity2 = (FindMyLocationActivity) target;
                int defaultFlag = FindMyLocationActivity.DEFAULT_FLAG;
                activity2.getClass();
                Task<LocationSettingsResponse> task =
                        activity2.settingsClient.checkLocationSettings(activity2.locationSettingsRequest);
                task.addOnSuccessListener(activity2, new FindMyLocationCallback(activity2));
                task.addOnFailureListener(activity2, new FindMyLocationCallback(activity2));
                return;
            }
            case 4: {
                InputServicesFragment fragment = (InputServicesFragment) target;
                int initialCode = InputServicesFragment.initialCode;
                fragment.getClass();
                Task<LocationSettingsResponse> task =
                        fragment.settingsClient.checkLocationSettings(fragment.locationSettingsRequest);
                // A fragment is not an Activity, so the listener is scoped to the fragment's host.
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the grant arrives.
                task.addOnSuccessListener(fragment.requireActivity(), new InputServicesLocationSettingsCallback(fragment));
                task.addOnFailureListener(fragment.requireActivity(), new InputServicesLocationSettingsCallback(fragment));
                return;
            }
            case 5: {
                LandingActivityNew activity3 = (LandingActivityNew) target;
                int defaultCode = LandingActivityNew.DEFAULT_CODE;
                activity3.getClass();
                // This screen keeps its request in settingsRequest, not locationSettingsRequest.
                Task<LocationSettingsResponse> task =
                        activity3.settingsClient.checkLocationSettings(activity3.settingsRequest);
                task.addOnSuccessListener(activity3, new LandingLocationCallback(activity3));
                task.addOnFailureListener(activity3, new LandingLocationCallback(activity3));
                return;
            }
            // Type 6 reads its constant into a local, just as types 0 to 5 do. The cast and the
            // client call work the same way as in those branches.
            case 6: {
                LocateSchoolActivity activity4 = (LocateSchoolActivity) target;
                int defaultValue = LocateSchoolActivity.DEFAULT_VALUE;
                activity4.getClass();
                Task<LocationSettingsResponse> task =
                        activity4.settingsClient.checkLocationSettings(activity4.locationSettingsRequest);
                task.addOnSuccessListener(activity4, new LocationResultHandler(activity4));
                task.addOnFailureListener(activity4, new LocationResultHandler(activity4));
                return;
            }
            case 7: {
                SVDistrcitSelectionActivity activity5 = (SVDistrcitSelectionActivity) target;
                int defaultFlag = SVDistrcitSelectionActivity.DEFAULT_FLAG;
                activity5.getClass();
                Task<LocationSettingsResponse> task =
                        activity5.settingsClient.checkLocationSettings(activity5.locationSettingsRequest);
                // This is the LocationSettingsCallback from the workflow package. The default
                // branch uses a different class with the same simple name, imported from
                // app.audit.
                task.addOnSuccessListener(activity5, new com.ap.schoolattendance.workflow.LocationSettingsCallback(activity5));
                task.addOnFailureListener(activity5, new com.ap.schoolattendance.workflow.LocationSettingsCallback(activity5));
                return;
            }
            case 8: {
                TeacherAttendanceActivityNew activity6 = (TeacherAttendanceActivityNew) target;
                int zeroCode = TeacherAttendanceActivityNew.ZERO_CODE;
                activity6.getClass();
                Task<LocationSettingsResponse> task =
                        activity6.settingsClient.checkLocationSettings(activity6.locationSettingsRequest);
                task.addOnSuccessListener(activity6, new TeacherAttendanceHandler(activity6));
                task.addOnFailureListener(activity6, new TeacherAttendanceHandler(activity6));
                return;
            }
            // Types 9 and 10 put up a wait dialog before they start the check. This code never
            // hides it, so the handler attached below is left to close it.
            case 9: {
                ApplicationListActivity activity7 = (ApplicationListActivity) target;
                int resultCode = ApplicationListActivity.resultCode;
                activity7.getClass();
                // The message is set before show() so that the text appears as soon as the dialog
                // opens.
                activity7.progressDialog.setMessage("Please wait...");
                activity7.progressDialog.show();
                Task<LocationSettingsResponse> task =
                        activity7.settingsClient.checkLocationSettings(activity7.locationSettingsRequest);
                // The handler classes for types 9 and 10 come from app.callbacks, not from the
                // screen's own package.
                task.addOnSuccessListener(activity7, new ApplicationImageCaptureHandler(activity7));
                task.addOnFailureListener(activity7, new ApplicationImageCaptureHandler(activity7));
                return;
            }
            case 10: {
                TeachingMethodsActivity activity8 = (TeachingMethodsActivity) target;
                int defaultValue = TeachingMethodsActivity.DEFAULT_VALUE;
                activity8.getClass();
                // This is the same order as type 9: set the message, show the dialog, and only
                // then start the check.
                activity8.progressDialog.setMessage("Please wait...");
                activity8.progressDialog.show();
                Task<LocationSettingsResponse> task =
                        activity8.settingsClient.checkLocationSettings(activity8.locationSettingsRequest);
                task.addOnSuccessListener(activity8, new TeachingMethodsPhotoHandler(activity8));
                task.addOnFailureListener(activity8, new TeachingMethodsPhotoHandler(activity8));
                return;
            }
            case 11: {
                FlnAttendanceActivity activity9 = (FlnAttendanceActivity) target;
                int zeroValue = FlnAttendanceActivity.ZERO_VALUE;
                activity9.getClass();
                Task<LocationSettingsResponse> task =
                        activity9.settingsClient.checkLocationSettings(activity9.locationSettingsRequest);
                // The fully qualified name is needed because an unqualified CaptureResultHandler
                // already resolves to the app.listeners class used by type 0.
                task.addOnSuccessListener(activity9, new app.attendance.callbacks.CaptureResultHandler(activity9));
                task.addOnFailureListener(activity9, new app.attendance.callbacks.CaptureResultHandler(activity9));
                return;
            }
            // Type 12 sends both outcomes to LocationCallbacks from app.exams.ui, using one new
            // instance for each.
            case 12: {
                StudentInformationActivity activity10 = (StudentInformationActivity) target;
                int defaultFlag = StudentInformationActivity.DEFAULT_FLAG;
                activity10.getClass();
                Task<LocationSettingsResponse> task =
                        activity10.settingsClient.checkLocationSettings(activity10.locationSettingsRequest);
                task.addOnSuccessListener(activity10, new LocationCallbacks(activity10));
                task.addOnFailureListener(activity10, new LocationCallbacks(activity10));
                return;
            }
            // Like the denial switch, this catches every type other than 0 to 12, 14 and 15.
            default: {
                // Any grant for an unlisted type lands here. It needs an AuditSchoolsListActivity
                // as its target, or the cast throws before the check can start.
                AuditSchoolsListActivity activity11 = (AuditSchoolsListActivity) target;
                int defaultFlag = AuditSchoolsListActivity.defaultFlag;
                activity11.getClass();
                Task<LocationSettingsResponse> task =
                        activity11.settingsClient.checkLocationSettings(activity11.locationSettingsRequest);
                // Without a qualifier, this resolves to the imported
                // app.audit.LocationSettingsCallback, not to the workflow class of the same name
                // that type 7 uses.
                task.addOnSuccessListener(activity11, new LocationSettingsCallback(activity11));
                task.addOnFailureListener(activity11, new LocationSettingsCallback(activity11));
                return;
            }
        }
    }

}
