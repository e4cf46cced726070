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
                if (adapter.progressDialog.isShowing() && !adapter.activity.isFinishing()) {
                    adapter.progressDialog.dismiss();
                }
                FeedbackFormOptionsResponse body = (FeedbackFormOptionsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    CalriNexModulesAdapter._$$Nest$mprocessDataResponse(adapter, body);
                } else if (body != null && body.getResponseMessage() != null) {
                    Utils.showAlert(adapter.activity, body.getResponseMessage(), false);
                } else {
                    Utils.showAlert(adapter.activity, adapter.activity.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 29: {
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
