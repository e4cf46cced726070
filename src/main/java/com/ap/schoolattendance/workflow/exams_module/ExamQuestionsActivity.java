package com.ap.schoolattendance.workflow.exams_module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import app.ui.ButtonBackgrounds;

import net.sqlcipher.database.SQLiteDatabase;

import app.adapters.QuestionPagerAdapter;
import app.adapters.TimeoutCountDownTimer;


import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import app.exams.ui.QuestionNavListener;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;

/**
 * Shows the exam questions one at a time, with a countdown until the exam's end time.
 */
public class ExamQuestionsActivity extends AppCompatActivity {
    // Exam questions
    public ArrayList<Questions> questions;
    // All sub-questions
    public ArrayList<SubQuestions> subQuestions;
    public CountDownTimer timer;
    public ExamMasterResponse examMaster;
    // Pager showing one question at a time
    public ViewPager2 questionPager;
    // Navigation buttons
    public Button nextButton, prevButton;
    // SQLite Database
    public MasterDB db;
    public static final int DEFAULT_INDEX = 0;
    // Task Module ID
    public String moduleId = "";
    // Number of questions already submitted
    public int submittedCount = 0;
    public String statusFlag = "";
    public TextView remainingTimeText;

    public TextView subjectNameText, examNameText;
    public TextView questionsCountText;
    public ProgressBar progressBar;
    public TabLayout tabsLayout;
    public String primaryColor = "", secondaryColor = "";
    public LinearLayout topAppBarLayout;

    /**
     * Checks if automatic date/time settings are enabled on Android device.
     * Exams require correct system time to calculate remaining time.
     */
    public static boolean isAutomaticDateTimeEnabled(Context context) {
        // Both automatic time and automatic time zone must be on. A setting that is not found
        // defaults to 0 and counts as off.
        return android.provider.Settings.Global.getInt(context.getContentResolver(),
                android.provider.Settings.Global.AUTO_TIME, 0) == 1 &&
                android.provider.Settings.Global.getInt(context.getContentResolver(),
                        android.provider.Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_questions);

        statusFlag = "Y";
        remainingTimeText = findViewById(R.id.tvRemainingTime);
        topAppBarLayout = findViewById(R.id.ll_top_app_bar);
        tabsLayout = findViewById(R.id.tabsLayout);

        questionPager = findViewById(R.id.demoPager);

        nextButton = findViewById(R.id.next_Btn);
        prevButton = findViewById(R.id.prevButton);

        FrameLayout prevBtnLayout = findViewById(R.id.prevBtnLayout);
        FrameLayout nextBtnLayout = findViewById(R.id.nextBtnLayout);

        subjectNameText = findViewById(R.id.tvSubjectName);
        examNameText = findViewById(R.id.tv_exam_name);
        questionsCountText = findViewById(R.id.questionsCountTv);
        progressBar = findViewById(R.id.questionsProgress);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // Stops background timer if it was running from previous session
        if (timer != null) {
            timer.cancel();
        }
        // Initializes MasterDB (SQLCipher encrypted)
        db = new MasterDB(this);
        examMaster = new ExamMasterResponse();
        // Retrieves the exam master from the DB
        examMaster = db.getExamMaster();

        // Theme colours of the exam, with defaults when missing
        primaryColor = examMaster.getPrimaryColor();
        secondaryColor = examMaster.getSecondaryColor();

        // Only null falls back to the default. Any non-null value goes to Color.parseColor, which
        // throws if it is not a valid colour string.
        if (primaryColor == null) {
            primaryColor = "#FF9800";
        }

        if (secondaryColor == null) {
            secondaryColor = "#FF5722";
        }

        // Must run after the top bar and both buttons are looked up and after the colour defaults
        // are applied, because it reads those views and parses both colours.
        setColorsLayout();

        examNameText.setText("" + examMaster.getExamName());
        subjectNameText.setText(examMaster.getSubjectName());

        // Module ID passed in the intent
        if (getIntent() != null && getIntent().getStringExtra("ModuleId") != null)
            moduleId = getIntent().getStringExtra("ModuleId");
        // Schedules ExamsWorker, run when a network connection is available
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ExamsWorker.class)
                .addTag("ExamsWorker-" + examMaster.getExamId() + "-" + examMaster.getStartTime());
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest uploadWorkRequest = requestBuilder.setConstraints(constraintsBuilder.build()).build();
        // The request is tagged "ExamsWorker-<examId>-<startTime>". ExamsWorker builds the same
        // string once the exam has ended, so both formats must stay identical.
        WorkManager.getInstance().enqueueUniqueWork("ExamWorkSubmission", ExistingWorkPolicy.KEEP, uploadWorkRequest);

        // Questions of this exam for the student
        questions = db.getExamQuestions(moduleId, examMaster.getStudentId(), examMaster.getExamId());

        // Sub-questions for the module, device and student
        subQuestions = db.getSubQuestions(moduleId, examMaster.getDeviceId(), examMaster.getStudentId());

        // Saved options of the exam for the student
        ArrayList optionsList = new ArrayList();
        // Opens the encrypted database with db.password. It is stored, like the cursor below, on
        // the shared MasterDB fields.
        SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        try {
            // Selects "*" and reads columns by position, so this depends on the EXAM_OPTIONS
            // column order. Columns 0 to 6 are read in sequence, 7 and 8 are skipped, and 9 holds
            // the image.
            db.cursor = database.query("EXAM_OPTIONS", new String[]{"*"}, "UserId=? AND ModuleID=? AND ExamId=?",
                    new String[]{examMaster.getStudentId(), moduleId, examMaster.getExamId()}, null, null, null);
            // moveToFirst is false on an empty result, so optionsList has no saved options.
            if (db.cursor.moveToFirst()) {
                do {
                    OptionsModel model = new OptionsModel();
                    model.setUserId(db.cursor.getString(0));
                    model.setModuleId(db.cursor.getString(1));
                    model.setComponentId(db.cursor.getString(2));
                    model.setSubComponentId(db.cursor.getString(3));
                    model.setSubComponentOptionId(db.cursor.getString(4));
                    model.setOptionId(db.cursor.getString(5));
                    model.setValue(db.cursor.getString(6));
                    model.setImage(db.cursor.getString(9));
                    optionsList.add(model);
                } while (db.cursor.moveToNext());
            }
        } catch (Exception e) {
            // A query failure is only logged. The pager is still built with whatever options were
            // read before it.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the success and the failure
            // path.
            Cursor cursor = db.cursor;
            if (cursor != null) {
                cursor.close();
            }
        }

        QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(this, questions, subQuestions, optionsList, 3);
        // The adapter has to be set before the TabLayoutMediator further down is attached, because
        // the mediator needs an adapter on the pager.
        questionPager.setAdapter(questionPagerAdapter);

        // Disable swipe navigation
        questionPager.setUserInputEnabled(false);

        // The progress bar is sized by the question count. The page index is 0-based, so progress
        // is index + 1; the first of 10 questions shows 1 of 10.
        SegmentedLevelDrawable drawable
                = new SegmentedLevelDrawable(getResources().getColor(R.color.green1),
                getResources().getColor(R.color.grey2),
                questions.size()
        );

        progressBar.setProgressDrawable(drawable);
        progressBar.setMax(questions.size());
        progressBar.setProgress(questionPager.getCurrentItem() + 1, true);
        questionsCountText.setText("Question " + (questionPager.getCurrentItem() + 1) + " / " + questions.size());

        // With a single question the first page is also the last, so the forward button reads
        // Proceed at once.
        if (questions.size() == 1) {
            prevButton.setText(R.string.back);
            nextButton.setText(getString(R.string.proceed));
        } else {
            prevButton.setText(R.string.back);
            nextButton.setText(getString(R.string.next));
        }

        // Attaches TabLayout to ViewPager for question number indicators
        new TabLayoutMediator(tabsLayout, questionPager, new CallbackDispatcher(this, 3)).attach();

        /*
         * Counts how many questions the student already submitted in a previous session,
         * so that the exam continues from the next question.
         */
        for (int i = 0; i < questions.size(); i++) {
            // Every question must have a non-null submission flag. "S" in any case counts as
            // submitted.
            if (((Questions) questions.get(i)).getSubmissionFlag().equalsIgnoreCase("S"))
                submittedCount = submittedCount + 1;
        }
        // If any answer exists, jumps to the next unanswered question
        if (submittedCount > DEFAULT_INDEX && submittedCount != questions.size()) {
            // With 3 of 5 questions submitted, the pager opens at index 3, the fourth question.
            // With none or all submitted, it stays on the first question.
            questionPager.setCurrentItem(submittedCount, true);
            prevButton.setText(getString(R.string.previous));
            // If the resumed page is the last one, the forward button switches to Proceed.
            if (questionPager.getCurrentItem() == questions.size() - 1)
                nextButton.setText(getString(R.string.proceed));

            progressBar.setProgress(questionPager.getCurrentItem() + 1, true);
            questionsCountText.setText("Question " + (questionPager.getCurrentItem() + 1) + " / " + questions.size());
            // Enables the tab of the resumed question.
            tabsLayout.getTabAt(questionPager.getCurrentItem()).view.setEnabled(true);
        }

        // Next button handler
        nextButton.setOnClickListener(new QuestionNavListener(ExamQuestionsActivity.this, 0));

        // Previous button handler
        prevButton.setOnClickListener(new QuestionNavListener(ExamQuestionsActivity.this, 1));

        // Check if device has automatic date/time enabled (required for accurate timing)
        if (isAutomaticDateTimeEnabled(this)) {
            try {
                // Starts countdown timer until the exam's end time
                SimpleDateFormat divide = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
                // Both values are parsed as time of day only, so both fall on the same epoch date
                // and the exam is taken to end on the current day. The end time must be in
                // hh:mm:ss AM/PM form, with English markers. Otherwise the parse throws and no
                // timer is started.
                Date date1 = divide.parse(examMaster.getEndTime());
                Date date2 = divide.parse(divide.format(java.util.Calendar.getInstance().getTime()));
                // Milliseconds left. An end of 11:30:00 AM and a current time of 11:00:00 AM give
                // 1,800,000. An end time earlier in the day gives a negative value.
                long diffInTime = date1.getTime() - date2.getTime();
                timer = new TimeoutCountDownTimer(this, diffInTime, 3).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getString(R.string.app_name);
            // With automatic time off, the countdown is never started in this instance. onResume
            // only repeats the warning.
            Utils.showDialogWithCallback(this, getString(R.string.automaticDateAndTimeAlert), true);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Warns when automatic date and time is turned off
        if (!isAutomaticDateTimeEnabled(this)) {
            // Checked on every resume, since the setting can be changed while the activity is in
            // the background.
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.automaticDateAndTimeAlert), true);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Applies the exam colours to the status bar, top bar and navigation buttons.
     */
    private void setColorsLayout() {
        Window window = ExamQuestionsActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(primaryColor));

        topAppBarLayout.setBackground(ButtonBackgrounds.createTopBarBackground(primaryColor, secondaryColor));
        nextButton.setBackground(ButtonBackgrounds.createButtonBackground(primaryColor, secondaryColor));

        float radius = 60f;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Eight values, an x and a y radius for each of the four corners, all 60 px.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        int paletteLightPrimary = Color.parseColor(primaryColor);
        int paletteThemePrimary = Color.parseColor(secondaryColor);
        ColorStateList strokeColor = ColorStateList.valueOf(paletteThemePrimary);

        shape.setColor(Color.WHITE);
        // A 2 px outline in the secondary colour around the white fill.
        shape.setStroke(2, strokeColor);

        prevButton.setBackground(shape);
    }

    /** Time is over: the exam is marked completed ("C") and the dashboard takes over. */
    public final void endExamination() {
        db.updateExamStatus("C", examMaster.getExamId(), examMaster.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
        startActivity(new Intent(this, ExamDashboardActivity.class).putExtra("ExamCompleted", "true"));
    }
}
