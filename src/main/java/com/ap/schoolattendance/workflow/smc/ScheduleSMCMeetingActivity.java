/*
 * Shows the SMC meeting form in a Compose view and forwards what the user submits to
 * AddAgendaActivity. onCreate loads session values from shared preferences into the static
 * GlobalDeclarations fields. It then requests either the new-meeting questionnaire or the agenda
 * points of an existing meeting, chosen by the isScheduled intent extra, and a ResponseCallback
 * given this activity handles the reply. The form library calls back through FormListenerInfra:
 * onError shows a dialog, and onSuccess converts the submitted answers and dynamic widgets into
 * bean lists, picks out date and time fields by component id, merges saved agendas from
 * preferences and starts the next screen with all of it as extras.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import app.callbacks2.ActionClickListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.common.ViewGroupBean;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleSMCMeetingActivity extends AppCompatActivity implements FormListenerInfra {
    public ProgressDialog progressDialog;
    public ComposeView composeView;
    /**
     * Set in onSuccess from the answer whose component id is "1", and passed on only when
     * isScheduled is true.
     */
    public String currentMeetingDate;
    public String previousMeetingDate;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public Button submitButton;
    /**
     * Defaults to "Y" for a new meeting. For an existing one, onCreate replaces it with the
     * Editable extra, which is null if the caller omitted that extra.
     */
    public String editable = "Y";
    public static final int DEFAULT_INT = 0;
    /**
     * Raw list rebuilt on every onSuccess, either from the saved agendas in preferences or from
     * defaultAgendas when none parse.
     */
    public ArrayList submittedAgendaData;

    public ArrayList spareList;
    /**
     * Cleared at the start of each onSuccess, so repeated submissions don't pile up entries.
     */
    public ArrayList<CommonSubmissionData> submissionList;

    /**
     * Holds the dynamic widget answers of the last submission. It is cleared only when that
     * submission has at least one widget, so an empty one leaves the earlier entries in place.
     */
    public ArrayList<ViewGroupBean> dynamicWidgetList;
    public ArrayList reserveList;
    public ArrayList defaultAgendas;
    /**
     * True when opened for an already scheduled meeting. It selects the fetch module in onCreate
     * and which extras onSuccess adds.
     */
    public boolean isScheduled;
    /**
     * Meeting date id from the intent. It is sent as MeetingDateId and forwarded to
     * AddAgendaActivity, and stays null for a new meeting.
     */
    public String dateId;


    public ScheduleSMCMeetingActivity() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_smcmeeting);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        composeView = findViewById(R.id.my_composable);

        // Back press and outside touches can't cancel it. It is passed to
        // ViewInflater.createRequest, and this method dismisses it only when the request can't be
        // sent.
        progressDialog = new ProgressDialog(ScheduleSMCMeetingActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        submissionList = new ArrayList<>();
        defaultAgendas = new ArrayList();
        submittedAgendaData = new ArrayList();
        dynamicWidgetList = new ArrayList();
        // Session values are kept encrypted in preferences and decrypted into static
        // GlobalDeclarations fields, which the request below reads.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        this.isScheduled = this.getIntent().getBooleanExtra("isScheduled", false);

        if (this.isScheduled) {

            // For an existing meeting the preference values are read again after the intent
            // extras. dateId feeds MeetingDateId below.
            this.editable = this.getIntent().getStringExtra("Editable");
            this.dateId = this.getIntent().getStringExtra("DateId");
            GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
            GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
            GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
            GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        } else {
            this.editable = "Y";
        }


        progressDialog.setMessage("Please wait...");
        // Both modes share user, version, school and session. Only the module name differs, plus
        // MeetingDateId when isScheduled is true.
        final CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        if (isScheduled) {
            request.setModule("FetchSMCAgendaPoints");
            request.setVersion(GlobalDeclarations.version);
            request.setSchoolId(GlobalDeclarations.schoolId);
            request.setSessionId(GlobalDeclarations.sessionId);
            request.setMeetingDateId(this.dateId);
        } else {
            request.setModule("FetchScheduleSMCMeetingQuestionaire");
            request.setVersion(GlobalDeclarations.version);
            request.setSchoolId(GlobalDeclarations.schoolId);
            request.setSessionId(GlobalDeclarations.sessionId);

        }
        // Without a connection nothing is sent. The progress dialog is closed if showing and an
        // error dialog appears instead.
        if (Utils.isNetworkConnected(ScheduleSMCMeetingActivity.this)) {
            try {
                // Both modules go to the same questionnaire endpoint. An exception thrown while
                // building or enqueuing the call lands in the catch below.
                ApiClient.getInstance().getService().fetchSmcMeetingQuestionnaire(request).enqueue(new ResponseCallback(ScheduleSMCMeetingActivity.this, 10));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(ScheduleSMCMeetingActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // Listeners are attached after the request, whatever its outcome. Back and home share one
        // listener class and differ only in the integer passed.
        submitButton.setOnClickListener(new ActionClickListener( ScheduleSMCMeetingActivity.this,  8));
        backArrowButton.setOnClickListener(new ScheduleSmcMeetingClickListener(this,0));
        homeButton.setOnClickListener(new ScheduleSmcMeetingClickListener(this,1));

    }

    /**
     * The search, find, image, PDF and confirm callbacks of the form library do nothing here; only
     * onError and onSuccess act.
     */
    @Override
    public final void onSearch(@NonNull String searchArg0, @NonNull String searchArg1, @NonNull String searchArg2) {

    }

    @Override
    public final void onFind(@NonNull String findParam, @NonNull List findList, @NonNull String findResult1, @NonNull String findResult2) {

    }

    @Override
    public final void onImageSelected(@NonNull String imageSelectedResponseCode, @NonNull String imageSelectedResponseDescription) {

    }

    @Override
    public final void onPdfSelected(@NonNull Uri pdfUri, @NonNull String pdfSelectedResponseDescription) {

    }

    @Override
    public final void onError(@NonNull String errorDescription) {
        // Errors reported by the form reach the user as dialog text.
        Utils.showDialogForContext(this, errorDescription);
    }

    @Override
    public final void onMobileNumberConfirmStatus(@NonNull String mobileNumberConfirmResponseCode, @NonNull QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onConfirmStatus(@NonNull String confirmResponseCode, @NonNull QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onSuccess(@NonNull DynamicFormSubmissionList dynamicFormSubmissionList) {
        final Intent intent = new Intent(this, AddAgendaActivity.class);
        submissionList.clear();

        // Each answer is copied into a CommonSubmissionData, with its question id as the component
        // id. Entries are cast to QuestionValueinfra, so any other element type throws
        // ClassCastException.
        for (int i = 0; i < dynamicFormSubmissionList.getSubmissionList().size(); i++) {
            final CommonSubmissionData data = new CommonSubmissionData();
            data.setComponentId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i)).getQuestionId());
            data.setValue(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i)).getValue());
            data.setOptionId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i)).getOptionId());
            submissionList.add(data);
        }
        String startTime = "";
        String endTime = "";
        String previousTime = "";
        // Picks fields by component id: "1" is the meeting date, "2" the start time, "3" the end
        // time and "15" the previous time. If an id repeats, the last match wins. A missing id
        // leaves its time as the empty string and leaves currentMeetingDate unchanged.
        for (int i = 0; i < submissionList.size(); ++i) {
            if (((CommonSubmissionData) this.submissionList.get(i)).getComponentId().equalsIgnoreCase("1")) {
                this.currentMeetingDate = ((CommonSubmissionData) this.submissionList.get(i)).getValue();
            }

            if (((CommonSubmissionData) this.submissionList.get(i)).getComponentId().equalsIgnoreCase("2")) {
                startTime = ((CommonSubmissionData) this.submissionList.get(i)).getValue();
            }

            if (((CommonSubmissionData) this.submissionList.get(i)).getComponentId().equalsIgnoreCase("3")) {
                endTime = ((CommonSubmissionData) this.submissionList.get(i)).getValue();
            }
            if (((CommonSubmissionData) this.submissionList.get(i)).getComponentId().equalsIgnoreCase("15")) {
                previousTime = ((CommonSubmissionData) this.submissionList.get(i)).getValue();
            }
        }

        // Meeting length in hours and minutes; the results are not used further
        try {
            // Example: start "10:00 AM" and end "11:30 AM" give a difference of 5,400,000 ms,
            // which is 5400 s, or 1 hour and 30 minutes. An end before the start yields negative
            // values, since % keeps the sign. An empty or malformed time throws ParseException,
            // which is caught.
            final SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
            final Date date1 = format.parse(startTime);
            final Date date2 = format.parse(endTime);
            final long difference = date2.getTime() - date1.getTime();
            long lenghtOfSession = difference / 1000L;
            lenghtOfSession %= 86400L;
            final long hours = lenghtOfSession / 3600L;
            lenghtOfSession %= 3600L;
            final long minutes = lenghtOfSession / 60L;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Dynamic widget answers are optional. Each becomes a ViewGroupBean carrying its parent
        // and child question ids, sequence and input type.
        if (dynamicFormSubmissionList.getDynamicWidgetSubmissionList() != null && dynamicFormSubmissionList.getDynamicWidgetSubmissionList().size() > 0) {
            dynamicWidgetList.clear();
            for (int i = DEFAULT_INT; i < dynamicFormSubmissionList.getDynamicWidgetSubmissionList().size(); i++) {
                final ViewGroupBean viewGroupBean = new ViewGroupBean();
                viewGroupBean.setParentQuestionId(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getParentQuestionId());
                viewGroupBean.setValue(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getValue());
                viewGroupBean.setOptionId(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getOptionId());
                viewGroupBean.setSequence(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getSequence());
                viewGroupBean.setInputType(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getInputType());
                viewGroupBean.setChildQuestionId(((DynamicWidgetQuestionValue) dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i)).getChildQuestionId());
                dynamicWidgetList.add(viewGroupBean);
            }
        }

        // ArrayList is Serializable, so these lists go through the Serializable overload of
        // putExtra.
        intent.putExtra("SubmissionList", submissionList);

        intent.putExtra("DynamicWidgetList", dynamicWidgetList);
        // The meeting id and dates go along only for an existing meeting.
        if (this.isScheduled) {


            intent.putExtra("DateId", this.dateId);
            intent.putExtra("CurrentMeetingDate", this.currentMeetingDate);
            intent.putExtra("PreviousMeetingDate", this.previousMeetingDate);
        }
        this.submittedAgendaData.clear();
        // Saved agendas are stored as encrypted JSON. Gson parses them as a list of SubmitAgenda
        // through the TypeToken, because a plain ArrayList.class would lose the element type.
        GlobalDeclarations.savedAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("savedAgendas", ""));
        final Gson gson = new Gson();
        final Type type = new TypeToken<ArrayList<SubmitAgenda>>() {
        }.getType();
        final ArrayList temp = (ArrayList) gson.fromJson(GlobalDeclarations.savedAgendas, type);

        // A null or empty parse result falls back to defaultAgendas, so the extra is always a
        // list.
        if (temp != null && temp.size() > 0) {
            this.submittedAgendaData.addAll(temp);
        } else {
            this.submittedAgendaData.addAll(this.defaultAgendas);
        }
        intent.putExtra("SubmittedAgendaData", this.submittedAgendaData);

        // Editable and isScheduled are forwarded in both modes, together with the raw start, end
        // and previous time strings.
        intent.putExtra("Editable", this.editable);
        intent.putExtra("isScheduled", this.isScheduled);
        intent.putExtra("StartTime", startTime);
        intent.putExtra("EndTime", endTime);
        intent.putExtra("PreviousTime", previousTime);
        startActivity(intent);
    }

     @Override
     public final void onResume() {
     super.onResume();
     final BaseApp sharedInstance = BaseApp.instance;
     }
}
