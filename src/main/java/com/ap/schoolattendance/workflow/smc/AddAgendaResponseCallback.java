/*
 * Receives the Retrofit results for the agenda screen: action 0 handles the reply to an agenda
 * submission, and any other action handles the download of the agenda list. Each path first
 * dismisses the progress dialog and then maps the outcome to a dialog. Network failures are mapped
 * by exception type; replies are mapped by their responseCode string, with 200 as success, 205 and
 * 302 sent to their own helpers, and anything else shown as the server message or a generic error.
 * A successful list download refills agendaItemsCache and rebuilds agendaNames, which the spinner
 * listener reads, and submission errors pass false to showDialogWithCallback while list errors
 * pass true.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.smc.SMCAgendaResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared as a raw Callback, so each branch casts response.body() to the type its request
 * returns; a failed cast is caught and shown as a generic error.
 */
public final class AddAgendaResponseCallback implements Callback {

    public final int action;
    public final AddAgendaActivity activity;

    public AddAgendaResponseCallback(AddAgendaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }



    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (action)
        {
            case 0:
                // The dialog is dismissed only if it exists, is showing and the activity is not
                // finishing, so nothing is done to the dialog of a closing activity.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it is tested first to get
                // the time-out text; other IO errors ask for a connection, and any other Throwable
                // asks the user to wait.
                Utils.showDialogWithCallback(this.activity, th instanceof SocketTimeoutException ? this.activity.getResources().getString(R.string.connection_time_out) : th instanceof IOException ? this.activity.getResources().getString(R.string.please_connect_to_internet) : this.activity.getResources().getString(R.string.please_wait_for_some_time), false);
                break;

            default:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // Same mapping as the submission path, differing only in the true flag.
                Utils.showDialogWithCallback(this.activity, th instanceof SocketTimeoutException ? this.activity.getResources().getString(R.string.connection_time_out) : th instanceof IOException ? this.activity.getResources().getString(R.string.please_connect_to_internet) : this.activity.getResources().getString(R.string.please_wait_for_some_time), true);

                break;


        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse responseData = (CommonResponse) response.body();
                    // A missing body or code, such as an error reply for which Retrofit leaves the
                    // body null, is reported as an unknown error.
                    if (responseData == null || responseData.getResponseCode() == null) {
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    } else if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);

                        // On success, the server message appears in a custom alert with only the
                        // yes button, whose ClickActionHandler receives code 25, this callback and
                        // the dialog.
                        Dialog alertDialog = TypedHolder.showCustomAlert(this.activity,responseData.getResponseMessage());

                        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button okayButton = alertDialog.findViewById(R.id.yes);
                        Button cancelButton = alertDialog.findViewById(R.id.no);
                        cancelButton.setVisibility(View.GONE);
                        okayButton.setOnClickListener(new ClickActionHandler(25, this, alertDialog));
                        return;

                    } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, responseData.getResponseMessage());
                        return;

                    } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(this.activity, responseData.getResponseMessage());
                        return;
                    } else if (responseData.getResponseMessage() != null) {
                        Utils.showDialogWithCallback(this.activity, responseData.getResponseMessage(), false);
                        return;
                    } else {
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a failed cast of the body,
                    // becomes the generic try-again message instead of a crash.
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }

            default:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    SMCAgendaResponse responseData = (SMCAgendaResponse) response.body();
                    if (responseData == null || responseData.getResponseCode() == null) {
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                        // All three lists are emptied first so that a repeated download does not
                        // stack copies of the previous agendas.
                        this.activity.agendaItemsCache.clear();
                        this.activity.subjectList.clear();
                        this.activity.agendaNames.clear();
                        this.activity.agendaItemsCache.addAll(responseData.getSmcAgendas());


                        // Saved agenda entries are appended to agendaItems, which is not cleared
                        // here, before the adapter is told to redraw.
                        if(activity.submittedAgendaData!=null && activity.submittedAgendaData.size()>0) {
                            activity.agendaItems.addAll(activity.submittedAgendaData);
                        }
                        activity.agendaAdapter.notifyDataSetChanged();


                        // subjectList collects every agenda name, one per row, duplicates
                        // included.
                        for (int i = 0; i < this.activity.agendaItemsCache.size(); i++) {

                            this.activity.subjectList.add(this.activity.agendaItemsCache.get(i).getAgenda());
                        }
                        this.activity.agendaNames.add("Select");
                        // Select stays first, and distinct keeps each name once in order of first
                        // appearance, comparing names exactly, case included.
                        this.activity.agendaNames.addAll((Collection<? extends String>) this.activity.subjectList.stream().distinct().collect(Collectors.toList()));
                        // Keep the free-text option as the last entry
                        for (int i = 0; i < this.activity.agendaNames.size(); i++) {
                            if (this.activity.agendaNames.get(i).equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?")) {
                                this.activity.agendaNames.remove(i);
                            }
                        }
                        // This is appended after the removal loop, so the catch-all option is
                        // present even when the response lacks it; agendas B, catch-all, B, C end
                        // up as Select, B, C, catch-all.
                        this.activity.agendaNames.add("ఇంకేమైనా వివరాలు ఉన్నాయా?");
                        return;
                    } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, responseData.getResponseMessage());
                        return;
                    } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(this.activity, responseData.getResponseMessage());
                        return;
                    } else if (responseData.getResponseMessage() != null) {
                        Utils.showDialogWithCallback(this.activity, responseData.getResponseMessage(), true);
                        return;
                    } else {
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
        }
    }
}
