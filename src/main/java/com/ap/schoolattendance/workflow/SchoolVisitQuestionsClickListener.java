/*
 * Drives the next and previous buttons of a paged question form, chosen by the action code. Code 0
 * checks that a mandatory current question is answered, then writes its answers with
 * SubmissionFlag "S" to QUESTIONS_LIST and, for "List" questions, to SUB_QUESTION_LIST. It then
 * moves one page on or, on the last page, leaves the screen. Any other code moves one page back or
 * leaves from the first page. Both paths end by syncing the progress bar and the "Question n /
 * total" label with the pager's current item.
 */
package com.ap.schoolattendance.workflow;

import android.content.ContentValues;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

public final class SchoolVisitQuestionsClickListener implements View.OnClickListener {
    public final int action;
    public final SchoolVisitQuestionsActivity activity;

    public SchoolVisitQuestionsClickListener(SchoolVisitQuestionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SchoolVisitQuestionsActivity activity = this.activity;
        switch (action) {
            case 0:
                // Breaking out of this labelled block skips saving and paging but still runs the
                // progress update after it.
                saveAndMove:
                {
                    // Only questions flagged "Y" are checked; other questions are saved and paged
                    // past even when unanswered.
                    if (activity.questions.get(activity.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {
                        if (activity.questions.get(activity.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {
                            String componentId = activity.questions.get(activity.questionPager.getCurrentItem()).getComponentId();
                            boolean answered = true;
                            for (int i = 0; i < activity.savedAnswers.size(); i++) {
                                SubQuestions answer = activity.savedAnswers.get(i);
                                // && binds tighter than ||, so a row of the current component
                                // blocks when it is mandatory with an empty value, or when its
                                // others flag is "Y" with an empty others value. Example: a
                                // non-mandatory row with OthersFlag "Y" and OthersValue "" still
                                // blocks.
                                if (answer.getComponentId().equalsIgnoreCase(componentId)
                                        && (answer.getIsMandatory().equalsIgnoreCase("Y") && answer.getValue().equalsIgnoreCase("")
                                        || answer.getOthersFlag().equalsIgnoreCase("Y") && answer.getOthersValue().equalsIgnoreCase(""))) {
                                    Utils.showDialogForContext(activity, "Please provide response for the current question before proceeding further");
                                    answered = false;
                                    break;
                                }
                            }
                            if (!answered) {
                                break saveAndMove;
                            }
                            // Runs only after every row has passed, so a blocked question writes
                            // nothing.
                            for (int i = 0; i < activity.savedAnswers.size(); i++) {
                                if (activity.savedAnswers.get(i).getComponentId().equalsIgnoreCase(componentId)) {
                                    MasterDB db = activity.db;
                                    SubQuestions subQuestion = activity.savedAnswers.get(i);
                                    String schoolId = activity.schoolId;
                                    // The writable database is opened through the
                                    // SQLCipherDatabaseHandler singleton with db.password and
                                    // stored on db.database before each update.
                                    db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
                                    try {
                                        ContentValues values = new ContentValues();
                                        values.put("Value", subQuestion.getValue());
                                        values.put("selectedOptionId", subQuestion.getSelectedOptionId());
                                        values.put("OtherFlag", subQuestion.getOthersFlag());
                                        values.put("OtherValue", subQuestion.getOthersValue());
                                        // Rows are marked "S", and the SubmissionFlag!=? clause
                                        // with "Y" leaves rows already flagged "Y" untouched. An
                                        // update matching no row writes nothing and is not
                                        // reported.
                                        values.put("SubmissionFlag", "S");
                                        values.put("IsVisible", subQuestion.getIsVisible());
                                        values.put("IsMandatory", subQuestion.getIsMandatory());
                                        String[] whereArgs = {GlobalDeclarations.user_name, subQuestion.getModuleId(), schoolId,
                                                subQuestion.getComponentId(), subQuestion.getSubComponentId(),
                                                subQuestion.getSubComponentOptionID(), "Y"};
                                        db.database.update("SUB_QUESTION_LIST", values,
                                                "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=? AND SubComponentID=? AND SubComponentOptionID=? AND SubmissionFlag!=?",
                                                whereArgs);
                                    } catch (Exception e) {
                                        // A failed row update is only printed; the loop goes on
                                        // and the page still advances.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (activity.questions.get(activity.questionPager.getCurrentItem()).getValue().trim().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(activity, "Please provide response for the current question before proceeding further");
                            break saveAndMove;
                        }
                    }
                    // Reached for every question not blocked above; for "List" questions this
                    // saves the parent row after its sub answers.
                    MasterDB db = activity.db;
                    Questions question = activity.questions.get(activity.questionPager.getCurrentItem());
                    String schoolId = activity.schoolId;
                    db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
                    try {
                        ContentValues values = new ContentValues();
                        values.put("Value", question.getValue());
                        values.put("selectedOptionId", question.getSelectedOptionId());
                        values.put("SubmissionFlag", "S");
                        String[] whereArgs = {GlobalDeclarations.user_name, question.getModuleId(), schoolId,
                                question.getComponentId(), "Y"};
                        db.database.update("QUESTIONS_LIST", values,
                                "UserId=? AND ModuleID=? AND SchoolId=? AND ComponentID=? AND SubmissionFlag!=?", whereArgs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The next button reads "proceed" only on the last page, so pressing it there
                    // leaves the screen instead of paging.
                    if (activity.nextButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.proceed))) {
                        activity.onBackPressed();
                    } else {
                        activity.prevButton.setText(activity.getString(R.string.previous));
                        activity.questionPager.setCurrentItem(activity.questionPager.getCurrentItem() + 1, true);
                        // After moving on, landing on the last index switches the label to
                        // "proceed".
                        if (activity.questionPager.getCurrentItem() == activity.questions.size() - 1) {
                            activity.nextButton.setText(activity.getString(R.string.proceed));
                        }
                    }
                }
                // Progress is 1-based: the pager's item 2 of 5 questions shows "Question 3 / 5"
                // and a bar at 3 of 5.
                activity.progressBar.setMax(activity.questions.size());
                activity.progressBar.setProgress(activity.questionPager.getCurrentItem() + 1, true);
                activity.questionsCountTv.setText("Question " + (activity.questionPager.getCurrentItem() + 1) + " / " + activity.questions.size());
                return;
            default:
                // The previous button reads "back" only on the first page, where pressing it
                // leaves the screen.
                if (activity.prevButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.back))) {
                    activity.onBackPressed();
                } else {
                    activity.nextButton.setText(activity.getString(R.string.next));
                    activity.questionPager.setCurrentItem(activity.questionPager.getCurrentItem() - 1, true);
                    // Landing on index 0 switches the label to "back".
                    if (activity.questionPager.getCurrentItem() == 0) {
                        activity.prevButton.setText(activity.getString(R.string.back));
                    }
                }
                activity.progressBar.setMax(activity.questions.size());
                activity.progressBar.setProgress(activity.questionPager.getCurrentItem() + 1, true);
                activity.questionsCountTv.setText("Question " + (activity.questionPager.getCurrentItem() + 1) + " / " + activity.questions.size());
                return;
        }
    }
}
