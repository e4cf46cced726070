/*
 * Moves an exam's question pager forward or backward on a button click, and checks and saves
 * answers before any forward step. The mode given at construction picks the branch. Both branches
 * read and change shared state on ExamQuestionsActivity: the questions and subQuestions lists, the
 * pager, the tabs, both buttons and the progress views. The forward branch runs only while
 * automatic time is enabled, and a local valid flag gates both the tab unlocking and the database
 * writes. Button captions also act as state: "proceed" on the next button or "back" on the
 * previous button means the pager is at an edge, so a click leaves the screen instead of paging.
 */
package app.exams.ui;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

// [동작 구조]
// Handles the "Next/Proceed" (mode 0) and "Previous/Back" (any other mode) button clicks in
// ExamQuestionsActivity.
//   - Mode 0: when automatic date/time is enabled, validates the current question's mandatory
//             answers, enables the next tab, marks the current tab as answered, saves the
//             question, then advances or leaves the screen when on the last question, and
//             updates the progress bar and label.
//   - Other mode: either goes back to the previous question or leaves the screen when the
//             button shows "back"; always updates the progress bar and label.
public final class QuestionNavListener implements View.OnClickListener{

    /**
     * Zero selects the forward branch; every other value selects the backward branch.
     */
    public final int mode;
    public final ExamQuestionsActivity exams;

    public QuestionNavListener(ExamQuestionsActivity exams, int listenerId) {
        this.mode = listenerId;
        this.exams = exams;
    }

    @Override
    public final void onClick(View v) {
        int i;

        switch (mode) {
            case 0:
                // With automatic time disabled the click does nothing at all, not even the
                // progress refresh.
                if (Utils.isAutoTimeEnabled(exams)) {
                    boolean valid = true;
                    // Mandatory questions are checked before anything is unlocked or saved; a
                    // non-mandatory question skips the check and goes straight to unlocking the
                    // next tab.
                    if (exams.questions.get(exams.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {
                        // List questions are answered through their sub-questions, which are
                        // matched to the question by component id in the activity's flat
                        // subQuestions list.
                        if (exams.questions.get(exams.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {
                            String componentId = exams.questions.get(exams.questionPager.getCurrentItem())
                                    .getComponentId();
                            i = 0;
                            while (i < exams.subQuestions.size()) {
                                // A matching sub-question blocks progress when it is mandatory
                                // with an empty value, or has its others flag set with an empty
                                // others value; the value here is not trimmed, unlike the
                                // single-answer check below.
                                if (!exams.subQuestions.get(i).getComponentId()
                                        .equalsIgnoreCase(componentId) || (!exams.subQuestions
                                        .get(i).getIsMandatory()
                                        .equalsIgnoreCase("Y") || !exams.subQuestions.get(i)
                                        .getValue().equalsIgnoreCase("")) && (!exams.subQuestions
                                        .get(i).getOthersFlag().equalsIgnoreCase("Y") || !exams.subQuestions
                                        .get(i).getOthersValue().equalsIgnoreCase(""))) {
                                    i++;
                                } else {
                                    // Only the first blocking sub-question raises the dialog,
                                    // because the loop stops there.
                                    Utils.showDialogForContext(exams, "Please provide response for the current question before proceeding further");
                                    valid = false;
                                    break;
                                }
                            }
                            if (valid) {
                                // Unlocking is skipped on the last question, since no following
                                // tab exists; with 5 questions and current index 4, the sum 5
                                // equals the size.
                                if (exams.questionPager.getCurrentItem() + 1 != exams.questions.size()) {
                                    exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem() + 1).view.setEnabled(true);
                                    // The current tab is relabeled one-based and colored green, so
                                    // index 2 reads "Question - 3".
                                    TextView textView = exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem()).getCustomView().findViewById(R.id.textView);
                                    textView.setText("Question - " + (exams.questionPager.getCurrentItem() + 1));
                                    textView.setTextColor(exams.getResources().getColor(R.color.green1));
                                }
                            }
                        } else if (exams.questions.get(exams.questionPager.getCurrentItem()).getValue().trim().equalsIgnoreCase("")) {
                            // Whitespace-only answers count as empty because the value is trimmed
                            // first.
                            Utils.showDialogForContext(exams, "Please answer before proceeding further");
                            valid = false;
                        } else if (exams.questionPager.getCurrentItem() + 1 != exams.questions.size()) {
                            exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem() + 1).view.setEnabled(true);
                            TextView textView2 = exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem()).getCustomView().findViewById(R.id.textView);
                            textView2.setText("Question - " + (exams.questionPager.getCurrentItem() + 1));
                            textView2.setTextColor(exams.getResources().getColor(R.color.green1));
                        }
                    } else if (exams.questionPager.getCurrentItem() + 1 != exams.questions.size()) {
                        exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem() + 1).view.setEnabled(true);
                        TextView textView3 = exams.tabsLayout.getTabAt(exams.questionPager.getCurrentItem()).getCustomView().findViewById(R.id.textView);
                        textView3.setText("Question - " + (exams.questionPager.getCurrentItem() + 1));
                        textView3.setTextColor(exams.getResources().getColor(R.color.green1));
                    }
                    // Saving happens only after the check passes and always before the pager
                    // moves, so the question saved is the one the user just answered.
                    if (valid) {
                        if (exams.questions.get(exams.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {
                            // Sub-question rows are written before the parent question row.
                            saveSubQuestions(exams, exams.questions.get(exams.questionPager.getCurrentItem()).getComponentId());
                        }
                        exams.db.updateExamQuestion(exams.questions.get(exams.questionPager.getCurrentItem()), exams.examMaster.getStudentId(), exams.examMaster.getDeviceId(), exams.examMaster.getExamId());
                        // The caption rather than the index decides whether to leave; it becomes
                        // "proceed" once the pager reaches the last question, so the next valid
                        // click saves and exits.
                        if (exams.nextButton.getText().toString().equalsIgnoreCase(exams.getString(R.string.proceed))) {
                            exams.onBackPressed();
                        } else {
                            exams.prevButton.setText(exams.getString(R.string.previous));
                            exams.questionPager.setCurrentItem(exams.questionPager.getCurrentItem() + 1, true);
                            // The index is read again after setCurrentItem, so the check sees the
                            // new position.
                            if (exams.questionPager.getCurrentItem() == exams.questions.size() - 1) {
                                exams.nextButton.setText(exams.getString(R.string.proceed));
                            }
                        }
                    }
                    // This runs even when the check failed, keeping the bar and label in step with
                    // the pager; at index 2 of 5 questions it shows progress 3 and "Question 3 /
                    // 5".
                    exams.progressBar.setMax(exams.questions.size());
                    exams.progressBar.setProgress(exams.questionPager.getCurrentItem() + 1, true);
                    exams.questionsCountText.setText("Question " + (exams.questionPager.getCurrentItem() + 1) + " / " + exams.questions.size());
                }
                break;

            default:
                // Going back never checks or saves the current answers.
                if (exams.prevButton.getText().toString().equalsIgnoreCase(exams.getString(R.string.back))) {
                    exams.onBackPressed();
                } else {
                    exams.nextButton.setText(exams.getString(R.string.next));
                    exams.questionPager.setCurrentItem(exams.questionPager.getCurrentItem() - 1, true);
                    // Reaching the first question swaps the caption to "back", so the next click
                    // leaves the screen instead of paging.
                    if (exams.questionPager.getCurrentItem() == 0) {
                        exams.prevButton.setText(exams.getString(R.string.back));
                    }
                }
                exams.progressBar.setMax(exams.questions.size());
                exams.progressBar.setProgress(exams.questionPager.getCurrentItem() + 1, true);
                exams.questionsCountText.setText("Question " + (exams.questionPager.getCurrentItem() + 1) + " / " + exams.questions.size());
                break;
        }
    }

    // Saves the answers of every sub-question of the given component, not only the mandatory
    // ones, unless already submitted.
    private static void saveSubQuestions(ExamQuestionsActivity exams, String componentId) {
        MasterDB masterDb = exams.db;
        String studentId = exams.examMaster.getStudentId();
        String deviceId = exams.examMaster.getDeviceId();
        // Every sub-question of the component is written, whether or not it is visible.
        for (int i = 0; i < exams.subQuestions.size(); i++) {
            SubQuestions subQuestion = exams.subQuestions.get(i);
            if (!subQuestion.getComponentId().equalsIgnoreCase(componentId)) {
                continue;
            }
            // A writable database handle is fetched with the stored password for each matching row
            // and assigned to the shared field before the update.
            masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
            try {
                ContentValues values = new ContentValues();
                values.put("Value", subQuestion.getValue());
                values.put("selectedOptionId", subQuestion.getSelectedOptionId());
                values.put("OtherFlag", subQuestion.getOthersFlag());
                values.put("OtherValue", subQuestion.getOthersValue());
                // Each written row is flagged "S"; the trailing "Y" in the arguments binds to
                // SubmissionFlag!=?, so rows already flagged "Y" keep their stored answers.
                values.put("SubmissionFlag", "S");
                values.put("IsVisible", subQuestion.getIsVisible());
                values.put("IsMandatory", subQuestion.getIsMandatory());
                // The argument order must match the placeholders: user, module, device, component,
                // sub-component, option, then the excluded flag.
                String[] whereArgs = {studentId, subQuestion.getModuleId(), deviceId,
                        subQuestion.getComponentId(), subQuestion.getSubComponentId(),
                        subQuestion.getSubComponentOptionID(), "Y"};
                masterDb.database.update("EXAM_SUB_QUESTION_LIST", values,
                        "UserId=? AND ModuleID=? AND DeviceId=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=? AND SubmissionFlag!=?",
                        whereArgs);
            } catch (Exception e) {
                // A failed update is logged and the loop continues, so the remaining sub-questions
                // are still written and no error reaches the caller.
                e.printStackTrace();
            }
        }
    }
}
