/*
 * Retrofit callback for the teaching-methods screen with two modes. Mode 0 handles the reply to a
 * submission (SubmissionResponse). Any other mode handles loading the list of methods
 * (TeachingMethodsResponse): it fills activity.items and attaches a MultiViewTypeAdapter to the
 * recycler view. Each path first dismisses activity.progressDialog, then shows a dialog chosen by
 * the response code. Code 200 means success or data, 202 opens Utils.showDialogRetry, and 205
 * shows the server message. Any other code shows the server message or a general error. The button
 * handlers, PeriodsClickListener and DialogClickHandler, get this callback and a number that tells
 * them which dialog was tapped.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsResponse;
import com.ap.schoolattendance.R;

import app.adapters.MultiViewTypeAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeachingMethodsCallback implements Callback {
    /**
     * 0 for the submission reply; any other value for the list load.
     */
    public final int mode;
    public final TeachingMethodsActivity activity;

    public TeachingMethodsCallback(TeachingMethodsActivity teachingMethodsActivity, int i2) {
        this.mode = i2;
        this.activity = teachingMethodsActivity;
    }


    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 0:
                // Mode 0 reports every failure the same way, whatever the cause.
                this.activity.progressDialog.dismiss();
                Utils.showDialogForContext(this.activity, "Data Submission Failed, please try again");
                return;
            default:
                this.activity.progressDialog.dismiss();
                // SocketTimeoutException is a subclass of IOException, so it must be checked
                // first; otherwise timeouts would show the no-internet message.
                if (th instanceof SocketTimeoutException) {
                    androidx.appcompat.app.AlertDialog.Builder timeoutBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    timeoutBuilder.setCancelable(false);
                    timeoutBuilder.setTitle(R.string.app_name);
                    timeoutBuilder.setMessage(com.ap.schoolattendance.R.string.connection_time_out);
                    // DialogClickHandler codes 5, 6 and 7 mark the timeout, connection and
                    // other-failure dialogs.
                    timeoutBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 5));
                    timeoutBuilder.show();
                    return;
                }
                if (th instanceof IOException) {
                    androidx.appcompat.app.AlertDialog.Builder connectionBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    connectionBuilder.setCancelable(false);
                    connectionBuilder.setTitle(R.string.app_name);
                    connectionBuilder.setMessage(com.ap.schoolattendance.R.string.please_connect_to_internet);
                    connectionBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 6));
                    connectionBuilder.show();
                    return;
                }
                androidx.appcompat.app.AlertDialog.Builder waitBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                waitBuilder.setCancelable(false);
                waitBuilder.setTitle(R.string.app_name);
                waitBuilder.setMessage(com.ap.schoolattendance.R.string.please_wait_for_some_time);
                waitBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 7));
                waitBuilder.show();
                return;

        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        AlertDialog.Builder builder;
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies, which sends them to the general
                // failure dialog below.
                SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
                // Success needs both the message "SUCCESS" and the code "200". For example, code
                // "200" with message "Saved" is not success. It fails the 202 and 205 checks too
                // and ends in the message dialog with code 2.
                if (submissionResponse == null || !"SUCCESS".equalsIgnoreCase(submissionResponse.getResponseMessage()) || !"200".equalsIgnoreCase(submissionResponse.getResponseCode())) {
                    // A null code or body passes on to the next check instead of throwing.
                    if (submissionResponse == null || submissionResponse.getResponseCode() == null || !submissionResponse.getResponseCode().equalsIgnoreCase("202")) {
                        if (submissionResponse == null || submissionResponse.getResponseCode() == null || !submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // PeriodsClickListener code 3 is used when no message exists, so the
                            // fixed failure text is shown; code 2 shows the server's own message.
                            if (submissionResponse == null || submissionResponse.getResponseMessage() == null) {
                                new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.app_name)).setMessage("Data Submission Failed, please try again").setCancelable(false).setPositiveButton("OK", new PeriodsClickListener(this, 3)).show();
                                return;
                            } else {
                                new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.app_name)).setMessage(submissionResponse.getResponseMessage()).setCancelable(false).setPositiveButton("OK", new PeriodsClickListener(this, 2)).show();
                                return;
                            }
                        } else {
                            // Code 205 shows the server message with PeriodsClickListener code 1.
                            new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage(submissionResponse.getResponseMessage()).setPositiveButton("Ok", new PeriodsClickListener(this, 1)).show();
                            return;
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        // Code 202 uses the shared retry dialog instead of one built here.
                        Utils.showDialogRetry(this.activity, submissionResponse.getResponseMessage());
                        return;
                    }
                }
                // The success dialog uses PeriodsClickListener code 0, and the handler decides
                // what follows.
                builder = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.app_name)).setMessage("Successfully Submitted").setCancelable(false);
                builder.setPositiveButton("OK", new PeriodsClickListener(this, 0)).show();
                return;
            default:
                this.activity.progressDialog.dismiss();
                TeachingMethodsResponse teachingMethodsResponse = (TeachingMethodsResponse) response.body();
                // A null body, for example from a non-2xx reply, gets the unknown-error dialog
                // with code 4.
                if (teachingMethodsResponse == null) {
                    androidx.appcompat.app.AlertDialog.Builder emptyBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    emptyBuilder.setCancelable(false);
                    emptyBuilder.setTitle(R.string.app_name);
                    emptyBuilder.setMessage(com.ap.schoolattendance.R.string.unknown_error_occurred);
                    emptyBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 4));
                    emptyBuilder.show();
                } else if (teachingMethodsResponse.getResponseCode() == null || !teachingMethodsResponse.getResponseCode().equalsIgnoreCase("200")) {
                    if (teachingMethodsResponse.getResponseCode() == null || !teachingMethodsResponse.getResponseCode().equalsIgnoreCase("202")) {
                        if (teachingMethodsResponse.getResponseCode() == null || !teachingMethodsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // Any other code shows the server message with code 2 if there is one;
                            // if not, it shows the unknown-error text with code 3.
                            if (teachingMethodsResponse.getResponseMessage() != null) {
                                androidx.appcompat.app.AlertDialog.Builder messageBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                                messageBuilder.setCancelable(false);
                                messageBuilder.setTitle(R.string.app_name);
                                messageBuilder.setMessage(teachingMethodsResponse.getResponseMessage());
                                messageBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 2));
                                messageBuilder.show();
                            } else {
                                androidx.appcompat.app.AlertDialog.Builder unknownBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                                unknownBuilder.setCancelable(false);
                                unknownBuilder.setTitle(R.string.app_name);
                                unknownBuilder.setMessage(com.ap.schoolattendance.R.string.unknown_error_occurred);
                                unknownBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 3));
                                unknownBuilder.show();
                            }
                        } else {
                            // Code 205 shows the server message with DialogClickHandler code 1.
                            new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage(teachingMethodsResponse.getResponseMessage()).setPositiveButton("Ok", new DialogClickHandler(this, 1)).show();
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogRetry(this.activity, teachingMethodsResponse.getResponseMessage());
                    }
                } else if (teachingMethodsResponse.getTeachingMethods() == null) {
                    androidx.appcompat.app.AlertDialog.Builder noDataBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                    noDataBuilder.setCancelable(false);
                    noDataBuilder.setTitle(R.string.app_name);
                    noDataBuilder.setMessage(com.ap.schoolattendance.R.string.unknown_error_occurred);
                    noDataBuilder.setPositiveButton("Ok", new DialogClickHandler(this, 0));
                    noDataBuilder.show();
                } else {
                    // Clearing first means a reload replaces the rows instead of adding copies.
                    this.activity.items.clear();
                    for (int i3 = 0; i3 < teachingMethodsResponse.getTeachingMethods().size(); i3++) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        // Each row is a list of three strings: the id, the name, and "N" as the
                        // starting value of its third entry.
                        arrayList.add(teachingMethodsResponse.getTeachingMethods().get(i3).getTeachingMethodId());
                        arrayList.add(teachingMethodsResponse.getTeachingMethods().get(i3).getTeachingMethodName());
                        arrayList.add("N");
                        this.activity.items.add(arrayList);
                    }

                    // An empty list turns off the submit button, so an empty form can't be sent;
                    // any rows turn it back on.
                    if (this.activity.items.isEmpty()) {
                        this.activity.submitButton.setEnabled(false);
                    }
                    else {
                        this.activity.submitButton.setEnabled(true);
                    }

                    TeachingMethodsActivity teachingMethodsActivity = this.activity;
                    // A new layout manager and adapter are made on each load; view type 15 and the
                    // owner field tell the adapter how to bind rows for this screen.
                    teachingMethodsActivity.recyclerView.setLayoutManager(new LinearLayoutManager(teachingMethodsActivity));
                    MultiViewTypeAdapter adapter = new MultiViewTypeAdapter((Context) teachingMethodsActivity, teachingMethodsActivity.items, 15);
                    adapter.owner = teachingMethodsActivity;
                    teachingMethodsActivity.recyclerView.setAdapter(adapter);
                }
                return;

        }
    }
}
