/*
 * Screen for building the agenda of an SMC meeting and submitting it with meeting data passed in
 * through the launching intent. onCreate loads session values from shared preferences into
 * GlobalDeclarations and reads the intent extras. It then starts an asynchronous agenda fetch
 * whose reply goes to AddAgendaResponseCallback with mode 1, and wires the buttons to
 * AddAgendaClickListener by integer code. showAgendaSheet refills one reusable bottom sheet from a
 * SubmitAgenda item. submitAgenda posts the collected lists with callback mode 0. Going back
 * stores the current agenda list as encrypted JSON.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickHandler2;
import app.adapters.MultiTypeAdapter;
import agenda.ui.ActivityCallback;
import helpers.ViewInflater;
import app.audit.ui.ItemSelectionListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.beans.smc.SubmitAgendaRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.ap.schoolattendance.beans.smc.ScheduleSMCMeetingAgendaItem;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;

public class AddAgendaActivity extends AppCompatActivity implements ActivityCallback {
    public Button addAgendaButton, submitButton;
    public RecyclerView agendaRecycler;
    public MultiTypeAdapter agendaAdapter;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    /**
     * Read from the "isScheduled" extra, defaulting to false; only when true are the three meeting
     * dates taken from the intent.
     */
    public boolean isScheduled;
    public ArrayList<ScheduleSMCMeetingAgendaItem> agendaItemsCache;
    /**
     * Backs the agenda spinner in showAgendaSheet, and preselection matches against it by name,
     * ignoring case.
     */
    public ArrayList<String> agendaNames;
    public ArrayList<String> subAgendaNames;
    public ArrayList<String> topicNames;
    /**
     * The same instance is handed to agendaAdapter, sent in the submit request and saved on back,
     * so it must be changed in place rather than replaced.
     */
    public ArrayList agendaItems;
    public ArrayList<String> subjectList;
    public BottomSheetDialog agendaSheet;
    public Spinner agendaSpinner;
    public Spinner subAgendaSpinner;
    public Spinner topicSpinner;
    public LinearLayout subAgendaLayout;
    public TextInputLayout otherLayout;
    public TextInputEditText otherInput;
    public LinearLayout topicTextLayout;
    public ImageView closeSheetIcon;
    public TextView submitText;
    /**
     * Replaced in onCreate by the "SubmissionList" extra, so it is null when that extra is absent,
     * and it is sent as-is as the common submission data.
     */
    public ArrayList submissionList;
    public ArrayList dynamicWidgetList;
    /**
     * Stays empty for an unscheduled meeting and is sent as the meeting date on submit.
     */
    public String meetingDate = "";
    public String currentMeetingDate = "";
    public String previousMeetingDate = "";
    public TextInputLayout agendaOtherLayout, subAgendaOtherLayout, otherTopicLayout;
    public TextInputEditText agendaOtherInput, subAgendaOtherInput, otherTopicInput, remarksInput;
    /**
     * Raw "Editable" extra and may be null; a case-insensitive "Y" shows the submit button, and
     * null is passed to the adapter as an empty string.
     */
    public String editableFlag;
    public ArrayList submittedAgendaData;
    /**
     * Spinner index used when resetting the agenda spinner to its first entry.
     */
    public static final int DEFAULT_POSITION = 0;
    public AlertDialog actionBar;
    public ImageView infoIcon;
    public Button dialogButton;
    public String startTime = "", endTime = "", previousTime = "";
    public String dateId = "", sheetTitle = "", sheetSubtitle = "";

    public AddAgendaActivity() {
    }

    // Persist the current agenda list (encrypted) before leaving the screen.
    @Override
    public final void onBackPressed() {
        // Turns the agenda list into JSON with Gson so it can be stored as one string value.
        Gson gson = new Gson();
        String jsonString = gson.toJson(this.agendaItems);
        // Depends on GlobalDeclarations.editor having been set in onCreate; the JSON is encrypted
        // before it is written under "savedAgendas".
        GlobalDeclarations.editor.putString("savedAgendas", Encrypt.encrypt(jsonString));
        // commit writes synchronously, so the data is on disk before finish tears the screen down.
        GlobalDeclarations.editor.commit();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agenda);

        // May be null when the launcher passes no "Editable" extra.
        editableFlag = getIntent().getStringExtra("Editable");
        addAgendaButton = this.findViewById(R.id.AddAgenda);
        agendaRecycler = this.findViewById(R.id.agendaRV);
        backArrowButton = this.findViewById(R.id.back_arrow_button);
        homeButton = this.findViewById(R.id.home_button);
        submitButton = this.findViewById(R.id.submitBtn);
        // All working lists start empty on each creation, and data from a previous instance is not
        // reused here.
        agendaItemsCache = new ArrayList();
        this.agendaNames = new ArrayList();
        this.subAgendaNames = new ArrayList();
        this.topicNames = new ArrayList();
        agendaItems = new ArrayList();
        this.subjectList = new ArrayList();
        submissionList = new ArrayList();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        agendaSheet = new BottomSheetDialog(AddAgendaActivity.this, R.style.BottomSheetDialogSlideAnim);
        agendaSheet.setContentView(R.layout.add_smc_agenda);
        agendaSheet.setCanceledOnTouchOutside(false);
        agendaSheet.setCancelable(false);
        agendaSheet.setDismissWithAnimation(true);
        // The adapter gets this activity, the live agendaItems list and the editable flag, so
        // later changes to agendaItems appear in the recycler once the adapter is notified.
        agendaAdapter = new MultiTypeAdapter(this, this.agendaItems, editableFlag == null ? "" : editableFlag, 23);
        android.support.v4.media.session.AppHelpers.setVerticalLayout(agendaRecycler);
        // The activity is registered on the adapter through its ActivityCallback role, so the
        // adapter can call back into this screen.
        agendaAdapter.secondaryItems = this;
        agendaRecycler.setAdapter(agendaAdapter);

        // Opens the private preferences file and creates the shared editor before anything reads
        // or writes the global session values.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // Values are stored encrypted, so each is decrypted into a static global that the fetch
        // and submit requests read later.
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        getIntent().getStringExtra("StartTime");
        getIntent().getStringExtra("EndTime");
        getIntent().getStringExtra("PreviousTime");
        // These three extras come through getSerializableExtra, which yields null for a missing
        // key.
        submissionList = (ArrayList) getIntent().getSerializableExtra("SubmissionList");
        dynamicWidgetList = (ArrayList) getIntent().getSerializableExtra("DynamicWidgetList");
        submittedAgendaData = (ArrayList) getIntent().getSerializableExtra("SubmittedAgendaData");
        // Dates come from the intent only for a scheduled meeting; otherwise meetingDate is forced
        // back to empty.
        if (isScheduled) {
            meetingDate = getIntent().getStringExtra("DateId");
            currentMeetingDate = getIntent().getStringExtra("CurrentMeetingDate");
            previousMeetingDate = getIntent().getStringExtra("PreviousMeetingDate");
        } else
            meetingDate = "";

        progressDialog.setMessage("Please wait...");
        // The request object is built around the progress dialog and then filled with the session
        // values loaded above.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("FetchScheduleSMCMeetingAgenda");
        request.setVersion(GlobalDeclarations.version);
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setSessionId(GlobalDeclarations.sessionId);

        // Without a connection no call is made and the user sees the connect-to-internet dialog
        // instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once and the reply arrives on the callback later, so the
                // listeners below are wired before any agenda data is loaded.
                ApiClient.getInstance().getApi().fetchScheduleMeetingAgenda(request)
                        .enqueue(new AddAgendaResponseCallback(this,1));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only when it is still showing and the activity is not
                // finishing, so no dismiss is attempted on a window that is going away.
                if(progressDialog!=null && progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.dismiss();
                }
                this.getString(R.string.app_name);
                Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again),true);
            }
        } else {
            if(progressDialog!=null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            this.getString(R.string.app_name);
            Utils.showDialogWithCallback(this, this.getResources().getString(R.string.please_connect_to_internet),true);
        }
        // One listener class serves every button, with the integer choosing the action: 2 add, 3
        // back arrow, 4 home, 5 submit; the sheet close icon uses 6.
        addAgendaButton.setOnClickListener(new AddAgendaClickListener(this,2));
        backArrowButton.setOnClickListener(new AddAgendaClickListener(this,3));
        homeButton.setOnClickListener(new AddAgendaClickListener(this,4));
        // Submission is offered only for editable meetings; other values, including null, hide the
        // button.
        if ("Y".equalsIgnoreCase(this.editableFlag)) {
            submitButton.setVisibility(View.VISIBLE);
        } else submitButton.setVisibility(View.GONE);
        // The listener is attached even when the button is hidden, but a hidden button receives no
        // taps.
        submitButton.setOnClickListener(new AddAgendaClickListener(this,5));
    }

    /**
     * Static and given the activity explicitly, it reads the session globals set in onCreate and
     * the intent-supplied lists, shows the progress dialog first, and then posts the request.
     */
    public static void submitAgenda(AddAgendaActivity activity) {
        activity.progressDialog.setMessage("Submitting the data, Please wait...");
        activity.progressDialog.show();
        SubmitAgendaRequest submitAgendaRequest = new SubmitAgendaRequest();
        submitAgendaRequest.setUserId(GlobalDeclarations.user_name);
        submitAgendaRequest.setModule("ScheduleMeetingSubmission");
        submitAgendaRequest.setVersion(GlobalDeclarations.version);
        submitAgendaRequest.setSessionId(GlobalDeclarations.sessionId);
        submitAgendaRequest.setCommonSubmissionData(activity.submissionList);
        submitAgendaRequest.setSchoolId(GlobalDeclarations.schoolId);
        submitAgendaRequest.setAgendaItems(activity.agendaItems);
        submitAgendaRequest.setDynamicWidgetSubmissionBean(activity.dynamicWidgetList);
        submitAgendaRequest.setMeetingDate(activity.meetingDate);
        // Remarks fall back to an empty string when no remarks input view is held.
        submitAgendaRequest.setRemarks(activity.remarksInput != null ? activity.remarksInput.getText().toString() : "");
        if (Utils.isNetworkConnected(activity)) {
            try {
                // Mode 0 routes the reply to the submission handling of the shared callback,
                // unlike mode 1 used for the fetch.
                ApiClient.getInstance().getApi().submitSMCAgenda(submitAgendaRequest)
                        .enqueue(new AddAgendaResponseCallback(activity,0));
            } catch (Exception e) {
                e.printStackTrace();
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                // Unlike the failures in onCreate, these dialogs pass false as their last
                // argument.
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again),false);
            }
        } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet),false);
        }
    }

    /**
     * One sheet instance is reused for every item, so each call looks its views up again and
     * resets every field from the given agenda, so values from the previously edited item do not
     * carry over; position is passed on to the topic listener and the submit handler.
     */
    public final void showAgendaSheet(SubmitAgenda agenda, int position) {
        LinearLayout entireLayout = agendaSheet.findViewById(R.id.agendaLayout);
        agendaSpinner = agendaSheet.findViewById(R.id.agendaSpinner);
        subAgendaLayout = agendaSheet.findViewById(R.id.subAgendaLayout);
        subAgendaSpinner = agendaSheet.findViewById(R.id.subAgendaSpinner);
        otherLayout = agendaSheet.findViewById(R.id.other_layout);
        otherInput = agendaSheet.findViewById(R.id.other);
        topicTextLayout = agendaSheet.findViewById(R.id.topicTextLayout);
        topicSpinner = agendaSheet.findViewById(R.id.simpleTextView);
        agendaOtherLayout = agendaSheet.findViewById(R.id.agenda_other_layout);
        otherTopicLayout = agendaSheet.findViewById(R.id.other_topic_layout);
        agendaOtherInput = agendaSheet.findViewById(R.id.agenda_other);
        subAgendaOtherLayout = agendaSheet.findViewById(R.id.subagenda_other_layout);
        subAgendaOtherInput = agendaSheet.findViewById(R.id.subagenda_other);
        otherTopicInput = agendaSheet.findViewById(R.id.other_topic);
        closeSheetIcon = agendaSheet.findViewById(R.id.close_bottom_sheet_iv);
        submitText = agendaSheet.findViewById(R.id.submitBtn);


        // Each free-text "other" field is visible only when the item holds a non-empty value, and
        // otherwise it is hidden and cleared.
        if (agenda.getAgendaOther() != null && !agenda.getAgendaOther().isEmpty()) {
            agendaOtherLayout.setVisibility(View.VISIBLE);
            agendaOtherInput.setText(agenda.getAgendaOther());
        } else {
            agendaOtherLayout.setVisibility(View.GONE);
            agendaOtherInput.setText("");
        }

        if (agenda.getSubAgendaOther() != null && !agenda.getSubAgendaOther().isEmpty()) {
            subAgendaOtherLayout.setVisibility(View.VISIBLE);
            subAgendaOtherInput.setText(agenda.getSubAgendaOther());
        } else {
            subAgendaOtherLayout.setVisibility(View.GONE);
            subAgendaOtherInput.setText("");
        }

        ArrayAdapter subAgendaAdapter = new ArrayAdapter(AddAgendaActivity.this, R.layout.support_simple_spinner_dropdown_item, this.subAgendaNames);
        ArrayAdapter topicAdapter = new ArrayAdapter(AddAgendaActivity.this, R.layout.support_simple_spinner_dropdown_item, this.topicNames);
        // The topic spinner gets a new adapter over topicNames on every opening.
        topicSpinner.setAdapter(topicAdapter);

        // Both adapters are detached here, so the check below finds no adapter and binds a fresh
        // one over the current agendaNames.
        if (subAgendaSpinner.getAdapter() != null)
            subAgendaSpinner.setAdapter(null);
        if (agendaSpinner.getAdapter() != null)
            agendaSpinner.setAdapter(null);
        otherInput.setText("");
        // The topic row is shown only when the item already has a subject name.
        if (agenda.getSubjectName() != null && !agenda.getSubjectName().isEmpty())
            topicTextLayout.setVisibility(View.VISIBLE);
        else
            topicTextLayout.setVisibility(View.GONE);
        if (agenda.getOther() != null && !agenda.getOther().isEmpty()) {
            otherLayout.setVisibility(View.VISIBLE);
            otherInput.setText(agenda.getOther());
        } else {
            otherLayout.setVisibility(View.GONE);
            otherInput.setText("");
        }

        if (agenda.getTopicOther() != null && !agenda.getTopicOther().isEmpty()) {
            otherTopicLayout.setVisibility(View.VISIBLE);
            otherTopicInput.setText(agenda.getTopicOther());
        } else {
            otherTopicLayout.setVisibility(View.GONE);
            otherTopicInput.setText("");
        }


        closeSheetIcon.setOnClickListener(new AddAgendaClickListener(this,6));


        if (agendaSpinner.getAdapter() == null) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, this.agendaNames);
            agendaSpinner.setAdapter(arrayAdapter);
        } else {
            agendaSpinner.setSelection(DEFAULT_POSITION);
        }
        // Preselect the agenda already chosen for this item, if any.
        if (agenda.getAgendaId() != null && !agenda.getAgendaId().isEmpty()) {
            for (int i = 0; i < agendaNames.size(); i++) {
                if (((String) agendaNames.get(i)).equalsIgnoreCase(agenda.getAgendaName())) {
                    agendaSpinner.setSelection(i);
                    break;
                }
            }
        }
        // Selection listeners are attached after the preselection and receive the item being
        // edited; codes 0 and 1 tell the agenda spinner from the sub-agenda spinner.
        agendaSpinner.setOnItemSelectedListener(new AddAgendaItemSelectedListener(this,agenda,0));
        subAgendaSpinner.setOnItemSelectedListener(new AddAgendaItemSelectedListener(this,agenda,1));
        topicSpinner.setOnItemSelectedListener(new ItemSelectionListener(this,position,agenda,1));
        // The sheet's submit text uses ClickHandler2 with code 9, receiving the item and its list
        // position.
        submitText.setOnClickListener(new ClickHandler2(this,agenda,position,9));
        // The sheet is shown only after every view has been reset and wired for this item.
        agendaSheet.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
