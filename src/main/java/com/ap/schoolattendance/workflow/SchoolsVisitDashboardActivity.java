/*
 * Lists the question modules of one school visit, works out which modules the user may open and
 * decides whether the visit can be submitted. onCreate reads the school id from the intent. It
 * also warns once when the global deleted-question counters show that the question set changed,
 * then resets them. onResume rebuilds everything from the encrypted local database each time the
 * screen comes back, so answers saved on module screens show up. It groups QUESTIONS_LIST rows per
 * module and checks each module's questions and list sub-questions for unanswered flags. It then
 * unlocks modules in order and enables Submit only when every module is complete.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.MultiViewTypeAdapter;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class SchoolsVisitDashboardActivity extends AppCompatActivity {

    /**
     * Index of the module row whose school name fills the header; any row would do, since all rows
     * share the one school id.
     */
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView questionsRecyclerView;
    public android.widget.Button submitButton;
    public TextView schoolNameText;
    public ArrayList statuses = new ArrayList();
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    /**
     * Stays empty when the launching intent has no "SchoolId" extra, and the queries below then
     * use that value unchanged.
     */
    public String schoolId = "";
    public ArrayList moduleList;
    public MasterDB masterDb;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schools_visit_dashboard);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        questionsRecyclerView = findViewById(R.id.rcv_questions);
        submitButton = findViewById(R.id.submitBtn);
        schoolNameText = findViewById(R.id.tv_school_name);
        backArrowButton.setOnClickListener(new SubmitVisitClickListener(this, 0));
        homeButton.setOnClickListener(new SubmitVisitClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (getIntent() != null && getIntent().getStringExtra("SchoolId") != null) {
            schoolId = getIntent().getStringExtra("SchoolId");
        }
        masterDb = new MasterDB(this);

        // Resetting both counters after the notice keeps it from showing again until something
        // raises them above zero.
        if (GlobalDeclarations.questionsDeletedCount > 0 || GlobalDeclarations.subQuestionsDeletedCount > 0) {
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, "Data has been updated. Please review answered questions of all the modules.", false);
            GlobalDeclarations.questionsDeletedCount = 0;
            GlobalDeclarations.subQuestionsDeletedCount = 0;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;

        // Lists are rebuilt on every resume so that statuses from an earlier pass do not pile up.
        moduleList = new ArrayList();
        statuses = new ArrayList();
        MasterDB db = masterDb;
        String currentSchoolId = schoolId;
        ArrayList modules = new ArrayList();
        ArrayList moduleNames = new ArrayList();
        // The database is opened with MasterDB's password and kept on db.database; the cursor is
        // stored on db.cursor so the finally block can close it.
        SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        try {
            // One row per module with its question count and the number of answered questions
            if ((db.cursor = database.query("QUESTIONS_LIST",
                    new String[]{"ModuleID", "ModuleName", "COUNT(1)",
                            "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)",
                            "SchoolName"}, "UserId=? AND SchoolId=?", new String[]{GlobalDeclarations.user_name, currentSchoolId},
                    "ModuleID,ModuleName", null, "CAST(ModuleID AS int) ASC")).moveToFirst()) {
                do {
                    // Rows are grouped by both ModuleID and ModuleName, so one name can come back
                    // under two ids; only the first of these, in numeric ModuleID order, is kept.
                    // The int cast makes "10" sort after "9" rather than after "1".
                    if (!moduleNames.contains(db.cursor.getString(1))) {
                        SVModule item = new SVModule();
                        moduleNames.add(db.cursor.getString(1));
                        item.moduleId = db.cursor.getString(0);
                        item.moduleName = db.cursor.getString(1);
                        item.questionCount = db.cursor.getInt(2);
                        // Column 3 counts the rows whose SubmissionFlag is S or Y.
                        item.answeredCount = db.cursor.getInt(3);
                        item.schoolName = db.cursor.getString(4);
                        modules.add(item);
                    }
                } while (db.cursor.moveToNext());
            }
        } catch (Exception e) {
            // If the query fails partway, the modules read so far are still shown, and an early
            // failure leaves the list empty.
            e.printStackTrace();
        } finally {
            Cursor cursor = db.cursor;
            if (cursor != null) {
                cursor.close();
            }
        }
        moduleList = modules;
        // With no modules the header text is left as it is in the layout.
        if (moduleList.size() > 0)
            schoolNameText.setText("" + ((com.ap.schoolattendance.workflow.SVModule) moduleList.get(DEFAULT_INDEX)).schoolName);

        if (moduleList != null && moduleList.size() > 0) {
            for (int i = 0; i < moduleList.size(); i++) {
                // A module counts as complete until its first unanswered question is found.
                String currentModuleStatus = "Y";
                String moduleId = ((com.ap.schoolattendance.workflow.SVModule) moduleList.get(i)).moduleId;
                ArrayList<Questions> questionsList = masterDb.getQuestions(moduleId, schoolId);
                for (int j = 0; j < questionsList.size(); j++) {
                    // A "List" question is judged only by its sub-questions with the same
                    // component id; its own flag is not checked.
                    if (questionsList.get(j).getInputType().equalsIgnoreCase("List")) {
                        ArrayList subQuestionsList = masterDb.getSubQuestions(moduleId, schoolId);
                        // The loop breaks on the first matching sub-question flagged N. Rows that
                        // do not match set "Y", so a List question with no sub-questions counts as
                        // answered.
                        for (int k = 0; k < subQuestionsList.size(); k++) {
                            if (((SubQuestions) subQuestionsList.get(k)).getComponentId().equalsIgnoreCase(questionsList.get(j).getComponentId()) &&
                                    ((SubQuestions) subQuestionsList.get(k)).getSubmissionFlag().equalsIgnoreCase("N")) {
                                currentModuleStatus = "N";
                                break;
                            } else {
                                currentModuleStatus = "Y";
                            }
                        }
                        if (currentModuleStatus.equalsIgnoreCase("N")) {
                            break;
                        }
                    } else {
                        // Any flag other than N, such as S or Y, counts as answered.
                        if ((questionsList.get(j)).getSubmissionFlag().equalsIgnoreCase("N")) {
                            currentModuleStatus = "N";
                            break;
                        } else {
                            currentModuleStatus = "Y";
                        }

                    }
                }
                statuses.add(currentModuleStatus);

                // Each module's completeness unlocks the next one. For statuses Y, N, Y the second
                // and third modules get isEnable Y and N, and the first module is forced to Y
                // below.
                if (i != (moduleList.size() - 1)) {
                    ((com.ap.schoolattendance.workflow.SVModule) moduleList.get(i + 1)).isEnable = currentModuleStatus;
                }
            }
            ((com.ap.schoolattendance.workflow.SVModule) moduleList.get(0)).isEnable = "Y";
        }


        // Once a module is locked, every later module is locked too. For statuses N, Y, Y the pass
        // above gives Y, N, Y, and this loop turns the third into N because the second is N.
        for (int i = 0; i < moduleList.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (((com.ap.schoolattendance.workflow.SVModule) moduleList.get(j)).isEnable.equalsIgnoreCase("N")) {
                    ((com.ap.schoolattendance.workflow.SVModule) moduleList.get(i)).isEnable = "N";
                }
            }
        }

        // Submit starts enabled and is turned off by the first incomplete module, so an empty
        // module list leaves it enabled.
        String submitFlag = "Y";

        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).equals("N")) {
                submitFlag = "N";
                break;
            } else if (statuses.get(i).equals("Y")) {
                submitFlag = "Y";
            }
        }

        // Both branches set the same text and text colour; only the enabled state and the
        // background differ.
        if (submitFlag.equalsIgnoreCase("Y")) {
            submitButton.setEnabled(true);
            submitButton.setText("Submit");
            submitButton.setBackground(getResources().getDrawable(R.drawable.next_btn_bg));
            submitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setText("Submit");
            submitButton.setBackground(getResources().getDrawable(R.drawable.disabled_btn_bg));
            submitButton.setTextColor(getResources().getColor(R.color.white));
        }

        android.support.v4.media.session.AppHelpers.setVerticalLayout(questionsRecyclerView);
        questionsRecyclerView.setAdapter(new MultiViewTypeAdapter(moduleList, SchoolsVisitDashboardActivity.this, schoolId));

        // The listener is set again on each resume and replaces the previous one, with code 2
        // meaning submit.
        submitButton.setOnClickListener(new SubmitVisitClickListener(this, 2));
    }
}
