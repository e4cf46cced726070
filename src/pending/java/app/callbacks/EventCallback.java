package app.callbacks;

import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.EventItems;
import com.ap.schoolattendance.beans.academicmonitoring.EventResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetEventResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for CaptureImportantEventsActivity. Mode 0 reads the body as EventResponse.
 * Any other mode reads it as GetEventResponse and fills the event spinner.
 */
public final class EventCallback implements Callback {
    public final int mode;
    public final CaptureImportantEventsActivity activity;

    public EventCallback(CaptureImportantEventsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        int i = R.string.please_connect_to_internet;
        CaptureImportantEventsActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing. Dismissing a dialog whose window is being torn down can throw.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // Swapping the order would show the connect-to-internet text for timeouts. Any
                // other throwable gets the wait-and-retry text.
                String string = t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out) : t instanceof IOException ? activity.getResources().getString(i) : activity.getResources().getString(R.string.please_wait_for_some_time);
                Utils.showDialogWithCallback(activity, string, true);
                return;
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String string2 = t instanceof SocketTimeoutException ? activity.getResources().getString(R.string.connection_time_out) : t instanceof IOException ? activity.getResources().getString(i) : activity.getResources().getString(R.string.please_wait_for_some_time);
                Utils.showDialogWithCallback(activity, string2, true);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        CaptureImportantEventsActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    EventResponse res = (EventResponse) response.body();
                    // The response code arrives as a string in the body. A null body or null code
                    // falls through to the last branch.
                    if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                    } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("202")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, res.getResponseMessage());
                        return;
                    } else if (res != null && res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity, res.getResponseMessage());
                        return;
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // An unrecognised code with no message gets the generic unknown-error
                        // text. If it has a message, it drops to the shared dialog below.
                        if (res == null || res.getResponseMessage() == null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                            return;
                        }
                    }
                    // Reached for 200, and for unrecognised codes that carry a message. Both show
                    // the server message.
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, res.getResponseMessage(), true);
                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
            default:
                try {
                    GetEventResponse res2 = (GetEventResponse) response.body();
                    if (res2 != null && res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("200")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A 200 response with a null or empty list leaves the spinner untouched.
                        // It then falls through to the unknown-error dialog after the chain.
                        if (res2.getEventsList() != null && res2.getEventsList().size() > 0) {
                            activity.eventList = res2.getEventsList();
                            ArrayList categories = new ArrayList();
                            // The placeholder sits at position 0, so spinner position p maps to
                            // eventList index p - 1. Each label reads "name (date)".
                            categories.add("Select One");
                            if (activity.eventList != null) {
                                for (int i = 0; i < activity.eventList.size(); i++) {
                                    categories.add(((EventItems) activity.eventList.get(i)).getEventName() + " (" + ((EventItems) activity.eventList.get(i)).getEventDate() + ")");
                                }
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, categories);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.eventSpinner.setAdapter(dataAdapter);
                            return;
                        }
                    } else if (res2 != null && res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("202")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, res2.getResponseMessage());
                        return;
                    } else if (res2 != null && res2.getResponseCode() != null && res2.getResponseCode().equalsIgnoreCase("205")) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(activity, res2.getResponseMessage());
                        return;
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Here, unlike mode 0, an unrecognised code is shown only when it has a
                        // message. Otherwise the unknown-error text follows.
                        if (res2 != null && res2.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, res2.getResponseMessage(), true);
                            return;
                        }
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } catch (Exception e2) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                return;
        }
    }
}
