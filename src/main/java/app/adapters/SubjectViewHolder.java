/*
 * Binds a subject tile and, on tap, opens the marks entry bottom sheet of StudentsMarksActivity
 * for that subject. The click stores the chosen subject on the activity, builds a new sheet,
 * caches its views in activity fields and clears state left from an earlier subject. It then sets
 * the attendance switch and save control from the subject's flags before showing the sheet.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentMarksClickListener;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.workflow.StudentsMarksShowListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.attendance.CheckedChangeListener;

import java.util.ArrayList;

public final class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ConstraintLayout subjectCard;
    public final ImageView subjectIconIv;
    public final TextView subjectIdTv;
    public final MultiViewTypeAdapter adapter;

    public SubjectViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        subjectIdTv = view.findViewById(R.id.subjectId);
        subjectCard = view.findViewById(R.id.subjectCard);
        subjectIconIv = view.findViewById(R.id.subjectViewIconIv);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens while the adapter has no owner; when one is set, it must be a
        // StudentsMarksActivity or the casts fail.
        if (adapter.owner != null) {
            MarkerInterface listener = (MarkerInterface) adapter.owner;
            // The adapter position indexes activity.subjects directly, so that list must match the
            // adapter's items in order.
            int pos = getAdapterPosition();
            // Opens the marks entry sheet of the marks screen for the tapped subject
            StudentsMarksActivity activity = (StudentsMarksActivity) listener;
            activity.subjectId = ((SubjectTools) activity.subjects.get(pos)).getSubjectId();
            activity.selectedSubject = (SubjectTools) activity.subjects.get(pos);
            activity.selectedPosition = pos;
            String subjectId = activity.subjectId;
            // A fresh sheet is built on every tap and replaces the one the activity held.
            activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogSlideAnim);
            activity.bottomSheetDialog.setContentView(R.layout.student_marks_entry_bottom_sheet);
            activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
            activity.bottomSheetDialog.setDismissWithAnimation(true);
            activity.bottomSheetDialog.setOnShowListener(new StudentsMarksShowListener(activity));
            // The sheet's views replace those of any earlier sheet in the activity fields, so
            // later work through the activity reaches the sheet now shown.
            activity.writtenLanguageLayout = (LinearLayout) activity.bottomSheetDialog.findViewById(R.id.llLanguage);
            activity.examSectionRv = (RecyclerView) activity.bottomSheetDialog.findViewById(R.id.writtenLanguageRv);
            activity.editableSwitch = (Switch) activity.bottomSheetDialog.findViewById(R.id.attendanceToggle);
            activity.marksRv = (RecyclerView) activity.bottomSheetDialog.findViewById(R.id.studentDataEntryRv);
            activity.saveHintTv = (TextView) activity.bottomSheetDialog.findViewById(R.id.save_btn);
            activity.toolsLayout = (LinearLayout) activity.bottomSheetDialog.findViewById(R.id.statusHeaderLL);
            activity.marksCard = (CardView) activity.bottomSheetDialog.findViewById(R.id.totalCard);
            activity.totalMarksSecuredTv = (TextView) activity.bottomSheetDialog.findViewById(R.id.calculatedTotalTv);
            activity.totalMarksTv = (TextView) activity.bottomSheetDialog.findViewById(R.id.totalMaxMarksTv);
            TextView studentNameTv = (TextView) activity.bottomSheetDialog.findViewById(R.id.studentNameTv);
            TextView subjectNameTv = (TextView) activity.bottomSheetDialog.findViewById(R.id.subjectNameTv);
            ImageView closeIv = (ImageView) activity.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
            // The header shows the student name followed by the id in parentheses, both read from
            // GlobalDeclarations.
            studentNameTv.setText(GlobalDeclarations.studentName + " (" + GlobalDeclarations.studentId + ")");
            subjectNameTv.setText(((SubjectTools) activity.subjects.get(pos)).getSubjectName());
            // Adapters, totals, selection and lists are reset so nothing from the previously
            // opened subject shows in this sheet.
            activity.marksRv.setAdapter(null);
            activity.writtenLanguageLayout.setVisibility(View.GONE);
            activity.examSectionRv.setAdapter(null);
            activity.saveHintTv.setVisibility(View.GONE);
            activity.toolsLayout.setVisibility(View.GONE);
            activity.marksCard.setVisibility(View.GONE);
            activity.selectedItemId = null;
            activity.totalScore = 0.0;
            activity.tools = new ArrayList<>();
            activity.writtenLanguages = new ArrayList<>();
            // The listener is removed before the switch is set from data, so setChecked does not
            // fire it; it is attached again below.
            activity.editableSwitch.setOnCheckedChangeListener(null);
            // "N" locks the switch and hides the save control; any other value enables both.
            if (((SubjectTools) activity.subjects.get(pos)).getIsEditable().equalsIgnoreCase("N")) {
                activity.editableSwitch.setEnabled(false);
                activity.saveHintTv.setVisibility(View.GONE);
            } else {
                activity.editableSwitch.setEnabled(true);
                activity.saveHintTv.setVisibility(View.VISIBLE);
            }
            // Attended "Y" turns the switch on and loads the marks for this position; otherwise
            // the marks card and tools section stay hidden.
            if (((SubjectTools) activity.subjects.get(pos)).getIsAttended() != null
                    && ((SubjectTools) activity.subjects.get(pos)).getIsAttended().equalsIgnoreCase("Y")) {
                activity.editableSwitch.setChecked(true);
                activity.setupSubjectMarks(pos);
            } else {
                activity.editableSwitch.setChecked(false);
            }
            // The handlers get the pos and subjectId captured at this tap, so they act on the
            // subject that was tapped.
            activity.editableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(activity, pos, subjectId, 4));
            activity.saveHintTv.setOnClickListener(new ClickHandler(pos, 23, activity));
            closeIv.setOnClickListener(new StudentMarksClickListener(activity, 0));
            // Shown last, once every view and listener is ready.
            activity.bottomSheetDialog.show();
        }
    }
}
