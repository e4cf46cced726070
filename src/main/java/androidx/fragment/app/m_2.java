package androidx.fragment.app;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.FCM.NotificationResponse;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.beans.StudentMarksResponse;
import com.ap.schoolattendance.beans.StudentsResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.NotificationSender;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.ap.schoolattendance.workflow.StudentMarksEntryActivity;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.adapters.DashboardModulesAdapter;
import app.adapters.MultiModeAdapter;
import app.adapters.MultiViewTypeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared server-reply and task-completion handler: a screen hands itself in as b with a
 * mode a, and the mode decides what the reply or completed task does to that screen. Each
 * screen's mode is handled here once that screen is in the build.
 */
public final class m_2 implements Callback, OnCompleteListener {
    public final int a;
    public final Object b;

    public m_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.a) {
            case 0: {
                // SearchModulesActivity: every module the user has, listed; a tap opens it.
                SearchModulesActivity activity = (SearchModulesActivity) b;
                activity.progressDialog.dismiss();
                DisplayAppsResponse body = (DisplayAppsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    activity.modules = body.getDisplayModulesList();
                    activity.selectedModules = body.getDisplaySubModulesList();
                    DashboardModulesAdapter adapter = new DashboardModulesAdapter(activity.modules);
                    adapter.listener = new CallbackDispatcher(activity, 1);
                    activity.modulesList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.modulesList.setAdapter(adapter);
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 3: {
                // NotificationSender: one recipient's FCM send is done; the next recipient follows,
                // and after the last the sends go to the server.
                NotificationSender sender = (NotificationSender) b;
                SendNotificationActivity activity = sender.activity;
                NotificationResponse body = (NotificationResponse) response.body();
                SingleTopicNotificationResponseNew entry = new SingleTopicNotificationResponseNew();
                entry.setTopic_id(sender.topic);
                entry.setFcmi_id(response.isSuccessful() && body != null && body.getName() != null
                        ? body.getName().substring(body.getName().lastIndexOf('/') + 1)
                        : activity.getString(R.string.fcm_failed_msg) + response.code());
                activity.selectedIds.add(entry);
                activity.attempts++;
                if (activity.attempts < activity.pendingIds.size()) {
                    SendNotificationActivity.submitNotificationTask(activity, (String) activity.pendingIds.get(activity.attempts), sender.anchorView);
                } else {
                    SendNotificationActivity.sendNotificationToRecipients(activity, activity.selectedIds);
                }
                break;
            }
            case 4: {
                // SendNotificationActivity: the server's record of the sent notification.
                SendNotificationActivity activity = (SendNotificationActivity) b;
                activity.progressDialog.dismiss();
                NotificationRecipentDataResponse body = (NotificationRecipentDataResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            case 5: {
                // StudentMarksEntryActivity: the marks entry choices; the academic years are listed
                // for a tap, and the exam types, mediums and class sections are kept for the
                // picks that follow.
                StudentMarksEntryActivity activity = (StudentMarksEntryActivity) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                StudentMarksResponse body = (StudentMarksResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getAcademicYearList() != null) {
                    activity.academicYears.clear();
                    activity.academicYears.addAll(body.getAcademicYearList());
                    activity.allExamTypes.clear();
                    if (body.getExamTypeList() != null) activity.allExamTypes.addAll(body.getExamTypeList());
                    activity.allMediums.clear();
                    if (body.getMediumList() != null) activity.allMediums.addAll(body.getMediumList());
                    activity.classSectionList.clear();
                    if (body.getClassSectionData() != null) activity.classSectionList.addAll(body.getClassSectionData());
                    activity.academicYearRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    activity.academicYearAdapter = new MultiModeAdapter(activity.academicYears, null, "AcademicYear", activity, activity);
                    activity.academicYearRecycler.setAdapter(activity.academicYearAdapter);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 6: {
                // StudentMobileNoCaptureActivity: the school's children; the class spinner lists
                // each class and section once ("6A") after the "Select Class" prompt.
                StudentMobileNoCaptureActivity activity = (StudentMobileNoCaptureActivity) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                AttDataFetchResponse body = (AttDataFetchResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getChildrensData() != null) {
                    activity.students = body.getChildrensData();
                    activity.selectedStudents.clear();
                    activity.selectedStudents.add("Select Class");
                    for (ChildsData child : body.getChildrensData()) {
                        String classSection = child.getClass_() + child.getSectionName();
                        if (!activity.selectedStudents.contains(classSection)) activity.selectedStudents.add(classSection);
                    }
                    ArrayAdapter<String> classes = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.selectedStudents);
                    classes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSpinner.setAdapter(classes);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 7: {
                // StudentSelectionActivity: the class's students for marks; studentsBuffer keeps
                // them all and studentList, which the rows show, is what the search filters.
                StudentSelectionActivity activity = (StudentSelectionActivity) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                StudentsResponse body = (StudentsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getStudentsData() != null && !body.getStudentsData().isEmpty()) {
                    activity.studentsBuffer = new ArrayList<>(body.getStudentsData());
                    activity.studentList.clear();
                    activity.studentList.addAll(body.getStudentsData());
                    activity.studentAdapter = new MultiViewTypeAdapter(activity.studentList, activity, activity, 9);
                    activity.studentsRv.setLayoutManager(new LinearLayoutManager(activity));
                    activity.studentsRv.setAdapter(activity.studentAdapter);
                    activity.noDataText.setVisibility(View.GONE);
                } else if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    activity.noDataText.setVisibility(View.VISIBLE);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 8: {
                // StudentsPlantApprovalActivity: the students whose plants wait for approval,
                // one row each (ClassAdapter kind 12).
                StudentsPlantApprovalActivity activity = (StudentsPlantApprovalActivity) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                CommonDynamicQuestionsResponse body = (CommonDynamicQuestionsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getPendingData() != null) {
                    activity.students = new ArrayList<>(body.getPendingData());
                    activity.studentsRv.setAdapter(new ClassAdapter(activity, activity.students, 12));
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        android.app.Activity activity;
        switch (this.a) {
            case 0:
                activity = (SearchModulesActivity) b;
                ((SearchModulesActivity) b).progressDialog.dismiss();
                break;
            case 3:
                activity = ((NotificationSender) b).activity;
                ((NotificationSender) b).activity.progressDialog.dismiss();
                break;
            case 4:
                activity = (SendNotificationActivity) b;
                ((SendNotificationActivity) b).progressDialog.dismiss();
                break;
            case 5:
                activity = (StudentMarksEntryActivity) b;
                ((StudentMarksEntryActivity) b).progressDialog.dismiss();
                break;
            case 6:
                activity = (StudentMobileNoCaptureActivity) b;
                ((StudentMobileNoCaptureActivity) b).progressDialog.dismiss();
                break;
            case 7:
                activity = (StudentSelectionActivity) b;
                ((StudentSelectionActivity) b).progressDialog.dismiss();
                break;
            case 8:
                activity = (StudentsPlantApprovalActivity) b;
                ((StudentsPlantApprovalActivity) b).progressDialog.dismiss();
                break;
            default:
                return;
        }
        int text = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        Utils.showDialogWithCallback(activity, activity.getString(text), false);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.a) {
            default:
                break;
        }
    }
}
