/*
 * Reacts to check box and radio button changes in several lists, chosen by mode: option pickers,
 * exam answers, observation selections and meal flags. Each change writes straight into the
 * owner's beans, and the exam modes also save the question through MasterDB at once. The row index
 * is fixed when the listener is built, so a row reused for another item needs a new listener. The
 * meal mode also copies the edited flags into the adapter's full student list and refreshes the
 * meal and attendance counts.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.AttendanceWithMealAdapter;
import app.exams.ui.ExamQuestionFragment;
import app.ui.ButtonBackgrounds;

import java.util.ArrayList;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    // mode selects which kind of owner this listener was created for
    public final int mode;
    public final Object owner;
    public final int position;

    /**
     * The constructor takes position first and mode second, unlike the field order.
     */
    public SelectionChangeListener(int position, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (mode){
            case 0:
            {
                OptionsObservationsAdapter adapter = (OptionsObservationsAdapter) owner;
                // Values are kept in check order, not list order: checking A then C gives "A,C",
                // and unchecking A then leaves "C".
                if (isChecked) {
                    ((ArrayList) adapter.options).add(((FLNTrainingOptionsList) adapter.items.get(position)).getValue());
                } else {
                    ((ArrayList) adapter.options).remove(((FLNTrainingOptionsList) adapter.items.get(position)).getValue());
                }
                ((FLNTrainingQuestionListModel) adapter.question).setValue(String.join(",", (ArrayList) adapter.options));
                break;
            }
            case 1:
            {
                MixedListAdapter adapter = (MixedListAdapter) owner;

                // Option ids and values are tracked in two lists. Checking ids 2 and 4 with values
                // Yes and No gives selected id "2,4" and value "Yes^#No", and the question is
                // saved on every toggle.
                if (isChecked) {
                    adapter.appRefs.add(((OptionsModel) adapter.items.get(position)).getValue());
                    ((ArrayList) adapter.designations).add(((OptionsModel) adapter.items.get(position)).getOptionId());
                } else {
                    adapter.appRefs.remove(((OptionsModel) adapter.items.get(position)).getValue());
                    ((ArrayList) adapter.designations).remove(((OptionsModel) adapter.items.get(position)).getOptionId());
                }
                ((Questions) adapter.secondaryList).setSelectedOptionId(String.join(",", (ArrayList) adapter.designations));
                ((Questions) adapter.secondaryList).setValue(String.join("^#", adapter.appRefs));

                ((MasterDB) adapter.db).updateExamQuestion(
                        ((Questions) adapter.secondaryList),
                        ((ExamMasterResponse) adapter.examMaster).getStudentId(),
                        ((ExamMasterResponse) adapter.examMaster).getDeviceId(),
                        ((ExamMasterResponse) adapter.examMaster).getExamId()
                );

                break;
            }
            case 2:
            {
                MultiTypeAdapter3 adapter = (MultiTypeAdapter3) owner;
                // Modes 2 and 3 only set the item's flag to "Y" or "N"; nothing is saved or
                // redrawn here.
                if (isChecked) {

                    ((ObservationDataClasses) adapter.items.get(position)).setIsSelected("Y");
                } else {
                    ((ObservationDataClasses) adapter.items.get(position)).setIsSelected("N");
                }
                break;
            }
            case 3:
            {
                MultiTypeAdapter3 adapter = (MultiTypeAdapter3) owner;
                if (isChecked) {
                    ((ObservationDataSubjects) adapter.items.get(position)).setIsSelected("Y");
                } else {
                    ((ObservationDataSubjects) adapter.items.get(position)).setIsSelected("N");
                }
                break;
            }
            case 4:
            {
                AttendanceWithMealAdapter adapter = (AttendanceWithMealAdapter) owner;
                if (isChecked) {

                    // When isFromHm is "Y", ignoring case, childrenData and studentSubs are both
                    // flagged at the same index, so the two lists must stay in the same order.
                    if (adapter.activity.isFromHm.equalsIgnoreCase("Y")) {
                        ((com.ap.schoolattendance.beans.ChildsData) adapter.activity.childrenData.get(position)).setMealsFlag("Y");
                        ((StudentsDatumSub) adapter.activity.studentSubs.get(position)).setMealsFlag("Y");

                    } else {
                        ((StudentsDatumSub) adapter.activity.students.get(position)).setMealsFlag("Y");

                    }
                } else {
                    if (adapter.activity.isFromHm.equalsIgnoreCase("Y")) {

                        ((com.ap.schoolattendance.beans.ChildsData) adapter.activity.childrenData.get(position)).setMealsFlag("N");
                        ((StudentsDatumSub) adapter.activity.studentSubs.get(position)).setMealsFlag("N");

                    } else {
                        ((StudentsDatumSub) adapter.activity.students.get(position)).setMealsFlag("N");

                    }
                }

                // Flags are copied into allStudents by childId, ignoring case, so allStudents may
                // be in any order. The scan compares every pair, for example 30 edited by 200
                // total gives 6000 checks.
                if (adapter.activity.isFromHm.equalsIgnoreCase("Y")) {

                    for (int i = 0; i < adapter.activity.studentSubs.size(); i++) {
                        for (int j = 0; j < adapter.allStudents.size(); j++) {
                            if (((StudentsDatumSub) adapter.activity.studentSubs.get(i)).getChildId().equalsIgnoreCase(adapter.allStudents.get(j).getChildId())) {
                                adapter.allStudents.get(j).setMealsFlag(((StudentsDatumSub) adapter.activity.studentSubs.get(i)).getMealsFlag());
                                adapter.allStudents.get(j).setAttendanceFlag(((StudentsDatumSub) adapter.activity.studentSubs.get(i)).getAttendanceFlag());

                            }
                        }
                    }

                    // Counts are taken from allStudents, so they cover every student, not only the
                    // list just edited.
                    adapter.activity.mdmCountText.setText("MDM - " + adapter.activity.countMeals(adapter.allStudents));

                    adapter.activity.attendedCountText.setText("Attended - " + adapter.activity.countAttended(adapter.allStudents));
                    adapter.activity.attendedCountText.setVisibility(View.VISIBLE);

                } else {

                    for (int i = 0; i < adapter.activity.students.size(); i++) {
                        for (int j = 0; j < adapter.allStudents.size(); j++) {
                            if (((StudentsDatumSub) adapter.activity.students.get(i)).getChildId().equalsIgnoreCase(adapter.allStudents.get(j).getChildId())) {
                                adapter.allStudents.get(j).setMealsFlag(((StudentsDatumSub) adapter.activity.students.get(i)).getMealsFlag());
                                adapter.allStudents.get(j).setAttendanceFlag(((StudentsDatumSub) adapter.activity.students.get(i)).getAttendanceFlag());

                            }
                        }

                    }

                    adapter.activity.mdmCountText.setText("MDM - " + adapter.activity.countMeals(adapter.allStudents));
                    adapter.activity.attendedCountText.setText("Attended - " + adapter.activity.countAttended(adapter.allStudents));
                    adapter.activity.attendedCountText.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
            {
                // Only a check is handled here; an uncheck, including the ones set below on other
                // buttons, does nothing.
                if (isChecked) {
                    ExamQuestionFragment fragment = (ExamQuestionFragment) owner;
                    fragment.question.setSelectedOptionId(((OptionsModel) fragment.radioOptions.get(position)).getOptionId());
                    fragment.question.setValue(((OptionsModel) fragment.radioOptions.get(position)).getValue());
                    // Buttons are matched by text against each option's value, so radioButtons
                    // must have at least as many entries as radioOptions. Calling setChecked(true)
                    // on the already checked button sends no new change event.
                    for (int i = 0; i < fragment.radioOptions.size(); i++) {
                        if (fragment.radioButtons[position].getText().toString()
                                .equalsIgnoreCase(((OptionsModel) fragment.radioOptions.get(i)).getValue())) {
                            fragment.radioButtons[i].setChecked(true);
                            fragment.radioButtons[i].setTextColor(fragment.requireActivity().getResources().getColor(R.color.white));
                            fragment.radioButtons[i].setBackground(ButtonBackgrounds.twoColorBackground(fragment.primaryColor, fragment.secondaryColor));

                        } else {
                            fragment.radioButtons[i].setChecked(false);
                            fragment.radioButtons[i].setTextColor(fragment.requireActivity().getResources().getColor(R.color.question_color));
                            fragment.radioButtons[i].setBackground(fragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                    }
                    // The answer is saved only after the buttons are restyled, once per check.
                    fragment.db.updateExamQuestion(fragment.question, fragment.examResponse.getStudentId(), fragment.examResponse.getDeviceId(), fragment.examResponse.getExamId());
                }
                break;

            }
        }
    }
}
