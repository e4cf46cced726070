package app.callbacks2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.HostHolder;
import app.ui.InfraFormContent;
import fenronia.DesignationAdapter;
import fenronia.InfraAdapter;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.smc.ConductAgendaQuestionsResponse;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;
import com.ap.schoolattendance.workflow.smc.ConductSMCMeeting;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.text.StringsKt;

/**
 * Retrofit callback shared by several screens. Each handler casts target to the one screen class
 * it serves, so a target of any other class fails with ClassCastException.
 */
public final class ResponseCallback implements Callback, HostHolder {
    public final int type;
    // Screen that receives the response
    public final Object target;

    /**
     * type selects the handler, and target must be the screen class that handler casts to.
     */
    public ResponseCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only a "200" code refreshes the exam state. Any exception is printed and swallowed, leaving
     * the screen unchanged. A null body returns at once and leaves the progress dialog as it is.
     */
    private void handleExamResponse(Response response) {
        try {
            ExamMasterResponse serverResponse = (ExamMasterResponse) response.body();
            if (serverResponse == null) return;
            StudentInformationActivity activity = (StudentInformationActivity) target;

            if (serverResponse.getResponseCode() != null &&
                    serverResponse.getResponseCode().equalsIgnoreCase("200")) {

                activity.applyThemeColors(serverResponse.getPrimaryColor(),
                        serverResponse.getSecondaryColor());

                activity.questions = serverResponse.getQuestionLists();
                activity.subQuestions = serverResponse.getSubQuestionLists();
                activity.options = serverResponse.getOptionsList();

                // Mark text questions as answered
                for (int i = 0; i < activity.questions.size(); i++) {
                    // A question with a null input type throws here, and the catch then skips
                    // everything after this point.
                    if (((Questions) activity.questions.get(i)).getInputType().equalsIgnoreCase("Text")) {
                        ((Questions) activity.questions.get(i)).setValue("Answered");
                    }
                }

                // Positions of the last question and the last option
                activity.questionIndex = activity.questions.size() - 1;
                // For example, 10 questions and 4 options give questionIndex 9 and optionIndex 3.
                // Empty lists give -1 for both.
                activity.optionIndex = activity.options.size() - 1;

                // No student stored yet
                if ((activity.examResponse.getStudentId() == null ||
                        activity.examResponse.getStudentId().equalsIgnoreCase(""))) {
                    // This returns before the comparison below, which would otherwise call
                    // equalsIgnoreCase on a null or empty stored ID.
                    activity.fetchAndSaveExamData(true, serverResponse);
                    return;
                }

                // Check if same exam or new exam
                if (!activity.examResponse.getStudentId().equalsIgnoreCase(serverResponse.getStudentId()) ||
                        !activity.examResponse.getExamId().equalsIgnoreCase(serverResponse.getExamId()) ||
                        !activity.examResponse.getEnabledDate().equalsIgnoreCase(serverResponse.getEnabledDate()) ||
                        !activity.examResponse.getStartTime().equalsIgnoreCase(serverResponse.getStartTime())) {

                    // Different exam — clear old data and restart
                    activity.clearExamData(activity.examResponse);
                    // A difference in any of the four fields counts as a different exam. The
                    // stored exam is cleared before the new one is saved. The activity is then
                    // restarted with its own intent, and the zero transitions make the restart
                    // show no animation.
                    activity.fetchAndSaveExamData(true, serverResponse);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                } else {
                    // Same exam
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();
                    // The same student, exam, date and start time only produce this notice. The
                    // stored data is not rewritten.
                    Utils.showDialogForContext(activity, "Latest details are updated");
                }

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("205")) {
                // From here on the response code is dereferenced without a null check. A null code
                // lands in the catch with the dialog still open.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                // For 205, 302, 310 and any other code, the proceed button is hidden.
                activity.proceedBtn.setVisibility(View.GONE);
                Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("302")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                activity.proceedBtn.setVisibility(View.GONE);
                // 302 uses showDialogForContext, whereas 205 uses showDialogDismiss.
                Utils.showDialogForContext(activity, serverResponse.getResponseMessage());

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("310")) {
                // Clear data on 310
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                activity.proceedBtn.setVisibility(View.GONE);
                // 310 also clears the stored exam. It is the only non-200 code that does.
                activity.clearExamData(activity.examResponse);
                Toast.makeText(activity,
                        "" + serverResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();

            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                activity.proceedBtn.setVisibility(View.GONE);

                // User types "Y" and "YB" get showDialogForContext. All other user types,
                // including null, get showDialogDismiss.
                if (activity.userType != null && (activity.userType.equalsIgnoreCase("Y") ||
                        activity.userType.equalsIgnoreCase("YB"))) {
                    Utils.showDialogForContext(activity, serverResponse.getResponseMessage());
                } else {
                    Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The progress dialog is closed before the body is read, so every outcome below leaves it
     * closed. getProgressDialog() must not be null.
     */
    private void handleVtAttendanceResponse(Response response) {
        ViewVtAttendedActivity activity = (ViewVtAttendedActivity) target;

        if (activity.getProgressDialog().isShowing() && !activity.isFinishing()) {
            activity.getProgressDialog().dismiss();
        }

        try {
            final CommonResponse serverResponse = (CommonResponse) response.body();
            if (serverResponse == null || serverResponse.getResponseCode() == null) {
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }
            if (StringsKt.equals(serverResponse.getResponseCode(), "200", true)) {
                // dataList is replaced on every 200 response. An empty result returns without a
                // dialog and without changing the RecyclerView's adapter.
                activity.dataList = new ArrayList();
                Collection attendanceData = serverResponse.getVtAttendanceData();
                // This throws if the server omitted vtAttendanceData. The catch turns that into
                // the "Something went wrong" dialog.
                Intrinsics.checkNotNullExpressionValue(attendanceData, "getVtAttendanceData(...)");
                if (!attendanceData.isEmpty()) {
                    ArrayList dataList = activity.dataList;
                    // These lateinit-style checks cannot fire for dataList, because it was
                    // assigned just above.
                    if (dataList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    }

                    dataList.addAll(serverResponse.getVtAttendanceData());
                    ArrayList adapterData = activity.dataList;
                    if (adapterData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    }

                    InfraAdapter adapter = new InfraAdapter(activity, adapterData, activity);
                    RecyclerView dataRv = activity.dataRv;
                    if (dataRv != null) {
                        dataRv.setAdapter(adapter);
                        adapter.callback = activity;
                        return;
                    }

                    // Reached only when dataRv was never set. The exception is caught below.
                    Intrinsics.throwUninitializedPropertyAccessException("dataRv");
                    throw null;
                }
                return;
            }

            if (StringsKt.equals(serverResponse.getResponseCode(), "205", true)) {
                Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
            } else if (StringsKt.equals(serverResponse.getResponseCode(), "302", true)) {
                Utils.showDialogRetry(activity, serverResponse.getResponseMessage());
            } else {
                if (serverResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(activity, serverResponse.getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            }
        } catch (Exception e) {
            // Any failure in parsing or binding, including a body of another type, shows the
            // generic retry message.
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * Asyncdialog must be set before the response arrives. The check below runs outside the try,
     * so an unset dialog propagates out of this callback.
     */
    private void handleVtNamesResponse(Response response) {
        VocationalTrainerProfileApprovalActivity activity = (VocationalTrainerProfileApprovalActivity) target;

        Dialog dialog = activity.Asyncdialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
            throw null;
        }

        if (dialog.isShowing() && !activity.isFinishing()) {
            Dialog shownDialog = activity.Asyncdialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                throw null;
            }

            shownDialog.dismiss();
        }

        try {
            CommonResponse serverResponse = (CommonResponse) response.body();
            if (serverResponse != null && serverResponse.getResponseCode() != null) {
                if (StringsKt.equals(serverResponse.getResponseCode(), "200", true)) {
                    // items is reset on every 200 response. The adapter and layout manager are set
                    // up only when the list is non-empty.
                    activity.items = new ArrayList();
                    if (!serverResponse.getVtNamesList().isEmpty()) {
                        ArrayList names = activity.items;
                        // Cannot fail, because items was assigned just above.
                        Intrinsics.checkNotNull(names);
                        names.addAll(serverResponse.getVtNamesList());
                        ArrayList trainers = activity.items;
                        if (trainers != null) {
                            activity.adapter = new DesignationAdapter(activity, activity, trainers);
                        }

                        RecyclerView vtRv = activity.vtRv;
                        if (vtRv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vtRv");
                            throw null;
                        }

                        // A new LinearLayoutManager is attached on each non-empty response.
                        vtRv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                        RecyclerView trainerList = activity.vtRv;
                        if (trainerList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vtRv");
                            throw null;
                        }

                        DesignationAdapter adapter = activity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        trainerList.setAdapter(adapter);
                        DesignationAdapter listAdapter = activity.adapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        // The adapter gets its activity reference only after it has been attached
                        // to vtRv.
                        listAdapter.activity = activity;
                    }
                    return;
                }

                if (StringsKt.equals(serverResponse.getResponseCode(), "205", true)) {
                    Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
                    return;
                }

                if (StringsKt.equals(serverResponse.getResponseCode(), "302", true)) {
                    Utils.showDialogRetry(activity, serverResponse.getResponseMessage());
                    return;
                }

                if (serverResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(activity, serverResponse.getResponseMessage(), true);
                    return;
                }

                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }

            // A null body or a null response code ends here.
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    private void handleConductAgendaResponse(Response response) {
        ConductSMCMeeting meeting = (ConductSMCMeeting) target;

        Dialog progressDialog = meeting.progressDialog;
        // The dialog is dismissed only while the screen is not finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!meeting.isFinishing())
                meeting.progressDialog.dismiss();
        }

        try {
            ConductAgendaQuestionsResponse serverResponse = (ConductAgendaQuestionsResponse) response.body();

            if (serverResponse != null && serverResponse.getResponseCode() != null) {
                if (serverResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // These three lists are replaced on each 200 response. presentList,
                    // pendingList and completedList are only appended to here, so their contents
                    // build up across repeated responses.
                    meeting.resolutionList = new ArrayList<>();
                    meeting.agendaList = new ArrayList<>();
                    meeting.resolutionAgendas = new ArrayList<>();

                    // ArrayList.addAll throws on a null collection. A missing list in the response
                    // therefore reaches the catch and shows the retry message.
                    meeting.resolutionList.addAll(serverResponse.getQuestionsList());
                    meeting.agendaList.addAll(serverResponse.getOptionsList());
                    meeting.resolutionAgendas.addAll(serverResponse.getConductAgendaData());

                    // resolutionAgendas was assigned above and cannot be null here.
                    if (meeting.resolutionAgendas != null && meeting.resolutionAgendas.size() > 0) {
                        for (int i = 0; i < meeting.resolutionAgendas.size(); i++) {
                            SubmitAgenda agenda = (SubmitAgenda) meeting.resolutionAgendas.get(i);
                            // Only types "Present" and "Recent" are sorted. Any other type is
                            // skipped. A "Recent" agenda whose resolution is "Implemented" goes to
                            // pendingList, and one whose resolution is "Pending" goes to
                            // completedList.
                            if (agenda.getType().equalsIgnoreCase("Present")) {
                                meeting.presentList.add(agenda);
                            } else if (agenda.getType().equalsIgnoreCase("Recent")) {
                                if (agenda.getResolution().equalsIgnoreCase("Implemented")) {
                                    meeting.pendingList.add(agenda);
                                }
                                if (agenda.getResolution().equalsIgnoreCase("Pending")) {
                                    meeting.completedList.add(agenda);
                                }
                            }
                        }
                    }

                    // The dropdown lists are replaced only when the server sends a non-empty list.
                    // Otherwise the previous options stay.
                    if (serverResponse.getResolutionDropDownOptionsBean() != null && serverResponse.getResolutionDropDownOptionsBean().size() > 0) {
                        meeting.conductList.clear();
                        meeting.conductList.addAll(serverResponse.getResolutionDropDownOptionsBean());
                    }
                    if (serverResponse.getPreResolutionDropDownOptionsBean() != null && serverResponse.getPreResolutionDropDownOptionsBean().size() > 0) {
                        meeting.scheduledList.clear();
                        meeting.scheduledList.addAll(serverResponse.getPreResolutionDropDownOptionsBean());
                    }

                    // pendingList controls previousMeetingCompletedCard, and completedList
                    // controls previousMeetingPendingCard.
                    if (meeting.pendingList.size() > 0) {
                        meeting.previousMeetingCompletedCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.previousMeetingCompletedCard.setVisibility(View.GONE);
                    }

                    if (meeting.completedList.size() > 0) {
                        meeting.previousMeetingPendingCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.previousMeetingPendingCard.setVisibility(View.GONE);
                    }
                    if (meeting.presentList.size() > 0) {
                        meeting.presentAgendaCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.presentAgendaCard.setVisibility(View.GONE);
                    }

                    // The form is rendered from the whole response as JSON
                    ComposeView composeView = meeting.composeView;
                    // Serialization runs after the lists above are filled. The form receives the
                    // full response, not the sorted lists.
                    String json = new Gson().toJson(serverResponse);
                    InfraFormContent content = new InfraFormContent(json, meeting);
                    composeView.setContent(ComposableLambdaKt.composableLambdaInstance(325864837, true, content));


                } else if (serverResponse.getResponseCode().equalsIgnoreCase("205")) {
                    // 205 and 302 show the server message through different dialogs. Other codes
                    // fall back to the generic text when the message is null.
                    Utils.showDialogDismiss(meeting, serverResponse.getResponseMessage());
                } else if (serverResponse.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(meeting, serverResponse.getResponseMessage());
                } else {
                    if (serverResponse.getResponseMessage() != null) {
                        Utils.showDialogWithCallback(meeting, serverResponse.getResponseMessage(), true);
                    } else {
                        Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                }
            } else {
                Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
