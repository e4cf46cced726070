/*
 * Retrofit callback for the application-list screen, where one instance answers one request and
 * mode selects how the reply is read. Mode 0 reads a CommonResponse and, on success, shows the
 * server message in an alert. Mode 1 reads a GetApplicationFormResponse and fills the detail list.
 * Any other mode reads GetNearbySchoolsData and shows the schools in a dialog. Every path first
 * dismisses the activity's progress dialog, then turns the string response code, or the failure
 * type, into one of the Utils dialogs. Results are written straight into the activity's public
 * fields and views.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import app.adapters.MultiTypeAdapter3;
import app.listeners.DialogClickListener2;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetApplicationFormResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetNearbySchoolsData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApplicationListCallback implements Callback {

    /**
     * Decides how onResponse casts the body: 0 expects CommonResponse, 1 expects
     * GetApplicationFormResponse, and any other value expects GetNearbySchoolsData. The cast sits
     * inside the try, so a body of another type throws ClassCastException there and ends in the
     * catch block with the try-again message.
     */
    public final int mode;
    /**
     * Screen that both callbacks read and write: its progressDialog, its data fields, its recycler
     * views and nearbySchoolsDialog.
     */
    public final ApplicationListActivity activity;

    public ApplicationListCallback(ApplicationListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = R.string.please_connect_to_internet;
        ApplicationListActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Dismisses only when a dialog exists, is on screen and the activity is not
                // finishing, so the dialog is left alone once the screen has begun to close.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it has to be tested
                // first; with the branches swapped, a timeout would show the no-connection text.
                // Any throwable that is not an IOException gets the please-wait message.
                if (t instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                }
            }
            break;
            case 1: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                }
            }
            break;
            // Mode values other than 0 and 1 arrive here and get the same mapping as above.
            default: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), false);
                } else if (t instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(i), false);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), false);
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ApplicationListActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                try {
                    // The progress dialog is dismissed at the top of the try, so the same guarded
                    // dismiss repeated in the branches below finds it no longer showing and does
                    // nothing.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // When body() is null, the success test fails and the first
                    // obj.getResponseCode() call in the else chain throws NullPointerException.
                    // Such a reply therefore ends in the catch block with the try-again message.
                    CommonResponse obj = (CommonResponse) response.body();
                    // Codes are compared as strings, ignoring case, and only "200" counts as
                    // success. The server message then appears in a non-cancelable alert whose Ok
                    // button uses DialogClickListener2 action 19, which only dismisses it; this
                    // callback is passed as the target but that action never reads it.
                    if (obj != null && obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("200")) // Success Response
                    {
                        new AlertDialog.Builder(activity).setCancelable(false)
                                .setTitle(activity.getResources().getString(R.string.alert))
                                .setMessage(obj.getResponseMessage())
                                .setPositiveButton("Ok", new DialogClickListener2(this, 19)).show();
                    } else // Fail Response
                    if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("205"))
                    {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Each recognised failure code picks a different Utils dialog: "205" uses
                        // showDialogDismiss, "209" uses showDialogWithCallback and "302" uses
                        // showDialogRetry, each showing the server's own message.
                        Utils.showDialogDismiss(activity, obj.getResponseMessage());
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("209")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("302")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, obj.getResponseMessage());
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Unrecognised codes show the server message when both code and message
                        // are present, and the fixed unknown-error text otherwise. For example,
                        // code "500" with message "X" shows X, while a null code falls through
                        // every test above and reaches the unknown-error text.
                        if (obj.getResponseCode() != null && obj.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        }
                    }

                } catch (Exception e) {
                    // Collects a failed cast, a null body or any error while building the UI, and
                    // reports all of them with the same try-again message.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            }
            break;
            case 1: {
                try {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // Unlike mode 0, the success test here calls getResponseCode() without a null
                    // check. A null code therefore throws at once and lands in the catch block
                    // rather than in the unknown-error branch.
                    GetApplicationFormResponse obj = (GetApplicationFormResponse) response.body();
                    if (obj != null && obj.getResponseCode().equalsIgnoreCase("200")) // Success Response
                    {
                        // The two lists are stored on the activity first, because the adapter
                        // below is built from these activity fields rather than from obj.
                        activity.applicationData = obj.getApplicationDataList();
                        activity.submissionData = obj.getOtherDetailsAppList();
                        // Each successful reply installs a new vertical LinearLayoutManager and a
                        // new adapter, replacing whatever the recycler showed before.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
                        activity.detailRecyclerView.setLayoutManager(layoutManager);
                        ApplicationListAdapter adapter = new ApplicationListAdapter(activity, activity.applicationData, activity.submissionData, activity);
                        activity.detailRecyclerView.setAdapter(adapter);
                    } else // Fail Response
                    if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("205"))
                    {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity, obj.getResponseMessage());
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("209")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("302")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, obj.getResponseMessage());
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        if (obj.getResponseCode() != null && obj.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        }
                    }

                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            }
            break;
            // Any mode other than 0 or 1 is treated as the nearby-schools request.
            default: {
                try {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    GetNearbySchoolsData obj = (GetNearbySchoolsData) response.body();
                    if (obj != null && obj.getResponseCode().equalsIgnoreCase("200")) // Success Response
                    {
                        // The school list is stored on the activity and wrapped in
                        // MultiTypeAdapter3 with argument 5. nearbySchoolsDialog is shown only
                        // after the recycler has its adapter, so the dialog opens with the list
                        // already attached.
                        activity.nearbySchools = obj.getNearbySchoolsList();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
                        activity.nearbySchoolsRecycler.setLayoutManager(layoutManager);
                        MultiTypeAdapter3 adapter = new MultiTypeAdapter3(activity, activity.nearbySchools, 5);
                        activity.nearbySchoolsRecycler.setAdapter(adapter);
                        activity.nearbySchoolsDialog.show();
                    } else // Fail Response
                    if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("205"))
                    {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity, obj.getResponseMessage());
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("209")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                    } else if (obj.getResponseCode() != null && obj.getResponseCode().equalsIgnoreCase("302")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, obj.getResponseMessage());
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        if (obj.getResponseCode() != null && obj.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, obj.getResponseMessage(), false);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                        }
                    }

                } catch (Exception e) {
                    // As in the other modes, a cast failure, null body or view error ends here
                    // with the try-again message.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            }
        }
    }
}
