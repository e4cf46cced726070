package androidx.fragment.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.FCM.NotificationResponse;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SmcRegistrationQuestionResponse;
import com.ap.schoolattendance.beans.TabletQRResponse;
import com.google.gson.Gson;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.InfraFormContent;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.NotificationSender;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabletQRScan;
import app.adapters.MultiTypeAdapter3;
import java.util.ArrayList;
import com.ap.schoolattendance.workflow.VendorIssueQuestionsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.adapters.DashboardModulesAdapter;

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
            case 1: {
                // SelectedSchoolList (super app): the user's mandals and schools to pick from for
                // a holiday.
                SelectedSchoolList activity = (SelectedSchoolList) b;
                activity.progressDialog.dismiss();
                DeclareLocalHolidayResponse body = (DeclareLocalHolidayResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), true)) {
                    StringBuilder mandals = new StringBuilder();
                    if (body.getMandalsData() != null) {
                        for (MandalList mandal : body.getMandalsData()) {
                            mandals.append(mandals.length() == 0 ? "" : ", ").append(mandal.getMandalName());
                        }
                    }
                    activity.mandalNameText.setText(mandals);
                    activity.selectedSchools = body.getSchoolData() != null ? body.getSchoolData() : new ArrayList();
                    activity.adapter = new MultiTypeAdapter3(activity, activity.selectedSchools, 3, 0);
                    activity.schoolsRecyclerView.setAdapter(activity.adapter);
                }
                break;
            }
            case 10: {
                // TabTaggingActivity: the tablet tagged to the student (or kept as buffer); the
                // student list reloads when the screen closes back to it.
                TabTaggingActivity activity = (TabTaggingActivity) b;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                CommonResponse body = (CommonResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), false)) {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                }
                break;
            }
            case 11: {
                // TabletQRScan: the QR values tagged to the chosen child (classes up to 10 and
                // 11-12), shown in the child's sheet.
                TabletQRScan activity = (TabletQRScan) b;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                TabletQRResponse body = (TabletQRResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), false)) {
                    activity.qrValue = body.getQrValue();
                    activity.pendingValue = body.getElevenTwelveQrValue();
                    TabletQRScan.showChildDetails(activity, activity.selectedChildId, activity.selectedChildName);
                }
                break;
            }
            case 16: {
                // VendorIssueQuestionsActivity: the selected issue's questions, shown as the infra
                // dynamic form.
                VendorIssueQuestionsActivity activity = (VendorIssueQuestionsActivity) b;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                SmcRegistrationQuestionResponse body = (SmcRegistrationQuestionResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), true)) {
                    String json = new Gson().toJson(body);
                    activity.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt
                            .composableLambdaInstance(325864837, true, new InfraFormContent(json, activity)));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * "200" gives true; "205" shows the session message (back to login), anything else its
     * message or the unknown-error text (closing the screen when finish).
     */
    private static boolean succeeded(android.app.Activity activity, String code, String message, boolean finish) {
        if ("200".equalsIgnoreCase(code)) return true;
        if ("205".equalsIgnoreCase(code)) {
            Utils.showDialogDismiss(activity, message);
        } else {
            Utils.showDialogWithCallback(activity, code != null && message != null ? message : activity.getString(R.string.unknown_error_occurred), finish);
        }
        return false;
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
            case 1:
                activity = (SelectedSchoolList) b;
                ((SelectedSchoolList) b).progressDialog.dismiss();
                break;
            case 10:
                activity = (TabTaggingActivity) b;
                ((TabTaggingActivity) b).progressDialog.dismiss();
                break;
            case 11:
                activity = (TabletQRScan) b;
                ((TabletQRScan) b).progressDialog.dismiss();
                break;
            case 16:
                activity = (VendorIssueQuestionsActivity) b;
                ((VendorIssueQuestionsActivity) b).progressDialog.dismiss();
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
