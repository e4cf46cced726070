/*
 * Presents the questionnaire for one module of a school visit as a pager that moves only through
 * the Next and Back buttons. onCreate reads the module and school ids from the Intent and loads
 * the questions and saved sub-question answers through MasterDB. It also reads the saved OPTIONS
 * rows for this user, module and school directly from the SQLCipher database. All three lists go
 * to QuestionPagerAdapter. A segmented progress bar and a "Question n / total" label show the
 * starting position, and SchoolVisitQuestionsClickListener handles the button clicks that change
 * pages.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;

import app.adapters.QuestionPagerAdapter;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class SchoolVisitQuestionsActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public ViewPager2 questionPager;
    /**
     * Its size sets the number of progress segments, the bar's maximum and the total in the
     * counter label.
     */
    public ArrayList<Questions> questions;
    public ArrayList<SubQuestions> savedAnswers;
    /**
     * These stay empty when the Intent lacks the extras, and the database lookups then run with
     * empty ids.
     */
    public String moduleId = "", schoolId = "";
    public Button nextButton, prevButton;
    public MasterDB db;
    public TextView questionsCountTv;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_visit_questions);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        questionPager = findViewById(R.id.demoPager);
        nextButton = findViewById(R.id.next_Btn);
        prevButton = findViewById(R.id.prevButton);
        FrameLayout prevLayout = findViewById(R.id.prevBtnLayout);
        FrameLayout nextLayout = findViewById(R.id.nextBtnLayout);
        questionsCountTv = findViewById(R.id.questionsCountTv);
        progressBar = findViewById(R.id.questionsProgress);

        backArrowButton.setOnClickListener(new SchoolVisitNavClickListener(this, 0));
        homeButton.setOnClickListener(new SchoolVisitNavClickListener(this, 1));

        // The extra keys here are ModuleId and SchoolId, capitalised differently from the schoolId
        // key used by the inspection screens.
        if (getIntent() != null && getIntent().getStringExtra("ModuleId") != null) {
            moduleId = getIntent().getStringExtra("ModuleId");
        }

        if (getIntent() != null && getIntent().getStringExtra("SchoolId") != null) {
            schoolId = getIntent().getStringExtra("SchoolId");
        }

        db = new MasterDB(SchoolVisitQuestionsActivity.this);
        questions = db.getQuestions(moduleId, schoolId);
        savedAnswers = db.getSubQuestions(moduleId, schoolId);

        // saved options of this module and school
        ArrayList optionsList = new ArrayList<>();
        // Opens the writable database with MasterDB's password and stores both the handle and the
        // cursor on db's own fields, so this query shares that state with MasterDB.
        SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        try {
            // All columns are selected and then read by position 0 to 6. The model fields line up
            // only if the table's first seven columns come in the order the setters below expect.
            db.cursor = database.query("OPTIONS", new String[]{"*"},
                    "UserId=? AND ModuleID=? AND SchoolId=?",
                    new String[]{GlobalDeclarations.user_name, moduleId, schoolId}, null, null, null);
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
                    optionsList.add(model);
                } while (db.cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db.cursor != null) {
                db.cursor.close();
            }
        }

        QuestionPagerAdapter questionAdapter = new QuestionPagerAdapter(this, questions, savedAnswers, optionsList, 0);
        questionPager.setAdapter(questionAdapter);

        // DISABLE SWIPE USING COMMAND
        questionPager.setUserInputEnabled(false);

        // Segmented progress drawable
        SegmentedLevelDrawable progressDrawable = new SegmentedLevelDrawable(
                getResources().getColor(R.color.green1),
                getResources().getColor(R.color.grey2),
                questions.size()
        );

        // The maximum equals the question count and the progress is the current page plus 1. With
        // 4 questions, first opening fills one of four segments, animated.
        progressBar.setProgressDrawable(progressDrawable);
        progressBar.setMax(questions.size());
        progressBar.setProgress(
                questionPager.getCurrentItem() + 1,
                true
        );

        // Counter label
        questionsCountTv.setText(
                "Question "
                        + (questionPager.getCurrentItem() + 1)
                        + " / "
                        + questions.size()
        );

        // With exactly one question the first button already reads proceed; otherwise it reads
        // next. An empty question list leaves the label at "Question 1 / 0".
        if (questions.size() == 1) {
            nextButton.setText(getString(R.string.proceed));
        } else {
            nextButton.setText(getString(R.string.next));
        }

        prevButton.setText(getString(R.string.back));

        // The same listener class, with mode 0 for next and 1 for back, must move the pager and
        // refresh the bar, label and button text, because onCreate sets them only once.
        nextButton.setOnClickListener(new SchoolVisitQuestionsClickListener(this, 0));
        prevButton.setOnClickListener(new SchoolVisitQuestionsClickListener(this, 1));
    }

    @Override
    public final void onResume() {

        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
