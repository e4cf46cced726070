/*
 * Shows the questions of one module of a teacher observation as pages of a ViewPager2 that the
 * user moves through only with the next and back buttons. onCreate takes the module, school, page
 * position and edit flag from the intent and reads the teacher id from the observation JSON in
 * GlobalDeclarations. It loads and de-duplicates questions, sub-questions and options from
 * MasterDB, and builds the pager, progress bar and counter only when all three lists are
 * non-empty. proceedOrNext advances one page or, once the next button reads proceed, leaves the
 * screen. resetObservationAnswers is a static helper that blanks stored answers of component F01
 * for the current observation in both question tables.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.QuestionPagerAdapter;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import pager.PageChangeListener;
import tasks.DelayedPageScroll;

public class TeachToolsQuestionActivity extends AppCompatActivity {
    /**
     * Page to jump to in edit mode; it is -1 when the intent carries no Position, and the bounds
     * check treats that as no jump.
     */
    public int position;
    public ViewPager2 questionPager;
    public ArrayList tempList;
    public QuestionPagerAdapter pagerAdapter;
    public ProgressDialog loadingDialog;
    public ProgressDialog messageDialog;
    public LinearLayout nextButton, prevButton;
    public String moduleId = "", schoolId = "",observationId="";
    public TextView nextButtonTv, prevButtonTv, questionsCountTv;
    public ProgressBar progressBar;
    public ImageView homeButton, backArrow;
    /**
     * Replaced in onCreate by its de-duplicated copy, so its size is the page total used by the
     * counter and by proceedOrNext.
     */
    public ArrayList<AuditQuestions> questions;
    /**
     * Keeps the list as loaded; the pager receives a separate de-duplicated copy.
     */
    public ArrayList<AuditSubQuestionsList> subQuestions;
    public ArrayList<AuditOptions> options;
    public TextView headerTv;
    public boolean editMode;
    /**
     * Set true only while onCreate performs the edit-mode jump, and reset right after.
     */
    public boolean pageSelecting=false;
    public MasterDB db;
    /**
     * Replaced in onCreate by the object parsed from GlobalDeclarations; its teacher id is read
     * both there and in resetObservationAnswers.
     */
    public ObservationsData observationData=new ObservationsData();


    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tools_question);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        questionPager = findViewById(R.id.demoPager);
        nextButton = findViewById(R.id.next_Btn);
        prevButton = findViewById(R.id.prevButton);
        backArrow = findViewById(R.id.back_arrow_button);
        FrameLayout previousBtnLayout = findViewById(R.id.prevBtnLayout);
        FrameLayout nextBtnLayout = findViewById(R.id.nextBtnLayout);
        nextButtonTv = findViewById(R.id.nextBtnTv);
        headerTv = findViewById(R.id.header_text_lr);
        prevButtonTv = findViewById(R.id.prevBtnTv);
        questionsCountTv = findViewById(R.id.questionsCountTv);
        progressBar = findViewById(R.id.questionsProgress);
        homeButton = findViewById(R.id.home_button);
        String tile= GlobalDeclarations.tileName;
        if(tile!=null && !tile.isEmpty()){
            headerTv.setText(GlobalDeclarations.tileName);
        }else{
            headerTv.setText(this.getString(R.string.teach_tool_observation));
        }
        messageDialog = new ProgressDialog(this);
        messageDialog.setMessage("Please wait...");
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);

        // Both exit listeners take this activity and a code: the home button uses 0 and the back
        // arrow uses 1.
        homeButton.setOnClickListener(new CalriNexQuestionExitListener(this,0));
        // The loading dialog is shown only when an intent is present; both outcomes of the data
        // check below dismiss it.
        if (getIntent() != null) {
            loadingDialog.setMessage("Please wait..");
            loadingDialog.show();
            // Extras are copied only when present, so a missing ModuleId or SchoolId leaves the
            // empty defaults used in the queries.
            if (getIntent().getStringExtra("ModuleId") != null) {
                moduleId = getIntent().getStringExtra("ModuleId");
            }
            if (getIntent().getStringExtra("SchoolId") != null) {
                schoolId = getIntent().getStringExtra("SchoolId");
            }
                position = getIntent().getIntExtra("Position", -1);
                 editMode = getIntent().getBooleanExtra("EditFlag", false);
        }
        backArrow.setOnClickListener(new CalriNexQuestionExitListener(this,1));
            db = new MasterDB(this);
            observationData=new ObservationsData();
            Gson gson = new Gson();
            Type type = new TypeToken<ObservationsData>(){}.getType();
            // Relies on GlobalDeclarations holding the observation JSON; a missing teacher id is
            // passed to the three loaders as an empty string.
            observationData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData, type);
            questions = db.getAuditQuestions(moduleId, schoolId,observationData.getTeacherCmsfId()!=null?observationData.getTeacherCmsfId():"");
            subQuestions = db.getObservationSubQuestionsFiltered(moduleId, schoolId,observationData.getTeacherCmsfId()!=null?observationData.getTeacherCmsfId():"");
            ArrayList<AuditQuestions> submittedquestions = new ArrayList<>();
            ArrayList<AuditQuestions> submittedSubQuestions = new ArrayList<>();
             // distinct() drops entries that are equal by the beans' equals; the de-duplicated
             // lists, not the raw ones, feed the pager.
             List<AuditQuestions> qstns = (List<AuditQuestions>) questions.stream()
                    .distinct()
                    .collect(Collectors.toList());
             questions = new ArrayList<>(qstns);
             List<AuditSubQuestionsList> subqstns = subQuestions.stream()
                    .distinct()
                    .collect(Collectors.toList());
            options = db.getAuditOptions(moduleId, schoolId,observationData.getTeacherCmsfId()!=null?observationData.getTeacherCmsfId():"");
            // All three lists must be non-empty to build the pager; otherwise only the dialog is
            // dismissed, and no adapter and no next or previous listener is set.
            if (!qstns.isEmpty() && !subqstns.isEmpty() && !options.isEmpty()) {
                    if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.dismiss();
                }
                pagerAdapter = new QuestionPagerAdapter(TeachToolsQuestionActivity.this, qstns, subqstns,options,2);
                // Initialize ViewPager with the adapter
                questionPager.setOffscreenPageLimit(1);
                questionPager.setAdapter(pagerAdapter);
                // Swiping is turned off, so pages change only through the buttons or from code.
                questionPager.setUserInputEnabled(false);
                // On a fresh pager getCurrentItem is 0, so with 5 questions the counter starts at
                // "Question 1 / 5" and the drawable is built with 5 segments.
                int currentPage = questionPager.getCurrentItem() + 1;
                int totalPages = questions.size();
                SegmentedLevelDrawable drawable = new SegmentedLevelDrawable(
                        getResources().getColor(R.color.green1), // Color for segment 1
                        getResources().getColor(R.color.grey2),  // Color for segment 2
                        totalPages
                );
                progressBar.setProgressDrawable(drawable);
                progressBar.setProgress(currentPage, true);
                questionsCountTv.setText("Question " + currentPage + " / " + totalPages);
                if(editMode){
                    // The jump happens only for a valid index: with 4 pages, a Position of 0 to 3
                    // qualifies, while the default -1 or a value of 4 leaves the pager on page 0.
                    if (position >= 0 && position < pagerAdapter.getItemCount() && !pageSelecting) {
                        pageSelecting=true;
                        // Raising the offscreen limit to the question count keeps that many pages
                        // on each side of the current one built.
                        questionPager.setOffscreenPageLimit(questions.size());
                        // Set the current item of the pager
                        questionPager.setCurrentItem(position, true);
                        pageSelecting=false;
                        // Delay the execution for a bit until the view is drawn
                        questionPager.postDelayed(new DelayedPageScroll(this,5), 500);

                    }}
                // A single question is also the last page, so the next button shows proceed from
                // the start.
                if (questions.size() == 1) {
                    prevButtonTv.setText(R.string.back);
                    nextButtonTv.setText(getString(R.string.proceed));
                } else {
                    prevButtonTv.setText(R.string.back);
                    nextButtonTv.setText(getString(R.string.next));
                }
                nextButton.setOnClickListener(new CalriNexQuestionClickListener(this,0));
                prevButton.setOnClickListener(new CalriNexQuestionClickListener(this,1));
                // Page changes are reported to PageChangeListener, built with this activity and
                // code 6.
                questionPager.registerOnPageChangeCallback(new PageChangeListener(this,6));
            } else if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    /**
     * The next button's label acts as the state: it reads proceed only on the last page, so this
     * comparison decides between leaving the screen and advancing.
     */
    public final void proceedOrNext() {
        if (nextButtonTv.getText().toString().equalsIgnoreCase(getString(R.string.proceed))) {
            if (editMode) {
                // Turning off state saving stops the pager from saving its page while the activity
                // finishes.
                questionPager.setSaveFromParentEnabled(false);
                questionPager.setSaveEnabled(false);
                finish();
                // In edit mode the screen returns to the modules dashboard with CLEAR_TOP and the
                // global observation id; otherwise the normal back handling runs.
                Intent intent = new Intent(this, CalriNexObservationModulesDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ObservationId",GlobalDeclarations.observationId);
                startActivity(intent);
            } else {
                onBackPressed();
            }
        } else {
            prevButtonTv.setText(getString(R.string.previous));
            // setCurrentItem updates getCurrentItem at once, so the check below sees the new page;
            // with 3 questions, moving from page 1 to page 2 equals size - 1 and switches the
            // label to proceed.
            questionPager.setCurrentItem(questionPager.getCurrentItem() + 1, true);
            if (questionPager.getCurrentItem() == questions.size() - 1) {
                nextButtonTv.setText(getString(R.string.proceed));
            }
        }

    }

    /**
     * Blanks Value and selectedOptionId and sets SubmissionFlag to N on rows that match the
     * teacher, the logged-in user, the global school, component F01 and the global observation id;
     * ObservationId is written with the value it is matched on, so that column stays the same.
     */
    public static void resetObservationAnswers(TeachToolsQuestionActivity activity) {
        MasterDB db=activity.db;
        String observationId=GlobalDeclarations.observationId;
        String teacherId=activity.observationData.getTeacherCmsfId()!=null? activity.observationData.getTeacherCmsfId():"";
        db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
        try {
            ContentValues values = new ContentValues();
            values.put("Value", "");
            values.put("selectedOptionId", "");
            values.put("ObservationId", observationId);
            values.put("SubmissionFlag", "N");
            String whereClause = "TeacherId=? AND UserId=? AND SchoolID=? AND ComponentID=? AND ObservationId=?";
            // With no teacher id, the empty string matches only rows stored with an empty
            // TeacherId.
            String[] whereArgs = new String[]{teacherId,GlobalDeclarations.user_name, GlobalDeclarations.schoolId,"F01",observationId};

            // Call the update method to update the records that match the whereClause and whereArgs
            db.database.update("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", values, whereClause, whereArgs);

            ContentValues values1 = new ContentValues();
            values1.put("Value", "");
            values1.put("selectedOptionId", "");
            values1.put("ObservationId", observationId);
            values1.put("SubmissionFlag", "N");
            String whereClause1 = "TeacherId=? AND UserId=? AND SchoolID=? AND ComponentID=? AND ObservationId=?";
            String[] whereArgs1 = new String[]{teacherId,GlobalDeclarations.user_name, GlobalDeclarations.schoolId,"F01",observationId};
            // Same change on the sub-question table; if the first update throws, control jumps to
            // the catch below and this update is skipped.
            db.database.update("TEACH_TOOL_OBSERVATION_SUB_QUESTIONS_LIST", values1, whereClause1, whereArgs1);

        }catch (Exception e) {
            e.printStackTrace();
        }

    }



}
