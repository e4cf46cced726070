/*
 * Shows the questions of one module for one school, one page at a time, in a ViewPager2. Swiping
 * is turned off, so only the Next and Back buttons, handled by QuestionsNavClickListener, change
 * pages. Module and school IDs come from intent extras. Questions and sub-questions come from
 * MasterDB, while options are read directly from the AUDIT_OPTIONS table. All three lists go to
 * QuestionPagerAdapter. A segmented progress bar and a "Question n / total" label are set for the
 * first page.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;

import java.util.ArrayList;

import app.audit.QuestionsNavClickListener;
import app.audit.QuestionsHomeClickListener;

import net.sqlcipher.database.SQLiteDatabase;

import app.adapters.QuestionPagerAdapter;


public class SocialAuditQuestionsActivity extends AppCompatActivity {

    public ViewPager2 questionPager;
    public Button nextButton, prevButton;
    public ArrayList questions, subQuestions;
    public MasterDB db;
    /**
     * They stay empty when the extras are absent, and the queries below then run with empty IDs.
     */
    public String moduleId = "", schoolId = "";

    public ImageView backButton, homeButton;
    public TextView questionsCountText;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_audit_questions);
        questionPager=findViewById(R.id.demoPager);
        nextButton=findViewById(R.id.next_Btn);
        prevButton=findViewById(R.id.prevButton);
        backButton=findViewById(R.id.back_arrow_button);
        homeButton=findViewById(R.id.home_button);
        FrameLayout nextLayout=findViewById(R.id.nextBtnLayout);
        FrameLayout prevLayout=findViewById(R.id.prevBtnLayout);
        questionsCountText=findViewById(R.id.questionsCountTv);
        progressBar=findViewById(R.id.questionsProgress);

        if (getIntent() != null && getIntent().getStringExtra("ModuleId") != null)
            moduleId = getIntent().getStringExtra("ModuleId");

        if (getIntent() != null && getIntent().getStringExtra("SchoolId") != null)
            schoolId = getIntent().getStringExtra("SchoolId");

        backButton.setOnClickListener(new QuestionsHomeClickListener(SocialAuditQuestionsActivity.this,0));
        homeButton.setOnClickListener(new QuestionsHomeClickListener(SocialAuditQuestionsActivity.this,1));

        db=new MasterDB(SocialAuditQuestionsActivity.this);
        questions=db.getAuditQuestions(moduleId, schoolId);
        subQuestions = db.loadAuditSubQuestions(moduleId, schoolId);
        // Option rows read below are appended to this new list.
        ArrayList optionsList = new ArrayList();
        // The handle is kept both locally and on db.database; the cursor is stored on db.cursor
        // and closed in finally, whether or not reading fails.
        SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        try {
            // Rows are filtered by the current user, module and school. "*" returns columns in
            // table order, and the indexes 0 to 7 below rely on that order: user, school, module,
            // component, sub-component, sub-component option, option, value.
            db.cursor = database.query("AUDIT_OPTIONS", new String[]{"*"},
                    "UserId=? AND ModuleID=? AND SchoolId=?",
                    new String[]{GlobalDeclarations.user_name, moduleId, schoolId}, null, null, null);
            if (db.cursor.moveToFirst()) {
                do {
                    AuditOptions options = new AuditOptions();
                    options.setUserId(db.cursor.getString(0));
                    options.setSchoolID(db.cursor.getString(1));
                    options.setModuleID(db.cursor.getString(2));
                    options.setComponentID(db.cursor.getString(3));
                    options.setSubComponentID(db.cursor.getString(4));
                    options.setSubComponentOptionID(db.cursor.getString(5));
                    options.setOptionID(db.cursor.getString(6));
                    options.setValue(db.cursor.getString(7));
                    optionsList.add(options);
                } while (db.cursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure, any options read so far stay in the list, and the screen still opens
            // with them.
            e.printStackTrace();
        } finally {
            Cursor cursor = db.cursor;
            if (cursor != null) {
                cursor.close();
            }
        }

        //Setting adopter to the view pager
        QuestionPagerAdapter qpa=new QuestionPagerAdapter(SocialAuditQuestionsActivity.this,questions,subQuestions,optionsList,1);
        questionPager.setAdapter(qpa);
        // With swiping off, page changes happen only through the button listeners.
        questionPager.setUserInputEnabled(false);

        //setting the data to the progress bar with the max value of the questions list
        SegmentedLevelDrawable progressDrawable = new SegmentedLevelDrawable(getResources().getColor(R.color.green1), getResources().getColor(R.color.grey2), questions.size());
        progressBar.setProgressDrawable(progressDrawable);
        progressBar.setMax(questions.size());
        // The current item is 0 at creation, so progress starts at 1. For example, with 5
        // questions the first of 5 segments is filled and the label reads "Question 1 / 5".
        progressBar.setProgress(questionPager.getCurrentItem()+1, true);

        //Assigning values to the text view at the top of the question page
        questionsCountText.setText("Question "+(questionPager.getCurrentItem()+1)+" / "+questions.size());
        // With a single question the first page is also the last, so Next reads as proceed from
        // the start.
        if (questions.size()==1){
            prevButton.setText(R.string.back);
            nextButton.setText(getString(R.string.proceed));
        }else{
            prevButton.setText(R.string.back);
            nextButton.setText(getString(R.string.next));
        }

        //Click listeners on button click
        nextButton.setOnClickListener(new QuestionsNavClickListener(SocialAuditQuestionsActivity.this,0));
        prevButton.setOnClickListener(new QuestionsNavClickListener(SocialAuditQuestionsActivity.this,1));
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
