package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;
import com.google.gson.Gson;
import app.audit.ui.AuditSchoolsAdapter;
import app.dialogs.TypedHolder;
import app.listeners.HostHolder;
import app.ui.InfraFormContent;
import java.util.ArrayList;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback serving several screens: each handler casts host to its own activity type,
 * so a handler must only run for a host of that type.
 */
public final class ResponseCallback implements Callback, HostHolder {
    public final Object host;

    private void handleScheduleSmcResponse(Response response) {


        // This cast sits outside the try, so a host of another type throws ClassCastException to
        // the caller instead of reaching the catch below.
        ScheduleSMCMeetingActivity activity = (ScheduleSMCMeetingActivity) host;
        // The progress dialog is dismissed only while it is showing and the activity is not
        // finishing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
            activity.progressDialog.dismiss();
        try {
            CommonDynamicQuestionsResponse responseModel = (CommonDynamicQuestionsResponse) response.body();

            if (responseModel != null) {

                if (responseModel.getResponseCode() != null) {

                    // Response codes are strings compared case-insensitively: "200" is success,
                    // "205" and "302" have their own dialogs, and anything else shows the server
                    // message or a fallback.
                    if (responseModel.getResponseCode().equalsIgnoreCase("200")) {

                        // Fresh lists are built on each success, so a repeated response replaces
                        // the data instead of appending to it.
                        activity.spareList = new ArrayList<>();
                        activity.reserveList = new ArrayList<>();
                        // addAll throws on a null list, which the catch turns into the generic
                        // retry message.
                        activity.spareList.addAll(responseModel.getLanguagesList());
                        activity.reserveList.addAll(responseModel.getOptionList());

                        // Only the first entry with component id "1" sets previousMeetingDate; if
                        // there is none, the previous value stays.
                        for (int i = 0; i < activity.spareList.size(); i++) {

                            if (activity.spareList.get(i).getComponentId().equalsIgnoreCase("1")) {

                                activity.previousMeetingDate = activity.spareList.get(i).getValue();

                                break;

                            }

                        }

                        // defaultAgendas is not recreated here, so each successful response
                        // appends to what it already holds.
                        if (activity.isScheduled)
                            activity.defaultAgendas.addAll(responseModel.getSubmitAgenda());

                        ComposeView composeView = activity.composeView;
                        Gson gson = new Gson();
                        // The whole response is passed to the Compose form as JSON, together with
                        // the activity.
                        String jsonString = gson.toJson(responseModel);
                        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(jsonString, activity)));


                    } else {

                        if (responseModel.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, responseModel.getResponseMessage());
                        } else {
                            if (responseModel.getResponseMessage() != null) {
                                Utils.showDialogWithCallback(activity, responseModel.getResponseMessage(), true);
                            } else {
                                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                            }

                        }
                    }
                } else {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }

            } else {
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }


    }

    private void handleAuditSchoolsResponse(Response response) {

        AuditSchoolsListActivity activity = (AuditSchoolsListActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
            activity.progressDialog.dismiss();

        try {
            // The body is kept on the activity even when it is null or not a success.
            activity.auditResponse = (SocialAuditResponse) response.body();

            if (activity.auditResponse != null) {

                if (activity.auditResponse.getResponseCode() != null) {


                    if (activity.auditResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // All six lists are recreated first, so a missing or empty source list
                        // leaves an empty list behind, never null.
                        activity.schoolsList = new ArrayList<>();
                        activity.pendingList = new ArrayList<>();
                        activity.cachedList = new ArrayList<>();
                        activity.unsyncedList = new ArrayList<>();
                        activity.pendingSchools = new ArrayList<>();
                        activity.auditRecords = new ArrayList<>();

                        if (activity.auditResponse.getAuditQuestionList() != null && !activity.auditResponse.getAuditQuestionList().isEmpty())
                            activity.pendingList.addAll(activity.auditResponse.getAuditQuestionList());

                        if (activity.auditResponse.getAuditSubQuestionList() != null && !activity.auditResponse.getAuditSubQuestionList().isEmpty())
                            activity.cachedList.addAll(activity.auditResponse.getAuditSubQuestionList());

                        if (activity.auditResponse.getAuditOptions() != null && !activity.auditResponse.getAuditOptions().isEmpty())
                            activity.unsyncedList.addAll(activity.auditResponse.getAuditOptions());

                        if (activity.auditResponse.getQuestionsList() != null && !activity.auditResponse.getQuestionsList().isEmpty())
                            activity.pendingSchools.addAll(activity.auditResponse.getQuestionsList());

                        if (activity.auditResponse.getOptionsList() != null && !activity.auditResponse.getOptionsList().isEmpty())
                            activity.auditRecords.addAll(activity.auditResponse.getOptionsList());


                        // With no school data, the district and mandal labels and the list adapter
                        // are left as they were.
                        if (activity.auditResponse.getSchoolData() != null && !activity.auditResponse.getSchoolData().isEmpty()) {

                            activity.schoolsList.addAll(activity.auditResponse.getSchoolData());
                            // Schools are saved before the UI is built; if saving throws, the
                            // catch shows the generic error and the list is not shown.
                            activity.database.insertAuditSchools(activity.schoolsList);

                            // District and mandal names come from the first school only.
                            activity.districtNameView.setText(activity.schoolsList.get(0).getDistrictName());
                            activity.mandalNameView.setText(activity.schoolsList.get(0).getMandalName());

                            activity.schoolsAdapter = new AuditSchoolsAdapter(activity.schoolsList, activity, activity);
                            activity.schoolsRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                            activity.schoolsAdapter.listener = activity;
                            activity.schoolsAdapter.helper = activity;


                            activity.schoolsRecyclerView.setAdapter(activity.schoolsAdapter);

                        }

                    } else {

                        if (activity.auditResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, activity.auditResponse.getResponseMessage());
                        } else if (activity.auditResponse.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, activity.auditResponse.getResponseMessage());
                        } else {
                            // Code "305" shows the server message without the null fallback used
                            // below.
                            if (activity.auditResponse.getResponseCode().equalsIgnoreCase("305")) {

                                Utils.showDialogWithCallback(activity, activity.auditResponse.getResponseMessage(), true);

                            } else {

                                if (activity.auditResponse.getResponseMessage() != null) {
                                    Utils.showDialogWithCallback(activity, activity.auditResponse.getResponseMessage(), true);
                                } else {

                                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                                }
                            }
                        }
                    }

                } else {

                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }

            } else {

                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {

            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * Here the progress dialog is dismissed in each branch. A null body matches none of them, so
     * the dialog stays up and no message is shown.
     */
    private void handleSocialAuditResponse(Response response) {

        SocialAuditQuestionsPreviewActivity activity = (SocialAuditQuestionsPreviewActivity) host;
        try {
            CommonResponse responseModel = (CommonResponse) response.body();
            if (responseModel != null) {

                if (responseModel.getResponseCode() != null && responseModel.getResponseCode().equalsIgnoreCase("200")) {

                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    // Clear the locally stored audit data of the submitted school
                    activity.db.deleteAuditQuestions(GlobalDeclarations.selectedSchoolId);
                    // All five deletes use the global selected school id, so it must still name
                    // the submitted school when this response arrives.
                    activity.db.deleteAuditSubQuestions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteAuditOptions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteQuestions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteOptions(GlobalDeclarations.selectedSchoolId);

                    // Local data is cleared even when the activity is finishing; only the
                    // confirmation alert is skipped.
                    if (!activity.isFinishing()) {

                        // This instance is not kept; the alert comes from the static call below.
                        new TypedHolder(11);
                        Dialog dialogs = TypedHolder.showCustomAlert(activity, responseModel.getResponseMessage());
                        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // The alert layout must contain yes and no buttons. A missing one throws
                        // here, reaching the catch after local data is already gone.
                        Button Ok = dialogs.findViewById(R.id.yes);
                        Button cancel = dialogs.findViewById(R.id.no);

                        cancel.setVisibility(View.GONE);

                        Ok.setOnClickListener(v -> {

                            Intent intent2 = new Intent(activity, AuditSchoolsListActivity.class);
                            activity.startActivity(intent2);
                            // finishAffinity closes this screen and the activities below it in the
                            // task, so the school list opens fresh.
                            activity.finishAffinity();
                        });
                    }

                } else if (responseModel.getResponseCode() != null && responseModel.getResponseCode().equalsIgnoreCase("305")) {

                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    Utils.showDialogWithCallback(activity, responseModel.getResponseMessage(), false);
                } else {
                    // The null check above does not cover this line; a null code throws here and
                    // ends in the generic retry message.
                    if (responseModel.getResponseCode().equalsIgnoreCase("205")) {

                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        Utils.showDialogDismiss(activity, responseModel.getResponseMessage());
                    } else if (responseModel.getResponseCode().equalsIgnoreCase("302")) {

                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        Utils.showDialogRetry(activity, responseModel.getResponseMessage());
                    } else {


                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();


                        String message;
                        if (responseModel.getResponseMessage() != null) {

                            message = responseModel.getResponseMessage();

                        } else {

                            message = activity.getString(R.string.unknown_error_occurred);

                        }

                        // Unrecognised codes use showDialogForContext, unlike the other handlers.
                        Utils.showDialogForContext(activity, message);
                    }
                }
            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                activity.progressDialog.dismiss();

            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }

    }
}
