/*
 * Routes Retrofit replies from the observation screens by kind to the adapter held in
 * systemCallbacks. Each handled kind first closes that adapter's progress dialog. A body whose
 * response code is "200" is then either handed to the modules adapter (kind 29) or written into
 * the question rows (kind 28); any other reply shows an alert. Failures pick a message from the
 * exception type. Any other kind is ignored by both callbacks.
 */
package app.hubs;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexModulesAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the observation screens' lists (R8 gave it the name of Coil's
 * RequestService; it stands here as the other clashing hubs do): kind picks the list in
 * systemCallbacks that the reply goes to. Kind 29: the feedback options of the last observation
 * module, which the modules list saves before it opens the questions.
 */
public final class RequestService implements Callback {
    /**
     * Cast per kind: CalriNexModulesAdapter for 29 and CalriNexNestedRecyclerViewAdapter for 28,
     * so a kind paired with the wrong adapter throws ClassCastException inside the callback.
     */
    public final Object systemCallbacks;
    public final int kind;

    public RequestService(Object systemCallbacks, int kind) {
        this.systemCallbacks = systemCallbacks;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 29: {
                CalriNexModulesAdapter adapter = (CalriNexModulesAdapter) systemCallbacks;
                // The dialog is closed before the body is read, so it closes on the success branch
                // and on both alert branches alike.
                if (adapter.progressDialog.isShowing() && !adapter.activity.isFinishing()) {
                    adapter.progressDialog.dismiss();
                }
                FeedbackFormOptionsResponse body = (FeedbackFormOptionsResponse) response.body();
                // The code compared is the body's own response code string, case-insensitively,
                // not the HTTP status. A non-2xx reply gives a null body from Retrofit and ends in
                // the unknown-error alert.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    CalriNexModulesAdapter._$$Nest$mprocessDataResponse(adapter, body);
                } else if (body != null && body.getResponseMessage() != null) {
                    Utils.showAlert(adapter.activity, body.getResponseMessage(), false);
                } else {
                    Utils.showAlert(adapter.activity, adapter.activity.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            case 28: {
                // The attended students of the classes chosen in an observation's class question
                // (Q4): the boys and girls counts go into that question's boys and girls rows.
                com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter adapter =
                        (com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter) systemCallbacks;
                if (adapter.Asyncdialog != null && adapter.Asyncdialog.isShowing()) {
                    adapter.Asyncdialog.dismiss();
                }
                com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceResponse body =
                        (com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    // Starts empty: if no row has subComponentID Q4, only rows whose componentID
                    // is also empty are filled below. If several rows are Q4, the last one's
                    // componentID wins.
                    String componentId = "";
                    for (Object row : adapter.recyclerData) {
                        com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList q = (com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList) row;
                        if ("Q4".equalsIgnoreCase(q.subComponentID)) componentId = q.componentID;
                    }
                    for (Object row : adapter.recyclerData) {
                        com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList q = (com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList) row;
                        if (!componentId.equalsIgnoreCase(q.componentID) || q.getSubComponentName() == null) continue;
                        // Matching is by lowercase substring, so "No. of Boys" takes getBoys(). A
                        // name containing both words takes boys only, and a null count leaves the
                        // row's value unchanged.
                        String name = q.getSubComponentName().toLowerCase();
                        if (name.contains("boys") && body.getBoys() != null) q.setValue(body.getBoys());
                        else if (name.contains("girls") && body.getGirls() != null) q.setValue(body.getGirls());
                    }
                    // Values were changed in place on the existing row objects, so the whole list
                    // is redrawn.
                    adapter.notifyDataSetChanged();
                } else if (adapter.context instanceof android.app.Activity) {
                    Utils.showAlert((android.app.Activity) adapter.context, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : adapter.context.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            // Other kinds leave any progress dialog open and show nothing.
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 28: {
                com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter adapter =
                        (com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter) systemCallbacks;
                if (adapter.Asyncdialog != null && adapter.Asyncdialog.isShowing()) {
                    adapter.Asyncdialog.dismiss();
                }
                if (adapter.context instanceof android.app.Activity) {
                    // Same order as kind 29: a SocketTimeoutException gives connection_time_out,
                    // another IOException such as an unknown host gives
                    // please_connect_to_internet, and anything else gives
                    // please_wait_for_some_time.
                    int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                            : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
                    Utils.showAlert((android.app.Activity) adapter.context, adapter.context.getString(message), false);
                }
                break;
            }
            case 29: {
                // Unlike kind 28, progressDialog is not null-checked, and the alert is shown on
                // the adapter's activity without a context type test.
                CalriNexModulesAdapter adapter = (CalriNexModulesAdapter) systemCallbacks;
                if (adapter.progressDialog.isShowing() && !adapter.activity.isFinishing()) {
                    adapter.progressDialog.dismiss();
                }
                // A timeout is an IOException too, so it is tested first.
                int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
                Utils.showAlert(adapter.activity, adapter.activity.getString(message), false);
                break;
            }
            default:
                break;
        }
    }
}
