/*
 * Receives the Retrofit results for the observations preview screen, with kind choosing how the
 * body is read. Kind 0 reads a TeacherWiseObservationDataResponse, stores its lists on the
 * activity and fills the drafts, planned and completed RecyclerViews. Any other kind reads a
 * CommonResponse and shows its message in a custom alert. Both paths first close the activity's
 * progress dialog, then branch on the string response code: 200 is success, 205 shows a dismiss
 * dialog, 302 a retry dialog and anything else a message dialog. Failures are sorted into timeout,
 * no-connection and other messages.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiModeAdapter;
import app.adapters.MultiTypeAdapter3;
import app.adapters2.ObservationsPreviewAdapter;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherWiseObservationDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreviewResponseCallback implements Callback
{
    /**
     * 0 selects the preview-data branch in onResponse; every other value selects the
     * CommonResponse branch. In onFailure both branches give the same result.
     */
    public final int kind;
    public final CalriNexObservationsPreviewActivity activity;
    
    public PreviewResponseCallback(CalriNexObservationsPreviewActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Call call, Throwable t)
    {
        switch (kind)
        {
            case 0:
                // The dialog is closed only if it exists, is showing and the activity is not
                // finishing, so a closing window's dialog is left alone.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // in the other order a timeout would show the connect-to-internet message.
                if (t instanceof SocketTimeoutException) {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), true);
                } else {
                    // Any other throwable, such as a body that could not be converted, ends here
                    // with the wait-for-some-time message.
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), true);
                }
                break;
            
            default:
                // Same guard as kind 0: skip the dismiss when the dialog is absent or hidden, or
                // when the activity is finishing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), true);
                } else {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_wait_for_some_time), true);
                }
                break;
        }
    }
    
    @Override
    public void onResponse(Call call, Response response)
    {
        String message;
        
        switch (kind)
        {
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // The cast is unchecked, so a body of another type throws ClassCastException,
                    // which the outer catch turns into the something-went-wrong dialog.
                    TeacherWiseObservationDataResponse preview = (TeacherWiseObservationDataResponse) response.body();
                    if (preview != null && preview.getResponseCode() != null)
                    {
                        // The code is a String compared without regard to case; a null body or
                        // null code skips all of this and shows the unknown-error dialog.
                        if (preview.getResponseCode().equalsIgnoreCase("200"))
                        {
                            // All six lists are emptied before refilling, so a section missing
                            // from this response shows as empty instead of keeping the previous
                            // load's rows.
                            activity.draftIds.clear();
                            activity.plannedIds.clear();
                            activity.completedIds.clear();
                            activity.completedObservations.clear();
                            activity.plannedObservations.clear();
                            activity.observationHistory.clear();
                            
                            // The drafts list goes into completedObservations, and the first
                            // entry's id becomes the global observationId. An empty or missing
                            // list leaves that global at its previous value.
                            if (preview.getDraftsObservationsList() != null && !preview.getDraftsObservationsList().isEmpty()) {
                                activity.completedObservations = preview.getDraftsObservationsList();
                                GlobalDeclarations.observationId = ((SubmittedPreviewData) activity.completedObservations.get(0)).getObservationId();
                            }
                            
                            // A null observation id is stored as an empty string, so later reads
                            // of newObservationId see a String rather than null.
                            activity.newObservationId = preview.getObservationId() != null ? preview.getObservationId() : "";
                            // Each non-empty list replaces the activity field with the response's
                            // own list object. The field is not filled entry by entry, so a later
                            // clear() on the field also empties that list.
                            if (preview.getQuestionsList() != null && !preview.getQuestionsList().isEmpty())
                                activity.draftIds = preview.getQuestionsList();
                            
                            if (preview.getSubQuestionsList() != null && !preview.getSubQuestionsList().isEmpty())
                            {
                                activity.plannedIds = preview.getSubQuestionsList();
                                // globalRecyclerData is shared app-wide; it is cleared and
                                // refilled only when sub-questions are present, so a response
                                // without them leaves the earlier entries in place.
                                GlobalDeclarations.globalRecyclerData.clear();
                                GlobalDeclarations.globalRecyclerData.addAll(activity.plannedIds);
                            }
                            
                            if (preview.getOptionsList() != null && !preview.getOptionsList().isEmpty())
                                activity.completedIds = preview.getOptionsList();
                            
                            if (preview.getCompletedObservationsList() != null && !preview.getCompletedObservationsList().isEmpty())
                                activity.observationHistory = preview.getCompletedObservationsList();
                            
                            if (preview.getNextObservationsList() != null && !preview.getNextObservationsList().isEmpty())
                                activity.plannedObservations = preview.getNextObservationsList();
                            
                            // This inner try covers only the view setup. If it fails, the lists
                            // above are already stored on the activity and only the dialog shows.
                            try {
                                // Each section follows the same rule: a non-empty list gets a new
                                // LinearLayoutManager and adapter, its RecyclerView is shown and
                                // its empty-text view hidden; an empty list does the reverse. For
                                // example, no drafts hides draftsObservationsRv and shows
                                // noDraftsTv.
                                if (!activity.completedObservations.isEmpty())
                                {
                                    ObservationsPreviewAdapter observationsPreviewAdapter = new ObservationsPreviewAdapter(
                                            activity, activity.completedObservations, new CallbackDispatcher(activity, 11), activity, activity);
                                    activity.draftsObservationsRv.setLayoutManager(new LinearLayoutManager(activity));
                                    activity.draftsObservationsRv.setAdapter(observationsPreviewAdapter);
                                    activity.draftsObservationsRv.setVisibility(View.VISIBLE);
                                    activity.noDraftsTv.setVisibility(View.GONE);
                                }
                                else
                                {
                                    activity.draftsObservationsRv.setVisibility(View.GONE);
                                    activity.noDraftsTv.setVisibility(View.VISIBLE);
                                }
                                
                                // The planned section binds plannedObservations, which holds the
                                // response's next-observations list.
                                if (!activity.plannedObservations.isEmpty())
                                {
                                    MultiTypeAdapter3 mAdapterQuestionsList = new MultiTypeAdapter3(
                                            activity, activity.plannedObservations, 11);
                                    activity.plannedObservationsRv.setLayoutManager(new LinearLayoutManager(activity));
                                    activity.plannedObservationsRv.setAdapter(mAdapterQuestionsList);
                                    activity.plannedObservationsRv.setVisibility(View.VISIBLE);
                                    activity.noPlannedVisitTv.setVisibility(View.GONE);
                                }
                                else
                                {
                                    activity.plannedObservationsRv.setVisibility(View.GONE);
                                    activity.noPlannedVisitTv.setVisibility(View.VISIBLE);
                                }
                                
                                // The completed section binds observationHistory, which holds the
                                // response's completed-observations list.
                                if (!activity.observationHistory.isEmpty())
                                {
                                    MultiModeAdapter multiModeAdapter = new MultiModeAdapter(
                                            activity, activity.observationHistory, activity);
                                    activity.completedObservationsRv.setLayoutManager(new LinearLayoutManager(activity));
                                    activity.completedObservationsRv.setAdapter(multiModeAdapter);
                                    activity.completedObservationsRv.setVisibility(View.VISIBLE);
                                    activity.noCompletedVisitTv.setVisibility(View.GONE);
                                }
                                else
                                {
                                    activity.completedObservationsRv.setVisibility(View.GONE);
                                    activity.noCompletedVisitTv.setVisibility(View.VISIBLE);
                                }
                            }
                            catch (Exception e)
                            {
                                message = activity.getString(R.string.app_name);
                                String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                                Utils.showDialogWithCallback(activity, errorMessage, true);
                            }
                        }
                        else
                        {
                            // A code of 205 shows the server message in a dismiss dialog, and 302
                            // shows it in a retry dialog.
                            if (preview.getResponseCode().equalsIgnoreCase("205"))
                                Utils.showDialogDismiss(activity, preview.getResponseMessage());
                            else if (preview.getResponseCode().equalsIgnoreCase("302"))
                            {
                                message = activity.getString(R.string.app_name);
                                Utils.showDialogRetry(activity, preview.getResponseMessage());
                            }
                            else
                            {
                                message = activity.getString(R.string.app_name);
                                // The server message is shown when the code is 305 or the message
                                // is non-null; otherwise the unknown-error text is used. For
                                // example, code "500" with message "Busy" shows "Busy", and code
                                // "500" with a null message shows unknown_error_occurred.
                                message = (preview.getResponseCode().equalsIgnoreCase("305") || preview.getResponseMessage() != null) ? preview.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, message, true);
                            }
                        }
                    }
                    else
                    {
                        message = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message, true);
                    }
                }
                catch (Exception e) {
                    message = activity.getString(R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, true);
                }
                break;
             
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // As in kind 0, a body of another type throws here and is caught below.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        // Only code 200 shows the custom alert; the other codes follow the same
                        // 205, 302 and fallback rules as the preview branch.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200"))
                        {
                            new TypedHolder(11);
                            // The alert is built by the static showCustomAlert with the server's
                            // message, and its window background is set transparent.
                            Dialog dialogSomethingWentWrongTryAgainLater = TypedHolder.showCustomAlert(activity, commonResponse.getResponseMessage());
                            dialogSomethingWentWrongTryAgainLater.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            AppCompatButton BtnOk = dialogSomethingWentWrongTryAgainLater.findViewById(R.id.yes);
                            AppCompatButton btnno = dialogSomethingWentWrongTryAgainLater.findViewById(R.id.no);
                            // Only the yes button stays visible, so closing the alert goes through
                            // the ActionClickListener built with 13, this callback and the dialog.
                            btnno.setVisibility(View.GONE);
                            BtnOk.setOnClickListener(new ActionClickListener(13, this, dialogSomethingWentWrongTryAgainLater));
                        }
                        else
                        {
                            // Same handling as kind 0: 205 shows a dismiss dialog and 302 a retry
                            // dialog, both with the server's message.
                            if (commonResponse.getResponseCode().equalsIgnoreCase("205"))
                                Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                            else if (commonResponse.getResponseCode().equalsIgnoreCase("302"))
                            {
                                message = activity.getString(R.string.app_name);
                                Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                            }
                            else
                            {
                                message = activity.getString(R.string.app_name);
                                // Same rule as kind 0: use the server message when the code is 305
                                // or the message is non-null, otherwise use the unknown-error
                                // text.
                                message = (commonResponse.getResponseCode().equalsIgnoreCase("305") || commonResponse.getResponseMessage() != null) ? commonResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, message, true);
                            }
                        }
                    }
                    else
                    {
                        // A null body or a null response code lands here and shows the
                        // unknown-error message.
                        message = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message, true);
                    }
                }
                catch (Exception e) {
                    // Catches failures in the cast and in building the alert, showing the generic
                    // try-again message.
                    message = activity.getString(R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, true);
                }
                break;
        }
    }
}
