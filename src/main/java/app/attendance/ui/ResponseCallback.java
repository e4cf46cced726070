package app.attendance.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OMRNoSubmissionResponse;
import com.ap.schoolattendance.beans.StudentMobileNoSubmissionResponse;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.UpdateReadStatusResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GovtOrdersActivity;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.adapters.MultiTypeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose handling depends on kind: 0 reports to a MultiTypeAdapter, 1 to
 * GovtOrdersActivity, 2 to OMRCapturingActivity, and any other value to
 * StudentMobileNoCaptureActivity. target must have the matching type, or the casts in both
 * callbacks throw ClassCastException.
 */
public final class ResponseCallback implements Callback {
    public final Object target;
    /**
     * Index of the row the reply refers to. It indexes the adapter items for kind 0, classItems
     * for kind 2 and allStudents for other kinds, and is passed to loadDocuments for kind 1.
     */
    public final int position;
    // Selects which screen the callback reports to.
    public final int kind;



    /**
     * Constructor used with network calls; kind and target must agree as described on the class.
     */
    public ResponseCallback(int position, int kind, Object target) {
        this.kind = kind;

        this.target = target;      this.position = position;
    }

    public ResponseCallback(EditText editText) {
        // 2147483647 is Integer.MAX_VALUE, which falls in the default branch of both switches.
        this.kind = 2147483647;
        this.position = 0;
        com.bumptech.glide.d_2.z(editText, "editText cannot be null");
        this.target = new EditTextHelper(editText);

    }
    public ResponseCallback(){
        // The 256 slots start out null.
        this.target = new ResponseCallback[256];
        this.kind = 0;
        this.position = 0;
    }

    public ResponseCallback(int repeatTextInset,int arrow){
        this.target = null;
        this.kind = repeatTextInset;
        // Example: 13 & 7 = 5, and 16 & 7 = 0, which then becomes 8.
        arrow &= 7;

        // Only the low three bits count; zero stands for eight.
        this.position = arrow == 0 ? 8 : arrow;
    }
    public ResponseCallback(byte[] compressed, int outOffset, int outLen) {
        // The array reference is stored as given, not copied.
        this.target = compressed;
        this.kind = outOffset;
        this.position = outLen;
    }

    /**
     * Runs when no HTTP response arrives. Each branch closes the progress dialog and then picks a
     * message. SocketTimeoutException must be tested before IOException because it is a subclass
     * of it; any other throwable gets the generic wait message.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind){
            case 0:
                // For kind 0 the adapter's context must be an Activity, and secondaryItems, when
                // not null, must be a ProgressDialog.
                MultiTypeAdapter teamListAdapter = (MultiTypeAdapter) target;


                // The dialog is left alone while the activity is finishing, since its window may
                // already be gone.
                if (!((Activity) teamListAdapter.context).isFinishing()) {
                    if (null != teamListAdapter.secondaryItems && ((ProgressDialog) teamListAdapter.secondaryItems).isShowing()) {
                        ((ProgressDialog) teamListAdapter.secondaryItems).dismiss();
                    }
                }
                ((Context) teamListAdapter.context).getString(com.ap.schoolattendance.R.string.app_name);
                if (t instanceof SocketTimeoutException) {
                    // Kinds 0 and 1 pass true as the last argument of showDialogWithCallback; kind
                    // 2 and the default pass false.
                    Utils.showDialogWithCallback((Activity) teamListAdapter.context, ((Context) teamListAdapter.context).getResources().getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    Utils.showDialogWithCallback((Activity) teamListAdapter.context, ((Context) teamListAdapter.context).getResources().getString(R.string.please_connect_to_internet), true);
                } else
                    Utils.showDialogWithCallback((Activity) teamListAdapter.context, ((Context) teamListAdapter.context).getResources().getString(R.string.please_wait_for_some_time), true);

                break;
            case 1:

                GovtOrdersActivity governmentOrders = (GovtOrdersActivity) target;

                if (governmentOrders.progressDialog != null && governmentOrders.progressDialog.isShowing() && !governmentOrders.isFinishing()) {
                    governmentOrders.progressDialog.dismiss();
                }

                governmentOrders.getString(com.ap.schoolattendance.R.string.app_name);
                if (t instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback((Activity) governmentOrders, governmentOrders.getResources().getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    Utils.showDialogWithCallback((Activity) governmentOrders, governmentOrders.getResources().getString(R.string.please_connect_to_internet), true);
                } else
                    Utils.showDialogWithCallback((Activity) governmentOrders, governmentOrders.getResources().getString(R.string.please_wait_for_some_time), true);

                break;
            case 2:

                OMRCapturingActivity activity = (OMRCapturingActivity) target;

                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                activity.getString(com.ap.schoolattendance.R.string.app_name);
                if (t instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback((Activity) activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    Utils.showDialogWithCallback((Activity) activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                } else
                    Utils.showDialogWithCallback((Activity) activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                break;
            default:
                StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) target;

                if (studentMobileNoCaptureActivity.progressDialog != null && studentMobileNoCaptureActivity.progressDialog.isShowing() && !studentMobileNoCaptureActivity.isFinishing()) {
                    studentMobileNoCaptureActivity.progressDialog.dismiss();
                }

                studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                if (t instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.please_connect_to_internet), false);
                } else
                    Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.please_wait_for_some_time), false);
                break;
        }
    }

    /**
     * The outcome is read from the responseCode string in the body, compared ignoring case, not
     * from the HTTP status. When Retrofit gives a null body, as it does for unsuccessful
     * responses, each kind takes its error branch.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind){
            case 0:
                // Kind 0: "200" removes the row at position and refreshes the adapter, "202"
                // offers a retry, "205" uses showDialogDismiss, and any other code shows the
                // server message or a fixed fallback. Any exception, including a cast failure on
                // an unexpected body type, ends in the generic failure dialog.
                try {
                    SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
                    if (null != submissionResponse && null != submissionResponse.getResponseCode() && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (!((Activity) ((MultiTypeAdapter) target).context).isFinishing()) {
                            if (null != ((MultiTypeAdapter) target).secondaryItems && ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).isShowing()) {
                                ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).dismiss();
                            }
                        }
                        ((Context) ((MultiTypeAdapter) target).context).getString(com.ap.schoolattendance.R.string.app_name);
                        // position must still point at the deleted team when the reply arrives;
                        // remove shifts every later row down by one.
                        Utils.showDialogWithCallback((Activity) (((MultiTypeAdapter) target).context), "Team deleted successfully", false);
                        ( (List) ((MultiTypeAdapter) target).items).remove(position);
                        ((MultiTypeAdapter) target).notifyDataSetChanged();
                    } else if (null != submissionResponse && null != submissionResponse.getResponseCode() && submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
                        if (!((Activity) ((MultiTypeAdapter) target).context).isFinishing()) {
                            if (null != ((MultiTypeAdapter) target).secondaryItems && ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).isShowing()) {
                                ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).dismiss();
                            }
                        }
                        ((Context) ((MultiTypeAdapter) target).context).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry((Activity) (((MultiTypeAdapter) target).context), submissionResponse.getResponseMessage());
                    } else if (null != submissionResponse && null != submissionResponse.getResponseCode() && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (!((Activity) ((MultiTypeAdapter) target).context).isFinishing()) {
                            if (null != ((MultiTypeAdapter) target).secondaryItems && ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).isShowing()) {
                                ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).dismiss();
                            }
                        }
                        Utils.showDialogDismiss((Activity) (((MultiTypeAdapter) target).context), submissionResponse.getResponseMessage());
                    } else {
                        if (!((Activity) ((MultiTypeAdapter) target).context).isFinishing()) {
                            if (null != ((MultiTypeAdapter) target).secondaryItems && ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).isShowing()) {
                                ((ProgressDialog) ((MultiTypeAdapter) target).secondaryItems).dismiss();
                            }
                        }
                        // Used when the body is null or carries no message.
                        String statusCodeMessage5 = "Team deletion failed. Please try again.";
                        if (submissionResponse != null) {
                            if (submissionResponse.getResponseMessage() != null) {
                                statusCodeMessage5 = submissionResponse.getResponseMessage();
                            }
                        }
                        Utils.showDialogForContext(((MultiTypeAdapter) target).context, statusCodeMessage5);
                    }
                } catch (Exception exp) {
                    MultiTypeAdapter teamListAdapter = (MultiTypeAdapter) target;

                    if (null != teamListAdapter.secondaryItems && ((ProgressDialog) teamListAdapter.secondaryItems).isShowing() && !((Activity) teamListAdapter.context).isFinishing()) {
                        ((ProgressDialog) teamListAdapter.secondaryItems).dismiss();
                    }
                    ((Context) teamListAdapter.context).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback((Activity) teamListAdapter.context, ((Context) teamListAdapter.context).getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                }
                break;
            case 1:
                // Kind 1 closes the progress dialog before reading the body, so it closes whatever
                // the reply holds. "200" reloads documents for position, "205" uses
                // showDialogDismiss, "302" offers a retry, and other codes show the server message
                // or unknown_error_occurred.
                GovtOrdersActivity context = (GovtOrdersActivity) target;
                if (context.progressDialog != null && context.progressDialog.isShowing() && !context.isFinishing()) {
                    context.progressDialog.dismiss();
                }
                String statusCodeMessage;
                try {
                    UpdateReadStatusResponse updateReadStatusResponse = (UpdateReadStatusResponse) response.body();

                    if (updateReadStatusResponse != null && updateReadStatusResponse.getResponseCode() != null) {
                        if (updateReadStatusResponse.getResponseCode().equalsIgnoreCase("200")) {
                            ((GovtOrdersActivity) target).loadDocuments(position);
                        } else if (updateReadStatusResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss((GovtOrdersActivity) target, updateReadStatusResponse.getResponseMessage());
                        } else if (updateReadStatusResponse.getResponseCode().equalsIgnoreCase("302")) {
                            ((GovtOrdersActivity) target).getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry((GovtOrdersActivity) target, updateReadStatusResponse.getResponseMessage());
                        } else {
                            ((GovtOrdersActivity) target).getString(com.ap.schoolattendance.R.string.app_name);
                            if (updateReadStatusResponse.getResponseMessage() != null) {
                                statusCodeMessage = updateReadStatusResponse.getResponseMessage();
                            } else {
                                statusCodeMessage = ((GovtOrdersActivity) target).getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback((GovtOrdersActivity) target, statusCodeMessage, true);
                        }
                    } else {
                        ((GovtOrdersActivity) target).getString(com.ap.schoolattendance.R.string.app_name);
                        statusCodeMessage = ((GovtOrdersActivity) target).getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback((GovtOrdersActivity) target, statusCodeMessage, true);
                    }
                } catch (Exception e2) {
                    context.getString(com.ap.schoolattendance.R.string.app_name);
                    // The exception's text is appended after " 1 " to the generic message.
                    Utils.showDialogWithCallback((GovtOrdersActivity) target, context.getResources().getString(R.string.Something_went_wrong_Please_Try_again) + " 1 " + e2, true);
                }
                break;
            case 2:
                // Kind 2 closes the progress dialog separately in every branch, including the
                // catch.
                OMRCapturingActivity omrCapturingActivity = (OMRCapturingActivity) target;
                try {
                    OMRNoSubmissionResponse sub = new OMRNoSubmissionResponse();
                    OMRNoSubmissionResponse submissionResponse1 = (OMRNoSubmissionResponse) response.body();

                    if (submissionResponse1 != null) {
                        if (submissionResponse1.getResponseCode() != null && submissionResponse1.getResponseCode().equalsIgnoreCase("200")) {
                            if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                                omrCapturingActivity.progressDialog.dismiss();
                            }
                            // On "200" the OMR number and its editable flag from the reply are
                            // copied into the row at position. Then the entry dialog is closed and
                            // the list refreshed, so the new values show.
                            omrCapturingActivity.classItems.get(position).setOmrNo(submissionResponse1.getOmrNo());
                            omrCapturingActivity.classItems.get(position).setOmrIsEditable(submissionResponse1.getOmrIsEditable());
                            omrCapturingActivity.alertDialog.dismiss();
                            omrCapturingActivity.studentsAdapter.notifyDataSetChanged();
                            omrCapturingActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback((Activity) omrCapturingActivity, submissionResponse1.getResponseMessage(), false);
                        } else if (submissionResponse1.getResponseCode() != null && submissionResponse1.getResponseCode().equalsIgnoreCase("205")) {
                            if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                                omrCapturingActivity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss((OMRCapturingActivity) omrCapturingActivity, submissionResponse1.getResponseMessage());
                        } else if (submissionResponse1.getResponseCode() == null || !submissionResponse1.getResponseCode().equalsIgnoreCase("302")) {
                            // Reached for a null code or any code other than "200", "205" and
                            // "302"; only an exact "302", ignoring case, goes to the retry branch
                            // below.
                            if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                                omrCapturingActivity.progressDialog.dismiss();
                            }
                            omrCapturingActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            // A null code always gets the fixed unknown-error text, even when a
                            // message is present.
                            if (submissionResponse1.getResponseCode() == null) {
                                Utils.showDialogWithCallback((Activity) omrCapturingActivity, omrCapturingActivity.getResources().getString(R.string.unknown_error_occurred), false);
                            } else if (submissionResponse1.getResponseMessage() != null) {
                                Utils.showDialogWithCallback((Activity) omrCapturingActivity, submissionResponse1.getResponseMessage(), false);
                            } else {
                                Utils.showDialogWithCallback((Activity) omrCapturingActivity, omrCapturingActivity.getResources().getString(R.string.unknown_error_occurred), false);
                            }
                        } else {
                            if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                                omrCapturingActivity.progressDialog.dismiss();
                            }
                            omrCapturingActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry((OMRCapturingActivity) omrCapturingActivity, submissionResponse1.getResponseMessage());
                        }
                    } else {
                        if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                            omrCapturingActivity.progressDialog.dismiss();
                        }
                        omrCapturingActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback((Activity) omrCapturingActivity, omrCapturingActivity.getResources().getString(R.string.unknown_error_occurred), false);
                    }
                } catch (Exception exp2) {
                    if (omrCapturingActivity.progressDialog != null && omrCapturingActivity.progressDialog.isShowing() && !omrCapturingActivity.isFinishing()) {
                        omrCapturingActivity.progressDialog.dismiss();
                    }
                    omrCapturingActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback((Activity) omrCapturingActivity, omrCapturingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                break;
            default:
                // The default kind closes the progress dialog once, before reading the body, so no
                // branch below repeats it.
                StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) target;
                if (studentMobileNoCaptureActivity.progressDialog != null && studentMobileNoCaptureActivity.progressDialog.isShowing() && !studentMobileNoCaptureActivity.isFinishing()) {
                    studentMobileNoCaptureActivity.progressDialog.dismiss();
                }
                try {
                    StudentMobileNoSubmissionResponse sub = new StudentMobileNoSubmissionResponse();
                    StudentMobileNoSubmissionResponse submissionResponse = (StudentMobileNoSubmissionResponse) response.body();

                    if (submissionResponse != null) {
                        if (submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // On "200" six fields from the reply are copied into the student at
                            // position. Then the entry dialog is closed and the list refreshed.
                            studentMobileNoCaptureActivity.allStudents.get(position).setMobileNo(submissionResponse.getMobileNo());
                            studentMobileNoCaptureActivity.allStudents.get(position).setIsSmartPhone(submissionResponse.getIsSmartPhone());
                            studentMobileNoCaptureActivity.allStudents.get(position).setIsMobileNoEditable(submissionResponse.getIsMobileNoEditable());

                            studentMobileNoCaptureActivity.allStudents.get(position).setTabScannerFlag(submissionResponse.getTabScannerFlag());
                            studentMobileNoCaptureActivity.allStudents.get(position).setTabSerialNo(submissionResponse.getTabSerialNo());
                            studentMobileNoCaptureActivity.allStudents.get(position).setQrFlag(submissionResponse.getQrFlag());
                            studentMobileNoCaptureActivity.alertDialog.dismiss();
                            studentMobileNoCaptureActivity.mobileAdapter.notifyDataSetChanged();
                            studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, submissionResponse.getResponseMessage(), false);
                        } else if (submissionResponse.getResponseCode() != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss((StudentMobileNoCaptureActivity) studentMobileNoCaptureActivity, submissionResponse.getResponseMessage());
                        } else if (submissionResponse.getResponseCode() == null || !submissionResponse.getResponseCode().equalsIgnoreCase("302")) {
                            // Same rule as kind 2: a null code or any code other than "200", "205"
                            // and "302" ends here.
                            studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            if (submissionResponse.getResponseCode() == null) {
                                Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.unknown_error_occurred), false);
                            } else if (submissionResponse.getResponseMessage() != null) {
                                Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, submissionResponse.getResponseMessage(), false);
                            } else {
                                Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.unknown_error_occurred), false);
                            }
                        } else {
                            studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry((StudentMobileNoCaptureActivity) studentMobileNoCaptureActivity, submissionResponse.getResponseMessage());
                        }
                    } else {
                        studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.unknown_error_occurred), false);
                    }
                } catch (Exception e) {
                    studentMobileNoCaptureActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback((Activity) studentMobileNoCaptureActivity, studentMobileNoCaptureActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }

                break;
        }

    }

}
