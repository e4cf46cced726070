/*
 * Serves as a single TextWatcher for many screens. The kind code, fixed at construction, chooses
 * which screen class the stored target is cast to and what is done with the text. onTextChanged
 * handles kinds 1, 2, 3, 5, 12, 15 and 18: it clears field errors, stores a search query, or
 * writes a question's answer value. afterTextChanged handles the list-search kinds and the PTM
 * total. It does nothing for the kinds onTextChanged handles, and treats any kind it does not list
 * as a TisEmployeeListFragment. kind and target must match, because each branch casts target
 * without checking its type.
 */
package com.ap.schoolattendance.workflow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.sports.Students;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.MultiTypeAdapter;
import app.audit.SocialAuditQuestionFragment;
import app.attendance.ui2.TisEmployeeListFragment;
import app.exams.ui.ExamQuestionFragment;
import app.exams.ui.StudentListFragment;
import helpers.ViewInflater;
import app.assessment.listeners.FlnSelectionCallback;

public final class TextWatcherAdapter implements TextWatcher {
    /**
     * Typed as Object and cast in each branch to the class that its kind implies.
     */
    public final Object target;
    public final int kind;

    public TextWatcherAdapter(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No kind needs the text before a change, so this is empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 1:
                // Clears the error once any text is present. Emptying the field again does not
                // restore the error.
                if (s != null && s.length() > 0) {
                    ((DeclareLocalHolidayActivity) target).eventLayout.setError(null);
                }
                break;
            case 2:
                // Only stores the query. Filtering is left to the activity. Both branches amount
                // to s.toString().
                if (s.length() > 0) {
                    ((GovtOrdersActivity) target).searchQuery = s.toString();
                } else {
                    ((GovtOrdersActivity) target).searchQuery = "";
                }
                break;
            case 3:
                // the typed value is not used here
                s.toString();
                break;
            // Cases 5, 12, 15 and 18 share one pattern. The answer value gets the current text, or
            // "" when the text is null or empty, so it never receives null.
            case 5:
                if (s != null && s.length() > 0) {
                    ((ObservationHolder) target).question.setValue(s.toString());

                } else {

                    ((ObservationHolder) target).question.setValue("");
                }
                break;
            case 12:
                if (s != null && s.length() > 0) {
                    ((ExamQuestionFragment) target).question.setValue(s.toString());

                } else {

                    ((ExamQuestionFragment) target).question.setValue("");
                }
                break;
            case 15:
                if (s != null && s.length() > 0) {
                    ((SocialAuditQuestionFragment) target).question.setValue(s.toString());

                } else {

                    ((SocialAuditQuestionFragment) target).question.setValue("");
                }
                break;
            case 18:
                if (s != null && s.length() > 0) {
                    ((AuditQuestionFragment) target).question.setValue(s.toString());

                } else {

                    ((AuditQuestionFragment) target).question.setValue("");
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            // Case 0 filters childrenList on each edit. The name match ignores case, and the id
            // match is case-sensitive. Both are substring tests on the untrimmed text. Clearing
            // the field restores the full list, with listener code 1 instead of 0.
            case 0:
                if (s.toString().length() > 0) {
                    ArrayList<BaselineStudentData> filterData = new ArrayList<>();
                    for (Object item : ((BaselineAssessmentActivity) target).childrenList) {
                        BaselineStudentData listData = (BaselineStudentData) item;
                        // For example, "ra" matches the name "Ravi", and "12" matches the id
                        // "4512".
                        if (listData.getSTUDENT_NAME().toLowerCase().contains(s.toString().toLowerCase()) || listData.getSTUDENT_ID().contains(s.toString())) {
                            filterData.add(listData);
                        }
                    }

                    // With no match, the adapter is removed and the no-data text is shown instead
                    // of an empty list.
                    if (filterData.isEmpty()) {
                        ((BaselineAssessmentActivity) target).studentsRecyclerView.setAdapter(null);
                        ((BaselineAssessmentActivity) target).noDataText.setVisibility(View.VISIBLE);
                    } else {
                        ((BaselineAssessmentActivity) target).dataAdapter = new MultiTypeAdapter(filterData, ((BaselineAssessmentActivity) target));
                        ((BaselineAssessmentActivity) target).studentsRecyclerView.setAdapter(((BaselineAssessmentActivity) target).dataAdapter);
                        ((BaselineAssessmentActivity) target).dataAdapter.extras = new BaselineAssessmentSelectListener(this, 0);
                        ((BaselineAssessmentActivity) target).noDataText.setVisibility(View.GONE);
                    }

                } else {
                    ((BaselineAssessmentActivity) target).dataAdapter = new MultiTypeAdapter(((BaselineAssessmentActivity) target).childrenList, ((BaselineAssessmentActivity) target));
                    ((BaselineAssessmentActivity) target).dataAdapter.extras = new BaselineAssessmentSelectListener(this, 1);
                    ((BaselineAssessmentActivity) target).studentsRecyclerView.setAdapter(((BaselineAssessmentActivity) target).dataAdapter);
                    ((BaselineAssessmentActivity) target).noDataText.setVisibility(View.GONE);
                }
                break;
            // Clears the error on any edit, including one that empties the field.
            case 4:
                ((OMRCapturingActivity) target).inputLayout.setError(null);
                break;
            // Cases 6, 8, 9, 13, 14 and 19 and the default branch all pass the trimmed text to the
            // adapter's filter, and skip it while the adapter is null.
            case 6:

                if (((SVDistrcitSelectionActivity) target).adapter != null) {

                    String text = s.toString().trim();
                    ((SVDistrcitSelectionActivity) target).adapter.filter(text);
                }
                break;
            // studentsBuffer keeps every student, and studentList is the shown list. studentList
            // is rebuilt on each edit from trimmed text lowercased in the default locale, matching
            // name or id through ViewInflater.containsQuery. Empty text restores all students.
            case 7:
                if (((StudentSelectionActivity) target).studentAdapter != null) {

                    String text = s.toString().trim().toLowerCase(Locale.getDefault());
                    ((StudentSelectionActivity) target).studentList.clear();
                    if (text.trim().length() == 0) {
                        ((StudentSelectionActivity) target).studentList.addAll(((StudentSelectionActivity) target).studentsBuffer);
                    } else {

                        for (int i = 0; i < ((StudentSelectionActivity) target).studentsBuffer.size(); i++) {

                            if (ViewInflater.containsQuery(((StudentsData) ((StudentSelectionActivity) target).studentsBuffer.get(i)).getStudentName(), text) || ViewInflater.containsQuery(((StudentsData) ((StudentSelectionActivity) target).studentsBuffer.get(i)).getStudentId(), text)) {

                                ((StudentSelectionActivity) target).studentList.add(((StudentSelectionActivity) target).studentsBuffer.get(i));
                            }
                        }
                    }

                    // The adapter is notified only when something matched. Otherwise the list is
                    // hidden and the no-data text is shown.
                    if (((StudentSelectionActivity) target).studentList.size() > 0) {
                        ((StudentSelectionActivity) target).noDataText.setVisibility(View.GONE);
                        ((StudentSelectionActivity) target).studentsRv.setVisibility(View.VISIBLE);
                        ((StudentSelectionActivity) target).studentAdapter.notifyDataSetChanged();
                    } else {
                        ((StudentSelectionActivity) target).studentsRv.setVisibility(View.GONE);
                        ((StudentSelectionActivity) target).noDataText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 8:

                if (((SubjectTeacherMappingActivity) target).multiTypeAdapter != null) {

                    String text = s.toString().trim();
                    ((SubjectTeacherMappingActivity) target).multiTypeAdapter.filter(text);
                }
                break;
            case 9:
                if (((TabTaggingStudentListActivity) target).adapter != null) {

                    String text = s.toString().trim();
                    ((TabTaggingStudentListActivity) target).adapter.filter(text);

                }
                break;
            // Case 10 keeps totalEt equal to male plus female, with a blank field counted as 0.
            // Both fields must hold only digits within int range, since Integer.parseInt throws on
            // anything else.
            case 10:

                if (!((PTMActivity) target).maleEt.getText().toString().equals("") &&
                        !((PTMActivity) target).femaleEt.getText().toString().equals("")) {
                    int male = Integer.parseInt(((PTMActivity) target).maleEt.getText().toString());
                    int female = Integer.parseInt(((PTMActivity) target).femaleEt.getText().toString());
                    // For example, male "12" and female "15" give 27. Male "12" with female blank
                    // gives 12, and both blank give 0.
                    int total = male + female;
                    ((PTMActivity) target).totalEt.setText(String.valueOf(total));

                } else if (((PTMActivity) target).maleEt.getText().toString().equals("") && !((PTMActivity) target).femaleEt.getText().toString().equals("")) {
                    int female = Integer.parseInt(((PTMActivity) target).femaleEt.getText().toString());
                    int total = female + 0;
                    ((PTMActivity) target).totalEt.setText(String.valueOf(total));

                } else if (!((PTMActivity) target).maleEt.getText().toString().equals("") && ((PTMActivity) target).femaleEt.getText().toString().equals("")) {
                    int male = Integer.parseInt(((PTMActivity) target).maleEt.getText().toString());
                    int total = male + 0;
                    ((PTMActivity) target).totalEt.setText(String.valueOf(total));
                } else if (((PTMActivity) target).maleEt.getText().toString().equals("") && ((PTMActivity) target).femaleEt.getText().toString().equals("")) {
                    ((PTMActivity) target).totalEt.setText(String.valueOf(0));
                }

                break;
            case 11:
                if (((SchoolGamesModuleActivity) target).listAdapter != null) {
                    // Unlike the other search branches, the text is passed untrimmed.
                    String text = s.toString();
                    ((SchoolGamesModuleActivity) target).listAdapter.filter(text);
                }
                break;
            case 13:
                if (((ExamsListActivity) target).adapter != null) {
                    String text = s.toString().trim();
                    ((ExamsListActivity) target).adapter.filter(text);
                }
                break;
            case 14:
                if (((StudentListFragment) target).adapter != null) {
                    String text = s.toString().trim();
                    ((StudentListFragment) target).adapter.filter(text);
                }
                break;
            // Skipped while progressHelper is null.
            case 16:
                if (((StudentRegistration) target).progressHelper != null) {
                    // Lowercased in the default locale but not trimmed. The shown list (questions)
                    // is rebuilt from filteredItems, which keeps the full list.
                    String text = s.toString().toLowerCase(Locale.getDefault());
                    ((StudentRegistration) target).progressHelper.questions.clear();
                    if (text.length() == 0) {
                        ((StudentRegistration) target).progressHelper.questions.addAll(((StudentRegistration) target).progressHelper.filteredItems);
                    } else {
                        // filteredItems is cast to a list of Students, so it must hold only
                        // Students.
                        for (Students students : (ArrayList<Students>) ((StudentRegistration) target).progressHelper.filteredItems) {
                            if (ViewInflater.containsQuery(students.getStudentName(), text) || ViewInflater.containsQuery(students.getStudentId(), text)) {
                                ((StudentRegistration) target).progressHelper.questions.add(students);
                            }
                        }
                    }
                    ((StudentRegistration) target).progressHelper.notifyDataSetChanged();
                }
                break;
            // Same filtering as case 0, applied to FLNAssessmentActivityOne's studentList. It uses
            // noDataView, and FlnSelectionCallback with code 0 when filtered and code 1 for the
            // full list.
            case 17:
                if (s.toString().length() > 0) {
                    ArrayList<BaselineStudentData> filterData = new ArrayList<>();
                    for (Object item : ((FLNAssessmentActivityOne) target).studentList) {
                        BaselineStudentData listData = (BaselineStudentData) item;
                        if (listData.getSTUDENT_NAME().toLowerCase().contains(s.toString().toLowerCase()) || listData.getSTUDENT_ID().contains(s.toString())) {
                            filterData.add(listData);
                        }
                    }

                    if (filterData.isEmpty()) {
                        ((FLNAssessmentActivityOne) target).studentsRecyclerView.setAdapter(null);
                        ((FLNAssessmentActivityOne) target).noDataView.setVisibility(View.VISIBLE);
                    } else {
                        ((FLNAssessmentActivityOne) target).studentAdapter = new MultiTypeAdapter(filterData, ((FLNAssessmentActivityOne) target));
                        ((FLNAssessmentActivityOne) target).studentsRecyclerView.setAdapter(((FLNAssessmentActivityOne) target).studentAdapter);
                        ((FLNAssessmentActivityOne) target).studentAdapter.extras = new FlnSelectionCallback(this, 0);
                        ((FLNAssessmentActivityOne) target).noDataView.setVisibility(View.GONE);
                    }

                } else {
                    ((FLNAssessmentActivityOne) target).studentAdapter = new MultiTypeAdapter(((FLNAssessmentActivityOne) target).studentList, ((FLNAssessmentActivityOne) target));
                    ((FLNAssessmentActivityOne) target).studentAdapter.extras = new FlnSelectionCallback(this, 1);
                    ((FLNAssessmentActivityOne) target).studentsRecyclerView.setAdapter(((FLNAssessmentActivityOne) target).studentAdapter);
                    ((FLNAssessmentActivityOne) target).noDataView.setVisibility(View.GONE);
                }
                break;
            case 19:
                if (((TISEmployeeListActivity) target).employeeAdapter != null) {

                    String text = s.toString().trim();
                    ((TISEmployeeListActivity) target).employeeAdapter.filter(text);
                }
                break;
            // These kinds are handled in onTextChanged. They are listed here so that they stop
            // instead of reaching the default branch and its TisEmployeeListFragment cast.
            case 1:
            case 2:
            case 3:
            case 5:
            case 12:
            case 15:
            case 18:
                break;
            default:
                // Every kind not listed above, such as 20, reaches this branch, and target is cast
                // to TisEmployeeListFragment.
                if (((TisEmployeeListFragment) target).adapter != null) {

                    String text = s.toString().trim();
                    ((TisEmployeeListFragment) target).adapter.filter(text);
                }
                break;
        }
    }
}
