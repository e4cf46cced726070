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
import com.ap.schoolattendance.utils.CustomRatingBar$1;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.workflow.StudentsMarksActivity$1;
import com.ap.schoolattendance.workflow.StudentsMarksActivity$7;
import com.ap.schoolattendance.workflow.StudentsMarksActivity$8;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Subject row. A click builds a fresh bottom sheet for the chosen student's marks in that subject.
 */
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
        // The adapter's listener must be the StudentsMarksActivity, since it is cast below.
        StudentSubjectAdapter$ItemClickListener itemClickListener = (StudentSubjectAdapter$ItemClickListener) this.adapter.listener;
        if (itemClickListener != null) {
            int adapterPosition = getAdapterPosition();
            StudentsMarksActivity studentsMarksActivity = (StudentsMarksActivity) itemClickListener;
            // The chosen subject and its position are kept on the activity while the sheet is
            // open.
            studentsMarksActivity.subjectId = studentsMarksActivity.subjectToolsList.get(adapterPosition).getSubjectId();
            studentsMarksActivity.selectedSubject = studentsMarksActivity.subjectToolsList.get(adapterPosition);
            studentsMarksActivity.subjectItemPosition = adapterPosition;
            String subjectId = studentsMarksActivity.subjectId;
            // Every click builds a new dialog. The activity's view fields are rebound to this
            // sheet, replacing those of any earlier sheet.
            studentsMarksActivity.bottomSheetDialog = new BottomSheetDialog(studentsMarksActivity, R.style.BottomSheetDialogSlideAnim);
            studentsMarksActivity.bottomSheetDialog.setContentView(R.layout.student_marks_entry_bottom_sheet);
            studentsMarksActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
            studentsMarksActivity.bottomSheetDialog.setDismissWithAnimation(true);
            studentsMarksActivity.bottomSheetDialog.setOnShowListener(new StudentsMarksActivity$7(studentsMarksActivity));
            studentsMarksActivity.llLanguage = (LinearLayout) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.llLanguage);
            studentsMarksActivity.writtenLanguageRv = (RecyclerView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.writtenLanguageRv);
            studentsMarksActivity.attendanceToggle = (Switch) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.attendanceToggle);
            studentsMarksActivity.studentMarksEntryRv = (RecyclerView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.studentDataEntryRv);
            studentsMarksActivity.saveBtn = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.save_btn);
            studentsMarksActivity.statusHeaderLL = (LinearLayout) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.statusHeaderLL);
            studentsMarksActivity.totalCard = (CardView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.totalCard);
            studentsMarksActivity.calculatedTotalTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.calculatedTotalTv);
            studentsMarksActivity.totalMaxMarksTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.totalMaxMarksTv);
            TextView studentNameTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.studentNameTv);
            TextView subjectNameTv = (TextView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.subjectNameTv);
            ImageView closeBottomSheetIv = (ImageView) studentsMarksActivity.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
            studentNameTv.setText(GlobalDeclarations.studentName + " (" + GlobalDeclarations.studentId + ")");
            subjectNameTv.setText(studentsMarksActivity.subjectToolsList.get(adapterPosition).getSubjectName());
            // Reset to an empty state before attendance is applied, so totals, lists and the
            // language choice of a previous subject do not carry over.
            studentsMarksActivity.studentMarksEntryRv.setAdapter(null);
            studentsMarksActivity.llLanguage.setVisibility(View.GONE);
            studentsMarksActivity.writtenLanguageRv.setAdapter(null);
            studentsMarksActivity.saveBtn.setVisibility(View.GONE);
            studentsMarksActivity.statusHeaderLL.setVisibility(View.GONE);
            studentsMarksActivity.totalCard.setVisibility(View.GONE);
            studentsMarksActivity.selectedLanguageId = null;
            studentsMarksActivity.totalMarks = 0;
            studentsMarksActivity.toolList = new ArrayList();
            studentsMarksActivity.writtenLanguageList = new ArrayList();
            // Detached before setChecked below, so restoring the saved state does not fire the
            // toggle handler.
            studentsMarksActivity.attendanceToggle.setOnCheckedChangeListener(null);
            // "N" locks the toggle and hides save. Any other value leaves the subject editable.
            if (studentsMarksActivity.subjectToolsList.get(adapterPosition).getIsEditable().equalsIgnoreCase("N")) {
                studentsMarksActivity.attendanceToggle.setEnabled(false);
                studentsMarksActivity.saveBtn.setVisibility(View.GONE);
            } else {
                studentsMarksActivity.attendanceToggle.setEnabled(true);
                studentsMarksActivity.saveBtn.setVisibility(View.VISIBLE);
            }
            // A null attended flag counts as not attended. onAttended runs only when the flag is
            // "Y".
            if (studentsMarksActivity.subjectToolsList.get(adapterPosition).getIsAttended() != null && studentsMarksActivity.subjectToolsList.get(adapterPosition).getIsAttended().equalsIgnoreCase("Y")) {
                studentsMarksActivity.attendanceToggle.setChecked(true);
                studentsMarksActivity.onAttended(adapterPosition);
            } else {
                studentsMarksActivity.attendanceToggle.setChecked(false);
            }
            // Attached only after the initial state is set, so only later user toggles reach it.
            studentsMarksActivity.attendanceToggle.setOnCheckedChangeListener(new StudentsMarksActivity$8(studentsMarksActivity, adapterPosition, 0, subjectId));
            studentsMarksActivity.saveBtn.setOnClickListener(new CustomRatingBar$1(studentsMarksActivity, adapterPosition, 23));
            closeBottomSheetIv.setOnClickListener(new StudentsMarksActivity$1(studentsMarksActivity, 1));
            // Shown last, after all views and listeners are wired.
            studentsMarksActivity.bottomSheetDialog.show();
        }
    }
}
