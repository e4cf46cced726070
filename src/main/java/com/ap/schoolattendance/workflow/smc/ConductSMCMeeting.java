/*
 * Loads the agenda for an SMC meeting and hands a filled-in form, plus the stored agenda lists, to
 * ConductSMCAgenda. onCreate decrypts the login values from shared preferences into
 * GlobalDeclarations, builds a FetchConductSMCMeetingAgenda request and enqueues it with
 * ResponseCallback. That request carries a meeting date id only when the screen was opened for a
 * scheduled meeting. When the dynamic form library reports a submission through onSuccess, the
 * activity converts the answers, merges the stored agendas behind whichever cards are visible, and
 * starts ConductSMCAgenda with them. The cards and the submit button send their clicks to
 * MeetingClickListener, told apart by selector.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callbacks2.ResponseCallback;
import helpers.ViewInflater;
import app.network.ApiClient;
import android.content.Context;

public class ConductSMCMeeting extends AppCompatActivity implements FormListenerInfra {

    public ImageView homeButton, backArrowButton, backArrowImage;
    public Button submitButton;
    public MaterialCardView presentAgendaCard, previousMeetingCompletedCard, previousMeetingPendingCard;
    /**
     * Read from the isScheduled intent extra and false when that extra is absent; meetingDateId
     * and the request's meeting date id are set only when it is true.
     */
    public boolean isScheduled;
    /**
     * Stays null for an unscheduled meeting, and onSuccess copies that null into
     * GlobalDeclarations.meetingId and the MeetingId extra.
     */
    public String meetingDateId;
    public ProgressDialog progressDialog;
    public ArrayList presentList, completedList, pendingList, conductList, scheduledList;
    /**
     * Rebuilt on each form submission and sent as the SubmissionList extra; an ArrayList extra
     * goes through the Serializable overload of putExtra, so its elements must be serializable.
     */
    public ArrayList submissionList;
    /**
     * totalResolutionAgendaList gathers the completed, pending and present agendas, in that order,
     * before they are passed on.
     */
    public ArrayList totalResolutionAgendaList, agendaList, resolutionList, resolutionAgendas;
    public static final int ZERO = 0;
    public ComposeView composeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conduct_smcmeeting);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        submitButton = findViewById(R.id.submitBtn);
        findViewById(R.id.side_view_one);
        findViewById(R.id.side_view_two);
        findViewById(R.id.side_view_three);
        backArrowImage = findViewById(R.id.back_arrow_button);
        composeView = findViewById(R.id.my_composable);
        presentAgendaCard = findViewById(R.id.presentAgenda);
        previousMeetingCompletedCard = findViewById(R.id.previousMeetingCompleted);
        previousMeetingPendingCard = findViewById(R.id.previousMeetingPending);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        presentList = new ArrayList<>();
        completedList = new ArrayList<>();
        pendingList = new ArrayList<>();
        conductList = new ArrayList<>();
        scheduledList = new ArrayList();
        submissionList = new ArrayList();
        totalResolutionAgendaList = new ArrayList<>();
        // Selectors 1 and 2 pick the navigation action inside MeetingNavigationListener; the back
        // arrow's listener is replaced later in this method.
        backArrowButton.setOnClickListener(new MeetingNavigationListener(this, 1));
        homeButton.setOnClickListener(new MeetingNavigationListener(this, 2));
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        String resolutionCaptured = getIntent().getStringExtra("ResolutionCaptured");
        // The credentials must be decrypted into GlobalDeclarations before the request below is
        // built, because the request copies user, version, school and session from there.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        if (isScheduled) {
            String editable = getIntent().getStringExtra("Editable");
            meetingDateId = getIntent().getStringExtra("DateId");
        }
        progressDialog.setMessage("Please wait...");
        // Each failure branch below dismisses progressDialog only if it is showing and the
        // activity is not finishing, so no dismiss is attempted while the activity is going away.
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("FetchConductSMCMeetingAgenda");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        if (isScheduled) {
            commonRequest.setMeetingDateId(meetingDateId);
        }

            // Without a connection no call is made, and the user gets the connect-to-internet
            // dialog instead.
            if (Utils.isNetworkConnected(this)) {
                try {
                    // The call is asynchronous: ResponseCallback with selector 9 handles the
                    // response, and onCreate goes on to attach the click listeners without
                    // waiting.
                    ApiClient.getInstance().getApiService().fetchConductAgenda(commonRequest).enqueue(new ResponseCallback(this, 9));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (!isFinishing())
                            progressDialog.dismiss();
                    }
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing())
                        progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
            }

        submitButton.setOnClickListener(new MeetingClickListener(this, 0));
        // backArrowImage was found by the same back_arrow_button id as backArrowButton, so this
        // selector-0 listener replaces the selector-1 one set earlier; a view keeps only its last
        // click listener.
        backArrowImage.setOnClickListener(new MeetingNavigationListener(this, 0));
        // Card selectors 1, 2 and 3 go with the completed, pending and present agenda cards, and
        // submit uses 0.
        previousMeetingCompletedCard.setOnClickListener(new MeetingClickListener(this, 1));
        previousMeetingPendingCard.setOnClickListener(new MeetingClickListener(this, 2));
        presentAgendaCard.setOnClickListener(new MeetingClickListener(this, 3));
    }


    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    /**
     * Form callbacks with empty bodies are events this screen ignores; they are there only to
     * satisfy FormListenerInfra.
     */
    @Override
    public void onFind(String queTag, List questionValue, String header, String valueId) {

    }

    @Override
    public void onSearch(String name, String searcnName, String searchKey) {

    }

    @Override
    public void onImageSelected(String selectedImagePath, String capturedTag) {

    }

    @Override
    public void onPdfSelected(Uri pdfUri, String capturedTag) {

    }

    /**
     * Called by the form library with the filled form. Each answer becomes a CommonSubmissionData
     * whose component id is the question id, then the agenda lists are merged and ConductSMCAgenda
     * is started with everything passed as extras.
     */
    @Override
    public void onSuccess(DynamicFormSubmissionList submissionList) {
        Intent presentMeetingAgendaIntent = new Intent(ConductSMCMeeting.this, ConductSMCAgenda.class);
        // Cleared first so a second submission does not append to the answers of the first.
        this.submissionList.clear();
        for (int i = 0; i < submissionList.getSubmissionList().size(); i++) {
            CommonSubmissionData data = new CommonSubmissionData();
            data.setComponentId(submissionList.getSubmissionList().get(i).getQuestionId());
            data.setValue(submissionList.getSubmissionList().get(i).getValue());
            data.setOptionId(submissionList.getSubmissionList().get(i).getOptionId());
            this.submissionList.add(data);
        }
        presentMeetingAgendaIntent.putExtra("SubmissionList", this.submissionList);
        GlobalDeclarations.meetingId = meetingDateId;
        // Also cleared, so each launch carries only the agendas gathered in this call.
        totalResolutionAgendaList.clear();
        if (previousMeetingCompletedCard.getVisibility() == View.VISIBLE) {
            // The global string only gates this block; the list itself is re-read from the
            // previousMeeetingAgendas preference and decrypted, so the preference, not the
            // global's current value, decides the contents.
            if (GlobalDeclarations.previousMeeetingAgendas != null && !GlobalDeclarations.previousMeeetingAgendas.isEmpty()) {
                GlobalDeclarations.previousMeeetingAgendas = GlobalDeclarations.preferences.getString("previousMeeetingAgendas", "");
                GlobalDeclarations.previousMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.previousMeeetingAgendas);
                Gson gson = new Gson();
                Type agendaListType = new CompletedAgendaListType(this).getType();
                ArrayList<SubmitAgenda> resolutionListFromPrevious = gson.fromJson(GlobalDeclarations.previousMeeetingAgendas, agendaListType);
                totalResolutionAgendaList.addAll(resolutionListFromPrevious);
            }
        }

        // Pending agendas follow the same pattern and are appended after the completed ones.
        // Example: with all cards visible, 2 completed, 1 pending and 3 present agendas give a
        // six-item list in that order; a hidden card adds nothing even if its preference holds
        // data.
        if (previousMeetingPendingCard.getVisibility() == View.VISIBLE) {
            if (GlobalDeclarations.previousMeeetingPendingAgendas != null && !GlobalDeclarations.previousMeeetingPendingAgendas.isEmpty()) {
                GlobalDeclarations.previousMeeetingPendingAgendas = GlobalDeclarations.preferences.getString("previousMeeetingPendingAgendas", "");
                GlobalDeclarations.previousMeeetingPendingAgendas = Decrypt.decrypt(GlobalDeclarations.previousMeeetingPendingAgendas);
                Gson gson = new Gson();
                Type agendaListType = new PendingAgendaListType(this).getType();
                ArrayList<SubmitAgenda> resolutionListFromPrevious = gson.fromJson(GlobalDeclarations.previousMeeetingPendingAgendas, agendaListType);
                totalResolutionAgendaList.addAll(resolutionListFromPrevious);
            }
        }

        // Present agendas come last and are read from the presentMeeetingAgendas preference.
        if (presentAgendaCard.getVisibility() == View.VISIBLE) {
            if (GlobalDeclarations.presentMeeetingAgendas != null && !GlobalDeclarations.presentMeeetingAgendas.isEmpty()) {
                GlobalDeclarations.presentMeeetingAgendas = GlobalDeclarations.preferences.getString("presentMeeetingAgendas", "");
                GlobalDeclarations.presentMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.presentMeeetingAgendas);
                Gson gson = new Gson();
                Type agendaListType = new PresentAgendaListType(this).getType();
                ArrayList<SubmitAgenda> resolutionListFromPrevious = new ArrayList<>();
                resolutionListFromPrevious = gson.fromJson(GlobalDeclarations.presentMeeetingAgendas, agendaListType);
                totalResolutionAgendaList.addAll(resolutionListFromPrevious);
            }
        }

        // Sent as a Serializable extra like SubmissionList, together with the login and meeting
        // values copied from GlobalDeclarations.
        presentMeetingAgendaIntent.putExtra("TotalResolutionAgendaList", totalResolutionAgendaList);
        presentMeetingAgendaIntent.putExtra("SchoolId", GlobalDeclarations.schoolId);
        presentMeetingAgendaIntent.putExtra("SessionId", GlobalDeclarations.sessionId);
        presentMeetingAgendaIntent.putExtra("UserId", GlobalDeclarations.user_name);
        presentMeetingAgendaIntent.putExtra("MeetingId", GlobalDeclarations.meetingId);
        presentMeetingAgendaIntent.putExtra("Version", GlobalDeclarations.version);
        startActivity(presentMeetingAgendaIntent);
    }

    @Override
    public void onError(String error) {
        // Errors from the form library are shown in a dialog with the message as given.
        Utils.showDialogForContext(this, error);
    }

    @Override
    public void onConfirmStatus(String questionTag, QuestionValueinfra questionValue) {

    }

    @Override
    public void onMobileNumberConfirmStatus(String questionTag, QuestionValueinfra questionValue) {

    }


}
