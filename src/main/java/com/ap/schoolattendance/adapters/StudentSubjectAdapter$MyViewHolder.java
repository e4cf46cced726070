/*
 * Builds and shows the marks-entry bottom sheet for the subject row that was tapped. The tap
 * stores the chosen subject and position on StudentsMarksActivity, creates a new BottomSheetDialog
 * and rebinds the activity's view fields to that sheet. The marks text listener and the other
 * handlers later reach these views through the activity. It then resets the sheet to an empty
 * state, sets the attendance switch from the subject's flags and loads marks through
 * setupSubjectMarks only for an attended subject. Last, it attaches listeners carrying the row
 * position and shows the dialog.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.workflow.StudentsMarksShowListener;
import com.ap.schoolattendance.workflow.StudentMarksClickListener;
import com.ap.schoolattendance.beans.SubjectTools;
import app.adapters.ClickHandler;
import app.attendance.CheckedChangeListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class StudentSubjectAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView subjectName;
    public final ConstraintLayout subjectCard;
    public final ImageView subjectViewIconIv;
    public final PojoAdapter adapter;


    public StudentSubjectAdapter$MyViewHolder(PojoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.subjectName = (TextView) view.findViewById(R.id.subjectId);
        this.subjectCard = (ConstraintLayout) view.findViewById(R.id.subjectCard);
        this.subjectViewIconIv = (ImageView) view.findViewById(R.id.subjectViewIconIv);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null listener ignores the tap; otherwise it must be the StudentsMarksActivity, whose
        // subjects list the position indexes.
        StudentSubjectAdapter$ItemClickListener itemClickListener = (StudentSubjectAdapter$ItemClickListener) this.adapter.listener;
        if (itemClickListener != null) {
            int adapterPosition = getAdapterPosition();
            StudentsMarksActivity studentsMarksActivity = (StudentsMarksActivity) itemClickListener;
            // The selection is kept on the activity so later handlers and setupSubjectMarks work
            // on the same subject.
            studentsMarksActivity.subjectId = ((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition)).getSubjectId();
            studentsMarksActivity.selectedSubject = ((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition));
            studentsMarksActivity.selectedPosition = adapterPosition;
            // Local copy passed to the switch listener below, fixing the subject for this sheet.
            String subjectId = studentsMarksActivity.subjectId;
            // Every tap builds a new dialog and overwrites the activity's view fields, so marksRv,
            // totalMarksSecuredTv and the rest point at this sheet; the marks text listener writes
            // through those fields.
            studentsMarksActivity.bottomSheetDialog = new BottomSheetDialog(studentsMarksActivity, R.style.BottomSheetDialogSlideAnim);
            studentsMarksActivity.bottomSheetDialog.setContentView(R.layout.student_marks_entry_bottom_sheet);
            studentsMarksActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
            studentsMarksActivity.bottomSheetDialog.setDismissWithAnimation(true);
            studentsMarksActivity.bottomSheetDialog.setOnShowListener(new StudentsMarksShowListener(studentsMarksActivity));
            studentsMarksActivity.writtenLanguageLayout = (LinearLayout) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.llLanguage);
            studentsMarksActivity.examSectionRv = (RecyclerView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.writtenLanguageRv);
            studentsMarksActivity.editableSwitch = (Switch) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.attendanceToggle);
            studentsMarksActivity.marksRv = (RecyclerView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.studentDataEntryRv);
            studentsMarksActivity.saveHintTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.save_btn);
            studentsMarksActivity.toolsLayout = (LinearLayout) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.statusHeaderLL);
            studentsMarksActivity.marksCard = (CardView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.totalCard);
            studentsMarksActivity.totalMarksSecuredTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.calculatedTotalTv);
            studentsMarksActivity.totalMarksTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.totalMaxMarksTv);
            TextView studentNameTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.studentNameTv);
            TextView subjectNameTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.subjectNameTv);
            ImageView closeBottomSheetIv = (ImageView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
            studentNameTv.setText(GlobalDeclarations.studentName + " (" + GlobalDeclarations.studentId + ")");
            subjectNameTv.setText(((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition)).getSubjectName());
            // Clears what the previous subject left: adapters are detached, the marks sections
            // hidden, the total zeroed, and tools and writtenLanguages replaced with new empty
            // lists, since the marks listener totals over tools.
            studentsMarksActivity.marksRv.setAdapter(null);
            studentsMarksActivity.writtenLanguageLayout.setVisibility(View.GONE);
            studentsMarksActivity.examSectionRv.setAdapter(null);
            studentsMarksActivity.saveHintTv.setVisibility(View.GONE);
            studentsMarksActivity.toolsLayout.setVisibility(View.GONE);
            studentsMarksActivity.marksCard.setVisibility(View.GONE);
            studentsMarksActivity.selectedItemId = null;
            studentsMarksActivity.totalScore = 0;
            studentsMarksActivity.tools = new ArrayList();
            studentsMarksActivity.writtenLanguages = new ArrayList();
            // The listener is detached before setChecked so setting the switch from data does not
            // run the toggle handler; it is reattached only after the state is set.
            studentsMarksActivity.editableSwitch.setOnCheckedChangeListener(null);
            // Only "N" in any case locks the sheet, disabling the switch and hiding the save
            // control; any other value enables both.
            if (((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition)).getIsEditable().equalsIgnoreCase("N")) {
                studentsMarksActivity.editableSwitch.setEnabled(false);
                studentsMarksActivity.saveHintTv.setVisibility(View.GONE);
            } else {
                studentsMarksActivity.editableSwitch.setEnabled(true);
                studentsMarksActivity.saveHintTv.setVisibility(View.VISIBLE);
            }
            // An attended subject gets a checked switch and loaded marks; otherwise the switch
            // stays unchecked and the marks sections hidden above stay hidden.
            if (((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition)).getIsAttended() != null && ((SubjectTools) studentsMarksActivity.subjects.get(adapterPosition)).getIsAttended().equalsIgnoreCase("Y")) {
                studentsMarksActivity.editableSwitch.setChecked(true);
                studentsMarksActivity.setupSubjectMarks(adapterPosition);
            } else {
                studentsMarksActivity.editableSwitch.setChecked(false);
            }
            // Each listener carries the row position so it acts on this subject, not on whatever
            // is selected later.
            studentsMarksActivity.editableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(studentsMarksActivity, adapterPosition, subjectId, 4));
            studentsMarksActivity.saveHintTv.setOnClickListener(new ClickHandler(adapterPosition, 23, studentsMarksActivity));
            closeBottomSheetIv.setOnClickListener(new StudentMarksClickListener(studentsMarksActivity, 0));
            // Shown only after every view is configured; the show listener runs at this point.
            studentsMarksActivity.bottomSheetDialog.show();
        }
    }
}
