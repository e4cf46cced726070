/*
 * Handles the reply to the student-list request for one exam. It closes the progress dialog,
 * checks the body and its response code, and on success stores the list on
 * ViewStudentMarksActivity and counts attended against absent students. It then sets the tab pager
 * and attaches the tab mediator. Failures and other codes end in a dialog.
 */
package app.exams.ui;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.StudentDetailsOfExam;
import com.ap.schoolattendance.beans.StudentDetailsOfExamRes;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.TabPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students of one exam (StudentDetailsofExam) for ViewStudentMarksActivity: on 200 the list
 * goes into the Attended and Absent tabs, whose badges count the attended ("Y") and absent
 * students; 205 asks to log in again, 302 to update; anything else shows the message.
 */
public final class AttendanceConfirmHolder implements Callback<StudentDetailsOfExamRes> {
    /**
     * The screen receives the list, the counts, the pager adapter and the dialogs.
     */
    public final ViewStudentMarksActivity activity;
    /**
     * Passed unchanged to TabPagerAdapter so each tab knows which exam its students belong to.
     */
    public final ExamDetails examDetails;

    public AttendanceConfirmHolder(ViewStudentMarksActivity activity, ExamDetails examDetails) {
        this.activity = activity;
        this.examDetails = examDetails;
    }

    @Override
    public void onResponse(Call<StudentDetailsOfExamRes> call, Response<StudentDetailsOfExamRes> response) {
        dismiss();
        StudentDetailsOfExamRes body = response.body();
        // A missing body or code is treated as a generic failure before any code comparison, so
        // those comparisons never see null.
        if (body == null || body.getResponseCode() == null) {
            Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
        } else if (body.getResponseCode().equals("200") && body.getStudentDetails() != null) {
            activity.marksList = body.getStudentDetails();
            // selectedTabIndex and currentIndex are reset and then used as the attended and absent
            // counters. For example, five students of whom three have "Y" give 3 and 2.
            activity.selectedTabIndex = 0;
            activity.currentIndex = 0;
            for (StudentDetailsOfExam student : body.getStudentDetails()) {
                // The match ignores case, and any other value, including null, counts as absent.
                if ("Y".equalsIgnoreCase(student.getAttended())) {
                    activity.selectedTabIndex++;
                } else {
                    activity.currentIndex++;
                }
            }
            activity.viewPager.setAdapter(new TabPagerAdapter(activity, activity.marksList, examDetails));
            // CallbackDispatcher in mode 4 configures each tab as the mediator attaches it, and it
            // reads the counts set above.
            new TabLayoutMediator(activity.tabLayout, activity.viewPager, new CallbackDispatcher(activity, 4)).attach();
        } else if (body.getResponseCode().equals("205")) {
            Utils.showAlertToLogin(activity, body.getResponseMessage());
        } else if (body.getResponseCode().equals("302")) {
            Utils.showAlertToUpdate(activity, body.getResponseMessage());
        } else {
            Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
        }
    }

    @Override
    public void onFailure(Call<StudentDetailsOfExamRes> call, Throwable t) {
        dismiss();
        // Every failure, a timeout included, shows the connect-to-internet message.
        Utils.showDialogWithCallback(activity, activity.getString(R.string.please_connect_to_internet), true);
    }

    /**
     * Does nothing if the dialog is absent or hidden, or if the activity is finishing.
     */
    private void dismiss() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
