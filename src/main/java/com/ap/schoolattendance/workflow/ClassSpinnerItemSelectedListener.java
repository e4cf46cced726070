package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.workflow.attendance.AiStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment;
import com.ap.schoolattendance.workflow.sports.ProvisionalSelectionActivity;
import com.ap.schoolattendance.workflow.student.AIBulkStudentAttendanceActivity;

/**
 * Item-selected listener of the class, subject and sub-category spinners; mode picks the screen:
 * 1 CaptureOMRActivity's subject (read from the spinner at submit), 22 an exam question's option
 * (kept in the question and saved for the student's exam), 27 ProvisionalSelectionActivity's
 * sub-category game, 21 AiStudentRegistrationActivity's class section (kept in clas_val, its students
 * listed), 28 AIBulkStudentAttendanceActivity's class (the chosen class becomes clas_val and its students
 * are listed). Position 0 is "Select".
 */
public final class ClassSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int mode;

    public ClassSpinnerItemSelectedListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 22: {
                ExamQuestionFragment fragment = (ExamQuestionFragment) owner;
                if (position > 0) {
                    fragment.question.setValue((String) fragment.spinnerList.get(position));
                    fragment.masterDB.saveExamQuestionValue(fragment.question, fragment.examMasterResponse.getStudentId(), fragment.examMasterResponse.getDeviceId(), fragment.examMasterResponse.getExamId());
                }
                break;
            }
            case 21: {
                if (position > 0) {
                    GlobalDeclarations.clas_val = parent.getItemAtPosition(position).toString();
                    ((AiStudentRegistrationActivity) owner).setStudentsList();
                }
                break;
            }
            case 27: {
                ProvisionalSelectionActivity activity = (ProvisionalSelectionActivity) owner;
                activity.setSelectedSubCatGameId(position != 0 ? ((GameDataList) activity.subCatGamesData.get(position - 1)).getGameId() : "");
                break;
            }
            case 28: {
                if (position > 0) {
                    GlobalDeclarations.clas_val = parent.getItemAtPosition(position).toString();
                    ((AIBulkStudentAttendanceActivity) owner).setStudentsList();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
