/*
 * Routes a compound button's checked-state changes to one of several screens. The integer mode
 * given at construction chooses the behaviour, and the stored target is cast to the screen type
 * that mode expects. Modes 0 and 5 toggle layout visibility and reset or recompute form fields.
 * Modes 1 and 3 apply the new state to every row of a list and redraw it. The other modes store
 * the state as "Y" or "N" on a question, and mode 4 also writes it to the database.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;

import app.adapters.MultiViewTypeAdapter;
import app.audit.SocialAuditQuestionFragment;
import app.exams.ui.ExamQuestionFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Any mode outside 0 to 6 reaches the default branch, which treats the target as an
 * AuditQuestionFragment. A target of the wrong type for its mode fails with a ClassCastException
 * when the button changes.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    /**
     * Both values are stored unchecked; the target and mode are only tied together by the cast
     * when a change event arrives.
     */
    public CheckedChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                GovtOrdersActivity activity = (GovtOrdersActivity)target;
                // Checked switches to advanced search: the free-text query is emptied and hidden,
                // and the category, sub-category and date filters are shown.
                if (isChecked) {
                    activity.isAdvancedSearch = true;
                    activity.searchEditText.setText("");
                    activity.searchViewLayout.setVisibility(View.GONE);
                    activity.categoryLayout.setVisibility(View.VISIBLE);
                    activity.subCategoryLayout.setVisibility(View.VISIBLE);
                    activity.dateLayout.setVisibility(View.VISIBLE);
                    ArrayList categories = activity.categories;
                    // With categories loaded, both spinner lists are rebuilt from scratch with a
                    // prompt at position 0, followed by each category name in list order.
                    if (categories != null && categories.size() > 0) {
                        activity.pendingList = new ArrayList();
                        activity.pendingList.add("Select Category");
                        activity.resultList = new ArrayList();
                        activity.resultList.add("Select Sub Category");
                        for (int i4 = 0; i4 < activity.categories.size(); i4++) {
                            activity.pendingList.add(((GovtCategories) activity.categories.get(i4)).getCategoryName());
                        }
                    }
                    // When no categories are loaded, whatever pendingList already holds is reused,
                    // and a null list skips the adapter entirely.
                    List list = activity.pendingList;
                    if (list != null && list.size() > 0) {
                        // Passing through a LinkedHashSet drops repeated names but keeps
                        // first-seen order, e.g. [Select Category, A, B, A] becomes [Select
                        // Category, A, B].
                        activity.pendingList = new ArrayList(new LinkedHashSet(activity.pendingList));
                        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.pendingList);
                        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.categorySpinner.setAdapter(categoryAdapter);
                        activity.progressDialog.dismiss();
                    }
                    List list2 = activity.resultList;
                    // In this branch resultList receives only the sub-category prompt, so the
                    // sub-category spinner starts with that single entry.
                    if (list2 != null && list2.size() > 0) {
                        ArrayAdapter<String> subCategoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.resultList);
                        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.subCategorySpinner.setAdapter(subCategoryAdapter);
                        activity.progressDialog.dismiss();
                    }
                } else {
                    // Unchecked returns to plain search: the filters are hidden, the sub-category
                    // spinner goes back to position 0, and both date texts and stored dates are
                    // emptied so no date range carries over.
                    activity.isAdvancedSearch = false;
                    activity.searchViewLayout.setVisibility(View.VISIBLE);
                    activity.categoryLayout.setVisibility(View.GONE);
                    activity.subCategoryLayout.setVisibility(View.GONE);
                    activity.dateLayout.setVisibility(View.GONE);
                    activity.subCategorySpinner.setSelection(0);
                    activity.fromDateText.setText("");
                    activity.toDateText.setText("");
                    activity.toDate = "";
                    activity.fromDate = "";
                }
                break;
            case 1:
                IFSTabletDistributionActivity activity2 = (IFSTabletDistributionActivity)target;
                // Select-all: every student row takes the new state, and the global selected count
                // becomes the full list size when checked or 0 when unchecked.
                for (int i3 = 0; i3 < activity2.ifsList.size(); i3++) {
                    ((IFSStudentData)activity2.ifsList.get(i3)).setTabletDistributed(isChecked);
                }
                if (isChecked) {
                    GlobalDeclarations.selectedIFSCount = activity2.ifsList.size();
                } else {
                    GlobalDeclarations.selectedIFSCount = 0;
                }
                // A new adapter with view type 3 is built instead of notifying the old one, so the
                // rows redraw with the updated flags; its owner is set before it is attached to
                // the list.
                activity2.studentAdapter = new MultiViewTypeAdapter(activity2, activity2.ifsList, 3);
                android.support.v4.media.session.AppHelpers.setVerticalLayout(activity2.studentsList);
                activity2.studentAdapter.owner = activity2;
                activity2.studentsList.setAdapter(activity2.studentAdapter);
                break;
            case 2:
                QuestionFragment visitQuestionFragment = (QuestionFragment)target;
                if (isChecked) {
                    visitQuestionFragment.getQuestion().setValue("Y");
                } else {
                    visitQuestionFragment.getQuestion().setValue("N");
                }
                break;
            case 3:
                // Every school in the selected list takes the new state, then notifyDataSetChanged
                // redraws all rows at once.
                SelectedSchoolList selectedSchoolList = (SelectedSchoolList)target;
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    ((SchoolList)selectedSchoolList.selectedSchools.get(index)).setItem(isChecked);
                }
                selectedSchoolList.adapter.notifyDataSetChanged();
                break;
            case 4:
                // The in-memory question is updated first, so the database call stores the new
                // value; the row is keyed by the student, device and exam ids from the fragment's
                // exam response.
                ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) target;
                Questions question = examQuestionFragment.question;

                // Set value to "Y" if true, otherwise to "N"
                question.setValue(isChecked ? "Y" : "N");

                // Update the database with the modified question
                examQuestionFragment.db.updateExamQuestion(examQuestionFragment.question,
                        examQuestionFragment.examResponse.getStudentId(),
                        examQuestionFragment.examResponse.getDeviceId(),
                        examQuestionFragment.examResponse.getExamId());

                break;
            case 5:
                LeaveApplicationActivity leaveApplicationActivity = (LeaveApplicationActivity) target;

                // Checking marks a half day: the stored text and the label show selectedDays minus
                // 0.5, e.g. 3 days gives "2.5" and "2.5 Day"; clearCheck makes the user choose the
                // duration again.
                if (isChecked) {
                    // Show the duration radio group
                    leaveApplicationActivity.durationLayout.setVisibility(View.VISIBLE);
                    leaveApplicationActivity.durationRadioGroup.clearCheck();
                    leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays - 0.5);
                    leaveApplicationActivity.halfDayText = "";
                    leaveApplicationActivity.noOfDaysTv.setText((leaveApplicationActivity.selectedDays - 0.5) + " Day");
                } else {
                    // Hide the duration radio group
                    leaveApplicationActivity.durationLayout.setVisibility(View.GONE);
                    // Unchecking restores the whole-day count and clears any duration choice. The
                    // double cast makes the label read "3.0 Day" for 3 days, in the same decimal
                    // form as the checked branch.
                    leaveApplicationActivity.durationRadioGroup.clearCheck();
                    leaveApplicationActivity.selectedDaysText = String.valueOf(leaveApplicationActivity.selectedDays);
                    leaveApplicationActivity.halfDayText = "";
                    leaveApplicationActivity.noOfDaysTv.setText(((double) leaveApplicationActivity.selectedDays) + " Day");
                }
                break;
            case 6:
                // Unlike mode 4, only the in-memory question changes here; nothing is written to
                // the database.
                SocialAuditQuestionFragment socialAuditQuestionFragment = (SocialAuditQuestionFragment) target;
                AuditQuestions question1 = socialAuditQuestionFragment.question;

                // Set value to "Y" if true, otherwise to "N"
                question1.setValue(isChecked ? "Y" : "N");

                break;
            default:
                AuditQuestionFragment auditQuestionFragment = (AuditQuestionFragment) target;
                AuditQuestions question11 = auditQuestionFragment.question;

                // Set value to "Y" if true, otherwise to "N"
                question11.setValue(isChecked ? "Y" : "N");

                break;
        }
    }
}
