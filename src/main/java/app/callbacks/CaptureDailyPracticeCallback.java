/*
 * Handles the Retrofit responses for the daily practice screen in one of two modes fixed at
 * construction. Mode 0 receives the games list and fills the activity's games spinner, while every
 * other mode receives the result of a daily practice submission and reports it. Both modes work
 * directly on the activity's public fields, dismissing its progress dialog and showing the outcome
 * in dialogs, mostly through Utils helpers. Server status codes arrive as strings, so "200", "202"
 * and "205" are compared as text, and any other code falls through to the server's own message or
 * a generic error.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.DailyPracticeSubResponse;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.beans.sports.GamesDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.listeners.DialogClickListener2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so onResponse receives the body as Object and casts it to the type that matches
 * the mode.
 */
public final class CaptureDailyPracticeCallback implements Callback {
    @Override
    public void onFailure(Call call, Throwable t) {
        // Both branches behave the same: close the progress dialog if it is still shown and the
        // activity is alive, then pick a message by the type of the failure.
        switch (mode){
            case 0:
                // The dismiss runs only while the dialog exists, is visible and belongs to an
                // activity that is not finishing.
                if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it has to be tested first;
                // with the order swapped, timeouts would be reported as missing connectivity.
                if(t instanceof SocketTimeoutException){
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                }else if(t instanceof IOException){
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                }else{
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                }
                break;
            // Same handling as case 0, so failures of the submission request read the same as
            // failures of the games request.
            default:
                if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if(t instanceof SocketTimeoutException){
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.connection_time_out), true);
                }else if(t instanceof IOException){
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), true);
                }else{
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_wait_for_some_time), true);
                }
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode){
            case 0:
                // The whole games branch runs inside a try, so a body of an unexpected type or any
                // other runtime error ends in the generic try-again dialog instead of a crash.
                try {
                    GamesDataResponse gamesResponse = (GamesDataResponse)response.body();
                    // A null body, as Retrofit gives for a non-successful HTTP status, ends here
                    // with a non-retry error dialog.
                    if (gamesResponse == null){
                        if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }else if (gamesResponse.getResponseCode() != null && gamesResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()){
                            this.activity.progressDialog.dismiss();
                        }
                        if (gamesResponse.getGameData() == null){
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                            return;
                        }else{
                            // Replaces the activity's game list and rebuilds the spinner labels
                            // from scratch; clearing first keeps names from an earlier load from
                            // piling up.
                            this.activity.itemList = gamesResponse.getGameData();
                            this.activity.selectedItems.clear();
                            // The placeholder at index 0 shifts every game by one. With two games
                            // returned, selectedItems holds three entries, and the game at
                            // itemList index 1 appears at spinner position 2.
                            this.activity.selectedItems.add("Select One");
                            if (this.activity.itemList!=null){
                                for(int index = 0; index < this.activity.itemList.size(); ++index) {
                                    this.activity.selectedItems.add(((GameDataList)this.activity.itemList.get(index)).getGameName());
                                }
                            }

                            // A new adapter is set on every successful load, replacing whatever
                            // the spinner showed before.
                            ArrayAdapter adapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.activity.selectedItems);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            this.activity.gamesSpinner.setAdapter(adapter);
                            break;
                        }
                    }else {
                        // Code 202 offers the user a retry through showDialogRetry and shows the
                        // server's own message.
                        if (gamesResponse.getResponseCode() != null && gamesResponse.getResponseCode().equalsIgnoreCase("202")) {
                            if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(this.activity, gamesResponse.getResponseMessage());
                            break;
                        }else if (gamesResponse.getResponseCode() != null && gamesResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // Code 205 shows the server message through showDialogDismiss.
                            Utils.showDialogDismiss(this.activity, gamesResponse.getResponseMessage());
                        } else {
                            if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // For any other code, show the server's message if one was sent, and
                            // otherwise the generic unknown-error text.
                            if (gamesResponse.getResponseMessage() != null) {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(this.activity, gamesResponse.getResponseMessage(), true);
                            } else {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached for any exception in the games branch, including a body of an
                    // unexpected type.
                    if(this.activity.progressDialog!=null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }

                break;
            default:
                // The submission branch closes the progress dialog before it inspects the body, so
                // every outcome below runs with the dialog already closed.
                this.activity.progressDialog.dismiss();
                DailyPracticeSubResponse dailyPracticeResponse=(DailyPracticeSubResponse)response.body();
                // Every code test checks the body and its code for null first, so a missing body
                // or code falls through to the last else.
                if (dailyPracticeResponse != null && dailyPracticeResponse.getResponseCode() != null && dailyPracticeResponse.getResponseCode().equalsIgnoreCase("200")) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, dailyPracticeResponse.getResponseMessage(), true);
                }else if ((dailyPracticeResponse != null && dailyPracticeResponse.getResponseCode() !=null)&& dailyPracticeResponse.getResponseCode().equalsIgnoreCase("202")) {
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(this.activity, dailyPracticeResponse.getResponseMessage());
                } else if ((dailyPracticeResponse != null && dailyPracticeResponse.getResponseCode() !=null)&& dailyPracticeResponse.getResponseCode().equalsIgnoreCase("205")) {
                    (new AlertDialog.Builder(this.activity))
                            .setCancelable(false)
                            .setTitle(this.activity.getResources().getString(R.string.alert))
                            .setMessage(dailyPracticeResponse.getResponseMessage()).setPositiveButton("Ok", new DialogClickListener2(this, 24)
                    ).show();
                }else{
                    // With no body or no message, the fixed text "Submission failed, please try
                    // again" is shown through showDialogForContext instead.
                    if(dailyPracticeResponse!=null && dailyPracticeResponse.getResponseMessage()!=null){
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, dailyPracticeResponse.getResponseMessage(), true);
                    }else{
                        Utils.showDialogForContext(this.activity, "Submission failed, please try again");
                    }
                }

                break;
        }
    }

    /**
     * Set once in the constructor. 0 selects the games-list handling, and any other value selects
     * the submission handling.
     */
    public final int mode;
    /**
     * The screen whose progress dialog, lists and spinner this callback updates; it is held for as
     * long as the request is pending.
     */
    public final CaptureDailyPracticeActivity activity;

    /**
     * Because mode is fixed here, each request type needs its own instance.
     */
    public CaptureDailyPracticeCallback(CaptureDailyPracticeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
