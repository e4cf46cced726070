/*
 * Routes the result of a Retrofit request to whichever screen or background job started it,
 * picking the behaviour from the integer mode. Mode 0 marks a notification read in a
 * MultiModeAdapter, 1 handles feedback options for a CompletedPreviewAdapter, 2 removes a class
 * mapping in ClassTeacherMappingActivity, 3 confirms a TabletQRScan submission, and any other
 * value reports a background attendance upload from StudentAttendanceSubmissionWorker. The target,
 * payload and position set at construction are read by both callback methods. In the screen modes
 * the callbacks dismiss a progress dialog and show a message; in the worker mode they post a
 * notification instead. In onResponse the server's string response code, compared
 * case-insensitively, decides whether the result is applied or only a message is shown.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubResponse;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.FCMStatusResponse;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.ServiceResponse;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;
import com.ap.schoolattendance.workflow.TabletQRScan;
import com.ap.schoolattendance.workmanager.StudentAttendanceSubmissionWorker;

import app.adapters2.CompletedPreviewAdapter;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so response.body() is an Object and every branch casts it to the response type its
 * mode expects; a body of another type throws ClassCastException, which is caught only in the
 * branches wrapped in try.
 */
public final class CallbackDispatcher implements Callback {
    /**
     * Object the callback acts on; each branch casts it unchecked, so its runtime class must match
     * mode or the first cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Per mode: a NotificationViewHolder in 0, a String in 1 and 3, a MappedClass in 2, and an
     * ArrayList of StudentsDatumSub in the worker branch.
     */
    public final Object payload;
    /**
     * Row index: into holder.items in mode 0, into filteredMappedClasses and the adapter in mode
     * 2, and into the worker's classSections in the worker branch; modes 1 and 3 only pass it on.
     */
    public final int position;
    /**
     * Selects the switch branch in both callbacks; values 0 to 3 have their own branch and every
     * other value is treated as the worker case.
     */
    public final int mode;


    /**
     * Takes position before payload; it stores the same four fields as the Serializable
     * constructor, so the two differ only in argument order and the static type of the payload.
     */
    public CallbackDispatcher(Object target, int position, Object payload,int mode) {
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.mode = mode;
    }

    /**
     * Same state as the other constructor, with a Serializable payload passed before position.
     */
    public CallbackDispatcher(Object target,  Serializable serializable,int position,int mode) {
        this.target = target;
        this.payload = serializable;
        this.position = position;
        this.mode = mode;

    }

    /**
     * Retrofit calls this when no HTTP response arrived, for example on a network error; it gets
     * no body, so only the Throwable's type shapes the message.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        String message;
        // Each screen branch dismisses its progress dialog before showing a message, so the
        // spinner never stays up behind the error dialog.
        switch (mode){
            case 0:
                ((ProgressDialog) ((MultiModeAdapter) target).secondaryItems).dismiss();
                break;
            case 1:
                CompletedPreviewAdapter completedPreviewAdapter = (CompletedPreviewAdapter) target;
                // The dialog is dismissed only if it exists, is showing and the activity is not
                // finishing, because dismissing a dialog whose window is already gone can throw.
                if (completedPreviewAdapter.progressDialog != null && completedPreviewAdapter.progressDialog.isShowing() && !completedPreviewAdapter.activity.isFinishing()) {
                    completedPreviewAdapter.progressDialog.dismiss();
                }

                // SocketTimeoutException is a subclass of IOException, so this test must come
                // before the IOException test or timeouts would get the connect-to-internet text.
                if (t instanceof SocketTimeoutException) {
                    completedPreviewAdapter.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = completedPreviewAdapter.activity.getResources().getString(R.string.connection_time_out);

                } else if (t instanceof IOException) {
                    completedPreviewAdapter.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // Any other IOException, such as an unreachable host, is reported as missing
                    // connectivity.
                    message = completedPreviewAdapter.activity.getResources().getString(R.string.please_connect_to_internet);

                } else {
                    completedPreviewAdapter.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // Non-IO failures, such as an error while parsing the body, fall to a generic
                    // ask-to-wait message.
                    message = completedPreviewAdapter.activity.getResources().getString(R.string.please_wait_for_some_time);

                }

                // Mode 1 passes true as the last argument, while modes 2 and 3 pass false.
                Utils.showDialogWithCallback(completedPreviewAdapter.activity, message, true);

                break;
            case 2:

                // Same dismiss-then-classify pattern as mode 1, using the activity's own
                // progressDialog field.
                ClassTeacherMappingActivity activity= (ClassTeacherMappingActivity) target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                if (t instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.connection_time_out);

                } else if (t instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.please_connect_to_internet);

                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.please_wait_for_some_time);

                }

                Utils.showDialogWithCallback(activity, message, false);

                break;
            case 3:
                // Same pattern again for the QR scan screen.
                TabletQRScan tqrScan = (TabletQRScan) target;
                if (tqrScan.progressDialog != null && tqrScan.progressDialog.isShowing() && !tqrScan.isFinishing()) {
                    tqrScan.progressDialog.dismiss();
                }

                if (t instanceof SocketTimeoutException) {
                    tqrScan.getString(com.ap.schoolattendance.R.string.app_name);
                    message = tqrScan.getResources().getString(R.string.connection_time_out);

                } else if (t instanceof IOException) {
                    tqrScan.getString(com.ap.schoolattendance.R.string.app_name);
                    message = tqrScan.getResources().getString(R.string.please_connect_to_internet);

                } else {
                    tqrScan.getString(com.ap.schoolattendance.R.string.app_name);
                    message = tqrScan.getResources().getString(R.string.please_wait_for_some_time);

                }

                Utils.showDialogWithCallback(tqrScan, message, false);

                break;
            default:
                // Worker branch: no dialog exists, so the outcome is reported as a system
                // notification; a timeout gets its own wording and every other failure shares one
                // message.
                if (t instanceof SocketTimeoutException) {
                    // Returns without a notification when classSections is null or empty;
                    // otherwise position must be a valid index, and entries 0 and 1 are joined
                    // with no separator, so class "6" and section "A" read "class :6A".
                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                        return;
                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                            getString(com.ap.schoolattendance.R.string.app_name), "Connection time out. Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                } else {
                    // Same guard as the timeout case; the text differs only in asking the user to
                    // wait and resubmit.
                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                        return;
                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                            getString(com.ap.schoolattendance.R.string.app_name), "Please wait for sometime and try submitting manually. Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ".");
                }
                // The guards return from onFailure outright, which ends the method the same way
                // this break does.
                break;
        }

        }

    /**
     * Retrofit calls this for any HTTP response, including error statuses, where body() is null;
     * the server's own response code inside the body then decides success.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                // The adapter supplies the notification list, the context and the progress dialog;
                // payload is the row's view holder, which is updated in place.
                MultiModeAdapter holder= (MultiModeAdapter) target;
                // Index into holder.items of the notification being marked as read.
                int id = position;
                ((ProgressDialog) holder.secondaryItems).dismiss();
                // A null body leaves the row unchanged and shows no message; only the progress
                // dialog is closed.
                if (response.body() != null) {
                    // A null response code is checked first so equalsIgnoreCase is never called on
                    // null.
                    if (((FCMStatusResponse) response.body()).getResponseCode() != null && ((FCMStatusResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        // The item's status is set to READ in the list as well, so the row keeps
                        // its read state when it is bound again.
                        String s = ((NotificationList) holder.items.get(id)).getNotificationMessage();
                        ((NotificationList) holder.items.get(id)).setStatus("READ");

                        // "$^" separates the notification text from an underlined link part
                        int index = s.indexOf("$^");

                        // With a marker, the text before it becomes the message and the text after
                        // it the underlined link; for "Fee due$^View", index is 7, listType is
                        // "Fee due" and extra is substring(9), "View".
                        if (index != -1) {
                            holder.listType = s.substring(0, index);

                            // The offset is index + 2 because the marker is two characters long
                            // and must not appear in the link text.
                            holder.extra = s.substring(index + 2);
                            ((NotificationViewHolder)payload).notifMessage.setText((String) holder.listType);

                            // The underline spans the whole link text, from 0 to its length, with
                            // no span flags.
                            SpannableString text = new SpannableString((String) holder.extra);
                            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                            ((NotificationViewHolder)payload).notifURL.setText(text);
                            ((NotificationViewHolder)payload).notifURL.setVisibility(View.VISIBLE);
                            ((NotificationViewHolder)payload).viewEyeImg.setVisibility(View.VISIBLE);
                            ((NotificationViewHolder)payload).notifTitle.setTypeface(((NotificationViewHolder)payload).notifTitle.getTypeface(), Typeface.NORMAL);
                            // The read colour replaces the card background and the title drops to
                            // normal weight, giving the row its read look.
                            int all = ((Context) holder.context).getResources().getColor(R.color.after_read);
                            ((NotificationViewHolder)payload).notificationCard.setBackgroundColor(all);

                        } else {
                            ((NotificationViewHolder)payload).notifMessage.setText(((NotificationList) holder.items.get(id)).getNotificationMessage());
                            ((NotificationViewHolder)payload).viewEyeImg.setVisibility(View.VISIBLE);
                            ((NotificationViewHolder)payload).notifTitle.setTypeface(((NotificationViewHolder)payload).notifTitle.getTypeface(), Typeface.NORMAL);
                            // Without a marker the full text is shown and the link view is set to
                            // GONE, so a link shown earlier in this reused view does not remain.
                            int all = ((Context) holder.context).getResources().getColor(R.color.after_read);
                            ((NotificationViewHolder)payload).notificationCard.setBackgroundColor(all);
                            ((NotificationViewHolder)payload).notifURL.setVisibility(View.GONE);

                        }
                    } else if (((FCMStatusResponse) response.body()).getResponseCode() != null && ((FCMStatusResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        // Response code 205 only shows the server's message in a dismissable
                        // dialog and leaves the row unread.
                        Utils.showDialogDismiss(((Activity) holder.context), ((FCMStatusResponse) response.body()).getResponseMessage());
                    } else {
                        // Any other code falls through to a dialog from showDialogFinishAll, with
                        // the server's message if one is present.
                        String msg;
                        if (response.body() != null && ((FCMStatusResponse) response.body()).getResponseMessage() != null) {
                            ((Context) holder.context).getString(com.ap.schoolattendance.R.string.app_name);
                            msg = ((FCMStatusResponse) response.body()).getResponseMessage();
                        } else {
                            ((Context) holder.context).getString(com.ap.schoolattendance.R.string.app_name);
                            // With no server message, a localized unknown-error text is used
                            // instead.
                            msg = ((Context) holder.context).getString(R.string.unknown_error_occurred);
                        }
                        Utils.showDialogFinishAll(((Activity) holder.context), msg);

                    }
                }
                break;
            case 1:
                // Mode 1 handles feedback form options; payload is a String that is passed on
                // unchanged when saving.
                CompletedPreviewAdapter completedPreviewAdapter= (CompletedPreviewAdapter) target;

                if (completedPreviewAdapter.progressDialog != null && completedPreviewAdapter.progressDialog.isShowing() && !completedPreviewAdapter.activity.isFinishing()) {
                    completedPreviewAdapter.progressDialog.dismiss();
                }
                // The try turns any failure, such as a body of the wrong type or an exception
                // while saving, into the generic something-went-wrong dialog.
                try {
                    FeedbackFormOptionsResponse mResponseGetModuleStatus = ((FeedbackFormOptionsResponse) response.body());
                    // A null body or null code skips the code checks and shows the unknown-error
                    // dialog at the outer else.
                    if (mResponseGetModuleStatus != null && mResponseGetModuleStatus.getResponseCode() != null) {

                        if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("200")) {
                            // On 200 the static saveFeedbackOptions receives the adapter, the
                            // parsed response, the String payload and position, and applies the
                            // options from there.
                            CompletedPreviewAdapter.saveFeedbackOptions(((CompletedPreviewAdapter)target),mResponseGetModuleStatus, (String) this.payload, position);

                        } else if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 shows the server text in a plain dismissable dialog.
                            Utils.showDialogDismiss(((CompletedPreviewAdapter) target).activity, mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("302")) {
                            ((CompletedPreviewAdapter) target).activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // 302 shows the server text in a retry dialog.
                            Utils.showDialogRetry(((CompletedPreviewAdapter) target).activity, mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("305")) {
                            ((CompletedPreviewAdapter) target).activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // 305 shows the message with false as the last argument, unlike the
                            // codes after it, which pass true.
                            Utils.showDialogWithCallback(((CompletedPreviewAdapter) target).activity, mResponseGetModuleStatus.getResponseMessage(),false);

                        } else if (mResponseGetModuleStatus.getResponseMessage() != null) {
                            ((CompletedPreviewAdapter) target).activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Any other code with a message shows that message; a missing message
                            // falls to the unknown-error text below.
                            Utils.showDialogWithCallback(((CompletedPreviewAdapter) target).activity, mResponseGetModuleStatus.getResponseMessage(),true);

                        } else {
                            ((CompletedPreviewAdapter) target).activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(((CompletedPreviewAdapter) target).activity, ((CompletedPreviewAdapter) target).activity.getResources().getString(R.string.unknown_error_occurred),true);
                        }

                    } else {
                        ((CompletedPreviewAdapter) target).activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // Reached when the body or its response code is null.
                        Utils.showDialogWithCallback(((CompletedPreviewAdapter) target).activity, ((CompletedPreviewAdapter) target).activity.getResources().getString(R.string.unknown_error_occurred),true);
                    }
                } catch (Exception e) {
                    completedPreviewAdapter.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // The catch uses its own something-went-wrong text rather than the
                    // unknown-error text.
                    Utils.showDialogWithCallback(completedPreviewAdapter.activity, completedPreviewAdapter.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again),true);
                }

                break;
            case 2:
                // Mode 2 removes one class mapping on success; payload is the MappedClass that was
                // removed and position is its row in the filtered list.
                ClassTeacherMappingActivity activity= (ClassTeacherMappingActivity) target;

                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // The body is read as a ServiceResponse; a body of another type throws here
                    // and lands in the catch.
                    ServiceResponse mResponseGetModuleStatus = ((ServiceResponse) response.body());
                    if (mResponseGetModuleStatus != null && mResponseGetModuleStatus.getResponseCode() != null) {

                        if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("200")) {

                            // position is an int, so List.remove(int) drops the row at that index
                            // rather than searching for an equal object.
                            if (activity.filteredMappedClasses != null) {
                                activity.filteredMappedClasses.remove(position);
                            }
                            // The same mapping is then found in the unfiltered list by matching
                            // class, medium and tagged teacher ids, ignoring case; the first match
                            // is removed, and index stays -1 when none matches.
                            int index = -1;
                            if (activity.allMappedClasses != null) {
                                for (int i = 0; i < activity.allMappedClasses.size(); i++) {
                                    // A null id on the payload throws NullPointerException here,
                                    // which the catch reports as something went wrong.
                                    if (((MappedClass) payload).getClassId().equalsIgnoreCase(activity.allMappedClasses.get(i).getClassId()) &&
                                            ((MappedClass) payload).getMediumId().equalsIgnoreCase(activity.allMappedClasses.get(i).getMediumId()) &&
                                            ((MappedClass) payload).getTaggedTeacherId().equalsIgnoreCase(activity.allMappedClasses.get(i).getTaggedTeacherId())) {
                                        index = i;
                                        break;
                                    }
                                }

                                // Guard against the -1 sentinel so nothing is removed when there
                                // was no match.
                                if (index >= 0)
                                    activity.allMappedClasses.remove(index);
                            }

                            // The adapter is told after the list has changed, so its item count
                            // already reflects the removal when it animates the row out.
                            if (activity.mappedClassAdapter != null) {
                                activity.mappedClassAdapter.notifyItemRemoved(position);
                                // When the last row goes, the error layout replaces the list and
                                // the adapter is detached and cleared, so later code sees no
                                // adapter.
                                if (activity.filteredMappedClasses.size() == 0) {
                                    activity.errorLayout.setVisibility(View.VISIBLE);
                                    activity.mappedClassesRecycler.setVisibility(View.GONE);
                                    activity.mappedClassesRecycler.setAdapter(null);
                                    activity.mappedClassAdapter = null;
                                }
                            }

                        } else if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 shows the server text in a dismissable dialog and leaves both
                            // lists unchanged.
                            Utils.showDialogDismiss(activity, mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // 302 offers a retry dialog.
                            Utils.showDialogRetry(activity, mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Other codes show the server message, or the unknown-error text below
                            // if it is null.
                            Utils.showDialogWithCallback(activity, mResponseGetModuleStatus.getResponseMessage(),false);

                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred),false);
                        }

                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // A null body or null code gets the unknown-error dialog.
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred),false);
                    }
                } catch (Exception e) {
                    // This catch uses showDialogForContext, unlike the catches in modes 1 and 3.
                    Utils.showDialogForContext(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                }

                break;
            case 3:
                // Mode 3 confirms a QR scan submission; payload is a String handed to the
                // confirmation handler.
                TabletQRScan tqrScan= (TabletQRScan) target;

                if (tqrScan.progressDialog != null && tqrScan.progressDialog.isShowing() && !tqrScan.isFinishing()) {
                    tqrScan.progressDialog.dismiss();
                }

                try {
                    CommonResponse mResponseGetModuleStatus = new CommonResponse();
                    mResponseGetModuleStatus = ((CommonResponse) response.body());
                    // Each code test below is reached only with a non-null body; a null body goes
                    // to the unknown-error dialog at the end.
                    if (mResponseGetModuleStatus != null) {

                        if (mResponseGetModuleStatus.getResponseCode() != null && mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("200")) {

                            // TypedHolder is created with the value 11, and its showCustomAlert
                            // builds the confirmation dialog from the server message.
                            TypedHolder typedHolder = new TypedHolder(11);

                            final Dialog dialog = typedHolder.showCustomAlert(((TabletQRScan) target),mResponseGetModuleStatus.getResponseMessage());
                            // The window background is made transparent so only the dialog
                            // layout's own shape shows.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yesButton = (Button) dialog.findViewById(R.id.yes);
                            Button noButton = (Button) dialog.findViewById(R.id.no);
                            // Only the yes button is offered, so the user must acknowledge with
                            // it.
                            noButton.setVisibility(View.GONE);
                            // The yes tap goes to ClickHandler3 with this dispatcher, the String
                            // payload, position, the dialog and the value 3.
                            yesButton.setOnClickListener(new ClickHandler3(this, (String)payload,position,dialog, 3));

                        } else if (mResponseGetModuleStatus.getResponseCode() != null && mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 only shows the server message in a dismissable dialog.
                            Utils.showDialogDismiss(((TabletQRScan) target), mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus != null && mResponseGetModuleStatus.getResponseCode() != null && mResponseGetModuleStatus.getResponseCode().equalsIgnoreCase("302")) {
                            ((TabletQRScan) target).getString(com.ap.schoolattendance.R.string.app_name);
                            // 302 offers a retry dialog.
                            Utils.showDialogRetry(((TabletQRScan) target), mResponseGetModuleStatus.getResponseMessage());

                        } else if (mResponseGetModuleStatus != null && mResponseGetModuleStatus.getResponseCode() != null) {

                            // Any other non-null code shows the server message, or the
                            // unknown-error text when the message is null.
                            if (mResponseGetModuleStatus.getResponseMessage() != null) {
                                ((TabletQRScan) target).getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(((TabletQRScan) target), mResponseGetModuleStatus.getResponseMessage(),false);

                            } else {
                                ((TabletQRScan) target).getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(((TabletQRScan) target), ((TabletQRScan) target).getResources().getString(R.string.unknown_error_occurred),false);
                            }
                        } else {
                            ((TabletQRScan) target).getString(com.ap.schoolattendance.R.string.app_name);
                            // Reached when the body has a null response code.
                            Utils.showDialogWithCallback(((TabletQRScan) target), ((TabletQRScan) target).getResources().getString(R.string.unknown_error_occurred),false);
                        }

                    } else {
                        ((TabletQRScan) target).getString(com.ap.schoolattendance.R.string.app_name);
                        // Reached when there is no body at all.
                        Utils.showDialogWithCallback(((TabletQRScan) target), ((TabletQRScan) target).getResources().getString(R.string.unknown_error_occurred),false);
                    }
                } catch (Exception e) {
                    tqrScan.getString(com.ap.schoolattendance.R.string.app_name);
                    // Any exception, including a body of the wrong type or a failure while
                    // building the dialog, ends in this message.
                    Utils.showDialogWithCallback(tqrScan, tqrScan.getResources().getString(R.string.Something_went_wrong_Please_Try_again),false);
                }

                break;
            // Worker branch: the outcome of one class-section upload is reported by notification
            // and, on success, written to the worker's database.
            default:
                try {
                    AttDataSubResponse studentsDatumSub = new AttDataSubResponse();
                    if (response.body() != null) {
                        AttDataSubResponse res = (AttDataSubResponse) response.body();

                        // Code, message and image URL must all be present; if any is null, the
                        // response is treated as server overload.
                        if (res.getResponseCode() != null && res.getResponseMessage() != null && res.getImageUrl() != null) {
                            // Non-200 codes only notify; 302 asks the user to update the app,
                            // while 205 and every other code ask them to log in and submit
                            // manually.
                            if (!res.getResponseCode().equalsIgnoreCase("200")) {
                                if (response.body() != null && ((AttDataSubResponse) (response.body())).getResponseCode().equalsIgnoreCase("205")) {
                                    // Every notification is guarded the same way: with no class
                                    // sections the method returns silently, since the text needs
                                    // the class and section at position.
                                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                                        return;
                                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                            getString(com.ap.schoolattendance.R.string.app_name), ((AttDataSubResponse) response.body()).getResponseMessage() +  ". Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                                } else if (response.body() != null && ((AttDataSubResponse) (response.body())).getResponseCode().equalsIgnoreCase("302")) {
                                    // The 302 notification asks the user to update the app, unlike
                                    // the others.
                                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                                        return;
                                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                            getString(com.ap.schoolattendance.R.string.app_name), ((AttDataSubResponse) response.body()).getResponseMessage() +  ". Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please update the app submit manually");
                                } else {
                                    // Codes other than 205 and 302 get the same login-and-submit
                                    // text as 205, prefixed with the server message.
                                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                                        return;
                                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                            getString(com.ap.schoolattendance.R.string.app_name), ((AttDataSubResponse) response.body()).getResponseMessage() +  ". Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                                }
                            } else {
                                // On 200 the class and section in the first payload entry are
                                // marked submitted, then the attendance list is stored with class
                                // and section from classSections[position] and meal totals from
                                // the first entry; an empty payload throws and is reported as a
                                // failure.
                                try {
                                    ((StudentAttendanceSubmissionWorker) target).db.markStudentDetailsSubmitted(((ArrayList<StudentsDatumSub>) payload).get(0).getClass_(), ((ArrayList<StudentsDatumSub>) payload).get(0).getSectionId());
                                    ((StudentAttendanceSubmissionWorker) target).db.updateStudentAttendance(((ArrayList<StudentsDatumSub>) payload), ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0), ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1), ((ArrayList<StudentsDatumSub>) payload).get(0).getTotalEggs(), ((ArrayList<StudentsDatumSub>) payload).get(0).getTotalChikki(), ((ArrayList<StudentsDatumSub>) payload).get(0).getTotalRagiJava());

                                    // The success notification names the class and section; it is
                                    // skipped when classSections is null or empty.
                                    if (((StudentAttendanceSubmissionWorker) target).classSections != null && ((StudentAttendanceSubmissionWorker) target).classSections.size() > 0)
                                        ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                                getString(com.ap.schoolattendance.R.string.app_name), "Student Attendance successfully submitted for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1));
                                } catch (Exception e) {
                                    // If marking succeeds but the update throws, the mark is kept
                                    // and the user is still told the submission failed.
                                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                                        return;
                                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                            getString(com.ap.schoolattendance.R.string.app_name), "Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                                }
                            }

                        } else {
                            // Reached when the code, message or image URL is null.
                            if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                                return;
                            ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                    getString(com.ap.schoolattendance.R.string.app_name), "Server resources are fully loaded. Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                        }

                    } else {
                        // A null body gets the same overload notification as missing fields.
                        if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                            return;
                        ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                                getString(com.ap.schoolattendance.R.string.app_name), "Server resources are fully loaded. Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(1) + ". Please login and submit manually");
                    }
                } catch (Exception e) {
                    // Outer catch for anything thrown outside the inner try, such as a body of the
                    // wrong type.
                    if (((StudentAttendanceSubmissionWorker) target).classSections == null || ((StudentAttendanceSubmissionWorker) target).classSections.size() <= 0)
                        return;
                    ((StudentAttendanceSubmissionWorker) target).showNotification(((StudentAttendanceSubmissionWorker) target).context.getResources().
                            getString(com.ap.schoolattendance.R.string.app_name), "Students Attendance Submission failed for class :" + ((StudentAttendanceSubmissionWorker) target).classSections.get(position).get(0) + ((((StudentAttendanceSubmissionWorker) target).classSections.get(position)).get(1)) + ". Please login and submit manually");
                }
                // Breaks out after every worker outcome; the guards return earlier only when there
                // are no class sections.
                break;
        }
    }

}
