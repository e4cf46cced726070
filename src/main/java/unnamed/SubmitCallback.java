package unnamed;

import com.ap.schoolattendance.APICall.NetworkChangeReciever;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.SubmitTeacherData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to one pending teacher registration that NetworkChangeReciever sends: a "200" marks
 * the saved record submitted and counts as a success, anything else or a failed call as a failure;
 * then the next row or the summary follows.
 */
public final class SubmitCallback implements Callback<SubmitImagesResponse> {
    public final NetworkChangeReciever reciever;
    public final ArrayList<SubmitTeacherData> sent;

    public SubmitCallback(NetworkChangeReciever reciever, ArrayList<SubmitTeacherData> sent) {
        this.reciever = reciever;
        this.sent = sent;
    }

    @Override
    public void onResponse(Call<SubmitImagesResponse> call, Response<SubmitImagesResponse> response) {
        SubmitImagesResponse body = response.body();
        if (body != null && "200".equals(body.getResponseCode())) {
            reciever.masterDB.markTeacherDetailsSubmitted(sent.get(0).getID());
            reciever.successCount++;
        } else {
            NetworkChangeReciever.incrementFailureCount(reciever);
        }
        NetworkChangeReciever.incrementSubmitIndex(reciever);
        reciever.showSubmitResult();
    }

    @Override
    public void onFailure(Call<SubmitImagesResponse> call, Throwable t) {
        NetworkChangeReciever.incrementFailureCount(reciever);
        NetworkChangeReciever.incrementSubmitIndex(reciever);
        reciever.showSubmitResult();
    }
}
