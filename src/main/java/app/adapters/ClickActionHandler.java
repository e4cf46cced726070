/*
 * Routes a click to one of six actions, picked by an integer kind fixed at construction, with
 * source, target and index as that action's inputs. The actions are: cancel a leave request,
 * submit a student's mobile number, delete a bank account, remove a meeting invitee, toggle a
 * marks selection, or pass a clicked class index to a listener. The casts in each branch set what
 * source and target must be for that kind; other types throw ClassCastException when the click
 * happens. Actions that call the server only enqueue the request and leave the result to a
 * callback.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import bankdetails.ShowBankDetailsCallback;
import kotlin.Pair;
import app.attendance.handlers.MarksComparisonAdapter;
import app.attendance.handlers.MarksViewHolder;

import com.ap.schoolattendance.beans.ApprovalRequest;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.bank_details.AccountDetail;
import com.ap.schoolattendance.beans.bank_details.DeleteAccountDetailsRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.util.ArrayList;

public final class ClickActionHandler implements View.OnClickListener {

    /**
     * Its type depends on kind: a holder, listener or activity for most kinds, but the
     * confirmation Dialog for kind 3, where the roles of source and target are swapped.
     */
    public final Object source;
    public final Object target;
    /**
     * Position in whichever list the chosen branch reads or changes.
     */
    public final int index;
    public final int kind;

    /**
     * n becomes index and n2 becomes kind; nothing is checked until onClick casts source and
     * target.
     */
    public ClickActionHandler(final Object source, final Object target, int n, int n2) {
        this.kind = n2;
        this.source = source;
        this.target = target;
        this.index = n;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click action this listener performs
        switch (kind) {
            // kind 0: source is a ClassViewHolder and target an ItemTextListener, which gets index
            // and the holder's adapter label (the list's name, "Class", kept in secondaryItems).
            case 0: {
                ClassViewHolder viewHolder = (ClassViewHolder) source;
                ((ItemTextListener) target).onItemText(index, (String) viewHolder.adapter.secondaryItems);
                return;
            }
            // Kind 1 cancels the leave request at index: it closes the confirmation dialog, shows
            // the list's progress dialog, and sends a save-approval request with status
            // "Cancelled" for that row's teacher id and leave request number.
            case 1: {
                LeaveActionListener listener = (LeaveActionListener) source;
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                LeaveDetailAdapter leaveList = listener.host;
                String teacherId = ((LeaveData) leaveList.items.get(index)).getTeacherId();
                String leaveRequestNo = ((LeaveData) leaveList.items.get(index)).getLeaveRequestNo();
                Dialog progressDialog = leaveList.progressDialog;
                progressDialog.show();
                ApprovalRequest request = new ApprovalRequest();
                request.setUserId(GlobalDeclarations.user_name);
                request.setModule("SAVE LEAVE APPROVAL DATA");
                request.setSchoolId(GlobalDeclarations.schoolId);
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setStatus("Cancelled");
                request.setRemarks("");
                request.setLeaveId(leaveRequestNo);
                request.setTeacherId(teacherId);
                new Gson().toJson(request);
                Context context = leaveList.context;
                Activity activity = (Activity) context;
                int messageId;
                // When online, the request is enqueued and the method returns at once, leaving the
                // progress dialog open for the callback built with the list and 2. When offline,
                // or when enqueueing throws, the progress dialog is closed here and an alert is
                // shown instead.
                if (Utils.isConnected(activity)) {
                    try {
                        app.network.ApiClient.getInstance().getService().saveLeaveApproval(request).enqueue(new app.response.ResponseCallback(leaveList, 2));
                        return;
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        context.getString(R.string.app_name);
                        messageId = com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again;
                    }
                } else {
                    progressDialog.dismiss();
                    context.getString(R.string.app_name);
                    messageId = com.ap.schoolattendance.R.string.please_connect_to_internet;
                }
                // The alert shows whichever message the failed branch above chose.
                Utils.showAlert(activity, context.getString(messageId), false);
                return;
            }
            // Kind 2 submits a mobile number: after the dialog closes, the trimmed text of the
            // activity's input is sent for the student at index, together with that student's
            // child id.
            case 2: {
                ClickHandler clickHandler = (ClickHandler) source;
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                StudentMobileNoCaptureActivity activity = (StudentMobileNoCaptureActivity) clickHandler.target;
                StudentMobileNoCaptureActivity.submitMobileNumber(activity, index, ((ChildsData) activity.allStudents.get(index)).getChildId(),
                        activity.mobileInput.getText().toString().trim());
                return;
            }
            // Kind 3 deletes the bank account at index; here source is the confirmation dialog and
            // target the activity, the reverse of the other kinds.
            case 3: {
                ShowBankDetails showBankDetails;

                Dialog dialog = (Dialog) source;
                showBankDetails = (ShowBankDetails) target;

                dialog.dismiss();
                ArrayList bankDetailslist = showBankDetails.detailsList;
                String delete_id = ((AccountDetail) bankDetailslist.get(index)).getId();
                // The activity's one progress dialog gets its message and is then shown while the
                // delete request runs.
                ProgressDialog progressDialog = showBankDetails.asyncDialog;
                progressDialog.setMessage("Please wait...");
                Dialog delDialog = showBankDetails.asyncDialog;
                delDialog.show();
                if (DialogUtils.isNetworkAvailable(showBankDetails)) {

                    String UserId = GlobalDeclarations.userid;
                    String sessionId = GlobalDeclarations.sessionId;
                    String schoolId = GlobalDeclarations.schoolId;
                    String version = GlobalDeclarations.version;
                    DeleteAccountDetailsRequest deleteRequest = new DeleteAccountDetailsRequest(UserId, sessionId, schoolId, version, "DELETE BANK DETAILS", delete_id);
                    try {
                        app.network.ApiClient.getInstance().getService().deleteBankDetails(deleteRequest).enqueue(new ShowBankDetailsCallback(showBankDetails, 0));
                    } catch (Exception e) {
                        Dialog delDialog1 = showBankDetails.asyncDialog;
                        // The dialog is closed only while it is showing and the activity is not
                        // finishing, so no dismiss runs against a window that is being torn down.
                        if (delDialog1.isShowing() && !showBankDetails.isFinishing()) {
                            Dialog delDialog2 = showBankDetails.asyncDialog;
                            delDialog2.dismiss();
                        }
                        showBankDetails.getString(com.ap.schoolattendance.R.string.app_name);
                        DialogUtils.showDialog(showBankDetails, "Something went wrong. Please try again", true);
                    }
                } else {
                    Dialog delDialog2 = showBankDetails.asyncDialog;
                    if (delDialog2.isShowing() && !showBankDetails.isFinishing()) {
                        Dialog delDialog3 = showBankDetails.asyncDialog;
                        delDialog3.dismiss();
                    }
                    showBankDetails.getString(com.ap.schoolattendance.R.string.app_name);
                    DialogUtils.showDialog(showBankDetails, "Please connect to internet to get the data", false);
                }
                return;
            }
            // Kind 4 removes the invitee at index from the activity's list and then refreshes that
            // list's adapter.
            case 4: {
                PtmInviteesActivity activity = (PtmInviteesActivity) source;
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                ArrayList invitees = activity.otherInvitees;
                // Removing by position shifts later invitees down by one, and the adapter is told
                // afterwards so the RecyclerView matches the shorter list.
                invitees.remove(index);
                activity.pendingCallback.notifyDataSetChanged();
                boolean empty = invitees.isEmpty();
                // The other invitees' list is hidden once the last one is removed.
                activity.otherInviteesRv.setVisibility(empty ? View.GONE : View.VISIBLE);

                return;
            }
            // Any other kind toggles the clicked row's checkbox and mirrors the new state in the
            // adapter's selection map, keyed by the first value of the row's pair. For example, an
            // unchecked row holding the pair (key, value) becomes checked and key maps to value; a
            // second click unchecks it and removes key.
            default: {
                MarksViewHolder viewHolder = (MarksViewHolder) source;
                MarksComparisonAdapter marksComparisonAdapter = (MarksComparisonAdapter) target;

                CompoundButton checkBox = viewHolder.checkBox;
                // XOR with true flips the current checked state.
                checkBox.setChecked(true ^ checkBox.isChecked());
                boolean booleanIsChecked = checkBox.isChecked();
                Object obKey = ((Pair) marksComparisonAdapter.items.get(index)).getFirst();
                Object obValue = ((Pair) marksComparisonAdapter.items.get(index)).getSecond();
                if (booleanIsChecked) {
                    marksComparisonAdapter.selection.map.put(obKey, obValue);
                } else {
                    marksComparisonAdapter.selection.map.remove(obKey);
                }
                return;
            }

        }

    }
}
