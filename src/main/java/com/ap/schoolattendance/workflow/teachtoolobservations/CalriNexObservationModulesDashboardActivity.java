/*
 * Shows the module checklist for one teacher's observation at the current school and decides which
 * modules can be opened. onCreate parses the teacher record from
 * GlobalDeclarations.calriNexObservationsTeacherData with Gson. It also reads the bundled
 * TTVQuestionsJsonData.json asset into question, sub-question and option lists. loadModules runs
 * from onCreate and again from every onResume, so it runs twice on first start. It queries
 * MasterDB for the modules and their questions, marks each module complete ("Y") or pending ("N"),
 * unlocks modules strictly in order, and shows submit and compare only when no module is pending.
 * Pressing back reopens the preview activity.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.adapters2.QuestionProgressAdapter;
import app.callbacks2.ActionClickListener;

public class CalriNexObservationModulesDashboardActivity extends AppCompatActivity {
    private ImageView backArrowButton, homeButton;
    private RecyclerView modulesRecyclerView;
    private Button submitButton, compareButton;
    private TextView headerText, schoolNameTv;

    ProgressDialog progressDialog;

    ObservationsData observationsData;
    MasterDB masterDB;
    /**
     * Raw lists: observationItems holds the SVModule rows from MasterDB, and moduleStatuses holds
     * one "Y"/"N" string per module in the same order, so index i of both refers to the same
     * module.
     */
    ArrayList auditQuestions, auditSubQuestions, auditOptions, observationItems;
    ArrayList moduleStatuses = new ArrayList<>();

    /**
     * Used as the zero start index for every loop and as the index of the first module.
     */
    private static final int DEFAULT_FLAG = 0;

    @Override
    public void onBackPressed() {
        // super finishes this activity; the preview is then started with FLAG_ACTIVITY_CLEAR_TOP,
        // so an existing preview instance in the task has everything above it removed instead of a
        // new copy being stacked.
        super.onBackPressed();
        Intent intent = new Intent(this, CalriNexObservationsPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_observation_modules_dashboard);

        masterDB = new MasterDB(CalriNexObservationModulesDashboardActivity.this);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        modulesRecyclerView = findViewById(R.id.modulesRv);
        submitButton = findViewById(R.id.submitBtn);
        compareButton = findViewById(R.id.compareBtn);
        headerText = findViewById(R.id.header_text_lr);
        schoolNameTv = findViewById(R.id.tv_school_name);

        masterDB = new MasterDB(CalriNexObservationModulesDashboardActivity.this);

        // Falls back to the teach_tool_observation string when the global tile name is null or
        // empty.
        headerText.setText((GlobalDeclarations.tileName != null && !GlobalDeclarations.tileName.isEmpty()) ?
                GlobalDeclarations.tileName : getString(R.string.teach_tool_observation));

        // The integer picks the action inside CalriNexModulesDashboardClickListener; home uses 1,
        // back uses 2, and submit later uses 0.
        homeButton.setOnClickListener(new CalriNexModulesDashboardClickListener(this, 1));
        backArrowButton.setOnClickListener(new CalriNexModulesDashboardClickListener(this, 2));

        observationItems = new ArrayList();
        moduleStatuses = new ArrayList();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        getObservationId();


        observationsData = new ObservationsData();
        Gson gson = new Gson();
        Type type = new TypeToken<ObservationsData>() {
        }.getType();
        // loadModules calls getTeacherCmsfId on this object, so it must hold a parsed record
        // before loadModules runs.
        observationsData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData, type);



        // Load local questions data from assets
        String jsonString = null;
        try {
            // The whole asset is read into one buffer sized by available(); on IOException
            // jsonString stays null and no response is parsed.
            InputStream inputStream = getAssets().open("TTVQuestionsJsonData.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            jsonString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Parse JSON into an object
        SocialAuditResponse auditResponse = null;
        if (jsonString != null) {
            auditResponse = new Gson().fromJson(jsonString, SocialAuditResponse.class);
        }

        auditQuestions = android.support.v4.media.session.AppHelpers.newArrayList();
        auditSubQuestions = new ArrayList();
        auditOptions = new ArrayList();

        // Each target list starts empty, and only a non-null, non-empty section is copied, so a
        // missing section leaves its list empty.
        if (auditResponse.getAuditQuestionList() != null) {
            if (!auditResponse.getAuditQuestionList().isEmpty()) {
                auditQuestions.addAll(auditResponse.getAuditQuestionList());
            }
        }

        if (auditResponse.getAuditSubQuestionList() != null) {
            if (!auditResponse.getAuditSubQuestionList().isEmpty()) {
                auditSubQuestions.addAll(auditResponse.getAuditSubQuestionList());
            }
        }

        if (auditResponse.getAuditOptions() != null) {
            if (!auditResponse.getAuditOptions().isEmpty()) {
                auditOptions.addAll(auditResponse.getAuditOptions());
            }
        }

        loadModules();
    }

    private void loadModules() {
        observationItems = new ArrayList();
        moduleStatuses = new ArrayList();
        getObservationId();
        // A null teacher id is replaced by "" here and in every later query, so MasterDB never
        // receives null for the teacher.
        observationItems = masterDB.getObservationModules(GlobalDeclarations.schoolId, (observationsData.getTeacherCmsfId() != null) ?
                observationsData.getTeacherCmsfId() : "");

        // With no module rows the user sees "No data found", and no adapter or button listeners
        // are set.
        if (observationItems.size() > 0) {
            schoolNameTv.setText(((SVModule) observationItems.get(DEFAULT_FLAG)).schoolName + "");

            for (int i = DEFAULT_FLAG; i < observationItems.size(); i++) {
                // A module is complete unless a question or sub question is still pending
                String moduleStatus = "Y";
                String moduleId = ((SVModule) observationItems.get(i)).moduleId;


                // Questions saved for this module, school and teacher; their submission flags
                // decide the module's status.
                ArrayList filteredQuestionsAL = masterDB.getAuditQuestions(moduleId, GlobalDeclarations.schoolId,
                        (observationsData.getTeacherCmsfId() != null) ?
                                observationsData.getTeacherCmsfId() : "");

                ArrayList subQuestions;

                for (int j = DEFAULT_FLAG; j < filteredQuestionsAL.size(); j++) {

                    // A "List" question has no answer of its own: it counts as pending when any
                    // sub-question of this module with the same component id still has submission
                    // flag "N".
                    if (((AuditQuestions) filteredQuestionsAL.get(j)).getInputType().equalsIgnoreCase("List")) {
                        subQuestions = masterDB.getObservationSubQuestionsFiltered(moduleId, GlobalDeclarations.schoolId,
                                (observationsData.getTeacherCmsfId() != null) ?
                                        observationsData.getTeacherCmsfId() : "");

                        boolean isQuestionFound = false;
                        for (int k = DEFAULT_FLAG; k < subQuestions.size(); k++) {
                            // Both comparisons ignore case, so "n" also counts as pending.
                            if (((AuditSubQuestionsList) subQuestions.get(k)).getComponentID().equalsIgnoreCase(((AuditQuestions) filteredQuestionsAL.get(j)).getComponentID()) &&
                                    ((AuditSubQuestionsList) subQuestions.get(k)).getSubmissionFlag().equalsIgnoreCase("N")) {
                                isQuestionFound = true;
                                break;
                            }
                        }

                        if (isQuestionFound) {
                            moduleStatus = "N";
                            break;
                        }

                    } else if (((AuditQuestions) filteredQuestionsAL.get(j)).getSubmissionFlag().equalsIgnoreCase("N")) {
                        moduleStatus = "N";
                        break;

                    } else {
                        moduleStatus = "Y";
                    }
                }

                moduleStatuses.add(moduleStatus);

                // Module i+1 is enabled only if module i is complete. For example, statuses Y, N,
                // Y, Y set isEnable of modules 2, 3 and 4 to Y, N, Y.
                if (i != (observationItems.size() - 1)) {
                    if (moduleStatus.equalsIgnoreCase("Y")) {
                        ((SVModule) observationItems.get(i + 1)).isEnable = "Y";
                    } else {
                        ((SVModule) observationItems.get(i + 1)).isEnable = "N";
                    }
                }
            }

            ((SVModule) observationItems.get(DEFAULT_FLAG)).isEnable = "Y";
            // The first module was just forced enabled. This pass disables every module that has
            // any disabled module before it, so a lock carries forward. Continuing the example, Y,
            // Y, N, Y becomes Y, Y, N, N.
            for (int m = DEFAULT_FLAG; m < observationItems.size(); m++) {
                for (int o = DEFAULT_FLAG; o < m; o++) {
                    if (((SVModule) observationItems.get(o)).isEnable.equalsIgnoreCase("N")) {
                        ((SVModule) observationItems.get(m)).isEnable = "N";
                    }
                }
            }


            String submitEnableFlag = "Y";

            // The flag ends "N" as soon as any module is pending. It stays "Y" only when all
            // statuses are "Y".
            for (int l = DEFAULT_FLAG; l < moduleStatuses.size(); l++) {
                if (((String) moduleStatuses.get(l)).equalsIgnoreCase("N")) {
                    submitEnableFlag = "N";
                    break;
                } else if (((String) moduleStatuses.get(l)).equalsIgnoreCase("Y")) {
                    submitEnableFlag = "Y";
                }
            }

            // Submit and compare are shown or hidden together, so neither is reachable while any
            // module is pending.
            if (submitEnableFlag.equalsIgnoreCase("Y")) {
                submitButton.setVisibility(View.VISIBLE);
                compareButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
                compareButton.setVisibility(View.GONE);
            }

            android.support.v4.media.session.AppHelpers.setVerticalLayout(modulesRecyclerView);
            getObservationId();
            // The adapter receives the module list with the isEnable flags computed above, plus
            // the teacher id (or "") and the school id.
            modulesRecyclerView.setAdapter(new QuestionProgressAdapter((observationsData.getTeacherCmsfId() != null) ?
                    observationsData.getTeacherCmsfId() : "", observationItems, this,
                    this, GlobalDeclarations.schoolId));



            // Listeners are attached only when at least one module exists.
            submitButton.setOnClickListener(new CalriNexModulesDashboardClickListener(this, 0));

            compareButton.setOnClickListener(new ActionClickListener(this, 18));
        } else {
            Utils.showDialogForContext(this, "No data found");
        }
    }

    /**
     * Returns the "ObservationId" intent extra, or "" when the intent or the extra is missing.
     */
    public String getObservationId() {
        return (getIntent() != null && getIntent().getStringExtra("ObservationId") != null) ? getIntent().getStringExtra("ObservationId") : "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the lists, statuses and adapter from MasterDB each time the screen returns to
        // the foreground, so changes stored since the last load are reflected.
        loadModules();
    }

}
