/*
 * Builds a read-only review screen for one observation. onCreate reads the observation id from the
 * launching intent and loads that observation's question rows, option rows and sub-question rows
 * from the encrypted database into the activity's lists. It then hands the review items gathered
 * from the sub-questions to a ClassAdapter on the RecyclerView. The queries run one after another
 * on the MasterDB's shared database and cursor fields, and each closes its cursor before the next
 * starts. getOptionValue is a lookup over the loaded options list, so it only yields option text
 * once onCreate has filled that list.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.AuditFixedFilterPredicate;
import app.adapters.ClassAdapter;
import app.adapters.FieldExtractor;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

public class CalriNexReviewActivity  extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ImageView homeButton,arrowDownIv;
public RecyclerView observationsRv;
    public ProgressDialog progressDialog;
public MasterDB db;
    /**
     * Empty until onCreate reads the ObservationId extra; it keys every query in onCreate and the
     * sub-question load.
     */
    public String observationId="";
    /**
     * Bound to the looper of the thread that creates the activity; onDestroy drops anything still
     * queued on it.
     */
    public final Handler handler = new Handler();
    public final ArrayList moduleList = new ArrayList();
    public final ArrayList questions = new ArrayList();
    public final ArrayList sectionList = new ArrayList();
    /**
     * Sub-question rows of this observation, filled in onCreate; the whole list is passed to each
     * ReviewDataCollector alongside the filtered subset.
     */
    public final ArrayList teacherItems = new ArrayList();
    public final ArrayList scratchList = new ArrayList();
    /**
     * Option rows of this observation in the order the table returns them; getOptionValue searches
     * this list, so it only finds matches after onCreate has filled it.
     */
    public final ArrayList options = new ArrayList();
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_review);
        TextView observationTypeTv=findViewById(R.id.observationTypeTv);
        observationsRv=findViewById(R.id.observationsDataRv);
        arrowDownIv=findViewById(R.id.arrowDownIv);
        homeButton=findViewById(R.id.home_button);
        TextView headerText=findViewById(R.id.header_text_lr);
        String tile= GlobalDeclarations.tileName;
        // Falls back to the fixed title string when no tile name was set or it is empty.
        if(tile!=null && !tile.isEmpty()){
            headerText.setText(GlobalDeclarations.tileName);
        }else{
            headerText.setText(this.getString(R.string.teach_tool_observation));
        }
        ImageView backArrow=findViewById(R.id.back_arrow_button);
        backArrow.setOnClickListener(new ReviewClickListener(this,0));
        homeButton.setOnClickListener(new ReviewClickListener(this,1));
        // Non-cancellable, so neither a back press nor a touch outside can dismiss it while it is
        // shown.
        progressDialog= new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        arrowDownIv.setOnClickListener(new ReviewClickListener(this,2));
            if (getIntent() != null) {
                observationId = getIntent().getStringExtra("ObservationId");
            }
        Gson gson = new Gson();
        Type type = new TypeToken<ObservationsData>(){}.getType();
        ObservationsData observationsData = gson.fromJson(GlobalDeclarations.calriNexObservationsTeacherData, type);
        db=new MasterDB(this);
            moduleList.clear();
            sectionList.clear();
            scratchList.clear();

            // Module summary (question count and answered count per module) for this observation
            ArrayList modules = new ArrayList();
            ArrayList moduleIds = new ArrayList();
            // Each query reopens the database through the shared SQLCipher handler with the stored
            // passphrase and writes into db.database and db.cursor, so these blocks must run one
            // at a time and each must close its cursor before the next one reassigns it.
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
            try {
                // Groups by ModuleID and ModuleName and gives, per module, the row count and how
                // many rows have SubmissionFlag S or Y; CAST sorts ids as numbers, so "10" comes
                // after "9" rather than after "1".
                db.cursor = db.database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST",
                        new String[]{"SchoolName", "ModuleID", "ModuleName", "COUNT(1)",
                                "SUM(CASE WHEN SubmissionFlag = 'S' OR SubmissionFlag = 'Y' THEN 1 ELSE 0 END)"},
                        "ObservationId=?", new String[]{observationId}, "ModuleID,ModuleName", null,
                        "CAST(ModuleID AS int) ASC");
                if (db.cursor.moveToFirst()) {
                    do {
                        // A ModuleID grouped under two different names yields two rows, and only
                        // the first one returned is kept; for example, ModuleID 3 under names A
                        // and B produces one entry.
                        if (!moduleIds.contains(db.cursor.getString(1))) {
                            SVModule module = new SVModule();
                            moduleIds.add(db.cursor.getString(1));
                            module.schoolName = db.cursor.getString(0);
                            module.moduleId = db.cursor.getString(1);
                            module.moduleName = db.cursor.getString(2);
                            module.questionCount = db.cursor.getInt(3);
                            module.answeredCount = db.cursor.getInt(4);
                            modules.add(module);
                        }
                    } while (db.cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db.cursor != null) {
                    db.cursor.close();
                }
            }

            ArrayList questionList = new ArrayList();
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
            try {
                // SELECT * with columns read by position 0 to 26, so this mapping depends on the
                // table's column order; rows come sorted by Sequence as a number.
                db.cursor = db.database.query("TEACH_TOOL_OBSERVATION_QUESTIONS_LIST", new String[]{"*"},
                        "ObservationId=?", new String[]{observationId}, null, null, "CAST(Sequence AS int) ASC");
                if (db.cursor.moveToFirst()) {
                    do {
                        AuditQuestions question = new AuditQuestions();
                        question.setTeacherId(db.cursor.getString(0));
                        question.setUserId(db.cursor.getString(1));
                        question.setSchoolID(db.cursor.getString(2));
                        question.setSchoolName(db.cursor.getString(3));
                        question.setModuleID(db.cursor.getString(4));
                        question.setModuleName(db.cursor.getString(5));
                        question.setComponentID(db.cursor.getString(6));
                        question.setComponentName(db.cursor.getString(7));
                        question.setFontSize(db.cursor.getString(8));
                        question.setInputAllowedValues(db.cursor.getString(9));
                        question.setInputType(db.cursor.getString(10));
                        question.setMaximumLength(db.cursor.getString(11));
                        question.setMaximumValue(db.cursor.getString(12));
                        question.setMinimumValue(db.cursor.getString(13));
                        question.setIsVisible(db.cursor.getString(14));
                        question.setIsMandatory(db.cursor.getString(15));
                        question.setValue(db.cursor.getString(16));
                        question.setIsEditable(db.cursor.getString(17));
                        question.setSequence(db.cursor.getString(18));
                        question.setQuestionId(db.cursor.getString(19));
                        question.setQuestionName(db.cursor.getString(20));
                        question.setHint(db.cursor.getString(21));
                        question.setDependentCompId(db.cursor.getString(22));
                        question.setSubmissionFlag(db.cursor.getString(23));
                        question.setSelectedOptionId(db.cursor.getString(24));
                        question.setObservationId(db.cursor.getString(25));
                        question.setColorCode(db.cursor.getString(26));
                        questionList.add(question);
                    } while (db.cursor.moveToNext());
                }
            } catch (Exception e) {
                // A failing query is only logged; rows read before the failure stay in the list
                // and onCreate carries on.
                e.printStackTrace();
            } finally {
                if (db.cursor != null) {
                    db.cursor.close();
                }
            }
            questions.addAll(questionList);

            ArrayList optionList = new ArrayList();
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.cipherPass);
            try {
                // No ORDER BY, so options keep the table's order; getOptionValue joins several
                // matches in that order.
                db.cursor = db.database.query("TEACH_TOOL_OBSERVATION_OPTIONS", new String[]{"*"},
                        "ObservationId=?", new String[]{observationId}, null, null, null);
                if (db.cursor.moveToFirst()) {
                    do {
                        AuditOptions option = new AuditOptions();
                        option.setTeacherId(db.cursor.getString(0));
                        option.setUserId(db.cursor.getString(1));
                        option.setSchoolID(db.cursor.getString(2));
                        option.setModuleID(db.cursor.getString(3));
                        option.setComponentID(db.cursor.getString(4));
                        option.setSubComponentID(db.cursor.getString(5));
                        option.setSubComponentOptionID(db.cursor.getString(6));
                        option.setOptionID(db.cursor.getString(7));
                        option.setValue(db.cursor.getString(8));
                        option.setDependentOptionId(db.cursor.getString(9));
                        optionList.add(option);
                    } while (db.cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db.cursor != null) {
                    db.cursor.close();
                }
            }
            options.addAll(optionList);
        teacherItems.addAll(db.getObservationSubQuestions(observationId));
        ArrayList response=new ArrayList();
        ArrayList reviewItems=new ArrayList();
        // Only items accepted by the predicate with code 18 start a review entry; each goes to
        // ReviewDataCollector together with the full teacherItems list, and the collector appends
        // what it gathers to reviewItems.
        List component = (List) teacherItems.stream().filter(new AuditFixedFilterPredicate(18)).collect(Collectors.toList());

        component.forEach(new ReviewDataCollector(this, teacherItems, reviewItems));
        response.addAll(reviewItems);
        RecyclerView recyclerviewHealthIssue = observationsRv;
        recyclerviewHealthIssue.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The collected items are shown through a ClassAdapter built with code 7 and this
        // activity, laid out as a vertical list.
        recyclerviewHealthIssue.setAdapter(new ClassAdapter(7, this, response));
    }

    /**
     * Finds the text for a chosen option by filtering options through AuditOptionMatcher on
     * module, component, sub-component and selected option id, then picks the result by how many
     * rows match.
     */
    public final String getOptionValue(String selectedOptionId, String moduleId, String componentId, String subComponentId) {
        List optionTitle = (List) options.stream().filter(new AuditOptionMatcher(moduleId, componentId, subComponentId, selectedOptionId)).collect(Collectors.toList());
       String OptionTitle;
        // With no match, the raw selectedOptionId is returned; for example, id "4" with no option
        // row shows as "4".
        if (!optionTitle.isEmpty()) {
            if (optionTitle.size() > 1) {
                // When several rows match, each is mapped by FieldExtractor with code 11, filtered
                // by the predicate with code 19 and joined, so extracted values "Yes" and "No"
                // give "Yes, No"; if the filter drops them all, the result is an empty string.
                OptionTitle = (String) optionTitle.stream().map(new FieldExtractor(11)).filter(new AuditFixedFilterPredicate(19)).collect(Collectors.joining(", "));
            } else {
                // Exactly one match returns that option's value field as stored.
                OptionTitle = ((AuditOptions) optionTitle.get(0)).value;
            }
        } else {
             OptionTitle = selectedOptionId;
        }
        return OptionTitle;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message of this handler, so nothing
        // posted to it runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
