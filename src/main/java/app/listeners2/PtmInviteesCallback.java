/*
 * Turns Retrofit results for the PTM invitees screen into screen updates, with kind picking one of
 * three request flows in both callbacks: 0 reads a CommonResponse, 1 loads SMC members, teachers
 * and other invitees, and any other value loads parents. Each handled path closes the activity's
 * progress dialog when it is showing and the activity is not finishing, then either fills the
 * activity's lists and RecyclerViews or shows a message through Utils or DialogUtils. HTTP success
 * is not enough: the outcome is chosen by the body's string responseCode, where 200 means success
 * and 205 and 302 each get a dedicated dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.ptm.PtmInviteesParentsResponse;
import com.ap.schoolattendance.beans.ptm.PtmInviteesSmcTeachersResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;

import app.adapters.MultiTypeAdapter;
import app.adapters.MultiTypeAdapter3;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class PtmInviteesCallback implements Callback {
    /**
     * Flow selector read on every callback; it also fixes the body type cast in onResponse, so
     * pairing it with a call of another response type makes the cast throw inside the try and
     * shows Something_went_wrong_Please_Try_again.
     */
    public final int kind;
    /**
     * All UI state this class touches lives here; progressDialog is null-checked before use, while
     * submitBtn, the lists and the RecyclerViews are used directly, so a null one throws inside
     * the try and is shown as a generic error.
     */
    public final PtmInviteesActivity activity;

    /**
     * Transport failures, where no response arrived: the progress dialog is closed and the
     * throwable's type picks one of three strings. SocketTimeoutException is a subclass of
     * IOException, so its test must stay first or timeouts would show please_connect_to_internet.
     */
    public final void onFailure(Call call, Throwable th) {
        int kind = this.kind;
        PtmInviteesActivity ptmInviteesActivity = this.activity;
        // The three branches differ only in the last argument to showDialogWithCallback: false for
        // kind 0 and true for every other kind.
        switch (kind) {
            case 0:
                Dialog dialog = ptmInviteesActivity.progressDialog;
                // The isFinishing check skips the dismiss while the activity is closing, when the
                // dialog's window may already be going away.
                if (dialog != null && dialog.isShowing() && !ptmInviteesActivity.isFinishing()) {
                    ptmInviteesActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.connection_time_out), false);
                    return;
                } else if (th instanceof IOException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_connect_to_internet), false);
                    return;
                } else {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_wait_for_some_time), false);
                    return;
                }
            case 1:
                Dialog dialog2 = ptmInviteesActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !ptmInviteesActivity.isFinishing()) {
                    ptmInviteesActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
            default:
                Dialog dialog3 = ptmInviteesActivity.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !ptmInviteesActivity.isFinishing()) {
                    ptmInviteesActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }

    /**
     * Runs for every HTTP reply, including error statuses; the body's responseCode string,
     * compared case-insensitively, decides what the user sees, and each flow catches any exception
     * from reading the body or binding views and shows Something_went_wrong_Please_Try_again.
     */
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        PtmInviteesActivity ptmInviteesActivity = this.activity;
        switch (kind) {
            // kind 0 binds no data; unlike the other kinds it closes the progress dialog inside
            // each branch instead of once before the try.
            case 0:
                String responseMessage;
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // A null body hides the progress dialog and shows unknown_error_occurred.
                    // Retrofit leaves body() null for non-2xx HTTP statuses.
                    if (commonResponse != null) {
                        // Only this first test guards against a null responseCode; a null code
                        // then throws at the 205 comparison below, and the catch shows
                        // Something_went_wrong_Please_Try_again.
                        if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Dialog dialog = ptmInviteesActivity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !ptmInviteesActivity.isFinishing()) {
                                ptmInviteesActivity.progressDialog.dismiss();
                            }
                            new TypedHolder(11);
                            // Success opens a custom alert built by TypedHolder with the server's
                            // message and a transparent window background, leaving only the yes
                            // button visible since no is set to GONE.
                            Dialog showCustomAlert = TypedHolder.createAlertDialog(ptmInviteesActivity, commonResponse.getResponseMessage());
                            showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button button = (Button) showCustomAlert.findViewById(R.id.yes);
                            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                            // The yes tap goes to ClickActionHandler with selector 24, this
                            // callback and the alert, so that handler receives both the dialog
                            // and, through activity, the screen.
                            button.setOnClickListener(new ClickActionHandler(24, this, showCustomAlert));
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog2 = ptmInviteesActivity.progressDialog;
                            if (dialog2 != null && dialog2.isShowing() && !ptmInviteesActivity.isFinishing()) {
                                ptmInviteesActivity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(ptmInviteesActivity, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            Dialog dialog3 = ptmInviteesActivity.progressDialog;
                            if (dialog3 != null && dialog3.isShowing() && !ptmInviteesActivity.isFinishing()) {
                                ptmInviteesActivity.progressDialog.dismiss();
                            }
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(ptmInviteesActivity, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("305")) {
                            Dialog dialog4 = ptmInviteesActivity.progressDialog;
                            if (dialog4 != null && dialog4.isShowing() && !ptmInviteesActivity.isFinishing()) {
                                ptmInviteesActivity.progressDialog.dismiss();
                            }
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = commonResponse.getResponseMessage();
                        } else {
                            Dialog dialog5 = ptmInviteesActivity.progressDialog;
                            if (dialog5 != null && dialog5.isShowing() && !ptmInviteesActivity.isFinishing()) {
                                ptmInviteesActivity.progressDialog.dismiss();
                            }
                            // Catch-all codes fall back to unknown_error_occurred when the message
                            // is null. Example: code "500" with a null message shows
                            // unknown_error_occurred, while code "305" with message "Expired"
                            // shows "Expired".
                            if (commonResponse.getResponseMessage() == null) {
                                ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = ptmInviteesActivity.getString(R.string.unknown_error_occurred);
                            } else {
                                ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = commonResponse.getResponseMessage();
                            }
                        }
                        // Shared exit for 305 and the catch-all codes; every
                        // showDialogWithCallback call in this flow passes false as the last
                        // argument.
                        Utils.showDialogWithCallback(ptmInviteesActivity, responseMessage, false);
                        return;
                    }
                    Dialog dialog9 = ptmInviteesActivity.progressDialog;
                    if (dialog9 != null && dialog9.isShowing() && !ptmInviteesActivity.isFinishing()) {
                        ptmInviteesActivity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.unknown_error_occurred), false);
                    return;
                } catch (Exception e) {
                    Dialog dialog6 = ptmInviteesActivity.progressDialog;
                    if (dialog6 != null && dialog6.isShowing() && !ptmInviteesActivity.isFinishing()) {
                        ptmInviteesActivity.progressDialog.dismiss();
                    }
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            // kind 1 closes the dialog once up front, so every branch below, including the catch,
            // runs with it already dismissed.
            case 1:
                Dialog dialog7 = ptmInviteesActivity.progressDialog;
                if (dialog7 != null && dialog7.isShowing() && !ptmInviteesActivity.isFinishing()) {
                    ptmInviteesActivity.progressDialog.dismiss();
                }
                try {
                    PtmInviteesSmcTeachersResponse ptmInviteesSmcTeachersResponse = (PtmInviteesSmcTeachersResponse) response.body();
                    // Unlike kind 0, a null responseCode is ruled out here and routed to
                    // unknown_error_occurred in the else below.
                    if (ptmInviteesSmcTeachersResponse != null && ptmInviteesSmcTeachersResponse.getResponseCode() != null) {
                        if (ptmInviteesSmcTeachersResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Each list is replaced only when the response carries a non-empty
                            // one; a missing or empty list leaves the previous contents in place
                            // rather than clearing them.
                            if (ptmInviteesSmcTeachersResponse.getSmcMembersData() != null && !ptmInviteesSmcTeachersResponse.getSmcMembersData().isEmpty()) {
                                ptmInviteesActivity.smcMembers.clear();
                                ptmInviteesActivity.smcMembers.addAll(ptmInviteesSmcTeachersResponse.getSmcMembersData());
                            }
                            if (ptmInviteesSmcTeachersResponse.getTeachersData() != null && !ptmInviteesSmcTeachersResponse.getTeachersData().isEmpty()) {
                                ptmInviteesActivity.teacherMembers.clear();
                                ptmInviteesActivity.teacherMembers.addAll(ptmInviteesSmcTeachersResponse.getTeachersData());
                            }
                            // With no other invitees the method returns here: submitBtn keeps its
                            // current visibility and otherInviteesRv is not rebound.
                            if (ptmInviteesSmcTeachersResponse.getPtmOtherInvitees() == null || ptmInviteesSmcTeachersResponse.getPtmOtherInvitees().isEmpty()) {
                                return;
                            }
                            // otherInvitees is cleared and refilled in place, so the adapter built
                            // below wraps the same list object the activity holds.
                            ArrayList arrayList = ptmInviteesActivity.otherInvitees;
                            arrayList.clear();
                            arrayList.addAll(ptmInviteesSmcTeachersResponse.getPtmOtherInvitees());
                            // Submit only appears once there are other invitees to show.
                            ptmInviteesActivity.submitBtn.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are installed on every successful
                            // load; the screen is the rows' listener (the adapter's
                            // secondaryItems and extras).
                            ptmInviteesActivity.pendingCallback = new MultiTypeAdapter(arrayList, ptmInviteesActivity, ptmInviteesActivity, ptmInviteesActivity, 22);
                            ptmInviteesActivity.otherInviteesRv.setLayoutManager(new LinearLayoutManager(ptmInviteesActivity.getApplicationContext()));
                            ptmInviteesActivity.otherInviteesRv.setAdapter(ptmInviteesActivity.pendingCallback);
                            return;
                        } else if (ptmInviteesSmcTeachersResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(ptmInviteesActivity, ptmInviteesSmcTeachersResponse.getResponseMessage());
                            return;
                        } else if (ptmInviteesSmcTeachersResponse.getResponseCode().equalsIgnoreCase("302")) {
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(ptmInviteesActivity, ptmInviteesSmcTeachersResponse.getResponseMessage());
                            return;
                        } else if (ptmInviteesSmcTeachersResponse.getResponseCode().equalsIgnoreCase("305") || ptmInviteesSmcTeachersResponse.getResponseMessage() != null) {
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesSmcTeachersResponse.getResponseMessage(), true);
                            return;
                        } else {
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    } else {
                        ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Parents flow: like kind 1, it closes the dialog before reading the body.
            default:
                Dialog dialog8 = ptmInviteesActivity.progressDialog;
                if (dialog8 != null && dialog8.isShowing() && !ptmInviteesActivity.isFinishing()) {
                    ptmInviteesActivity.progressDialog.dismiss();
                }
                try {
                    PtmInviteesParentsResponse ptmInviteesParentsResponse = (PtmInviteesParentsResponse) response.body();
                    if (ptmInviteesParentsResponse != null && ptmInviteesParentsResponse.getResponseCode() != null) {
                        if (ptmInviteesParentsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (ptmInviteesParentsResponse.getParentsData() != null && !ptmInviteesParentsResponse.getParentsData().isEmpty()) {
                                // parentsList is replaced by a new list on each load rather than
                                // cleared, and the adapter is rebuilt around it.
                                ptmInviteesActivity.parentsList = new ArrayList();
                                ptmInviteesActivity.parentsList.addAll(ptmInviteesParentsResponse.getParentsData());
                                // A fresh LinearLayoutManager is set on each load as well.
                                ptmInviteesActivity.parentsRv.setLayoutManager(new LinearLayoutManager(ptmInviteesActivity.getApplicationContext()));
                                ptmInviteesActivity.parentsRv.setAdapter(new MultiTypeAdapter3(ptmInviteesActivity.parentsList, ptmInviteesActivity, 8));
                                return;
                            }
                            // A 200 with no parents shows the literal "No data found" through
                            // DialogUtils and leaves the previous list and adapter on screen.
                            DialogUtils.showAlertDialog(ptmInviteesActivity, "No data found");
                            return;
                        } else if (ptmInviteesParentsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(ptmInviteesActivity, ptmInviteesParentsResponse.getResponseMessage());
                            return;
                        } else if (ptmInviteesParentsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(ptmInviteesActivity, ptmInviteesParentsResponse.getResponseMessage());
                            return;
                        } else if (ptmInviteesParentsResponse.getResponseCode().equalsIgnoreCase("305")) {
                            ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesParentsResponse.getResponseMessage(), false);
                            return;
                        } else {
                            if (ptmInviteesParentsResponse.getResponseMessage() != null) {
                                ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = ptmInviteesParentsResponse.getResponseMessage();
                            } else {
                                ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = ptmInviteesActivity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(ptmInviteesActivity, responseMessage, true);
                            return;
                        }
                    }
                    // Reached when the body or its responseCode is null.
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                } catch (Exception e) {
                    ptmInviteesActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ptmInviteesActivity, ptmInviteesActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }

    /**
     * kind is stored as given without a range check; anything except 0 and 1 behaves as the
     * parents flow.
     */
    public PtmInviteesCallback(PtmInviteesActivity ptmInviteesActivity, int kind) {
        this.kind = kind;
        this.activity = ptmInviteesActivity;
    }
}
