/*
 * Handles the Retrofit results of four requests made by the team formation registration screen.
 * There is one instance per request, and requestType chooses the type that the response body is
 * cast to. A successful result is written back into the activity's public fields and views: the
 * age categories, the games, the student list with the team size, or a confirmation for a formed
 * team. Most branches first dismiss the activity's progress dialog when it is showing. They then
 * map server code "202" to a retry dialog, "205" to a dismiss dialog, and any other outcome to a
 * message dialog. The student-list branches use the activity's views directly, so those views must
 * already be set.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.StudentsListAdapter;
import com.ap.schoolattendance.beans.academicmonitoring.TeamFormationResponse;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataResponse;
import com.ap.schoolattendance.beans.sports.GamesDataResponse;
import com.ap.schoolattendance.beans.sports.TFStudentsListResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.ClickActionHandler;

import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback is used as a raw type, so response.body() arrives as Object and each branch casts it to
 * the response class it expects.
 */
public final class TFRegistrationCallback implements Callback {
    // 0: age categories, 1: games, 2: students list, otherwise team formation
    public final int requestType;
    /**
     * The screen that started the request. Its progress dialog, lists and views are read and
     * replaced from both onFailure and onResponse.
     */
    public final TFRegistrationActivity activity;

    /**
     * One callback object serves exactly one request. The requestType given here fixes, for the
     * life of the object, which parsing branch runs and which UI reset runs on failure.
     */
    public TFRegistrationCallback(TFRegistrationActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    /**
     * Runs when no HTTP response was obtained at all. All four cases build the same message, and
     * case 2 also resets the student-list controls.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        TFRegistrationActivity activity = this.activity;
        String message;
        // Any requestType other than 0, 1 or 2 falls to the default branch, which is the team
        // formation request.
        switch (this.requestType) {
            case 0:
                // The progress dialog is dismissed only while it is showing and the activity is
                // not finishing. A null dialog, or one that has already been dismissed, is left
                // alone.
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it must be tested first.
                // With the order reversed, a timeout would get the "connect to internet" text
                // instead of the timeout text.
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
                // Failures caused by the network pass true as the flag, whereas parse errors and
                // unknown errors in onResponse pass false. What the flag does is decided inside
                // Utils.
                Utils.showDialogWithCallback(activity, message, true);
                return;
            case 1:
                Dialog progressDialog_1 = activity.progressDialog;
                if (progressDialog_1 != null && progressDialog_1.isShowing() && !activity.isFinishing()) {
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
                Utils.showDialogWithCallback(activity, message, true);
                return;
            case 2:
                Dialog progressDialog_2 = activity.progressDialog;
                if (progressDialog_2 != null && progressDialog_2.isShowing() && !activity.isFinishing()) {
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
                Utils.showDialogWithCallback(activity, message, true);
                // After a failed student-list fetch, hide the submit button and both list
                // prompts. The gender spinner goes back to position 0.
                activity.submitButton.setVisibility(View.GONE);
                activity.selectChildText.setVisibility(View.GONE);
                activity.noChildText.setVisibility(View.GONE);
                activity.genderSpinner.setSelection(0);
                return;
            // The default case covers team formation and any unexpected requestType. It behaves
            // the same as cases 0 and 1 and leaves the student-list controls unchanged.
            default:
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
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
                Utils.showDialogWithCallback(activity, message, true);
        }
    }

    /**
     * Runs for any HTTP reply, including error statuses, where the body is null. Response codes
     * are strings inside the body and are compared ignoring case. A body of the wrong class, or
     * any runtime error inside a case, is caught and reported as "Something went wrong".
     */
    @Override
    public final void onResponse(Call call, Response response) {
        String responseMessage2;
        switch (this.requestType) {
            case 0:
                TFRegistrationActivity activity = this.activity;
                try {
                    // A null body, which is what Retrofit gives for an HTTP error status, skips
                    // every code check and drops straight to the unknown-error dialog below,
                    // without dismissing the progress dialog.
                    AgeCategoryDataResponse data_age = (AgeCategoryDataResponse) response.body();
                    if (data_age != null) {
                        // On "200", the dialog is dismissed before the list is stored. The list
                        // replaces the activity's previous age categories outright, rather than
                        // being merged with them.
                        if (data_age.getResponseCode() != null && data_age.getResponseCode().equalsIgnoreCase("200")) {
                            if (!activity.isFinishing()) {
                                Dialog dialog5 = activity.progressDialog;
                                if (dialog5 != null && dialog5.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            // A "200" reply with a null list does not return here. It falls
                            // through to the unknown-error dialog, so the old ageCategoryList is
                            // kept.
                            if (data_age.getAgeCategoryList() != null) {
                                activity.ageCategoryList = data_age.getAgeCategoryList();
                                return;
                            }
                        } else if (data_age.getResponseCode() != null && data_age.getResponseCode().equalsIgnoreCase("202")) {
                            if (!activity.isFinishing()) {
                                Dialog dialog4 = activity.progressDialog;
                                if (dialog4 != null && dialog4.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, data_age.getResponseMessage());
                            return;
                        } else if (data_age.getResponseCode() != null && data_age.getResponseCode().equalsIgnoreCase("205")) {
                            if (!activity.isFinishing()) {
                                Dialog dialog3 = activity.progressDialog;
                                if (dialog3 != null && dialog3.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            Utils.showDialogDismiss(activity, data_age.getResponseMessage());
                            return;
                        } else {
                            // Any other code, or a null code, shows the server's message with the
                            // flag true. When that message is also null, it falls through to the
                            // generic unknown-error text.
                            Dialog dialog2 = activity.progressDialog;
                            if (dialog2 != null && dialog2.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            if (data_age.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, data_age.getResponseMessage(), true);
                                return;
                            }
                        }
                    }
                    // Reached by a null body, a "200" reply without a list, or an unrecognised
                    // code without a message.
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg = activity.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity, msg, false);
                } catch (Exception ex) {
                    // Catches a wrong body type as ClassCastException, as well as any other
                    // exception thrown while handling the reply.
                    Dialog dialog6 = activity.progressDialog;
                    if (dialog6 != null && dialog6.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, msg, false);
                }
                return;
            case 1:
                TFRegistrationActivity activity2 = this.activity;
                try {
                    // For the games request, the same code mapping is written as nested negations:
                    // each level is entered only when the code is null or differs from "200", then
                    // "202", then "205".
                    GamesDataResponse data_game = (GamesDataResponse) response.body();
                    // Unlike case 0, a null body here dismisses the progress dialog before falling
                    // through to the unknown-error dialog at the end of this case.
                    if (data_game == null) {
                        if (!activity2.isFinishing()) {
                            Dialog dialog7 = activity2.progressDialog;
                            if (dialog7 != null && dialog7.isShowing()) {
                                activity2.progressDialog.dismiss();
                            }
                        }
                    } else if (data_game.getResponseCode() == null || !data_game.getResponseCode().equalsIgnoreCase("200")) {
                        // Trace for code "202": the outer test passes because it is not "200",
                        // this test fails, and control goes to the else branch with the retry
                        // dialog. For code "500", all three tests pass and the generic message
                        // branch runs.
                        if (data_game.getResponseCode() == null || !data_game.getResponseCode().equalsIgnoreCase("202")) {
                            if (data_game.getResponseCode() == null || !data_game.getResponseCode().equalsIgnoreCase("205")) {
                                Dialog dialog8 = activity2.progressDialog;
                                if (dialog8 != null && dialog8.isShowing() && !activity2.isFinishing()) {
                                    activity2.progressDialog.dismiss();
                                }
                                // A null message falls out of the nested branches to the
                                // unknown-error dialog, as does a "200" reply whose game list is
                                // null.
                                if (data_game.getResponseMessage() != null) {
                                    activity2.getString(com.ap.schoolattendance.R.string.app_name);
                                    String msg2 = data_game.getResponseMessage();
                                    Utils.showDialogWithCallback(activity2, msg2, true);
                                    return;
                                }
                            } else {
                                if (!activity2.isFinishing()) {
                                    Dialog dialog9 = activity2.progressDialog;
                                    if (dialog9 != null && dialog9.isShowing()) {
                                        activity2.progressDialog.dismiss();
                                    }
                                }
                                Utils.showDialogDismiss(activity2, data_game.getResponseMessage());
                                return;
                            }
                        } else {
                            if (!activity2.isFinishing()) {
                                Dialog dialog10 = activity2.progressDialog;
                                if (dialog10 != null && dialog10.isShowing()) {
                                    activity2.progressDialog.dismiss();
                                }
                            }
                            activity2.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity2, data_game.getResponseMessage());
                            return;
                        }
                    } else {
                        if (!activity2.isFinishing()) {
                            Dialog dialog11 = activity2.progressDialog;
                            if (dialog11 != null && dialog11.isShowing()) {
                                activity2.progressDialog.dismiss();
                            }
                        }
                        // On success, gameList is replaced by the server's list. A null list keeps
                        // the previous gameList and shows the unknown-error dialog instead.
                        if (data_game.getGameData() != null) {
                            activity2.gameList = data_game.getGameData();
                            return;
                        }
                    }
                    activity2.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg = activity2.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity2, msg, false);
                    return;
                } catch (Exception ex2) {
                    Dialog dialog12 = activity2.progressDialog;
                    if (dialog12 != null && dialog12.isShowing() && !activity2.isFinishing()) {
                        activity2.progressDialog.dismiss();
                    }
                    activity2.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg3 = activity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity2, msg3, false);
                    return;
                }
            case 2:
                TFRegistrationActivity activity3 = this.activity;
                try {
                    // For the student list, the code tests include a null check on res, so a null
                    // body takes the innermost generic branch, where the fallback text replaces
                    // the missing message.
                    TFStudentsListResponse res = (TFStudentsListResponse) response.body();
                    // Trace for a null body: all three tests are true, so the generic branch runs.
                    // For code "205", the first two tests are true and the third is false, which
                    // selects the dismiss branch.
                    if (res == null || (res.getResponseCode() == null || !res.getResponseCode().equalsIgnoreCase("200"))) {
                        if (res == null || (res.getResponseCode() == null || !res.getResponseCode().equalsIgnoreCase("202"))) {
                            if (res == null || (res.getResponseCode() == null || !res.getResponseCode().equalsIgnoreCase("205"))) {
                                Dialog dialog13 = activity3.progressDialog;
                                if (dialog13 != null && dialog13.isShowing() && !activity3.isFinishing()) {
                                    activity3.progressDialog.dismiss();
                                }
                                // The server's message is preferred, and unknown_error_occurred is
                                // used only when there is no body or no message.
                                if (res == null || (res.getResponseMessage() == null)) {
                                    activity3.getString(com.ap.schoolattendance.R.string.app_name);
                                    responseMessage2 = activity3.getResources().getString(R.string.unknown_error_occurred);
                                } else {
                                    responseMessage2 = res.getResponseMessage();
                                    activity3.getString(com.ap.schoolattendance.R.string.app_name);
                                }
                                Utils.showDialogWithCallback(activity3, responseMessage2, false);
                                // The generic error and "202" branches both hide the submit
                                // button, then continue to the shared reset below rather than
                                // returning.
                                activity3.submitButton.setVisibility(View.GONE);
                            } else {
                                if (!activity3.isFinishing()) {
                                    Dialog dialog14 = activity3.progressDialog;
                                    if (dialog14 != null && dialog14.isShowing()) {
                                        activity3.progressDialog.dismiss();
                                    }
                                }
                                // The "205" branch returns at once, so it leaves the submit
                                // button, the prompts and the gender spinner as they were.
                                Utils.showDialogDismiss(activity3, res.getResponseMessage());
                                return;
                            }
                        } else {
                            if (!activity3.isFinishing()) {
                                Dialog dialog15 = activity3.progressDialog;
                                if (dialog15 != null && dialog15.isShowing()) {
                                    activity3.progressDialog.dismiss();
                                }
                            }
                            activity3.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity3, res.getResponseMessage());
                            activity3.submitButton.setVisibility(View.GONE);
                        }
                        // This reset runs after the generic error and "202" branches: both list
                        // prompts are hidden and the gender spinner goes back to its first entry.
                        activity3.selectChildText.setVisibility(View.GONE);
                        activity3.noChildText.setVisibility(View.GONE);
                        activity3.genderSpinner.setSelection(0);
                        return;
                    }
                    Dialog dialog16 = activity3.progressDialog;
                    if (dialog16 != null && dialog16.isShowing() && !activity3.isFinishing()) {
                        activity3.progressDialog.dismiss();
                    }
                    // If the server omits the team size, the call to toString on the null value
                    // throws. The catch block below then reports a generic error, and the student
                    // list is not shown.
                    String teamSize = res.getTeamSize();
                    activity3.teamSize = teamSize;
                    activity3.teamSizeView.setText(teamSize.toString());
                    // A new list replaces activity.items each time, so students from an earlier
                    // fetch never mix with this reply.
                    activity3.items = new ArrayList();
                    if (res.getTfStudentsList() != null) {
                        activity3.items.addAll(res.getTfStudentsList());
                        // For a non-empty list, show submit and the select prompt, hide the
                        // empty-list prompt and attach a new adapter. An empty list shows only
                        // the empty-list prompt.
                        if (res.getTfStudentsList().size() > 0) {
                            activity3.submitButton.setVisibility(View.VISIBLE);
                            activity3.selectChildText.setVisibility(View.VISIBLE);
                            activity3.noChildText.setVisibility(View.GONE);
                            activity3.getApplicationContext();
                            // A new layout manager and adapter are attached for every non-empty
                            // reply. The adapter gets the same items list that the activity holds,
                            // not a separate copy.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity3);
                            activity3.childRecyclerView.setLayoutManager(layoutManager);
                            StudentsListAdapter adapter = new StudentsListAdapter(activity3, activity3.items);
                            activity3.childRecyclerView.setAdapter(adapter);
                        } else {
                            activity3.submitButton.setVisibility(View.GONE);
                            activity3.selectChildText.setVisibility(View.GONE);
                            activity3.noChildText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A "200" reply with no list at all is treated as an error. It shows the
                        // empty-list prompt, resets the gender spinner and reports an unknown
                        // error.
                        activity3.submitButton.setVisibility(View.GONE);
                        activity3.selectChildText.setVisibility(View.GONE);
                        activity3.noChildText.setVisibility(View.VISIBLE);
                        activity3.genderSpinner.setSelection(0);
                        activity3.getString(com.ap.schoolattendance.R.string.app_name);
                        String msg4 = activity3.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity3, msg4, false);
                    }
                    return;
                } catch (Exception ex3) {
                    Dialog dialog17 = activity3.progressDialog;
                    if (dialog17 != null && dialog17.isShowing() && !activity3.isFinishing()) {
                        activity3.progressDialog.dismiss();
                    }
                    activity3.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg5 = activity3.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity3, msg5, false);
                    return;
                }
            default:
                TFRegistrationActivity activity4 = this.activity;
                try {
                    // For the team formation request, the codes are checked one after another with
                    // early returns. Each check dismisses the progress dialog itself.
                    TeamFormationResponse res2 = (TeamFormationResponse) response.body();
                    // A null body is reported at once with the unknown-error text and flag false,
                    // before any code is checked.
                    if (res2 == null) {
                        Dialog dialog18 = activity4.progressDialog;
                        if (dialog18 != null && dialog18.isShowing() && !activity4.isFinishing()) {
                            activity4.progressDialog.dismiss();
                        }
                        activity4.getString(com.ap.schoolattendance.R.string.app_name);
                        String msg6 = activity4.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity4, msg6, false);
                        return;
                    }
                    if (res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("200")) {
                        Dialog dialog19 = activity4.progressDialog;
                        if (dialog19 != null && dialog19.isShowing() && !activity4.isFinishing()) {
                            activity4.progressDialog.dismiss();
                        }
                        activity4.getString(com.ap.schoolattendance.R.string.app_name);
                        // On success, two dialogs are opened carrying the same "Team formed
                        // successfully" text with the server's team id: the Utils one and the one
                        // from TypedHolder below.
                        Utils.showDialogWithCallback(activity4, "Team formed successfully with Team ID:" + res2.getTeamId(), true);
                        new TypedHolder(11);
                        // The dialog returned by TypedHolder.showMessageDialog is styled and wired
                        // here. Its layout must contain buttons with the ids yes and no, or the
                        // lookups below return null and the resulting exception is caught as a
                        // generic error.
                        Dialog alertDialog = TypedHolder.showMessageDialog(activity4, "Team formed successfully with Team ID:" + res2.getTeamId());
                        // With a transparent window background, only the dialog's own layout is
                        // drawn.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Only the yes button stays visible. Its click is handed to
                        // ClickActionHandler along with code 10, this callback and the dialog, so
                        // the handler can reach the activity and close the dialog.
                        View yesButton = (Button) alertDialog.findViewById(R.id.yes);
                        ((Button) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        yesButton.setOnClickListener(new ClickActionHandler(10, this, alertDialog));
                        return;
                    }
                    // "202" gets a retry dialog with the server's message and no further state
                    // change.
                    if (res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("202")) {
                        Dialog dialog20 = activity4.progressDialog;
                        if (dialog20 != null && dialog20.isShowing() && !activity4.isFinishing()) {
                            activity4.progressDialog.dismiss();
                        }
                        activity4.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity4, res2.getResponseMessage());
                        return;
                    }
                    // "205" gets the dismiss dialog with the server's message.
                    if (res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("205")) {
                        Dialog dialog21 = activity4.progressDialog;
                        if (dialog21 != null && dialog21.isShowing() && !activity4.isFinishing()) {
                            activity4.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity4, res2.getResponseMessage());
                        return;
                    }
                    Dialog dialog22 = activity4.progressDialog;
                    if (dialog22 != null && dialog22.isShowing() && !activity4.isFinishing()) {
                        activity4.progressDialog.dismiss();
                    }
                    // For any other code, the server's message is shown with the flag true. Only
                    // when that message is null does the generic unknown-error text appear, with
                    // the flag false.
                    if (res2.getResponseMessage() != null) {
                        activity4.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity4, res2.getResponseMessage(), true);
                        return;
                    }
                    activity4.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg7 = activity4.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(activity4, msg7, false);
                    return;
                } catch (Exception ex4) {
                    // Covers a body that is not a TeamFormationResponse, as well as any failure
                    // while building or wiring the success dialogs.
                    Dialog dialog23 = activity4.progressDialog;
                    if (dialog23 != null && dialog23.isShowing() && !activity4.isFinishing()) {
                        activity4.progressDialog.dismiss();
                    }
                    activity4.getString(com.ap.schoolattendance.R.string.app_name);
                    String msg8 = activity4.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity4, msg8, false);
                    return;
                }
        }
    }
}
