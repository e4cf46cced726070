package unnamed;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TeacherAttSubResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to a capture TeacherAttendanceActivity submitted online: when it is taken, the
 * capture is stored on the device as submitted ("Y") and today's flag moves on ("P" after the in time,
 * "Y" after the out time); the server's message is shown either way.
 */
public class SubmitInCallback implements Callback<TeacherAttSubResponse> {
    public final TeacherAttendanceActivity activity;

    public SubmitInCallback(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    /** Stores what was taken; the saved-attendance submit overrides it. */
    void stored() {
        TeacherAttendanceActivity a = activity;
        ArrayList<String> row = new ArrayList<>();
        boolean in = a.attendanceType.equalsIgnoreCase("IN");
        row.add(in ? a.inLatitude : a.outLatitude);
        row.add(in ? a.inLongitude : a.outLongitude);
        row.add(in ? a.inPhotoBase64 : a.outPhotoBase64);
        row.add(a.attendanceTime);
        row.add("Y");
        row.add(in ? a.inAccuracy : a.outAccuracy);
        if (in) {
            a.database.saveTeacherAttendance(GlobalDeclarations.user_name, row);
        } else {
            a.database.updateAttendanceOut(GlobalDeclarations.user_name, row);
        }
    }

    @Override
    public void onResponse(Call<TeacherAttSubResponse> call, Response<TeacherAttSubResponse> response) {
        TeacherAttendanceActivity a = activity;
        a.progressDialog.dismiss();
        TeacherAttSubResponse body = response.body();
        if (body == null || body.getResponseCode() == null) {
            TeacherAttendanceActivity.showMessageDialog(a, a.getString(R.string.please_try_again));
            return;
        }
        if (body.getResponseCode().equalsIgnoreCase("200")) {
            stored();
            String flag = a.attendanceType.equalsIgnoreCase("IN") ? "P" : "Y";
            GlobalDeclarations.isTodayAttSubmitted = flag;
            GlobalDeclarations.preferences.edit().putString("isTodayAttSubmitted", Encrypt.encrypt(flag)).apply();
            a.submitAttendanceButton.setEnabled(false);
            a.submitSavedButton.setEnabled(false);
        }
        TeacherAttendanceActivity.showMessageDialog(a, body.getResponseMessage());
    }

    @Override
    public void onFailure(Call<TeacherAttSubResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        TeacherAttendanceActivity.showMessageDialog(activity, activity.getString(R.string.please_try_again));
    }
}
