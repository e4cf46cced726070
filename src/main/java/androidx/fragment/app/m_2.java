package androidx.fragment.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.FCM.NotificationResponse;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.NotificationSender;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.adapters.DashboardModulesAdapter;
import app.adapters.MultiTypeAdapter;
import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.beans.GetTeachToolsUrlsResponse;
import com.ap.schoolattendance.workflow.CalriNexVideosModule;
import java.util.ArrayList;
import java.util.Comparator;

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
            case 12: {
                // CalriNexQuizActivity: the quiz was submitted; the server's message, and the quiz
                // closes (its content list, shown again, reloads the quiz states).
                com.ap.schoolattendance.workflow.CalriNexQuizActivity activity = (com.ap.schoolattendance.workflow.CalriNexQuizActivity) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                com.ap.schoolattendance.beans.CommonResponse body = (com.ap.schoolattendance.beans.CommonResponse) response.body();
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
            case 13: {
                // CalriNexVideosModule: the teach-tool contents in their order; a content opens once
                // the quiz of the one before it is submitted.
                CalriNexVideosModule activity = (CalriNexVideosModule) b;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                GetTeachToolsUrlsResponse body = (GetTeachToolsUrlsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getTeachToolsUrls() != null) {
                    ArrayList<CalriNexUrlItem> urls = new ArrayList<>(body.getTeachToolsUrls());
                    urls.sort(Comparator.comparingInt(CalriNexUrlItem::getOrderId));
                    boolean open = true;
                    for (CalriNexUrlItem item : urls) {
                        item.setEnabled(open);
                        open = "Y".equalsIgnoreCase(item.getAnsweredQuiz());
                    }
                    activity.calriNexUrls = urls;
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, urls, 14);
                    adapter.items = urls;
                    adapter.extras = activity;
                    activity.urlsAdapter = adapter;
                    activity.urlsList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.urlsList.setAdapter(adapter);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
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
            case 12:
                activity = (com.ap.schoolattendance.workflow.CalriNexQuizActivity) b;
                ((com.ap.schoolattendance.workflow.CalriNexQuizActivity) b).progressDialog.dismiss();
                break;
            case 13:
                activity = (CalriNexVideosModule) b;
                ((CalriNexVideosModule) b).progressDialog.dismiss();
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
