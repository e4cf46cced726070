/*
 * Delivers the result of a Retrofit call to one handler picked by the integer kind that is fixed
 * at construction, and the same kind picks the failure handler too. Most handlers cast the stored
 * target to the screen, adapter, fragment or task holder they update. Success handlers read a code
 * string from the parsed body: "200" applies the payload (local database writes, shared
 * preferences, lists bound to RecyclerViews or a spinner, or a new screen), "205" and "302" open
 * dismiss and retry dialogs, and other codes show the server message. Failure handlers pick a
 * timeout, no-connection or wait message from the exception type. State is shared through fields
 * on the target, GlobalDeclarations and SharedLists.
 */
package app.response;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.TopicNotificationSendTask;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ApprovalResponse;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.AttDataSubResponse;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DaywiseEggChikkiResponse;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.FLNTrainingSubmissionResponse;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordResponse;
import com.ap.schoolattendance.beans.InfraTransferSchoolsResponse;
import com.ap.schoolattendance.beans.MisconceptionSubmissionResponse;
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.NotificationReportResponse;
import com.ap.schoolattendance.beans.SchoolInspectionPDFRes;
import com.ap.schoolattendance.beans.SchoolInspectionRes;
import com.ap.schoolattendance.beans.QuestionsList;
import com.ap.schoolattendance.beans.SubQuestionsList;
import com.ap.schoolattendance.beans.SchoolsDataResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.TeacherAttByMonthResponse;
import com.ap.schoolattendance.beans.TeacherAttStatus;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AtalActivity;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.ByjusDashboardActivity;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.FLNTrainingActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InfraDashboardActivity;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.MandalListActivity;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.MisconceptionPostersActivity;
import com.ap.schoolattendance.workflow.ModulesActivity;
import com.ap.schoolattendance.workflow.MyGreenPointsActivity;
import com.ap.schoolattendance.workflow.MyPlantsActivity;
import com.ap.schoolattendance.workflow.NotificationMonthWiseReportActivity;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;
import com.ap.schoolattendance.workflow.NotificationReportActivity;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.SchoolInspectionActivity;
import com.ap.schoolattendance.workflow.SchoolInspectionDataActivity;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.SchoolsVisitDashboardActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceReportActivity;
import com.ap.schoolattendance.workflow.ReportsFragment;
import com.ap.schoolattendance.workflow.SchoolsVisitClickListener;
import com.ap.schoolattendance.workflow.SharedLists;
import com.ap.schoolattendance.workflow.CaptureTeacherResultDialogListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import listeners.DialogClickListener;
import app.listeners.DialogClickListener2;

import app.adapters.MultiViewTypeAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.MultiTypeAdapter3;
import app.adapters.MandalAgendaAdapter;
import app.adapters.LeaveApprovalAdapter;
import app.adapters.LeaveDetailAdapter;
import app.adapters.ClassAdapter;

import app.dialogs.TypedHolder;

import app.adapters2.QuestionProgressAdapter;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import camera.MultiCallbackAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.ap.schoolattendance.workflow.DialogUtils;

/**
 * Implements the raw Callback type, so response.body() is a plain Object that each handler casts
 * to the bean it expects. A body of a different class throws ClassCastException. Handlers that
 * wrap their work in a try block turn that into their generic error dialog.
 */
public final class ResponseCallback implements Callback {

    /**
     * Selects the branch in both onResponse and onFailure. Kinds 0 and 12 do nothing on either
     * path, kind 20 acts only on success, and any value not listed, 29 included, falls to the
     * schools-visit dashboard handlers.
     */
    public final int kind;
    /**
     * The object the handlers act on. It is never checked against kind, so a target whose type
     * does not match its kind only fails when the callback runs, as a ClassCastException at the
     * first cast.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Both fields are final, so one instance stays
     * bound to one request type and one receiver for its whole life.
     */
    public ResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Retrofit calls this for every HTTP result, including non-2xx statuses. For a non-2xx status
     * body() returns null, so each handler except kind 21 takes its null-body path instead of
     * reading the status.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Kinds 1 to 6 go to doOnResponse overloads, chosen at compile time by the cast written
        // here. Kinds 7 onward call named handlers, most of which cast target themselves.
        switch (kind) {
            // Kind 0 ignores the response, and onFailure ignores it too, so this callback gives
            // the caller no feedback for this kind.
            case 0:
                break;
            case 1:
                // Kind 1 submits attendance together with captured images and writes the submitted
                // attendance into the local database on success.
                doOnResponse((ImageCaptureActivity) target, response);
                break;
            case 2:
                doOnResponse((LeaveDetailAdapter) target, response);
                break;
            case 3:
                doOnResponse((LeaveApprovalAdapter) target, response);
                break;
            case 4:
                doOnResponse((QuestionProgressAdapter) target, response);
                break;
            case 5:
                doOnResponse((AtalActivity) target, response);
                break;
            case 6:
                // Kind 6 submits meal attendance. Its success path approves the totals in the
                // local database before the success dialog is shown.
                doOnResponse((AttendanceWithMealActivity) target, response);
                break;
            case 7:
                // Kind 7 success is handled on the same dashboard screen that the kind 7 failure
                // overload receives.
                handleEggChikkiResponse(response);
                break;
            case 8:
                // Kind 8 uses one listener class for all its dialogs. The success side passes
                // actions 3 to 6 and the failure side passes 0 to 2.
                handleCaptureTeacherSubmit(response);
                break;
            case 9:
                handleFlnTrainingSubmit(response);
                break;
            case 10:
                handleInfraDashboardResponse(response);
                break;
            case 11:
                handleInfraTransferSchools(response);
                break;
            // Kind 12, like kind 0, ignores both the response and any failure.
            case 12:
                break;
            case 13:
                handleLocateSchool(response);
                break;
            case 14:
                handleMandalList(response);
                break;
            case 15:
                handlePasswordReset(response);
                break;
            case 16:
                handleMisconceptionSubmit(response);
                break;
            case 17:
                handleDisplayApps(response);
                break;
            case 18:
                handleMyGreenPoints(response);
                break;
            case 19:
                handleMyPlants(response);
                break;
            case 20:
                // Kind 20 never reads target. Only a body with code "200" has any effect, and
                // failures of this kind are ignored.
                clearRegistrationFailureLog(response);
                break;
            case 21:
                // Kind 21 expects a TopicNotificationSendTask holder as target, not a screen. The
                // handler reaches the screen through holder.activity.
                handleNotificationMonthWise(response);
                break;
            case 22:
                handleNotificationRecipients(response);
                break;
            case 23:
                handleNotificationReport(response);
                break;
            case 24:
                // Kind 24 fills a class spinner, while kind 25 opens a report screen from a
                // fragment target.
                handleOmrAttendanceData(response);
                break;
            case 25:
                handleTeacherAttByMonth(response);
                break;
            case 26:
                handleSchoolInspection(response);
                break;
            case 27:
                handleSchoolInspectionPdf(response);
                break;
            case 28:
                handleSchools(response);
                break;
            // Any kind above 28, and any negative kind, lands here. A kind with no handler
            // therefore surfaces as a ClassCastException unless target happens to be a
            // SchoolsVisitDashboardActivity.
            default:
                handleSchoolsVisitDashboard(response);
                break;
        }
    }

    /**
     * Retrofit calls this for transport failures such as timeouts, lost connections, or a body its
     * converter cannot read. HTTP error statuses do not come here; they arrive through onResponse
     * with a null body.
     */
    @Override
    public final void onFailure(Call call, Throwable e) {
        // The cases mirror onResponse, and each kind must cast target to the same type in both
        // switches. Kinds 0, 12 and 20 ignore failures. Kind 21 casts to the TopicNotificationSendTask
        // holder, not to an activity.
        switch (kind) {
            case 0:
                break;
            case 1:
                doOnResponse((ImageCaptureActivity) target, call, e);
                break;
            case 2:
                doOnResponse((LeaveDetailAdapter) target, call, e);
                break;
            case 3:
                doOnResponse((LeaveApprovalAdapter) target, call, e);
                break;
            case 4:
                doOnResponse((QuestionProgressAdapter) target, call, e);
                break;
            case 5:
                doOnResponse((AtalActivity) target, call, e);
                break;
            case 6:
                doOnResponse((AttendanceWithMealActivity) target, call, e);
                break;
            case 7:
                // Kind 7 fails into the dashboard overload, while its success path runs through
                // handleEggChikkiResponse.
                doOnResponse((ByjusDashboardActivity) target, call, e);
                break;
            case 8:
                doOnResponse((CaptureTeacher) target, call, e);
                break;
            case 9:
                doOnResponse((FLNTrainingActivity) target, call, e);
                break;
            case 10:
                // Kind 10 uses an overload with the same shape as kind 7, matching the way its
                // success handler repeats the kind 7 logic.
                doOnResponse((InfraDashboardActivity) target, call, e);
                break;
            case 11:
                doOnResponse((InfraTransferSchoolsActivity) target, call, e);
                break;
            case 12:
                break;
            case 13:
                doOnResponse((LocateSchoolActivity) target, call, e);
                break;
            case 14:
                doOnResponse((MandalListActivity) target, call, e);
                break;
            case 15:
                doOnResponse((MenuChangePassword) target, call, e);
                break;
            case 16:
                doOnResponse((MisconceptionPostersActivity) target, call, e);
                break;
            case 17:
                doOnResponse((ModulesActivity) target, call, e);
                break;
            case 18:
                doOnResponse((MyGreenPointsActivity) target, call, e);
                break;
            case 19:
                doOnResponse((MyPlantsActivity) target, call, e);
                break;
            case 20:
                break;
            case 21:
                doOnResponse((TopicNotificationSendTask) target, call, e);
                break;
            case 22:
                doOnResponse((NotificationRecipientActivity) target, call, e);
                break;
            case 23:
                doOnResponse((NotificationReportActivity) target, call, e);
                break;
            case 24:
                doOnResponse((OMRCapturingActivity) target, call, e);
                break;
            case 25:
                // Kind 25's target is a fragment, and its overload checks that the fragment is
                // attached before it shows anything.
                doOnResponse((ReportsFragment) target, call, e);
                break;
            case 26:
                doOnResponse((SchoolInspectionActivity) target, call, e);
                break;
            case 27:
                doOnResponse((SchoolInspectionDataActivity) target, call, e);
                break;
            case 28:
                doOnResponse((SchoolsActivity) target, call, e);
                break;
            default:
                // This is the same catch-all as in onResponse: an unlisted kind is treated as the
                // schools-visit dashboard.
                doOnResponse((SchoolsVisitDashboardActivity) target, call, e);
                break;
        }
    }

    /**
     * Handles the attendance-with-images submission. Code, message and image URL must all be
     * non-null before the code is examined, so a "200" body that has no image URL is reported as
     * unknown_error_occurred, not as a success.
     */
    private void doOnResponse(ImageCaptureActivity imageCaptureActivity , Response response) {
        try {
            // This bean is replaced by the body whenever there is one, and the null-body branch
            // below never reads it.
            AttDataSubResponse fetchSubResponse = new AttDataSubResponse();
            if (response.body() != null) {
                fetchSubResponse = (AttDataSubResponse) response.body();
                // Requiring the image URL here means the server has to return it even though the
                // branches below never use it.
                if (fetchSubResponse.getResponseCode() != null && fetchSubResponse.getResponseMessage() != null &&
                        fetchSubResponse.getImageUrl() != null) {
                    String responseCode = fetchSubResponse.getResponseCode();
                    // The server message is stored on the activity before the code is checked. The
                    // final else branch shows statusMessage, so it must be set first. The returned
                    // image URL is not kept: the screen has no field for it and nothing reads it.
                    imageCaptureActivity.statusMessage = fetchSubResponse.getResponseMessage();
                    // Codes are compared ignoring case, and the order of tests is "200", then
                    // "302", then "205", then everything else.
                    if (responseCode.equalsIgnoreCase("200")) {

                        // On success the progress dialog is closed before the local writes start.
                        // Any later exception inside this branch reaches the inner catch, which
                        // closes it again and shows a toast.
                        imageCaptureActivity.progressDialog.dismiss();
                        try {
                            // The submit flag is written before the attendance rows. If a later
                            // step throws, the flag stays "Y" and the inner catch shows a
                            // please_try_again toast instead of the success dialog.
                            imageCaptureActivity.masterDB.updateSubmitFlag("Y");
                            String clas = GlobalDeclarations.clas_val;
                            // Splits the global class value wherever a digit is followed by a
                            // non-digit, giving class and section; for example "10A" becomes
                            // ["10", "A"]. A value with no such boundary, such as "10", yields a
                            // single element, so tempCla[1] throws ArrayIndexOutOfBoundsException
                            // into the inner catch.
                            String[] tempCla = clas.split("(?<=\\d)(?=\\D)");
                            // Writes SharedLists.primaryList with the class, the section, and the
                            // egg, chikki and ragi values that the screen holds at this moment.
                            imageCaptureActivity.masterDB.updateStudentAttendance(SharedLists.primaryList,
                                    tempCla[0], tempCla[1],
                                    imageCaptureActivity.eggVal, imageCaptureActivity.chikiVal, imageCaptureActivity.ragiVal);
                            MasterDB masterDb = imageCaptureActivity.masterDB;
                            // Replaces masterDb.database with a writable handle taken from the
                            // SQLCipherDatabaseHandler singleton, opened with the MasterDB's own
                            // context and password.
                            masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
                            try {
                                // always throws a NullPointerException; the success dialog is shown from the handler
                                throw null;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only the yes button stays visible. DialogClickListener receives
                                // action 0, this callback and the dialog.
                                TypedHolder builder = new TypedHolder(11);
                                Dialog mAlert = TypedHolder.showCustomAlert(imageCaptureActivity, imageCaptureActivity.getString(R.string.attendance_successfully_submitted));
                                mAlert.getWindow().setBackgroundDrawable(new
                                        ColorDrawable(Color.TRANSPARENT));
                                Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                                Button noButton = (Button) mAlert.findViewById(R.id.no);
                                noButton.setVisibility(View.GONE);
                                yesButton.setOnClickListener(new DialogClickListener(0, this, mAlert));
                            }
                        } catch (Exception e) {
                            imageCaptureActivity.progressDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(imageCaptureActivity, imageCaptureActivity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                        }

                    } else if (response.body() != null && (((AttDataSubResponse) response.body()).getResponseCode()).equalsIgnoreCase("302")) {
                        imageCaptureActivity.progressDialog.dismiss();

                        Utils.showDialogRetry(imageCaptureActivity, ((AttDataSubResponse) response.body()).getResponseMessage());

                    } else if (response.body() != null && (((AttDataSubResponse) response.body()).getResponseCode()).equalsIgnoreCase("205")) {

                        imageCaptureActivity.progressDialog.dismiss();
                        Utils.showDialogDismiss(imageCaptureActivity, ((AttDataSubResponse) response.body()).getResponseMessage());

                    } else {
                        imageCaptureActivity.progressDialog.dismiss();
                        Utils.showDialogWithCallback(imageCaptureActivity, imageCaptureActivity.statusMessage, false);

                    }
                } else {
                    // Reached when code, message or image URL is null. The server message is not
                    // shown here even when one is present.
                    imageCaptureActivity.progressDialog.dismiss();
                    Utils.showDialogWithCallback(imageCaptureActivity, imageCaptureActivity.getString(R.string.unknown_error_occurred), false);

                }
            } else {
                // A null body ends here. Retrofit gives a null body for every non-2xx status.
                imageCaptureActivity.progressDialog.dismiss();
                Utils.showDialogWithCallback(imageCaptureActivity, imageCaptureActivity.getString(R.string.unknown_error_occurred), false);

            }
            // Runs after every branch that did not throw, so each of those paths ends with the
            // dialog closed. Dialog.dismiss does nothing when the dialog is already gone.
            imageCaptureActivity.progressDialog.dismiss();
        } catch (Exception e) {
            // Covers exceptions outside the inner try, such as a ClassCastException when the body
            // is not an AttDataSubResponse, or a null code reaching the "302" comparison.
            imageCaptureActivity.progressDialog.dismiss();
            Utils.showDialogWithCallback(imageCaptureActivity, imageCaptureActivity.getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Handles the result of a leave action raised from LeaveDetailAdapter. The progress dialog is
     * closed before anything is parsed, so every path, the catch included, leaves it closed
     * without a dismissal of its own.
     */
    private void doOnResponse(LeaveDetailAdapter leaveRequestAdapter , Response response) {
        leaveRequestAdapter.progressDialog.dismiss();
        try {
            // The body is stored in the adapter's approvalResponse field before it is checked.
            // After this method returns, the adapter still holds the latest response, or null.
            leaveRequestAdapter.approvalResponse = (ApprovalResponse) response.body();
            if ((leaveRequestAdapter.approvalResponse) != null) {
                // Tests run in this order: "200" opens the success alert, "205" the dismiss
                // dialog, "302" the retry dialog, then the server message if there is one, else
                // unknown_error_occurred. Each code test checks for null first, so a body with a
                // null code but a message shows that message.
                if ((leaveRequestAdapter.approvalResponse).getResponseCode() != null && (leaveRequestAdapter.approvalResponse).getResponseCode().equalsIgnoreCase("200")) {
                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert(leaveRequestAdapter.context, (leaveRequestAdapter.approvalResponse).getResponseMessage());
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                    Button noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    // The success listener gets action 2 together with this callback and the
                    // alert.
                    yesButton.setOnClickListener(new DialogClickListener(2, this, mAlert));


                } else if ((leaveRequestAdapter.approvalResponse).getResponseCode() != null && (leaveRequestAdapter.approvalResponse).getResponseCode().equalsIgnoreCase("205")) {

                    // Every Utils call in this method casts the adapter's context to Activity, so
                    // the adapter must be built with an Activity context.
                    Utils.showDialogDismiss((Activity) leaveRequestAdapter.context, (leaveRequestAdapter.approvalResponse).getResponseMessage());

                } else if ((leaveRequestAdapter.approvalResponse).getResponseCode() != null && (leaveRequestAdapter.approvalResponse).getResponseCode().equalsIgnoreCase("302")) {

                    Utils.showDialogRetry((Activity) leaveRequestAdapter.context, (leaveRequestAdapter.approvalResponse).getResponseMessage());

                } else if ((leaveRequestAdapter.approvalResponse).getResponseMessage() != null) {
                    Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context, (leaveRequestAdapter.approvalResponse).getResponseMessage(), false);

                } else {
                    Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context, leaveRequestAdapter.context.getString(R.string.unknown_error_occurred), false);

                }
            } else {
                Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context, leaveRequestAdapter.context.getString(R.string.unknown_error_occurred), false);

            }
        } catch (Exception e) {
            Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context, leaveRequestAdapter.context.getString(R.string.Something_went_wrong_Please_Try_again), false);

        }
    }

    /**
     * Follows the same flow as the LeaveDetailAdapter handler. The differences are that
     * progressDialog is cast to ProgressDialog before dismissal, the response lives in
     * timerHolder, and the success listener gets action 4.
     */
    private void doOnResponse(LeaveApprovalAdapter leaveApprovalAdapter , Response response) {
        ((ProgressDialog) leaveApprovalAdapter.progressDialog).dismiss();
        try {
            // timerHolder holds the parsed response, and every later read casts it back to
            // ApprovalResponse. It must therefore hold an ApprovalResponse or null for the rest of
            // this method.
            leaveApprovalAdapter.timerHolder = (ApprovalResponse) response.body();
            if (((ApprovalResponse) leaveApprovalAdapter.timerHolder) != null) {
                if (((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode() != null && ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode().equalsIgnoreCase("200")) {
                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert(leaveApprovalAdapter.context, ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseMessage());
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                    Button noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    yesButton.setOnClickListener(new DialogClickListener(4, this, mAlert));


                } else if (((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode() != null && ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss((Activity) leaveApprovalAdapter.context, ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseMessage());

                } else if (((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode() != null && ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseCode().equalsIgnoreCase("302")) {

                    Utils.showDialogRetry((Activity) leaveApprovalAdapter.context, ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseMessage());

                } else if (((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseMessage() != null) {
                    Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context, ((ApprovalResponse) leaveApprovalAdapter.timerHolder).getResponseMessage(), false);

                } else {
                    Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context, leaveApprovalAdapter.context.getString(R.string.unknown_error_occurred), false);

                }
            } else {
                Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context, leaveApprovalAdapter.context.getString(R.string.unknown_error_occurred), false);

            }
        } catch (Exception e) {
            Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context, leaveApprovalAdapter.context.getString(R.string.Something_went_wrong_Please_Try_again), false);

        }
    }

    /**
     * Handles the feedback-options request from QuestionProgressAdapter. The progress dialog is
     * closed only when it exists, is showing, and the host activity is not finishing. Dismissing a
     * dialog whose activity window is going away can throw on Android.
     */
    private void doOnResponse(QuestionProgressAdapter questionProgressAdapter , Response response) {
        if (questionProgressAdapter.progressDialog != null && questionProgressAdapter.progressDialog.isShowing()) {
            if (!questionProgressAdapter.activity.isFinishing())
                questionProgressAdapter.progressDialog.dismiss();
        }
        try {
            FeedbackFormOptionsResponse dynamicQuestionsResponse = (FeedbackFormOptionsResponse) response.body();
            if (dynamicQuestionsResponse != null && dynamicQuestionsResponse.getResponseCode() != null) {
                if ((dynamicQuestionsResponse.getResponseCode()).equalsIgnoreCase("200")) {
                    // On "200" no dialog is shown here. The adapter and the parsed response go to
                    // the static submitFeedbackOptions, which carries on from there.
                    QuestionProgressAdapter.submitFeedbackOptions(questionProgressAdapter, dynamicQuestionsResponse);

                } else if ((dynamicQuestionsResponse.getResponseCode()).equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss((Activity) questionProgressAdapter.activity, dynamicQuestionsResponse.getResponseMessage());

                } else if ((dynamicQuestionsResponse.getResponseCode()).equalsIgnoreCase("302")) {
                    Utils.showDialogRetry((Activity) questionProgressAdapter.activity, dynamicQuestionsResponse.getResponseMessage());

                } else if ((dynamicQuestionsResponse.getResponseCode()).equalsIgnoreCase("305")) {
                    Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, dynamicQuestionsResponse.getResponseMessage(), false);

                } else {
                    // Falls back to unknown_error_occurred when the message is null, for example
                    // code "500" with no message, and passes the flag true.
                    String errMsg = dynamicQuestionsResponse.getResponseMessage() != null ? dynamicQuestionsResponse.getResponseMessage() :
                            questionProgressAdapter.activity.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, errMsg, true);
                }

            } else {
                // Reached for a null body or for a body with a null code.
                Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, questionProgressAdapter.activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, questionProgressAdapter.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

        }
    }

    /**
     * Handles the form submission from AtalActivity. After a guarded dismissal, "200" opens the
     * custom alert with listener action 14, "205" and "302" go to the Utils dialogs, and other
     * codes show the server message or unknown_error_occurred, all with the flag false.
     */
    private void doOnResponse(AtalActivity atalActivity , Response response) {
        if (atalActivity.progressDialog != null && atalActivity.progressDialog.isShowing()) {
            if (!atalActivity.isFinishing())
                atalActivity.progressDialog.dismiss();
        }
        try {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (commonResponse != null && commonResponse.getResponseCode() != null) {

                if ((commonResponse.getResponseCode()).equalsIgnoreCase("200")) {

                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert(atalActivity, commonResponse.getResponseMessage());
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    // The buttons are cast to AppCompatButton here, so the inflated yes and no
                    // views in the alert layout must be of that class or a subclass.
                    AppCompatButton yesButton = (AppCompatButton) mAlert.findViewById(R.id.yes);
                    AppCompatButton noButton = (AppCompatButton) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);

                    yesButton.setOnClickListener(new DialogClickListener(14, this, mAlert));


                } else if ((commonResponse.getResponseCode()).equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss(atalActivity, commonResponse.getResponseMessage());

                } else if ((commonResponse.getResponseCode()).equalsIgnoreCase("302")) {

                    Utils.showDialogRetry(atalActivity, commonResponse.getResponseMessage());

                } else if ((commonResponse.getResponseMessage()) != null) {

                    Utils.showDialogWithCallback(atalActivity, commonResponse.getResponseMessage(), false);
                } else {
                    Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().getString(R.string.unknown_error_occurred), false);
                }

            } else {
                Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }

    }

    /**
     * Handles the meal-attendance submission. Unlike the image-capture handler, it does not
     * require a message or image URL. The progress dialog is closed once, after the branch has
     * run, or in the catch.
     */
    private void doOnResponse(AttendanceWithMealActivity attendanceWithMealActivity , Response response) {
        try {
            // When the body is null, this freshly built bean is what the tests below read, so the
            // outcome depends on the code it reports. A null code throws on the "200" test, and
            // the catch shows Something_went_wrong_Please_Try_again.
            AttDataSubResponse fetchSubResponse = new AttDataSubResponse();
            if (response.body() != null) {
                fetchSubResponse = (AttDataSubResponse) response.body();
            }
            String responseCode = fetchSubResponse.getResponseCode();
            // The message is shown by the last branch below (the screen keeps no field for it).
            String responseMessage = fetchSubResponse.getResponseMessage();
            if (responseCode.equalsIgnoreCase("200")) {
                // The local approval runs before the success alert. If approveStudentDetails or
                // the alert setup throws, the inner catch shows a please_try_again toast and no
                // success alert appears.
                try {
                    // The approved totals go in the order eggs, student list, chikki, ragi (the
                    // totals the screen submitted with each student).
                    attendanceWithMealActivity.masterDb.approveStudentDetails(attendanceWithMealActivity.totalEggs,
                            SharedLists.primaryList, attendanceWithMealActivity.totalChikki, attendanceWithMealActivity.totalRagi);
                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.attendance_successfully_submitted));
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                    Button noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);

                    // The success listener gets action 16 with this callback and the alert.
                    yesButton.setOnClickListener(new DialogClickListener(16, this, mAlert));


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(attendanceWithMealActivity, attendanceWithMealActivity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                }

            } else if (response.body() != null && (((AttDataSubResponse) response.body()).getResponseCode()).equalsIgnoreCase("302")) {

                // "302" reads the body again. With a null body this test is skipped and the "205"
                // test below runs against the built bean.
                Utils.showDialogRetry(attendanceWithMealActivity, ((AttDataSubResponse) response.body()).getResponseMessage());

            } else if (fetchSubResponse.getResponseCode().equalsIgnoreCase("205")) {

                Utils.showDialogDismiss(attendanceWithMealActivity, fetchSubResponse.getResponseMessage());
            } else {
                // Any other code shows the server message as it is; no fallback text is
                // substituted in this branch.
                Utils.showDialogWithCallback(attendanceWithMealActivity, responseMessage, false);
            }

            // Runs after the dialogs are shown. When the approval step failed, the toast appears
            // first and this dismissal still runs.
            attendanceWithMealActivity.progressDialog.dismiss();
        } catch (Exception e) {
            attendanceWithMealActivity.progressDialog.dismiss();
            Utils.showDialogWithCallback(attendanceWithMealActivity, attendanceWithMealActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Handles the day-wise egg and chikki lookup for the kind 7 dashboard screen. Success needs
     * both message "SUCCESS" and code "200". The meal flags are then stored locally and
     * AttendanceWithMealActivity is started. The progress dialog is closed after the branch, but
     * only when it is showing and the activity is not finishing.
     */
    private void handleEggChikkiResponse(Response response) {
        ByjusDashboardActivity activity = (ByjusDashboardActivity) target;
        try {
            // The bean built here is overwritten on the next line. A null body therefore throws on
            // getResponseCode and ends in the catch.
            DaywiseEggChikkiResponse chikkiResponse = new DaywiseEggChikkiResponse();
            chikkiResponse = (DaywiseEggChikkiResponse) response.body();
            String responseCode = chikkiResponse.getResponseCode();
            String responseMessage = chikkiResponse.getResponseMessage();
            // The message is compared first, so a null message throws before the code is examined.
            // Example: code "200" with message "No data" skips this branch, fails the "205" and
            // "302" tests, and shows "No data" from the final else.
            if (chikkiResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") &&
                    chikkiResponse.getResponseCode().equalsIgnoreCase("200")) {
                String eggsFlag = chikkiResponse.getEggsFlag();
                String chikkiFlag = chikkiResponse.getChikkiFlag();
                // Both flags are written through masterDb before the next screen is started.
                activity.masterDb.updateStudentMealFlags(eggsFlag, chikkiFlag);
                Intent intent = new Intent(activity, AttendanceWithMealActivity.class);
                activity.startActivity(intent);
            } else if (chikkiResponse.getResponseCode().equalsIgnoreCase("205")) {
                Utils.showDialogDismiss(activity, chikkiResponse.getResponseMessage());
            } else if (response.body() != null && ((DaywiseEggChikkiResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                Utils.showDialogRetry(activity, ((DaywiseEggChikkiResponse) response.body()).getResponseMessage());
            } else {
                Utils.showDialogWithCallback(activity, responseMessage, false);
            }
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            // The catch uses showDialogForContext rather than the callback variant used by the
            // main branches.
            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Handles the teacher image submission. Success, unexpected codes, a null body and exceptions
     * each show a custom alert whose yes button gets a CaptureTeacherResultDialogListener. The
     * actions are 3, 4, 5 and 6 in that order; actions 0 to 2 belong to the failure handler. "302"
     * and "205" use the Utils dialogs.
     */
    private void handleCaptureTeacherSubmit(Response response) {
        CaptureTeacher captureTeacher = (CaptureTeacher) target;
        if (captureTeacher.progressDialog != null && captureTeacher.progressDialog.isShowing()) {
            if (!captureTeacher.isFinishing())
                captureTeacher.progressDialog.dismiss();
        }
        try {
            if (response.body() != null) {
                Button yesButton, noButton;
                Dialog mAlert;
                // The body is cast again for every read. A body that is not a SubmitImagesResponse
                // throws ClassCastException, and the catch answers with action 6.
                if (((SubmitImagesResponse) response.body()).getResponseCode() != null && ((SubmitImagesResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                    // When the submitted teacher is marked as headmaster, the local teacher role
                    // is updated and RoleId is stored encrypted in the SCHOOL_EDU_ATT_GCM
                    // preferences, with apply queuing the write. A null isHeadmaster throws into
                    // the catch.
                    if (((CaptureTeacher) target).isHeadmaster.equalsIgnoreCase("Y")) {
                        ((CaptureTeacher) target).masterDb.updateTeacherRole(((CaptureTeacher) target).teacherId);
                        GlobalDeclarations.preferences = ((CaptureTeacher) target).getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("RoleId", Encrypt.encrypt("23"));
                        GlobalDeclarations.editor.apply();
                    }
                    // This runs on every success and reuses GlobalDeclarations.preferences, which
                    // the lines above set only for a headmaster. In every other case it must
                    // already have been set, or this call throws into the catch. commit writes
                    // synchronously.
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("teacherRegFailureLog", "");
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.teacherRegFailureLog = "";
                    ((CaptureTeacher) target).pendingList.clear();

                    // By this point the failure log and pendingList are already cleared. The alert
                    // appends fixed instructions to the server message, and its listener gets
                    // action 3.
                    TypedHolder builder = new TypedHolder(11);
                    mAlert = TypedHolder.showCustomAlert((CaptureTeacher) target, ((SubmitImagesResponse) response.body()).getResponseMessage() +
                            " Please inform the employee to click on sync attendance data to get the updated images.");
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    yesButton = (Button) mAlert.findViewById(R.id.yes);
                    noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);

                    yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert, 3));
                } else if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode()
                        .equalsIgnoreCase("302")) {

                    Utils.showDialogRetry(captureTeacher, ((SubmitImagesResponse) response.body()).getResponseMessage());

                } else if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode()
                        .equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((CaptureTeacher) target, ((SubmitImagesResponse) response.body()).getResponseMessage());

                } else {
                    // Codes other than "200", "302" and "205" show the server message alone, with
                    // action 4.
                    TypedHolder builder;
                    builder = new TypedHolder(11);
                    mAlert = TypedHolder.showCustomAlert((CaptureTeacher) target, ((SubmitImagesResponse) response.body()).getResponseMessage() );
                    mAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    yesButton = (Button) mAlert.findViewById(R.id.yes);
                    noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);

                    yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert, 4));
                }
            } else {

                // A null body shows unknown_error_occurred with action 5.
                TypedHolder builder1 = new TypedHolder(11);
                Dialog mAlert1 = TypedHolder.showCustomAlert((CaptureTeacher) target, ((CaptureTeacher) target).getString(R.string.unknown_error_occurred));
                mAlert1.getWindow().setBackgroundDrawable(new
                        ColorDrawable(Color.TRANSPARENT));
                Button yesButton = (Button) mAlert1.findViewById(R.id.yes);
                Button noButton = (Button) mAlert1.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);

                yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert1, 5));

            }
        } catch (Exception e) {

            TypedHolder builder1 = new TypedHolder(11);
            Dialog mAlert1;
            mAlert1 = TypedHolder.showCustomAlert(captureTeacher, captureTeacher.getString(R.string.Something_went_wrong_Please_Try_again));
            // setBackgroundAndFindView receives the transparent colour, the dialog's window, the
            // dialog and the yes id, and its result is cast to the yes button. Action 6 marks this
            // exception path.
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mAlert1.getWindow(), mAlert1, R.id.yes);
            Button noButton = (Button) mAlert1.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);

            yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert1, 6));
        }
    }

    /**
     * Handles the FLN training submission. Each branch closes the progress dialog itself before
     * showing its own dialog. "200" uses showDialogWithCallback with true, the catch uses it with
     * false, and unexpected codes use showDialogForContext.
     */
    private void handleFlnTrainingSubmit(Response response) {
        FLNTrainingActivity activity = (FLNTrainingActivity) target;
        try {
            FLNTrainingSubmissionResponse responseDTO = (FLNTrainingSubmissionResponse) response.body();
            if (responseDTO != null) {
                // Only this test checks the code for null. A null code throws on the "205"
                // comparison below, and the catch then closes the dialog and shows the generic
                // message.
                if (responseDTO.getResponseCode() != null && (responseDTO.getResponseCode()).equalsIgnoreCase("200")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(activity, responseDTO.getResponseMessage(), true);


                } else if ((responseDTO.getResponseCode()).equalsIgnoreCase("205")) {

                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogDismiss((Activity) activity, responseDTO.getResponseMessage());

                } else if ((responseDTO.getResponseCode()).equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogRetry(activity, responseDTO.getResponseMessage());

                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    String errMsg =  responseDTO.getResponseMessage() ;
                    // Unexpected codes, for example "500", show the server message through
                    // showDialogForContext.
                    Utils.showDialogForContext((Activity) activity, errMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Handles the InfraDashboardActivity meal lookup with the same bean and branching as the kind
     * 7 handler. On message "SUCCESS" and code "200" it writes the meal flags and starts
     * AttendanceWithMealActivity. The server message is also kept in moduleName, which the final
     * else shows.
     */
    private void handleInfraDashboardResponse(Response response) {
        InfraDashboardActivity activity = (InfraDashboardActivity) target;
        try {
            DaywiseEggChikkiResponse chikkiResponse = new DaywiseEggChikkiResponse();
            chikkiResponse = (DaywiseEggChikkiResponse) response.body();
            String responseCode = chikkiResponse.getResponseCode();
            // moduleName is assigned before any test, so on every path that gets this far, success
            // included, it holds the latest message.
            activity.moduleName = chikkiResponse.getResponseMessage();
            if (chikkiResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") &&
                    chikkiResponse.getResponseCode().equalsIgnoreCase("200")) {
                String eggsFlag = chikkiResponse.getEggsFlag();
                String chikkiFlag = chikkiResponse.getChikkiFlag();
                activity.masterDb.updateStudentMealFlags(eggsFlag, chikkiFlag);
                Intent intent = new Intent(activity, AttendanceWithMealActivity.class);
                activity.startActivity(intent);
            } else if (chikkiResponse.getResponseCode().equalsIgnoreCase("205")) {
                Utils.showDialogDismiss(activity, chikkiResponse.getResponseMessage());
            } else if (response.body() != null && ((DaywiseEggChikkiResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                Utils.showDialogRetry(activity, ((DaywiseEggChikkiResponse) response.body()).getResponseMessage());
            } else {
                Utils.showDialogWithCallback(activity, activity.moduleName, false);
            }

            // The dialog is closed after the branch, so on success this runs after startActivity
            // has been called.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Loads the schools offered for infrastructure transfer into a RecyclerView. The progress
     * dialog is closed before anything is parsed, and every dialog here passes true to
     * showDialogWithCallback.
     */
    private void handleInfraTransferSchools(Response response) {
        InfraTransferSchoolsActivity activity = (InfraTransferSchoolsActivity) target;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            if (!activity.isFinishing())
                activity.progressDialog.dismiss();
        }
        try {
            InfraTransferSchoolsResponse infraTransferSchoolsResponse = (InfraTransferSchoolsResponse) response.body();
            // A null body and a null code both lead to unknown_error_occurred from the outer else.
            if (infraTransferSchoolsResponse != null && infraTransferSchoolsResponse.getResponseCode() != null) {
                if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("200")) {
                    ((InfraTransferSchoolsActivity) target).schools = new ArrayList<>();
                    // schools was replaced with a new empty list just above, so rows from an
                    // earlier load are dropped. When the server sends a list, it is copied in and
                    // a MultiViewTypeAdapter built with 5, with owner set to the activity, is
                    // bound through a LinearLayoutManager. When no list comes back, schools stays
                    // empty and an error is shown.
                    if (infraTransferSchoolsResponse.getInfraTransferSchoolBeanArrayList() != null) {
                        (((InfraTransferSchoolsActivity) target).schools).addAll(infraTransferSchoolsResponse.getInfraTransferSchoolBeanArrayList());
                        ((InfraTransferSchoolsActivity) target).recyclerView.setLayoutManager(new LinearLayoutManager((InfraTransferSchoolsActivity) target));
                        ((InfraTransferSchoolsActivity) target).schoolsAdapter = new MultiViewTypeAdapter(((InfraTransferSchoolsActivity) target).schools, 5);
                        ((InfraTransferSchoolsActivity) target).schoolsAdapter.owner = (InfraTransferSchoolsActivity) target;
                        ((InfraTransferSchoolsActivity) target).recyclerView.setAdapter(((InfraTransferSchoolsActivity) target).schoolsAdapter);
                    } else {
                        Utils.showDialogWithCallback(((InfraTransferSchoolsActivity) target), ((InfraTransferSchoolsActivity) target).getResources().getString(R.string.unknown_error_occurred), true);

                    }
                } else if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss((Activity) ((InfraTransferSchoolsActivity) target), infraTransferSchoolsResponse.getResponseMessage());
                } else if (infraTransferSchoolsResponse.getResponseCode().equalsIgnoreCase("302")) {

                    Utils.showDialogRetry((Activity) ((InfraTransferSchoolsActivity) target), infraTransferSchoolsResponse.getResponseMessage());
                } else if (infraTransferSchoolsResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(((InfraTransferSchoolsActivity) target), infraTransferSchoolsResponse.getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback(((InfraTransferSchoolsActivity) target), ((InfraTransferSchoolsActivity) target).getResources().getString(R.string.unknown_error_occurred), true);

                }
            } else {
                Utils.showDialogWithCallback(((InfraTransferSchoolsActivity) target), ((InfraTransferSchoolsActivity) target).getResources().getString(R.string.unknown_error_occurred), true);

            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(((InfraTransferSchoolsActivity) target), ((InfraTransferSchoolsActivity) target).getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

        }
    }

    /**
     * Handles the school location capture. On "200" the encrypted flag isLocationCaptured is
     * committed as "Y" and mirrored in GlobalDeclarations, then the server message is shown. A
     * null body and exceptions use showDialogForContext; the coded branches use the Utils callback
     * variants with true.
     */
    private void handleLocateSchool(Response response) {
        LocateSchoolActivity activity = (LocateSchoolActivity) target;
        (activity.progressDialog).dismiss();
        // The progress dialog was closed before this try, so no branch below closes it.
        try {
            SubmitImagesResponse imagesResponse = new SubmitImagesResponse();
            imagesResponse = (SubmitImagesResponse) response.body();
            if (imagesResponse != null) {
                if (imagesResponse.getResponseCode() != null && imagesResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // The preferences are fetched again here and the editor is recreated, so this
                    // branch does not rely on GlobalDeclarations.preferences having been set
                    // elsewhere.
                    GlobalDeclarations.preferences = ((LocateSchoolActivity) target).getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("isLocationCaptured", Encrypt.encrypt("Y"));
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.isLocationCaptured = "Y";
                    Utils.showDialogWithCallback(((LocateSchoolActivity) target), imagesResponse.getResponseMessage(), true);

                } else if (imagesResponse.getResponseCode() != null && imagesResponse.getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss((Activity) ((LocateSchoolActivity) target), imagesResponse.getResponseMessage());
                } else if (imagesResponse.getResponseCode() != null && imagesResponse.getResponseCode().equalsIgnoreCase("302")) {

                    Utils.showDialogRetry((Activity) ((LocateSchoolActivity) target), imagesResponse.getResponseMessage());
                } else if (imagesResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(((LocateSchoolActivity) target), imagesResponse.getResponseMessage(), true);
                } else {

                    Utils.showDialogWithCallback(((LocateSchoolActivity) target), ((LocateSchoolActivity) target).getString(R.string.unknown_error_occurred), true);
                }
            } else {

                Utils.showDialogForContext(((LocateSchoolActivity) target), ((LocateSchoolActivity) target).getString(R.string.unknown_error_occurred));
            }
        } catch (Exception e) {

            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Loads mandals and schools for MandalListActivity. On "200" both lists are stored on the
     * activity and passed, mandals first, to a MandalAgendaAdapter set on mandalRecycler. Other
     * outcomes follow the usual order of "205", "302", server message, then
     * unknown_error_occurred, with flag false.
     */
    private void handleMandalList(Response response) {
        MandalListActivity activity = (MandalListActivity) target;
        (activity.progressDialog).dismiss();
        try {
            DeclareLocalHolidayResponse localHolidayResponse = new DeclareLocalHolidayResponse();
            localHolidayResponse = (DeclareLocalHolidayResponse) response.body();
            if (localHolidayResponse != null) {
                if (localHolidayResponse.getResponseCode() != null && localHolidayResponse.getResponseCode().equalsIgnoreCase("200")) {
                    (((MandalListActivity) target)).schools = localHolidayResponse.getSchoolData();
                    (((MandalListActivity) target)).mandals = localHolidayResponse.getMandalsData();
                    MandalAgendaAdapter calendarAgendaAdapter1 = new MandalAgendaAdapter(((MandalListActivity) target), (((MandalListActivity) target)).mandals, (((MandalListActivity) target)).schools);
                    (((MandalListActivity) target)).mandalRecycler.setAdapter(calendarAgendaAdapter1);

                } else if (localHolidayResponse.getResponseCode() != null && localHolidayResponse.getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss((MandalListActivity) target, localHolidayResponse.getResponseMessage());
                } else if (localHolidayResponse.getResponseCode() != null && localHolidayResponse.getResponseCode().equalsIgnoreCase("302")) {

                    Utils.showDialogRetry((Activity) (MandalListActivity) target, localHolidayResponse.getResponseMessage());
                } else if (localHolidayResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback((MandalListActivity) target, localHolidayResponse.getResponseMessage(), false);
                } else {

                    Utils.showDialogWithCallback((MandalListActivity) target, ((MandalListActivity) target).getString(R.string.unknown_error_occurred), false);
                }
            } else {

                Utils.showDialogWithCallback((MandalListActivity) target, ((MandalListActivity) target).getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {

            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Handles a password change and has no try block; the tests check the body and code for null
     * before using them. "200" shows a non-cancelable AlertDialog titled Reset Password. Its OK
     * button's DialogClickListener2 gets this callback and action 9.
     */
    private void handlePasswordReset(Response response) {
        MenuChangePassword activity = (MenuChangePassword) target;
        (activity.progressDialog).dismiss();
        // The bean built here is replaced at once, so passwordResponse is null whenever the body
        // is.
        ForgetPasswordResetPasswordResponse passwordResponse = new ForgetPasswordResetPasswordResponse();
        passwordResponse = (ForgetPasswordResetPasswordResponse) response.body();
        if (passwordResponse != null && passwordResponse.getResponseCode() != null && (passwordResponse.getResponseCode()).equalsIgnoreCase("200")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(R.string.Password_updated_successfully);
            alertDialog.setTitle("Reset Password");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", new DialogClickListener2(this, 9));
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else if (passwordResponse != null && passwordResponse.getResponseCode() != null && (passwordResponse.getResponseCode()).equalsIgnoreCase("205")) {
            Utils.showDialogDismiss(activity, passwordResponse.getResponseMessage());

        } else if (response.body() != null && ((ForgetPasswordResetPasswordResponse) response.body()).getResponseCode() != null && (((ForgetPasswordResetPasswordResponse) response.body()).getResponseCode()).equalsIgnoreCase("302")) {

            Utils.showDialogRetry(activity, ((ForgetPasswordResetPasswordResponse) response.body()).getResponseMessage());
        } else {
            // Final fallback. With a body, its message is shown for any code not matched above;
            // without one, unknown_error_occurred is shown. Example: a body with code "401" and
            // message "Old password mismatch" shows that message.
            Utils.showDialogForContext(activity, passwordResponse != null ? passwordResponse.getResponseMessage()
                    : activity.getString(R.string.unknown_error_occurred));
        }
    }

    /**
     * Handles the misconception-posters submission. Every branch, and the catch, closes the
     * progress dialog before showing its own dialog. On "200" the returned posters status is also
     * stored, encrypted, under MisconceptionPostersStatus.
     */
    private void handleMisconceptionSubmit(Response response) {
        MisconceptionPostersActivity activity = (MisconceptionPostersActivity) target;
        try {
            MisconceptionSubmissionResponse responseDTO = (MisconceptionSubmissionResponse) response.body();
            if (responseDTO != null) {
                if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("200")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    // Uses GlobalDeclarations.editor as it stands, so the editor must have been
                    // created before this callback runs. apply queues the write without waiting
                    // for it.
                    GlobalDeclarations.editor.putString("MisconceptionPostersStatus", Encrypt.encrypt(responseDTO.getMisconceptionPostersStatus()));
                    GlobalDeclarations.editor.apply();
                    Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, responseDTO.getResponseMessage(), true);

                } else if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("205")) {

                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogDismiss((MisconceptionPostersActivity) activity, responseDTO.getResponseMessage());
                } else if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogRetry((MisconceptionPostersActivity) activity, responseDTO.getResponseMessage());
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    // This branch also receives bodies with a null code, because every test above
                    // checks for null first. A null code and a null message both show
                    // unknown_error_occurred.
                    if (responseDTO.getResponseCode() != null) {
                        if (responseDTO.getResponseMessage() != null)
                            Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, responseDTO.getResponseMessage(), false);
                        else
                            Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                    } else
                        Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                }
            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), false);

            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            Utils.showDialogWithCallback((MisconceptionPostersActivity) activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Loads the module list for ModulesActivity and shows every outcome with DialogUtils instead
     * of Utils. appList is reset to an empty list before the body is read, so any outcome other
     * than "200" leaves it empty.
     */
    private void handleDisplayApps(Response response) {
        ModulesActivity activity = (ModulesActivity) target;
        try {
            DisplayAppsResponse responseDTO = (DisplayAppsResponse) response.body();
            (((ModulesActivity) target)).appList = new ArrayList<>();
            if (responseDTO != null) {
                // On "200" appList takes the server's module list before a ClassAdapter, built
                // with the activity twice and 8, is set on otherAppsList. The progress dialog
                // closes after that.
                if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("200")) {
                    (((ModulesActivity) target)).appList = responseDTO.getDisplayModulesList();
                    (((ModulesActivity) target)).otherAppsList.setAdapter(new ClassAdapter(((ModulesActivity) target), (((ModulesActivity) target)), 8));

                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                } else if (responseDTO.getResponseCode().equalsIgnoreCase("205")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    // A null code never reaches this point: the "205" comparison is not
                    // null-checked, so it throws into the catch.
                    DialogUtils.showDismissableDialog((AppCompatActivity) activity, responseDTO.getResponseMessage());

                } else if (responseDTO.getResponseCode().equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    DialogUtils.showConfirmDialog(activity, responseDTO.getResponseMessage());
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    String errMsg =  responseDTO.getResponseMessage() ;
                    DialogUtils.showAlertDialog((AppCompatActivity) activity, errMsg);
                    // Unexpected codes show the server message and then finish the activity.
                    // finish is called right after the alert is requested.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed, then the progress dialog is dismissed and the generic
            // message shown.
            e.printStackTrace();
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            DialogUtils.showDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Handles a green-points submission and reads the reply as a CommonResponse. The progress
     * dialog is closed before the try, so the catch only shows the generic message. "200" passes
     * true to showDialogWithCallback, and every other outcome passes false.
     */
    private void handleMyGreenPoints(Response response) {
        MyGreenPointsActivity activity = (MyGreenPointsActivity) target;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            if (!activity.isFinishing())
                activity.progressDialog.dismiss();
        }

        try {
            CommonResponse myPlantResponse = (CommonResponse) response.body();
            if (myPlantResponse != null && myPlantResponse.getResponseCode() != null) {
                if (myPlantResponse.getResponseCode().equalsIgnoreCase("200")) {

                    // This is a second guarded dismissal, and it acts only if the dialog is
                    // showing again by this point.
                    if (((MyGreenPointsActivity) target).progressDialog != null && ((MyGreenPointsActivity) target).progressDialog.isShowing()) {
                        if (!((MyGreenPointsActivity) target).isFinishing())
                            ((MyGreenPointsActivity) target).progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(((MyGreenPointsActivity) target), myPlantResponse.getResponseMessage(), true);
                } else if (myPlantResponse.getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss(((MyGreenPointsActivity) target), myPlantResponse.getResponseMessage());
                } else if (myPlantResponse.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(((MyGreenPointsActivity) target), myPlantResponse.getResponseMessage());
                } else if (myPlantResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(((MyGreenPointsActivity) target), myPlantResponse.getResponseMessage(), false);
                } else {
                    Utils.showDialogWithCallback(((MyGreenPointsActivity) target), ((MyGreenPointsActivity) target).getResources().getString(R.string.unknown_error_occurred), false);
                }
            } else {
                Utils.showDialogWithCallback(((MyGreenPointsActivity) target), ((MyGreenPointsActivity) target).getResources().getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(((MyGreenPointsActivity) target), ((MyGreenPointsActivity) target).getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Loads the user's plants into MyPlantsActivity. plantsList, greenPoints, rubricksPoints and
     * plantHealth are all set on the activity before the recycler is made visible and given a
     * ClassAdapter built with the activity twice and 9. Every dialog here passes true.
     */
    private void handleMyPlants(Response response) {
        MyPlantsActivity activity = (MyPlantsActivity) target;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            if (!activity.isFinishing())
                activity.progressDialog.dismiss();
        }

        try {
            CommonDynamicQuestionsResponse myPlantResponse = (CommonDynamicQuestionsResponse) response.body();
            if (myPlantResponse != null && myPlantResponse.getResponseCode() != null) {
                // Only a non-null body with a non-null code reaches this test. Both of the other
                // cases show unknown_error_occurred from the outer else.
                if (myPlantResponse.getResponseCode().equalsIgnoreCase("200")) {

                    ((MyPlantsActivity) target).plantsList = myPlantResponse.getPlantsList();
                    ((MyPlantsActivity) target).greenPoints = myPlantResponse.getGreenPoints();
                    ((MyPlantsActivity) target).rubricksPoints = myPlantResponse.getRubricksPoints();
                    ((MyPlantsActivity) target).plantHealth = myPlantResponse.getPlantHealth();
                    ((MyPlantsActivity) target).plantsRecycler.setVisibility(View.VISIBLE);
                    ((MyPlantsActivity) target).plantsRecycler.setAdapter(new ClassAdapter(((MyPlantsActivity) target), (((MyPlantsActivity) target)), 9));

                } else if (myPlantResponse.getResponseCode().equalsIgnoreCase("205")) {

                    Utils.showDialogDismiss(((MyPlantsActivity) target), myPlantResponse.getResponseMessage());
                } else if (myPlantResponse.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(((MyPlantsActivity) target), myPlantResponse.getResponseMessage());
                } else if (myPlantResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(((MyPlantsActivity) target), myPlantResponse.getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback(((MyPlantsActivity) target), ((MyPlantsActivity) target).getResources().getString(R.string.unknown_error_occurred), true);
                }


            } else {
                Utils.showDialogWithCallback(((MyPlantsActivity) target), ((MyPlantsActivity) target).getResources().getString(R.string.unknown_error_occurred), true);

            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(((MyPlantsActivity) target), ((MyPlantsActivity) target).getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Static success handler for kind 20. On "200" it clears teacherRegFailureLog both in
     * preferences, with a synchronous commit, and in GlobalDeclarations. It needs
     * GlobalDeclarations.preferences to be set. Any exception, including the one from that field
     * being null, is swallowed silently.
     */
    private static void clearRegistrationFailureLog(Response response) {
        try {
            if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode() != null &&
                    ((SubmitImagesResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("teacherRegFailureLog", "");
                GlobalDeclarations.editor.commit();
                GlobalDeclarations.teacherRegFailureLog = "";
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends topic notifications one recipient group at a time and collects one
     * SingleTopicNotificationResponseNew per group in activity.pendingList. After each reply the
     * next group in selectedItems is sent, and after the last one the whole list goes to
     * sendRecipientNotification. A success, an empty body and an HTTP error each add an entry and
     * continue the chain; only an exception stops it.
     */
    private void handleNotificationMonthWise(Response response) {
        TopicNotificationSendTask holder = (TopicNotificationSendTask) target;
        try {
            NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) holder.activity;
            // Unlike the other handlers, this one branches on the HTTP status rather than on a
            // code field in the body.
            if (response.code() == 200) {
                activity.response = (SingleTopicNotificationResponse) response.body();
                if (activity.response != null) {
                    SingleTopicNotificationResponseNew responseNew = new SingleTopicNotificationResponseNew();
                    // Keeps the fourth slash-separated segment of the returned message id; for
                    // example "a/b/c/d" gives "d". An id with fewer than four segments throws
                    // ArrayIndexOutOfBoundsException into the catch, which ends the chain.
                    String message = activity.response.getMessage_id().split("/")[3];
                    responseNew.setFcmi_id(message);
                    // holder.condition is cast to String and recorded as this entry's topic id.
                    // holder.report is the NotificationMonthWiseDetails passed on to every later
                    // send.
                    responseNew.setTopic_id((String) holder.condition);
                    activity.pendingList.add(responseNew);
                    // pageIndex points at the group just sent. With three groups, at index 0 or 1
                    // it steps forward and sends the next group, joining its entries with "||", so
                    // ["x", "y"] becomes "x||y". At index 2, the last, the collected list goes to
                    // sendRecipientNotification. With no groups the list is sent at once.
                    if (activity.selectedItems.size() > 0) {
                        if (activity.pageIndex != activity.selectedItems.size() - 1) {
                            activity.pageIndex++;
                            activity.sendTopicNotification(
                                    (NotificationMonthWiseDetails) holder.report,
                                    String.join("||", (Iterable<String>) activity.selectedItems.get(activity.pageIndex)));
                        } else {
                            NotificationMonthWiseReportActivity.sendRecipientNotification(
                                    activity,
                                    (NotificationMonthWiseDetails) holder.report,
                                    activity.pendingList);
                        }

                    } else
                        NotificationMonthWiseReportActivity.sendRecipientNotification(
                                activity,
                                (NotificationMonthWiseDetails) holder.report,
                                activity.pendingList);

                } else {
                    // A 200 status with no parsed body is logged to Crashlytics and recorded with
                    // fcm_failed_msg as its id, so the final list still has one entry per group.
                    FirebaseCrashlytics.getInstance().log("Empty body for HTTP " + response.code());
                    SingleTopicNotificationResponseNew responseNew = new SingleTopicNotificationResponseNew();
                    responseNew.setFcmi_id(activity.getString(R.string.fcm_failed_msg));
                    responseNew.setTopic_id((String) holder.condition);
                    activity.pendingList.add(responseNew);
                    if (activity.selectedItems.size() > 0) {
                        if (activity.pageIndex != activity.selectedItems.size() - 1) {
                            activity.pageIndex++;
                            activity.sendTopicNotification(
                                    (NotificationMonthWiseDetails) holder.report,
                                    String.join("||", (Iterable<String>) activity.selectedItems.get(activity.pageIndex)));
                        } else {
                            NotificationMonthWiseReportActivity.sendRecipientNotification(
                                    activity,
                                    (NotificationMonthWiseDetails) holder.report,
                                    activity.pendingList);
                        }
                    } else
                        NotificationMonthWiseReportActivity.sendRecipientNotification(
                                activity,
                                (NotificationMonthWiseDetails) holder.report,
                                activity.pendingList);
                }
            } else {
                // For a non-200 status, the error body text goes to Crashlytics. The entry's id is
                // fcm_failed_msg followed by the result of errorBody().string(), and the chain
                // moves on as it does after a success.
                FirebaseCrashlytics.getInstance().log(response.errorBody().string());
                SingleTopicNotificationResponseNew responseNew = new SingleTopicNotificationResponseNew();
                responseNew.setFcmi_id(activity.getString(R.string.fcm_failed_msg) + response.errorBody().string());
                responseNew.setTopic_id((String) holder.condition);
                activity.pendingList.add(responseNew);
                if (activity.selectedItems.size() > 0) {
                    if (activity.pageIndex != activity.selectedItems.size() - 1) {
                        activity.pageIndex++;
                        activity.sendTopicNotification((NotificationMonthWiseDetails) holder.report,
                                String.join("||", (Iterable<String>) activity.selectedItems.get(activity.pageIndex)));
                    } else {
                        NotificationMonthWiseReportActivity.sendRecipientNotification(
                                activity,
                                (NotificationMonthWiseDetails) holder.report,
                                activity.pendingList);
                    }
                } else
                    NotificationMonthWiseReportActivity.sendRecipientNotification(
                            activity,
                            (NotificationMonthWiseDetails) holder.report,
                            activity.pendingList);
            }
        } catch (Exception e) {
            // The activity is looked up again because the one in the try is out of scope here. The
            // catch closes the progress dialog and records the exception; no later group is sent.
            NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) holder.activity;
            activity.progressDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
            Utils.showDialogWithCallback(activity,
                    activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Drives the step-by-step choice of notification recipients. A "200" reply either lists
     * another level of choices in recipientsRv or, when both the to field and the message id are
     * filled, passes the reply and the selected ids to SendNotificationActivity. The progress
     * dialog is closed and the body stored on the activity before the try, so an empty reply
     * leaves the stored response null.
     */
    private void handleNotificationRecipients(Response response) {
        NotificationRecipientActivity activity = (NotificationRecipientActivity) target;
        (activity.progressDialog).dismiss();
        ((NotificationRecipientActivity) target).response = (NotificationRecipentDataResponse) response.body();
        try {
            if (((NotificationRecipientActivity) target).response != null) {
                if (((NotificationRecipientActivity) target).response.getResponseCode() != null && (((NotificationRecipientActivity) target).response.getResponseCode()).equalsIgnoreCase("200")) {
                    String to = ((NotificationRecipientActivity) target).response.getTo(), messageId = ((NotificationRecipientActivity) target).response.getMessageID();
                    // If either to or the message id is null or empty, the reply's recipient list
                    // is shown as the next choice. Both must be present for
                    // SendNotificationActivity to open.
                    if (to == null || to.equalsIgnoreCase("") || messageId == null || messageId.equalsIgnoreCase("")) {
                        ((NotificationRecipientActivity) target).headerText.setText(((NotificationRecipientActivity) target).response.getHeader());
                        ((NotificationRecipientActivity) target).pendingIds = new ArrayList<>();
                        ((NotificationRecipientActivity) target).pendingIds = ((NotificationRecipientActivity) target).response.getRecipientList();
                        // A copy of selectedIds is pushed onto GlobalDeclarations.backup, so later
                        // changes to selectedIds do not alter the saved entry.
                        GlobalDeclarations.backup.add(new ArrayList<>(((NotificationRecipientActivity) target).selectedIds));
                        ((NotificationRecipientActivity) target).pendingText = ((NotificationRecipientActivity) target).response.getSelectionText();
                        // The first recipient decides whether the proceed button shows:
                        // multipleSelection "Y", compared ignoring case, makes it visible. An
                        // empty or null recipient list throws here and lands in the catch.
                        if (((NotificationRecipientList) ((NotificationRecipientActivity) target).pendingIds.get(0)).getMultipleSelection().equalsIgnoreCase("Y"))
                            ((NotificationRecipientActivity) target).proceedButton.setVisibility(View.VISIBLE);
                        else ((NotificationRecipientActivity) target).proceedButton.setVisibility(View.GONE);

                        // selectText is shown with the reply's selection text only when that text
                        // is non-null and non-empty; otherwise the view is hidden.
                        if (((NotificationRecipientActivity) target).pendingText != null && !((NotificationRecipientActivity) target).pendingText.equalsIgnoreCase("")) {
                            ((NotificationRecipientActivity) target).selectText.setVisibility(View.VISIBLE);
                            ((NotificationRecipientActivity) target).selectText.setText(((NotificationRecipientActivity) target).pendingText);
                        } else ((NotificationRecipientActivity) target).selectText.setVisibility(View.GONE);
                        // The adapter receives the activity both as its context and as
                        // secondaryItems before it is bound with a LinearLayoutManager.
                        MultiTypeAdapter adapter = new MultiTypeAdapter(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).pendingIds);
                        adapter.secondaryItems = ((NotificationRecipientActivity) target);
                        ((NotificationRecipientActivity) target).recipientsRv.setLayoutManager(new LinearLayoutManager((NotificationRecipientActivity) target));
                        ((NotificationRecipientActivity) target).recipientsRv.setAdapter(adapter);
                    } else {
                        // The response bean goes into the Intent as an extra, so its class must be
                        // Serializable or Parcelable for putExtra to accept it.
                        Intent intent = new Intent((NotificationRecipientActivity) target, SendNotificationActivity.class);
                        intent.putExtra("DataResponse", ((NotificationRecipientActivity) target).response);
                        intent.putExtra("SelectedEmployees", ((NotificationRecipientActivity) target).selectedIds);
                        ((NotificationRecipientActivity) target).startActivity(intent);
                    }
                } else if (((NotificationRecipientActivity) target).response.getResponseCode() != null && (((NotificationRecipientActivity) target).response.getResponseCode()).equalsIgnoreCase("205"))
                    Utils.showDialogDismiss(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).response.getResponseMessage());
                else if (((NotificationRecipientActivity) target).response.getResponseCode() != null && (((NotificationRecipientActivity) target).response.getResponseCode()).equalsIgnoreCase("302"))
                    Utils.showDialogRetry(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).response.getResponseMessage());

                else if (((NotificationRecipientActivity) target).response.getResponseMessage() != null)
                    Utils.showDialogWithCallback(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).response.getResponseMessage(), true);
                else
                    Utils.showDialogWithCallback(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).getString(R.string.unknown_error_occurred), true);
            } else
                Utils.showDialogWithCallback(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).getString(R.string.NO_DATA_FOUND), true);

        } catch (Exception e) {
            Utils.showDialogWithCallback(((NotificationRecipientActivity) target), ((NotificationRecipientActivity) target).getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Loads month-wise notification counts into a two-column grid. A null body does nothing beyond
     * the dismissal that already happened. The catch shows a custom alert whose yes button gets a
     * RowAndDialogClickListener with action 29, this callback and the alert.
     */
    private void handleNotificationReport(Response response) {
        NotificationReportActivity activity = (NotificationReportActivity) target;
        (activity.progressDialog).dismiss();
        try {
            if (response.body() != null) {
                if (((NotificationReportResponse) response.body()).getResponseCode() != null && (((NotificationReportResponse) response.body()).getResponseCode()).equalsIgnoreCase("200")) {
                    (((NotificationReportActivity) target)).reportItems = new ArrayList<>();
                    (((NotificationReportActivity) target)).reportItems = ((NotificationReportResponse) response.body()).getMonthYearList();
                    // A null or empty month list shows no_data_found with flag true. Otherwise a
                    // MultiTypeAdapter3 built with 1 and 0 fills abstractReportRv, which a
                    // GridLayoutManager with span count 2 lays out in two columns.
                    if ((((NotificationReportActivity) target)).reportItems != null && (((NotificationReportActivity) target)).reportItems.size() > 0) {

                        MultiTypeAdapter3 adapter = new MultiTypeAdapter3(((NotificationReportActivity) target), (((NotificationReportActivity) target)).reportItems, 1, 0);
                        (((NotificationReportActivity) target)).abstractReportRv.setLayoutManager(new GridLayoutManager((NotificationReportActivity) target, 2));
                        (((NotificationReportActivity) target)).abstractReportRv.setAdapter(adapter);
                    } else
                        Utils.showDialogWithCallback(((NotificationReportActivity) target), ((NotificationReportActivity) target).getResources().getString(R.string.no_data_found), true);
                } else if (response.body() != null && (((NotificationReportResponse) response.body()).getResponseCode()).equalsIgnoreCase("205"))
                    Utils.showDialogDismiss(((NotificationReportActivity) target), ((NotificationReportResponse) response.body()).getResponseMessage());
                else if (((NotificationReportResponse) response.body()).getResponseCode() != null && (((NotificationReportResponse) response.body()).getResponseCode()).equalsIgnoreCase("302"))
                    Utils.showDialogRetry(((NotificationReportActivity) target), ((NotificationReportResponse) response.body()).getResponseMessage());

                else if (response.body() != null && ((NotificationReportResponse) response.body()).getResponseMessage() != null)
                    Utils.showDialogWithCallback(((NotificationReportActivity) target), ((NotificationReportResponse) response.body()).getResponseMessage(), true);
                else
                    Utils.showDialogWithCallback(((NotificationReportActivity) target), ((NotificationReportActivity) target).getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {

            // Also reached for a body with a null code, because the "205" test is not
            // null-checked.
            TypedHolder builder = new TypedHolder(11);
            Dialog mAlert = TypedHolder.showCustomAlert(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mAlert.getWindow(), mAlert, R.id.yes);
            Button noButton = (Button) mAlert.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(29, this, mAlert));
        }
    }

    /**
     * Fills the class spinner of OMRCapturingActivity from the attendance fetch. Every branch
     * closes the progress dialog itself: on success after the spinner is set, elsewhere before the
     * dialog appears. Every dialog here passes true.
     */
    private void handleOmrAttendanceData(Response response) {
        OMRCapturingActivity activity = (OMRCapturingActivity) target;
        try {
            AttDataFetchResponse fetchResponse = new AttDataFetchResponse();
            fetchResponse = (AttDataFetchResponse) response.body();
            if (fetchResponse != null) {
                if (fetchResponse.getResponseCode() != null && fetchResponse.getResponseCode().equalsIgnoreCase("200")) {
                    ((OMRCapturingActivity) target).classList = fetchResponse.getChildrensData();
                    // studentItems is cleared and "Select Class" is put first, then one entry per
                    // distinct class and section, in the order first seen. Example: children in
                    // class 6 section B, class 6 section B, and class 7 section A give ["Select
                    // Class", "6B", "7A"]. A null classList shows unknown_error_occurred instead.
                    if (((OMRCapturingActivity) target).classList != null) {
                        ((OMRCapturingActivity) target).studentItems.clear();
                        ((OMRCapturingActivity) target).studentItems.add("Select Class");
                        for (int i = 0; i < ((OMRCapturingActivity) target).classList.size(); i++) {
                            String clasName = ((ChildsData) ((OMRCapturingActivity) target).classList.get(i)).getClass_() + ((ChildsData) ((OMRCapturingActivity) target).classList.get(i)).getSectionName();
                            if (!((OMRCapturingActivity) target).studentItems.contains(clasName))
                                ((OMRCapturingActivity) target).studentItems.add(clasName);
                            // A new ArrayAdapter over studentItems is set on each pass of the
                            // loop, and the one set last covers the full list. An empty classList
                            // runs no pass, so the spinner keeps the adapter it already had.
                            ArrayAdapter studentAdapter = new ArrayAdapter<>(((OMRCapturingActivity) target),
                                    android.R.layout.simple_spinner_item, ((OMRCapturingActivity) target).studentItems);
                            studentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ((OMRCapturingActivity) target).classSpinner.setAdapter(studentAdapter);
                        }
                    } else {
                        Utils.showDialogWithCallback(((OMRCapturingActivity) target), ((OMRCapturingActivity) target).getResources().getString(R.string.unknown_error_occurred), true);
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                } else if (fetchResponse.getResponseCode() != null && fetchResponse.getResponseCode().equalsIgnoreCase("205")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogDismiss((OMRCapturingActivity) activity, fetchResponse.getResponseMessage());
                } else if (fetchResponse.getResponseCode() != null && fetchResponse.getResponseCode().equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    Utils.showDialogRetry((OMRCapturingActivity) activity, fetchResponse.getResponseMessage());
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing())
                            activity.progressDialog.dismiss();
                    }
                    if (fetchResponse.getResponseCode() != null) {
                        if (fetchResponse.getResponseMessage() != null)
                            Utils.showDialogWithCallback((OMRCapturingActivity) activity, fetchResponse.getResponseMessage(), true);

                        else
                            Utils.showDialogWithCallback((OMRCapturingActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), true);

                    } else
                        Utils.showDialogWithCallback((OMRCapturingActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), true);

                }

            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                Utils.showDialogWithCallback((OMRCapturingActivity) activity, activity.getResources().getString(R.string.unknown_error_occurred), true);

            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
            }
            Utils.showDialogWithCallback((OMRCapturingActivity) activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

        }
    }

    /**
     * Handles the monthly teacher attendance report for ReportsFragment. The fragment may be
     * detached, so both the dismissal and the catch's dialog check getActivity first. On "200" the
     * status list is passed to TeacherAttendanceReportActivity under the extra "Teacher Att
     * Statuses".
     */
    private void handleTeacherAttByMonth(Response response) {
        ReportsFragment fragment = (ReportsFragment) target;
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                fragment.progressDialog.dismiss();
        }
        try {
            TeacherAttByMonthResponse webResponse = new TeacherAttByMonthResponse();
            webResponse = (TeacherAttByMonthResponse) response.body();
            // The code is not null-checked, so a null code throws on this comparison and ends in
            // the catch. A null body skips the first three tests and throws in the final else when
            // the message is read, also ending in the catch.
            if (webResponse != null && (webResponse.getResponseCode()).equalsIgnoreCase("200")) {
                ArrayList<TeacherAttStatus> pendingMonthlyStatus = new ArrayList<>();
                pendingMonthlyStatus = webResponse.getTeacher_dataList();
                // The Intent is built from getContext and started through the fragment.
                // Fragment.startActivity throws if the fragment is no longer attached, which also
                // lands in the catch.
                Intent intent = new Intent(((ReportsFragment) target).getContext(), TeacherAttendanceReportActivity.class);
                intent.putExtra("Teacher Att Statuses", pendingMonthlyStatus);
                ((ReportsFragment) target).startActivity(intent);
            } else if (webResponse != null && (webResponse.getResponseCode()).equalsIgnoreCase("205"))
                Utils.showDialogDismiss((Activity) ((ReportsFragment) target).requireActivity(), webResponse.getResponseMessage());
            else if (response.body() != null && (((TeacherAttByMonthResponse) response.body()).getResponseCode()).equalsIgnoreCase("302"))
                Utils.showDialogRetry(((ReportsFragment) target).requireActivity(), ((TeacherAttByMonthResponse) response.body()).getResponseMessage());
            else {
                // Codes other than "200", "205" and "302" show the server message through
                // showDialogForContext.
                String statusMsg = webResponse.getResponseMessage();
                Utils.showDialogForContext(((ReportsFragment) target).getContext(), statusMsg);
            }
        } catch (Exception e) {
            if (fragment.getActivity() != null && fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                    fragment.progressDialog.dismiss();
            }
            if (fragment.getActivity() != null)
                Utils.showDialogForContext(fragment.getActivity(), fragment.requireActivity().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * A null body, a code other than "200", "205" and "302", and an exception each dismiss the
     * progress dialog and show a message.
     */
    private void handleSchoolInspection(Response response) {
        try {
            SchoolInspectionRes inspectionRes = (SchoolInspectionRes) response.body();
            if (inspectionRes == null) {
                // A null body is handled before the code is read, with its own guarded dismissal
                // and unknown_error_occurred, then an early return.
                SchoolInspectionActivity emptyActivity = (SchoolInspectionActivity) target;
                if (emptyActivity.progressDialog != null && emptyActivity.progressDialog.isShowing() && !emptyActivity.isFinishing())
                    emptyActivity.progressDialog.dismiss();
                Utils.showDialogWithCallback(emptyActivity, emptyActivity.getString(R.string.unknown_error_occurred), false);
                return;
            }
            String responseCode = inspectionRes.getResponseCode();
            SchoolInspectionActivity activity = (SchoolInspectionActivity) target;
            // responseCode is checked for null only on this first test. A null code throws on the
            // "205" check, and the catch shows the generic error.
            if (responseCode != null && (inspectionRes.getResponseCode()).equalsIgnoreCase("200")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                (activity.entries) = new ArrayList<>();
                (activity.entries) = inspectionRes.getDetailsList();
                // entries is taken straight from the reply. When it has rows, the recycler gets a
                // LinearLayoutManager and a MultiViewTypeAdapter given the activity, the list, a
                // MultiCallbackAdapter built with the activity and 29, and 8. A null or empty list
                // shows no_data_found with flag true.
                if ((activity.entries) != null && (activity.entries).size() > 0) {
                    (activity.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                    (activity.listAdapter) = new MultiViewTypeAdapter(activity, (activity.entries), new
                            MultiCallbackAdapter(activity, 29), 8);
                    (activity.recyclerView).setAdapter((activity.listAdapter));
                } else {
                    Utils.showDialogWithCallback((activity), activity.getString(R.string.no_data_found), true);
                }
            } else if (inspectionRes.getResponseCode().equalsIgnoreCase("205")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                Utils.showDialogDismiss((activity), inspectionRes.getResponseMessage());
            } else if (inspectionRes.getResponseCode().equalsIgnoreCase("302")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }

                Utils.showDialogRetry((activity), inspectionRes.getResponseMessage());
            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                // Any other code shows the server message, or unknown_error_occurred when the
                // message is null, with flag false.
                Utils.showDialogWithCallback((activity), inspectionRes.getResponseMessage() != null ? inspectionRes.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SchoolInspectionActivity activity = (SchoolInspectionActivity) target;
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                activity.progressDialog.dismiss();
            Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Renders a school inspection as a stack of TextViews in itemsLayout: a bold header for each
     * module, then its questions. "LIST" questions get one bordered row per matching sub-question,
     * other questions show their answer inline, and every answer is coloured blue. "205" and "302"
     * use the Utils dialogs, and exceptions are only printed.
     */
    private void handleSchoolInspectionPdf(Response response) {
        try {
            SchoolInspectionPDFRes inspectionPDFRes = (SchoolInspectionPDFRes) response.body();
            // A null body returns at once, without closing the progress dialog and without showing
            // anything.
            if (inspectionPDFRes == null) {
                return;
            }
            String responseCode = inspectionPDFRes.getResponseCode();
            SchoolInspectionDataActivity activity = (SchoolInspectionDataActivity) target;
            // Only this first test checks the code for null. Codes other than "200", "205" and
            // "302" match no branch and show nothing.
            if (responseCode != null && (inspectionPDFRes.getResponseCode()).equalsIgnoreCase("200")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                (activity.questionsList) = new ArrayList<>();
                (activity.subQuestionsList) = new ArrayList<>();
                (activity.questionsList) = inspectionPDFRes.getQuestionsList();
                (activity.subQuestionsList) = inspectionPDFRes.getSubQuestionsList();
                (activity.moduleList) = new ArrayList<>();
                (activity.extraItems) = new ArrayList<>();

                // one header entry per distinct module
                for (int i = 0; i < (activity.questionsList).size(); i++) {
                    // extraItems collects each module id once, and moduleList keeps the first
                    // question seen for that module, giving one header per module in first-seen
                    // order. Example: questions in modules M1, M1, M2 give moduleList [q0, q2].
                    // This loop runs before the null checks below, so a null questionsList throws
                    // into the catch.
                    if (!(activity.extraItems).contains(((QuestionsList) (activity.questionsList).
                            get(i)).getModuleId())) {
                        (activity.extraItems).add(((QuestionsList) (activity.questionsList).get(i)).getModuleId());
                        (activity.moduleList).add(((QuestionsList) (activity.questionsList).get(i)));
                    }
                }
                // Both lists must be non-empty. Otherwise unknown_error_occurred is shown and
                // nothing is rendered, although the module lists have already been built.
                if ((activity.questionsList) != null && (activity.questionsList).size() > 0 &&
                        (activity.subQuestionsList) != null && (activity.subQuestionsList).
                        size() > 0) {


                    // The outer loop walks module headers and the inner loop scans every question
                    // for a matching module id. Sub-questions are scanned in full once for each
                    // "LIST" question, so the work grows with modules times questions.
                    for (int i = 0; i < (activity.moduleList).size(); i++) {
                        TextView moduleName = new TextView(activity);
                        ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        moduleName.setLayoutParams(frameParams);
                        // The leading newline opens a blank line above each module header. Headers
                        // are 18sp bold black, while question rows are 15sp.
                        moduleName.setText("\n" + ((QuestionsList) (activity.moduleList).get(i)).getModuleName());
                        moduleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        moduleName.setTextColor((activity.getResources()).getColor(R.color.black));
                        moduleName.setTypeface(moduleName.getTypeface(), Typeface.BOLD);
                        // Views are added only when itemsLayout exists; without it the loops still
                        // run and build views that are never shown.
                        if (activity.itemsLayout != null) {
                            activity.itemsLayout.addView(moduleName);
                        }
                        for (int j = 0; j < (activity.questionsList).size(); j++) {
                            if ((((QuestionsList) (activity.questionsList).get(j))
                                    .getModuleId()).equalsIgnoreCase(((QuestionsList) (activity.moduleList).get(i)).getModuleId())) {
                                // An input type of "LIST", compared ignoring case, shows the
                                // question title followed by its sub-questions. Every other input
                                // type is shown as one line that carries its answer.
                                if ((((QuestionsList) (activity.questionsList).get(j))
                                        .getInputType()).equalsIgnoreCase("LIST")) {
                                    TextView tvquestionsList2 = new TextView(activity);
                                    ViewGroup.LayoutParams frameParams2 = new ViewGroup.LayoutParams
                                            (ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tvquestionsList2.setLayoutParams(frameParams2);
                                    tvquestionsList2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                    tvquestionsList2.setPadding(10, 0, 0, 0);
                                    tvquestionsList2.setText("\n" + ((QuestionsList) (activity.questionsList).get(j)).getQuestionName());
                                    if (activity.itemsLayout != null) {
                                        activity.itemsLayout.addView(tvquestionsList2);
                                    }
                                    for (int k = 0; k < (activity.subQuestionsList).size(); k++) {
                                        // A sub-question belongs to this question when both its
                                        // module id and its question id match, ignoring case.
                                        if ((((SubQuestionsList) (activity.subQuestionsList).get(k)).getModuleId()).
                                                equalsIgnoreCase(((QuestionsList) (activity.questionsList).get(j)).getModuleId()) &&
                                                (((SubQuestionsList) (activity.subQuestionsList).get(k)).getQuestionId()).equalsIgnoreCase(((QuestionsList) (activity.questionsList).get(j)).getQuestionId())) {
                                            // The row text is a space, the sub-question name, then
                                            // " : " and the value when the value is non-blank.
                                            // Example: name "Toilets" and value "Yes" give "
                                            // Toilets : Yes", 14 characters, and the blue span
                                            // covers positions 11 to 14, the "Yes". A blank value
                                            // is appended without the separator.
                                            String allString2 = " " + ((SubQuestionsList) (activity.subQuestionsList).get(k)).getSubQuestionName();
                                            if (((SubQuestionsList) (activity.subQuestionsList).get(k)).getValue() != null && !((SubQuestionsList) (activity.subQuestionsList).get(k)).getValue().trim().equalsIgnoreCase(""))
                                                allString2 += " : " + ((SubQuestionsList) (activity.subQuestionsList).get(k)).getValue();
                                            else
                                                allString2 += ((SubQuestionsList) (activity.subQuestionsList).get(k)).getValue();

                                            SpannableString redSpannable2 = new SpannableString(allString2);
                                            // The span starts at the text length minus the value
                                            // length, so for a non-null value the colour lands on
                                            // the value at the end of the text.
                                            redSpannable2.setSpan(new ForegroundColorSpan(Color.BLUE),
                                                    allString2.length() - ((SubQuestionsList) (activity.subQuestionsList).
                                                            get(k)).getValue().length(), allString2.length(),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            TextView subQuestionTv2 = new TextView(activity);
                                            ViewGroup.LayoutParams frameParams3 = new ViewGroup.LayoutParams
                                                    (ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            subQuestionTv2.setLayoutParams(frameParams3);
                                            subQuestionTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                            subQuestionTv2.setPadding(10, 0, 10, 0);
                                            // Sub-question rows get the bg_black_border background
                                            // and padding on both sides, while question titles get
                                            // left padding only.
                                            subQuestionTv2.setBackground((activity.getResources()).
                                                    getDrawable(R.drawable.bg_black_border));
                                            subQuestionTv2.setText(redSpannable2, TextView.BufferType.SPANNABLE);
                                            if (activity.itemsLayout != null) {
                                                activity.itemsLayout.addView(subQuestionTv2);
                                            }
                                        }
                                    }
                                } else {
                                    TextView tvquestionsList2 = new TextView(activity);
                                    ViewGroup.LayoutParams frameParams2 = new ViewGroup.LayoutParams
                                            (ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tvquestionsList2.setLayoutParams(frameParams2);
                                    tvquestionsList2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                    tvquestionsList2.setPadding(10, 0, 0, 0);
                                    // Follows the same rule as sub-question rows: a newline, the
                                    // question name, then " : " and the value when the value is
                                    // non-blank, with the value coloured blue by the span below.
                                    String allString2 = "\n" + ((QuestionsList) (activity.questionsList).get(j)).getQuestionName();
                                    if (((QuestionsList) (activity.questionsList).get(j)).getValue() != null && !((QuestionsList) (activity.questionsList).
                                            get(j)).getValue().trim().equalsIgnoreCase(""))
                                        allString2 += " : " + ((QuestionsList) (activity.questionsList).get(j)).getValue();
                                    else
                                        allString2 += ((QuestionsList) (activity.questionsList).get(j)).getValue();
                                    SpannableString redSpannable2 = new SpannableString(allString2);
                                    redSpannable2.setSpan(new ForegroundColorSpan(Color.BLUE),
                                            allString2.length() - ((QuestionsList) (activity.questionsList).
                                                    get(j)).getValue().length(), allString2.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvquestionsList2.setText(redSpannable2, TextView.BufferType.SPANNABLE);
                                    if (activity.itemsLayout != null) {
                                        activity.itemsLayout.addView(tvquestionsList2);
                                    }
                                }
                            }
                        }
                    }
                } else
                    Utils.showDialogWithCallback((activity), activity.getString(R.string.unknown_error_occurred), false);
            } else if (inspectionPDFRes.getResponseCode().equalsIgnoreCase("205")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                Utils.showDialogDismiss((activity), inspectionPDFRes.getResponseMessage());
            } else if (inspectionPDFRes.getResponseCode().equalsIgnoreCase("302")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    if (!activity.isFinishing())
                        activity.progressDialog.dismiss();
                }
                Utils.showDialogRetry((activity), inspectionPDFRes.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads submitted schools and teachers into SchoolsActivity. The progress dialog is closed
     * before the try, so every path leaves it closed. Only the schools list decides between
     * binding the recycler and showing NO_DATA_FOUND; teachers is stored but not examined.
     */
    private void handleSchools(Response response) {
        SchoolsActivity activity = (SchoolsActivity) target;
        activity.progressDialog.dismiss();
        try {
            SchoolsDataResponse dataResponse = new SchoolsDataResponse();
            dataResponse = (SchoolsDataResponse) response.body();
            if (dataResponse != null) {
                // The code is compared without a null check, so a null code throws and the catch
                // shows the generic message with flag true.
                if (dataResponse.getResponseCode().equalsIgnoreCase("200")) {
                    (activity.schools) = new ArrayList<>();
                    (activity.schools) = dataResponse.getSubmittedSchoolsLists();
                    (activity.teachers) = new ArrayList<>();
                    (activity.teachers) = dataResponse.getSubmittedTeacherssLists();
                    // The LinearLayoutManager is kept in the activity field adapter, and the
                    // MultiTypeAdapter in schoolsDataHolder, whose extras is set to the activity
                    // before it is attached to schoolsList.
                    if ((activity.schools) != null && (activity.schools).size() > 0) {
                        (activity.adapter) = new LinearLayoutManager(activity);
                        (activity.schoolsList).setLayoutManager((activity.adapter));
                        (activity.schoolsDataHolder) = new MultiTypeAdapter((SchoolsActivity) activity,
                                (activity.schools));
                        (activity.schoolsDataHolder).extras = (SchoolsActivity) activity;
                        (activity.schoolsList).setAdapter((activity.schoolsDataHolder));
                    } else {
                        Utils.showDialogWithCallback(((SchoolsActivity) activity),
                                (activity).getString(R.string.NO_DATA_FOUND), true);
                    }
                } else if (dataResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(((SchoolsActivity) activity), ((SchoolsDataResponse) response.body()).getResponseMessage());
                } else if (dataResponse.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(((SchoolsActivity) activity), ((SchoolsDataResponse) response.body()).getResponseMessage());
                } else if (((SchoolsDataResponse) response.body()).getResponseMessage() != null) {
                    Utils.showDialogWithCallback((activity),
                            ((SchoolsDataResponse) response.body()).getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback((activity), ((activity)).getString(R.string.unknown_error_occurred), true);
                }
            } else {
                Utils.showDialogWithCallback((activity), ((activity)).getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showDialogWithCallback((activity), (activity).getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles the school visit submission. "200" and "305" both delete the locally stored
     * questions, sub-questions and options for activity.schoolId, then show the server message in
     * a custom alert whose yes button gets a SchoolsVisitClickListener with 0 or 1. "205" and
     * "302" use the Utils dialogs, and other codes show the message or unknown_error_occurred.
     */
    private void handleSchoolsVisitDashboard(Response response) {
        SchoolsVisitDashboardActivity activity = (SchoolsVisitDashboardActivity) target;
        try {
            CommonResponse responseDTO = (CommonResponse) response.body();
            if (responseDTO != null) {
                if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("200")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                    // The deletes run before the finishing check, so the local data is cleared
                    // even when the screen is closing and no alert follows.
                    activity.masterDb.deleteQuestions(activity.schoolId);
                    activity.masterDb.deleteSubQuestions(activity.schoolId);
                    activity.masterDb.deleteOptions(activity.schoolId);
                    // A finishing activity gets no alert, and returning here avoids building a
                    // dialog on a window that is going away.
                    if (activity.isFinishing()) {
                        return;
                    }
                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert((SchoolsVisitDashboardActivity) activity, responseDTO.getResponseMessage());
                    mAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.
                            TRANSPARENT));
                    Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                    Button noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    yesButton.
                            setOnClickListener(new SchoolsVisitClickListener(this, 0));
                } else if (responseDTO.getResponseCode() != null && responseDTO.getResponseCode().equalsIgnoreCase("305")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                    activity.masterDb.deleteQuestions(activity.schoolId);
                    activity.masterDb.deleteSubQuestions(activity.schoolId);
                    activity.masterDb.deleteOptions(activity.schoolId);
                    if (activity.isFinishing()) {
                        return;
                    }
                    TypedHolder builder = new TypedHolder(11);
                    Dialog mAlert = TypedHolder.showCustomAlert((SchoolsVisitDashboardActivity) activity, responseDTO.getResponseMessage());
                    mAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.
                            TRANSPARENT));
                    Button yesButton = (Button) mAlert.findViewById(R.id.yes);
                    Button noButton = (Button) mAlert.findViewById(R.id.no);
                    noButton.setVisibility(View.GONE);
                    yesButton.
                            setOnClickListener(new SchoolsVisitClickListener(this, 1));
                } else if (responseDTO.getResponseCode().equalsIgnoreCase("205")) {
                    // Only the "200" and "305" tests check the code for null. A null code throws
                    // on the "205" comparison and the catch shows the generic message.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                    Utils.showDialogDismiss((SchoolsVisitDashboardActivity) activity, responseDTO.getResponseMessage());
                } else if (responseDTO.getResponseCode().equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                    Utils.showDialogRetry((SchoolsVisitDashboardActivity) activity, responseDTO.getResponseMessage());
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                    String errMsg;
                    if (responseDTO.getResponseMessage() != null)
                        errMsg = responseDTO.getResponseMessage();
                    else
                        errMsg = activity.getString(R.string.unknown_error_occurred);
                    Utils.showDialogForContext((Activity) activity, errMsg);
                }
            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
            Utils.showDialogWithCallback((SchoolsVisitDashboardActivity) activity, (activity).getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Failure handler for kind 8. SocketTimeoutException is tested before IOException because it
     * is a subclass of IOException and would otherwise get the no-connection message. Each case
     * shows a custom alert with only yes visible, and the listener's action is 0 for a timeout, 1
     * for no connection, and 2 for anything else.
     */
    private void doOnResponse(CaptureTeacher captureTeacher, Call call, Throwable e) {
        if (captureTeacher.progressDialog != null && captureTeacher.progressDialog.isShowing()) {
            if (!captureTeacher.isFinishing())
                captureTeacher.progressDialog.dismiss();
        }
        Button yesButton;
        Button noButton;
        Dialog mAlert;
        TypedHolder builder;
        if (e instanceof SocketTimeoutException) {
            builder = new TypedHolder(11);
            mAlert = TypedHolder.showCustomAlert(captureTeacher, captureTeacher.getString(R.string.connection_time_out));
            yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mAlert.getWindow(), mAlert, R.id.yes);
            noButton = (Button) mAlert.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert, 0));

        } else if (e instanceof IOException) {

            builder = new TypedHolder(11);
            mAlert = TypedHolder.showCustomAlert(captureTeacher, captureTeacher.getString(R.string.please_connect_to_internet));
            yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mAlert.getWindow(), mAlert, R.id.yes);
            noButton = (Button) mAlert.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert, 1));
        } else {
            builder = new TypedHolder(11);
            mAlert = TypedHolder.showCustomAlert(captureTeacher, captureTeacher.getString(R.string.please_wait_for_some_time));
            yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mAlert.getWindow(), mAlert, R.id.yes);
            noButton = (Button) mAlert.findViewById(R.id.no);
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new CaptureTeacherResultDialogListener(this, mAlert, 2));

        }
    }

    /**
     * Failure handler for kind 4. After a guarded dismissal it shows connection_time_out,
     * please_connect_to_internet or please_wait_for_some_time, each with flag true. The timeout
     * test has to come first, for the same subclass reason as in the other overloads.
     */
    private static void doOnResponse(QuestionProgressAdapter questionProgressAdapter , Call call, Throwable e) {
        if (questionProgressAdapter.progressDialog != null && questionProgressAdapter.progressDialog.isShowing()) {
            if (!questionProgressAdapter.activity.isFinishing())
                questionProgressAdapter.progressDialog.dismiss();
        }

        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, questionProgressAdapter.activity.getResources().
                    getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, questionProgressAdapter.activity.getResources().
                    getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback((Activity) questionProgressAdapter.activity, questionProgressAdapter.activity.getResources().
                    getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * Failure handler for kind 1. The progress dialog is closed without the showing and finishing
     * checks, and the message goes through showDialogForContext.
     */
    private static void doOnResponse(ImageCaptureActivity imageCaptureActivity , Call call, Throwable e) {
        imageCaptureActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)

            Utils.showDialogForContext(imageCaptureActivity, imageCaptureActivity.getString(R.string.connection_time_out));

        else if (e instanceof IOException)

            Utils.showDialogForContext(imageCaptureActivity, imageCaptureActivity.getString(R.string.please_connect_to_internet));

        else
            Utils.showDialogForContext(imageCaptureActivity, imageCaptureActivity.getString(R.string.please_wait_for_some_time));

    }

    /**
     * Failure handler for kind 2. Messages go through showDialogWithCallback with false, with the
     * adapter's context cast to Activity as on the success side.
     */
    private static void doOnResponse(LeaveDetailAdapter leaveRequestAdapter , Call call, Throwable e) {
        leaveRequestAdapter.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context,
                    leaveRequestAdapter.context.getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context,
                    leaveRequestAdapter.context.getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback((Activity) leaveRequestAdapter.context,
                    leaveRequestAdapter.context.getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 3. progressDialog is cast to ProgressDialog before dismissal, as on
     * the success side.
     */
    private static void doOnResponse(LeaveApprovalAdapter leaveApprovalAdapter , Call call, Throwable e) {
        ((ProgressDialog) leaveApprovalAdapter.progressDialog).dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context,
                    leaveApprovalAdapter.context.getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context,
                    leaveApprovalAdapter.context.getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback((Activity) leaveApprovalAdapter.context,
                    leaveApprovalAdapter.context.getString(R.string.please_wait_for_some_time), false);
    }


    /**
     * Failure handler for kind 5, with a guarded dismissal and flag false. Any Throwable that is
     * neither a timeout nor an IOException, a RuntimeException for example, gets
     * please_wait_for_some_time.
     */
    private static void doOnResponse(AtalActivity atalActivity , Call call, Throwable e) {
        if (atalActivity.progressDialog != null && atalActivity.progressDialog.isShowing()) {
            if (!atalActivity.isFinishing())
                atalActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(atalActivity, atalActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 6: an unguarded dismissal followed by showDialogForContext.
     */
    private static void doOnResponse(AttendanceWithMealActivity attendanceWithMealActivity , Call call, Throwable e) {
        attendanceWithMealActivity.progressDialog.dismiss();

        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 7, on the same screen the success handler uses, with a guarded
     * dismissal and showDialogForContext.
     */
    private static void doOnResponse(ByjusDashboardActivity byjusDashboardActivity , Call call, Throwable e) {
        if (byjusDashboardActivity.progressDialog != null && byjusDashboardActivity.progressDialog.isShowing()) {
            if (!byjusDashboardActivity.isFinishing())
                byjusDashboardActivity.progressDialog.dismiss();
        }

        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(byjusDashboardActivity, byjusDashboardActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(byjusDashboardActivity, byjusDashboardActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(byjusDashboardActivity, byjusDashboardActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 10, with the same shape as the kind 7 handler.
     */
    private static void doOnResponse(InfraDashboardActivity infraDashboardActivity , Call call, Throwable e) {
        if (infraDashboardActivity.progressDialog != null && infraDashboardActivity.progressDialog.isShowing()) {
            if (!infraDashboardActivity.isFinishing())
                infraDashboardActivity.progressDialog.dismiss();
        }

        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(infraDashboardActivity, infraDashboardActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(infraDashboardActivity, infraDashboardActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(infraDashboardActivity, infraDashboardActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 19. Flag true matches every dialog in the MyPlants success handler.
     */
    private static void doOnResponse(MyPlantsActivity MyPlantsActivity , Call call, Throwable e) {
        if (MyPlantsActivity.progressDialog != null && MyPlantsActivity.progressDialog.isShowing()) {
            if (!MyPlantsActivity.isFinishing())
                MyPlantsActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(MyPlantsActivity, MyPlantsActivity.getResources().
                    getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(MyPlantsActivity, MyPlantsActivity.getResources().
                    getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback(MyPlantsActivity, MyPlantsActivity.getResources().
                    getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * Failure handler for kind 18, with flag false.
     */
    private static void doOnResponse(MyGreenPointsActivity MyGreenPointsActivity , Call call, Throwable e) {
        if (MyGreenPointsActivity.progressDialog != null && MyGreenPointsActivity.progressDialog.isShowing()) {
            if (!MyGreenPointsActivity.isFinishing())
                MyGreenPointsActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(MyGreenPointsActivity, MyGreenPointsActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(MyGreenPointsActivity, MyGreenPointsActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(MyGreenPointsActivity, MyGreenPointsActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Modules failures use DialogUtils, not Utils, matching the modules success handler.
     */
    private static void doOnResponse(ModulesActivity ModulesActivity , Call call, Throwable e) {
        if (ModulesActivity.progressDialog != null && ModulesActivity.progressDialog.isShowing()) {
            if (!ModulesActivity.isFinishing())
                ModulesActivity.progressDialog.dismiss();
        }

        if (e instanceof SocketTimeoutException)
            DialogUtils.showDialog(ModulesActivity, ModulesActivity.getResources().getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            DialogUtils.showDialog(ModulesActivity, ModulesActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            DialogUtils.showDialog(ModulesActivity, ModulesActivity.getResources().getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 16. The activity is cast to Activity for the Utils call, with flag
     * false.
     */
    private static void doOnResponse(MisconceptionPostersActivity misconceptionPostersActivity , Call call, Throwable e) {
        if (misconceptionPostersActivity.progressDialog != null && misconceptionPostersActivity.progressDialog.isShowing()) {
            if (!misconceptionPostersActivity.isFinishing())
                misconceptionPostersActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback((Activity) misconceptionPostersActivity, misconceptionPostersActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback((Activity) misconceptionPostersActivity, misconceptionPostersActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback((Activity) misconceptionPostersActivity, misconceptionPostersActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 15: an unguarded dismissal, then showDialogForContext.
     */
    private static void doOnResponse(MenuChangePassword menuChangePassword , Call call, Throwable e) {
        menuChangePassword.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(menuChangePassword, menuChangePassword.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(menuChangePassword, menuChangePassword.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(menuChangePassword, menuChangePassword.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 14: an unguarded dismissal, then showDialogForContext.
     */
    private static void doOnResponse(MandalListActivity mandalListActivity , Call call, Throwable e) {
        mandalListActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(mandalListActivity, mandalListActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(mandalListActivity, mandalListActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(mandalListActivity, mandalListActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 13: an unguarded dismissal, then showDialogForContext.
     */
    private static void doOnResponse(LocateSchoolActivity locateSchoolActivity , Call call, Throwable e) {
        locateSchoolActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(locateSchoolActivity, locateSchoolActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(locateSchoolActivity, locateSchoolActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(locateSchoolActivity, locateSchoolActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 11. Flag true matches the success handler's dialogs.
     */
    private static void doOnResponse(InfraTransferSchoolsActivity infraTransferSchoolsActivity , Call call, Throwable e) {
        if (infraTransferSchoolsActivity.progressDialog != null && infraTransferSchoolsActivity.progressDialog.isShowing()) {
            if (!infraTransferSchoolsActivity.isFinishing())
                infraTransferSchoolsActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(infraTransferSchoolsActivity, infraTransferSchoolsActivity.getResources().
                    getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(infraTransferSchoolsActivity, infraTransferSchoolsActivity.getResources().
                    getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback(infraTransferSchoolsActivity, infraTransferSchoolsActivity.getResources().
                    getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * Failure handler for kind 9, with a guarded dismissal and flag false.
     */
    private static void doOnResponse(FLNTrainingActivity flnTrainingActivity , Call call, Throwable e) {
        if (flnTrainingActivity.progressDialog != null && flnTrainingActivity.progressDialog.isShowing()) {
            if (!flnTrainingActivity.isFinishing())
                flnTrainingActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback((FLNTrainingActivity) flnTrainingActivity, flnTrainingActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback((FLNTrainingActivity) flnTrainingActivity, flnTrainingActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback((FLNTrainingActivity) flnTrainingActivity, flnTrainingActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 26, with a guarded dismissal and flag false.
     */
    private static void doOnResponse(SchoolInspectionActivity schoolInspectionActivity , Call call, Throwable e) {
        if (schoolInspectionActivity.progressDialog != null && schoolInspectionActivity.progressDialog.isShowing()) {
            if (!schoolInspectionActivity.isFinishing())
                schoolInspectionActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(schoolInspectionActivity, schoolInspectionActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(schoolInspectionActivity, schoolInspectionActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(schoolInspectionActivity, schoolInspectionActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 27. Unlike the success handler's exception path, which only prints,
     * it shows a message.
     */
    private static void doOnResponse(SchoolInspectionDataActivity schoolInspectionDataActivity , Call call, Throwable e) {
        if (schoolInspectionDataActivity.progressDialog != null && schoolInspectionDataActivity.progressDialog.isShowing()) {
            if (!schoolInspectionDataActivity.isFinishing())
                schoolInspectionDataActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(schoolInspectionDataActivity, schoolInspectionDataActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(schoolInspectionDataActivity, schoolInspectionDataActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(schoolInspectionDataActivity, schoolInspectionDataActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for the default kind: 29, or any value with no case of its own.
     */
    private static void doOnResponse(SchoolsVisitDashboardActivity schoolsVisitDashboardActivity , Call call, Throwable e) {
        if (schoolsVisitDashboardActivity.progressDialog != null && schoolsVisitDashboardActivity.progressDialog.isShowing()) {
            if (!schoolsVisitDashboardActivity.isFinishing())
                schoolsVisitDashboardActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(schoolsVisitDashboardActivity, schoolsVisitDashboardActivity.getResources().
                    getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(schoolsVisitDashboardActivity, schoolsVisitDashboardActivity.getResources().
                    getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(schoolsVisitDashboardActivity, schoolsVisitDashboardActivity.getResources().
                    getString(R.string.please_wait_for_some_time), false);
    }

    /**
     * Failure handler for kind 28: an unguarded dismissal, with flag true as in the success
     * handler.
     */
    private static void doOnResponse(SchoolsActivity schoolsActivity , Call call, Throwable e) {
        schoolsActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(schoolsActivity,
                    schoolsActivity.getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(schoolsActivity,
                    schoolsActivity.getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback(schoolsActivity,
                    schoolsActivity.getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * The fragment may be detached when the failure arrives, so getActivity is checked for null,
     * as in the success handler for this kind.
     */
    private static void doOnResponse(ReportsFragment reportsFragment , Call call, Throwable e) {
        Activity activity = reportsFragment.getActivity();
        if (reportsFragment.progressDialog != null && reportsFragment.progressDialog.isShowing()) {
            if (activity != null && !activity.isFinishing())
                reportsFragment.progressDialog.dismiss();
        }
        // A detached fragment gets no message. A dialog that is still showing is left as it is,
        // because there is no activity to check for finishing.
        if (activity == null)
            return;


        String msg;
        if (e instanceof SocketTimeoutException)
            msg = activity.getString(R.string.connection_time_out);
        else if (e instanceof IOException)
            msg = activity.getString(R.string.please_connect_to_internet);
        else
            msg = activity.getString(R.string.please_wait_for_some_time);
        Utils.showDialogForContext(activity, msg);
    }

    /**
     * Failure handler for kind 24, with flag true.
     */
    private static void doOnResponse(OMRCapturingActivity omrCapturingActivity , Call call, Throwable e) {
        if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing()) {
            if (!omrCapturingActivity.isFinishing())
                omrCapturingActivity.progressDialog.dismiss();
        }


        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(omrCapturingActivity, omrCapturingActivity.getResources().
                    getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(omrCapturingActivity, omrCapturingActivity.getResources().
                    getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback(omrCapturingActivity, omrCapturingActivity.getResources().
                    getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * Failure handler for kind 23: an unguarded dismissal, then showDialogForContext.
     */
    private static void doOnResponse(NotificationReportActivity notificationReportActivity , Call call, Throwable e) {
        notificationReportActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogForContext(notificationReportActivity, notificationReportActivity.getString(R.string.connection_time_out));
        else if (e instanceof IOException)
            Utils.showDialogForContext(notificationReportActivity, notificationReportActivity.getString(R.string.please_connect_to_internet));
        else
            Utils.showDialogForContext(notificationReportActivity, notificationReportActivity.getString(R.string.please_wait_for_some_time));
    }

    /**
     * Failure handler for kind 22, with flag true.
     */
    private static void doOnResponse(NotificationRecipientActivity notificationRecipientActivity , Call call, Throwable e) {
        notificationRecipientActivity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(notificationRecipientActivity,
                    notificationRecipientActivity.getString(R.string.connection_time_out), true);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(notificationRecipientActivity,
                    notificationRecipientActivity.getString(R.string.please_connect_to_internet), true);
        else
            Utils.showDialogWithCallback(notificationRecipientActivity,
                    notificationRecipientActivity.getString(R.string.please_wait_for_some_time), true);
    }

    /**
     * Target for kind 21 is the TopicNotificationSendTask holder. Its field activity must be the
     * NotificationMonthWiseReportActivity, as in the success handler.
     */
    private static void doOnResponse(TopicNotificationSendTask holder, Call call, Throwable e) {
        // A transport failure ends the group-by-group sending: nothing is added to pendingList and
        // no further group is sent from here.
        NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) holder.activity;
        activity.progressDialog.dismiss();
        if (e instanceof SocketTimeoutException)
            Utils.showDialogWithCallback(activity,
                    activity.getString(R.string.connection_time_out), false);
        else if (e instanceof IOException)
            Utils.showDialogWithCallback(activity,
                    activity.getString(R.string.please_connect_to_internet), false);
        else
            Utils.showDialogWithCallback(activity,
                    activity.getString(R.string.please_wait_for_some_time), false);
    }
}
