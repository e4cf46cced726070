/*
 * Reacts to checkbox toggles in several lists and in an exam question screen, writing the new
 * choice back into the owner's data. The constructor fixes an owner object, a row position and a
 * kind. Each toggle switches on kind, casts owner and that owner's loosely typed fields to the
 * expected types, and updates the row. Depending on kind, it joins selections into a stored answer
 * string, flips Y/N flags, saves an exam answer to MasterDB, restyles radio buttons, or recomputes
 * meal and attendance totals. Because position is fixed at construction, a listener serves the
 * wrong row once its row moves.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CompoundButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.smc.SmcDesignationAdapter;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.ap.schoolattendance.db.MasterDB;
import app.ui.ButtonBackgrounds;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment;
import com.ap.schoolattendance.workflow.student.AIBulkStudentAttendanceActivity;

import java.util.ArrayList;

/**
 * Checked-change listener shared by several owners. kind decides what type `owner` is cast to,
 * so a kind that doesn't match the owner fails with a ClassCastException on the first toggle.
 */
public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * kind is read on every toggle rather than at construction; the values 0 to 4 and 6 have their
     * own branches.
     */
    public final int kind;
    /**
     * Row index into whichever list the chosen branch reads; it is captured once and never
     * updated.
     */
    public final Object owner; public final int position;

    /**
     * Only stores the three values; no casting happens here, so a mismatched owner is accepted
     * until the first toggle.
     */
    public SelectionChangeListener(Object owner, int position, int kind) {
        this.kind=kind;
        this.owner = owner;this.position=position;

    }
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // kind selects which owner (adapter or fragment) this listener serves
        switch (kind) {
            // In this case the ClassAdapter's context field is the running list of selected option
            // values, and classList holds the FLNTrainingOptionsList rows. mClickListener is the
            // FLNTrainingQuestionListModel whose value receives the comma-joined selection.
            // Checking A then C gives "A,C", and unchecking A then leaves "C". remove drops the
            // first equal value, and the order follows the clicks, not the rows.
            case 0: {
                ClassAdapter adapter=(ClassAdapter)owner;
                int position=this.position;
                if (isChecked) {

                    ((ArrayList) adapter.context).add(((FLNTrainingOptionsList) ((ArrayList) adapter.classList).get(position)).getValue());
                } else {

                    ((ArrayList) adapter.context).remove(((FLNTrainingOptionsList) ((ArrayList) adapter.classList).get(position)).getValue());
                }

                ((FLNTrainingQuestionListModel) adapter.mClickListener).setValue(String.join(",", (ArrayList) adapter.context));

                return;
            }
            case 1: {
                SmcDesignationAdapter adapter=(SmcDesignationAdapter)owner;
                // SmcDesignationAdapter holds two parallel selections: context collects option IDs
                // and finalList collects option values, both in click order. After each toggle,
                // the question stores the IDs joined by commas and the values joined by "^#". It
                // is then saved to MasterDB under the exam response's student, device and exam
                // IDs, so every toggle is persisted at once. For IDs 3 and 5 with values X and Y,
                // that gives "3,5" and "X^#Y".
                ExamMasterResponse mClickListener = (ExamMasterResponse) adapter.mClickListener;
                Questions memberList = (Questions) adapter.memberList;
                ArrayList context = (ArrayList) adapter.context;
                ArrayList finalList = (ArrayList) adapter.finalList;
                ArrayList designationsList = adapter.designationsList;
                int position=this.position;
                if (isChecked) {

                    finalList.add(((OptionsModel)designationsList.get(position)).getValue());
                    context.add(((OptionsModel)designationsList.get(position)).getOptionId());

                } else {

                    finalList.remove(((OptionsModel) designationsList.get(position)).getValue());
                    context.remove(((OptionsModel) designationsList.get(position)).getOptionId());
                }
                memberList.setSelectedOptionId(String.join(",", context));
                memberList.setValue(String.join("^#", finalList));
                ((MasterDB) adapter.coOptedList).saveExamQuestionValue(memberList,mClickListener.getStudentId(),mClickListener.getDeviceId(),mClickListener.getExamId());
                return;
            }
            // Attendance checkbox over StudentsDatumSub rows: checking marks Y, and unchecking
            // marks N and also forces the meal flag to N. Both clear the not-attended reason.
            case 2: {
                SSCResultsAdapter adapter=(SSCResultsAdapter)owner;
                int position=this.position;
                if (isChecked) {


                    ((StudentsDatumSub) adapter.getMarksArrayList().get(position)).setAttendanceFlag("Y");
                    ((StudentsDatumSub) adapter.getMarksArrayList().get(position)).setNotAttendedReasonId("");


                }else{


                    ((StudentsDatumSub) adapter.getMarksArrayList().get(position)).setAttendanceFlag("N");
                    ((StudentsDatumSub) adapter.getMarksArrayList().get(position)).setMealsFlag("N");
                    ((StudentsDatumSub) adapter.getMarksArrayList().get(position)).setNotAttendedReasonId("");

                }

                // Rebinding every row lets the cleared meal flag and reason show in the views at
                // once.
                adapter.notifyDataSetChanged();
                return;}
            // Cases 3 and 4 only set isSelected to Y or N on an ObservationDataClasses or
            // ObservationDataSubjects row and refresh no views.
            case 3: {
                SSCResultsAdapter adapter=(SSCResultsAdapter)owner;
                int position=this.position;
                if (isChecked) {


                    ((ObservationDataClasses) adapter.getMarksArrayList().get(position)).setIsSelected("Y");


                }else{


                    ((ObservationDataClasses) adapter.getMarksArrayList().get(position)).setIsSelected("N");

                }
                return;}
            case 4: {
                SSCResultsAdapter adapter=(SSCResultsAdapter)owner;
                int position=this.position;
                if (isChecked) {


                    ((ObservationDataSubjects) adapter.getMarksArrayList().get(position)).setIsSelected("Y");


                }else{


                    ((ObservationDataSubjects) adapter.getMarksArrayList().get(position)).setIsSelected("N");

                }
                return;}
            // Exam question radio option: only a check does anything, so unchecking returns with
            // no change. position here is the field, since this case declares no local copy. The
            // chosen option's ID and value are written into the question first.
            case 6: {
                ExamQuestionFragment Fragment=(ExamQuestionFragment)owner;

                if (isChecked) {

                    Fragment.question.setSelectedOptionId(((OptionsModel) Fragment.radioList1.get(position)).getOptionId());
                    Fragment.question.setValue(((OptionsModel) Fragment.radioList1.get(position)).getValue());

                    // Compares each option's value, ignoring case, with the text of the clicked
                    // button. A match is checked and painted with white text and the two-colour
                    // background, and every other button is unchecked and reset. With options Yes
                    // and No and position 0 showing Yes, button 0 is selected and button 1 is
                    // reset. radioButton needs at least as many entries as radioList1.
                    for (int j = 0; j < Fragment.radioList1.size(); j++) {
                        if (Fragment.radioButton[position].getText().toString().equalsIgnoreCase(((OptionsModel) Fragment.radioList1.get(j)).getValue())) {
                            Fragment.radioButton[j].setChecked(true);
                            Fragment.radioButton[j].setTextColor(Fragment.requireActivity().getResources().getColor(R.color.white));
                            Fragment.radioButton[j].setBackground(ButtonBackgrounds.twoColorBackground(Fragment.primaryColor, Fragment.secondaryColor));

                        } else {

                            Fragment.radioButton[j].setChecked(false);
                            Fragment.radioButton[j].setTextColor(Fragment.requireActivity().getResources().getColor(R.color.question_color));
                            Fragment.radioButton[j].setBackground(Fragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));

                        }
                    }


                    // The answer is saved after the restyle, keyed by the student, device and exam
                    // IDs of the fragment's exam response.
                    Fragment.masterDB.saveExamQuestionValue(Fragment.question, Fragment.examMasterResponse.getStudentId(), Fragment.examMasterResponse.getDeviceId(), Fragment.examMasterResponse.getExamId());
                }
                return;}
            // The meal checkbox of AttendanceWithMealActivity.AttendanceMealAdapter, whose owner is
            // AIBulkStudentAttendanceActivity and whose own static counters produce the totals. Any
            // kind outside 0–6 lands here. (Kind 5 served another version's meal screen.)
            default: {

                // arrayList is the adapter's own copy of the rows, and the totals below are
                // counted from it.
                AttendanceWithMealActivity.AttendanceMealAdapter adapter=(AttendanceWithMealActivity.AttendanceMealAdapter)owner;
                ArrayList<StudentsDatumSub> temp = adapter.arrayList;
                AIBulkStudentAttendanceActivity activity=(AIBulkStudentAttendanceActivity) adapter.activity;
                int position=this.position;
                // The HM's rows are studentsList (with childsData beside it), the teacher's dBstudentsList.
                boolean fromHm = activity.isFromHmModule.equalsIgnoreCase("Y");
                ArrayList<StudentsDatumSub> students = fromHm ? activity.studentsList : activity.dBstudentsList;
                String meals = isChecked ? "Y" : "N";
                if (fromHm) {
                    activity.childsData.get(position).setMealsFlag(meals);
                }
                // In HM mode the flag goes to childsData and studentsList at the same index, so
                // those two lists must stay index-aligned.
                students.get(position).setMealsFlag(meals);

                // Copies the meal and attendance flags from every row of the chosen list onto
                // adapter rows with the same child ID, compared ignoring case; unmatched rows keep
                // their old flags. Every pair is compared, so the cost grows with the product of
                // the two list sizes.
                for (StudentsDatumSub student : students) {
                    for (StudentsDatumSub row : temp) {
                        if (student.getChildId().equalsIgnoreCase(row.getChildId())) {
                            row.setMealsFlag(student.getMealsFlag());
                            row.setAttendanceFlag(student.getAttendanceFlag());
                        }
                    }
                }
                // Totals are recounted from the synced adapter rows, so each meal toggle also
                // refreshes the attended label and makes it visible.
                activity.total_mdmc.setText("MDM - " + AIBulkStudentAttendanceActivity.getMealsCount(temp));
                activity.total_att.setText("Attended - " + AIBulkStudentAttendanceActivity.getAttendedCount(temp));
                activity.total_att.setVisibility(View.VISIBLE);

                return;
            }
        }
    }
}
