/*
 * Previews one teacher's observations and starts or reopens them. onCreate reloads session values
 * from the "SCHOOL_EDU_ATT_GCM" preferences, decrypting each into GlobalDeclarations statics. It
 * parses the teacher JSON into observationsData, fills the profile views, and calls
 * fetchTeacherObservations. That method posts a "Get Teacher Based Observation Data" request whose
 * reply goes to PreviewResponseCallback with code 0. The selection callbacks open
 * CalriNexObservationsViewActivity with an ObservationId, an ObservationType label and a date
 * extra.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import adapters.ObservationActionListener;
import app.adapters2.ObservationCallback;
import app.adapters2.ObservationSelectListener;
import adapters.ObservationStatusListener;
import app.network.ApiClient;
import helpers.ViewInflater;

/**
 * Shows the selected teacher's profile and holds draft, planned and completed observation lists.
 * It starts a new observation or opens an existing one in CalriNexObservationsViewActivity.
 */
public class CalriNexObservationsPreviewActivity extends AppCompatActivity implements ObservationCallback, ObservationSelectListener, ObservationActionListener,
        ObservationStatusListener {
    public TextView teacherNameTv, schoolIdTv, teacherCmsfIdTv, schoolUdiseCodeTv, lastObservedOnTv, observationCountTv, lastObservedByTv, headerText,
            noDraftsTv, noPlannedVisitTv, noCompletedVisitTv;
    public ImageView  homeButton;
    public Button observationButton, scoreCardButton;
    public ProgressDialog progressDialog;

    public RecyclerView draftsObservationsRv, plannedObservationsRv, completedObservationsRv;

    /**
     * Lists for the three sections; each RecyclerView is paired with a "no data" TextView for its
     * empty state.
     */
    public ArrayList draftObservations = new ArrayList<>();
    ArrayList plannedObservations = new ArrayList<>();
    public ArrayList completedObservations = new ArrayList<>();
    ArrayList observationHistory = new ArrayList<>();
    public ObservationsData observationsData = new ObservationsData();

    public MasterDB masterDB;
    /** The observation form of the teacher's last reply: questions (draftIds), sub-questions (plannedIds), options (completedIds). */
    public ArrayList plannedIds = new ArrayList<>(), draftIds = new ArrayList<>(), completedIds = new ArrayList<>();
    /** The id the server gave for the teacher's next observation (the reply's ObservationId). */
    public String newObservationId = "";


    public static final int DEFAULT_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_observations_preview);

        teacherNameTv = findViewById(R.id.teacherNameTv);
        schoolIdTv = findViewById(R.id.schoolIdTv);
        homeButton = findViewById(R.id.home_button);
        observationButton = findViewById(R.id.observationBtn);
        scoreCardButton = findViewById(R.id.scoreCardBtn);
        teacherCmsfIdTv = findViewById(R.id.teacherCmsfIdTv);
        schoolUdiseCodeTv = findViewById(R.id.schoolUdiseCodeTv);
        lastObservedOnTv = findViewById(R.id.lastObservedOnTv);
        observationCountTv = findViewById(R.id.observationCountTv);
        lastObservedByTv = findViewById(R.id.lastObservedByTv);
        headerText = findViewById(R.id.header_text_lr);

        draftsObservationsRv = findViewById(R.id.draftsObservationsRv);
        noDraftsTv = findViewById(R.id.noDraftsTv);

        plannedObservationsRv = findViewById(R.id.plannedObservationsRv);
        noPlannedVisitTv = findViewById(R.id.noPlannedVisitTv);

        completedObservationsRv = findViewById(R.id.completedObservationsRv);
        noCompletedVisitTv = findViewById(R.id.noCompletedVisitTv);

        headerText.setText((GlobalDeclarations.tileName != null && !GlobalDeclarations.tileName.isEmpty()) ?
                GlobalDeclarations.tileName : getString(R.string.teach_tool_observation));


        ImageView backArrowButton = findViewById(R.id.back_arrow_button);

        // PreviewClickListener codes used here: 2 for back, 3 for home, 0 for the observation
        // button and 1 for the scorecard button.
        backArrowButton.setOnClickListener(new PreviewClickListener(this, 2));
        homeButton.setOnClickListener(new PreviewClickListener(this, 3));


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // This must run before fetchTeacherObservations, because the request reads user_name,
        // version and sessionId from these globals. schoolId and the teacher JSON are refreshed
        // here too, and the modules dashboard reads both of them.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));

        masterDB = new MasterDB(this);

        observationsData = new ObservationsData();
        Gson gson = new Gson();
        Type type = new TypeToken<ObservationsData>() {
        }.getType();
        // When parsing yields null, the profile views keep their layout text and
        // fetchTeacherObservations returns at once.
        observationsData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData, type);

        if (observationsData != null) {
            teacherNameTv.setText(observationsData.getTeacherName());
            schoolIdTv.setText(observationsData.getSchoolName());
            teacherCmsfIdTv.setText(observationsData.getTeacherCmsfId());
            schoolUdiseCodeTv.setText(observationsData.getSchoolId());
            lastObservedOnTv.setText(observationsData.getModifiedDate());
            observationCountTv.setText(observationsData.getNoOfObservation());
            lastObservedByTv.setText(observationsData.getLastObservedBy());
        }

        // The fetch is started before the button listeners are attached below.
        fetchTeacherObservations();

        observationButton.setOnClickListener(new PreviewClickListener(this, 0));
        scoreCardButton.setOnClickListener(new PreviewClickListener(this, 1));
    }

    /**
     * Builds a CommonRequest through ViewInflater.createRequest with the shared progress dialog.
     * The teacher id selects the data and the observation id is left as "". Offline, the dialog is
     * only dismissed, with no message to the user.
     */
    public void fetchTeacherObservations() {
        if (observationsData == null) {
            return;
        }
        progressDialog.setMessage("Please wait...");
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("Get Teacher Based Observation Data");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setTeacherId(observationsData.getTeacherCmsfId());
        commonRequest.setObservationId("");

        if (Utils.isNetworkConnected(this)) {
            try {
                // Retrofit-style asynchronous call: enqueue returns immediately, and
                // PreviewResponseCallback receives this activity and code 0 for the reply.
                ApiClient.getInstance().getApiService().fetchCalriNexData(commonRequest)
                        .enqueue(new PreviewResponseCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only if it is showing and the activity is not finishing,
                // since dismissing on a finishing activity can throw.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(CalriNexObservationsPreviewActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onObservationSelected(String observationId) {
        Intent intent = new Intent(this, CalriNexObservationsViewActivity.class);
        intent.putExtra("ObservationId", observationId);
        intent.putExtra("ObservationType", "Draft Observation");
        intent.putExtra("ObservationDate", "");
        // With CLEAR_TOP, an existing view activity in the task has the activities above it
        // removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void openCompletedObservation(String observationId, String createdDate) {
        // A completed observation's id is also stored globally before launch, and its creation
        // date is passed as "ObservationDate".
        GlobalDeclarations.observationId = observationId;
        Intent intent = new Intent(this, CalriNexObservationsViewActivity.class);
        intent.putExtra("ObservationId", observationId);
        intent.putExtra("ObservationType", "Completed Observation");
        intent.putExtra("ObservationDate", createdDate);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
