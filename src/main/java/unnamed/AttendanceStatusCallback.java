package unnamed;

import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to TeacherAttendanceActivity's "Get Teachers Attendance Status": the screen is
 * laid out from today's in and out status ("Y", "P" or "R" for a time that is in, "N" for none) as the
 * offline layout does from the stored flag, which is stored again here ("Y" both, "P" in only, "N").
 * Any other answer is shown to the teacher.
 */
public final class AttendanceStatusCallback implements Callback<TeachersAttDataResponse> {
    public final TeacherAttendanceActivity activity;

    public AttendanceStatusCallback(TeacherAttendanceActivity activity) {
        this.activity = activity;
    }

    private static boolean in(String status) {
        return status != null && (status.equalsIgnoreCase("Y") || status.equalsIgnoreCase("P") || status.equalsIgnoreCase("R"));
    }

    @Override
    public void onResponse(Call<TeachersAttDataResponse> call, Response<TeachersAttDataResponse> response) {
        TeacherAttendanceActivity a = activity;
        a.progressDialog.dismiss();
        TeachersAttDataResponse body = response.body();
        if (body == null || body.getResponseCode() == null) {
            TeacherAttendanceActivity.showMessageDialog(a, a.getString(R.string.please_try_again));
            return;
        }
        if (!body.getResponseCode().equalsIgnoreCase("200")) {
            TeacherAttendanceActivity.showMessageDialog(a, body.getResponseMessage());
            return;
        }
        a.attendanceResponse = body;
        boolean inDone = in(body.getInTimeAttendanceStatus());
        boolean outDone = in(body.getOutTimeAttendanceStatus());
        a.inTimeCard.setVisibility(inDone ? View.VISIBLE : View.GONE);
        a.previousInTimeLayout.setVisibility(inDone ? View.VISIBLE : View.GONE);
        a.outTimeCard.setVisibility(outDone ? View.VISIBLE : View.GONE);
        a.previousOutTimeLayout.setVisibility(outDone ? View.VISIBLE : View.GONE);
        a.inTimeStamp.setText(body.getInTimeDate());
        a.outTimeStamp.setText(body.getOutTimeDate());
        a.submitSavedButton.setVisibility(View.GONE);
        String flag;
        if (inDone && outDone) {
            a.captureTimeCard.setVisibility(View.GONE);
            flag = "Y";
        } else {
            a.captureTimeCard.setVisibility(View.VISIBLE);
            a.captureLayout.setVisibility(View.VISIBLE);
            a.attendanceType = inDone ? "OUT" : "IN";
            a.submitAttendanceButton.setText(inDone ? R.string.Submit_Out_Time : R.string.Submit_In_Time);
            flag = inDone ? "P" : "N";
        }
        GlobalDeclarations.isTodayAttSubmitted = flag;
        GlobalDeclarations.preferences.edit().putString("isTodayAttSubmitted", Encrypt.encrypt(flag)).apply();
    }

    @Override
    public void onFailure(Call<TeachersAttDataResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        TeacherAttendanceActivity.showMessageDialog(activity, activity.getString(R.string.please_try_again));
    }
}
