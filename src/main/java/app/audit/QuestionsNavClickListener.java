/*
 * The activity's pager, questions list, subQuestions list and button labels form the shared state.
 * The pager position picks the question, the subQuestions entries carry the answers, and the
 * button texts double as markers of the first and last page. Any action other than 0 behaves as
 * previous.
 */
package app.audit;

import android.content.ContentValues;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity;

/**
 * Next (0) and previous (1) of the social audit questions. Next keeps the answers of the
 * question on screen in the audit tables (as saved, "S") once every visible mandatory
 * sub-question is answered, then shows the next question; on the last one it goes back to the
 * modules.
 */
public final class QuestionsNavClickListener implements View.OnClickListener {
    public final SocialAuditQuestionsActivity activity;
    public final int action;

    public QuestionsNavClickListener(SocialAuditQuestionsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The index is read before any move, so the save and the label checks below refer to the
        // question that was on screen.
        int current = activity.questionPager.getCurrentItem();
        if (action == 0) {
            AuditQuestions question = (AuditQuestions) activity.questions.get(current);
            // Validation runs fully before any write, so one blank mandatory answer leaves the
            // database untouched; a value of only spaces counts as blank.
            for (Object item : activity.subQuestions) {
                AuditSubQuestionsList sub = (AuditSubQuestionsList) item;
                if (sub.getComponentID().equalsIgnoreCase(question.getComponentID()) && "Y".equalsIgnoreCase(sub.getIsVisible())
                        && "Y".equalsIgnoreCase(sub.getIsMandatory()) && (sub.getValue() == null || sub.getValue().trim().isEmpty())) {
                    Utils.showDialogForContext(activity, "Please provide response for the current question before proceeding further");
                    return;
                }
            }
            MasterDB db = activity.db;
            // A writable handle is opened into the shared MasterDB field before the updates use
            // it.
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
            for (Object item : activity.subQuestions) {
                AuditSubQuestionsList sub = (AuditSubQuestionsList) item;
                if (!sub.getComponentID().equalsIgnoreCase(question.getComponentID())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("Value", sub.getValue());
                values.put("selectedOptionId", sub.getSelectedOptionId());
                values.put("OtherFlag", sub.getOthersFlag());
                values.put("OtherValue", sub.getOthersValue());
                values.put("IsVisible", sub.getIsVisible());
                values.put("IsMandatory", sub.getIsMandatory());
                values.put("SubmissionFlag", "S");
                // update changes only rows matching the full key and inserts nothing, so a
                // sub-question without a stored row is silently skipped.
                db.database.update("AUDIT_SUB_QUESTIONS_LIST", values,
                        "UserId=? AND SchoolID=? AND ModuleID=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=?",
                        new String[]{GlobalDeclarations.user_name, activity.schoolId, sub.getModuleID(), sub.getComponentID(),
                                sub.getSubComponentID(), sub.getSubComponentOptionID()});
            }
            ContentValues values = new ContentValues();
            values.put("Value", question.getValue());
            values.put("selectedOptionId", question.getSelectedOptionId());
            values.put("SubmissionFlag", "S");
            db.database.update("AUDIT_QUESTIONS_LIST", values, "UserId=? AND SchoolID=? AND ModuleID=? AND ComponentID=?",
                    new String[]{GlobalDeclarations.user_name, activity.schoolId, question.getModuleID(), question.getComponentID()});
            // The proceed label is set only on reaching the last page, so here the last question
            // has just been saved and the screen closes instead of paging.
            if (activity.nextButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                activity.onBackPressed();
                return;
            }
            activity.prevButton.setText(activity.getString(R.string.previous));
            activity.questionPager.setCurrentItem(current + 1, true);
            // For example, with 5 questions, moving from index 3 to 4 reaches the last index and
            // the label switches to proceed.
            if (current + 1 == activity.questions.size() - 1) {
                activity.nextButton.setText(activity.getString(R.string.proceed));
            }
        } else {
            // The back label marks the first page, so previous from there leaves the screen
            // without saving anything.
            if (activity.prevButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.back))) {
                activity.onBackPressed();
                return;
            }
            activity.nextButton.setText(activity.getString(R.string.next));
            activity.questionPager.setCurrentItem(current - 1, true);
            // Moving from index 1 to 0 lands on the first page and restores the back label.
            if (current - 1 == 0) {
                activity.prevButton.setText(activity.getString(R.string.back));
            }
        }
        int shown = activity.questionPager.getCurrentItem();
        // Progress and the counter are 1-based: index 2 of 10 questions shows Question 3 / 10.
        activity.progressBar.setProgress(shown + 1, true);
        activity.questionsCountText.setText("Question " + (shown + 1) + " / " + activity.questions.size());
    }
}
