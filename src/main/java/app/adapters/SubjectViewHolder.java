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

/**
 * Row for one subject on the marks screen. Tapping it opens the marks entry sheet for that
 * subject.
 */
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

        // The whole row is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until the adapter has an owner. The owner is cast to
        // StudentsMarksActivity, so it must be that activity.
        if (adapter.owner != null) {
            MarkerInterface listener = (MarkerInterface) adapter.owner;
            int pos = getAdapterPosition();
            // Opens the marks entry sheet of the marks screen for the tapped subject
            StudentsMarksActivity activity = (StudentsMarksActivity) listener;
            // The selection is stored on the activity before the sheet is built, so the sheet's
            // listeners see the tapped subject.
            activity.selectedSubjectId = ((SubjectTools) activity.subjectList.get(pos)).getSubjectId();
            activity.selectedSubject = (SubjectTools) activity.subjectList.get(pos);
            activity.selectedPosition = pos;
            String subjectId = activity.selectedSubjectId;
            // Every tap builds a new sheet and repoints the activity's view fields to it.
            activity.marksBottomSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialogSlideAnim);
            activity.marksBottomSheet.setContentView(R.layout.student_marks_entry_bottom_sheet);
            activity.marksBottomSheet.setCanceledOnTouchOutside(true);
            activity.marksBottomSheet.setDismissWithAnimation(true);
            activity.marksBottomSheet.setOnShowListener(new StudentsMarksShowListener(activity));
            activity.languageLayout = (LinearLayout) activity.marksBottomSheet.findViewById(R.id.llLanguage);
            activity.writtenLanguageRv = (RecyclerView) activity.marksBottomSheet.findViewById(R.id.writtenLanguageRv);
            activity.attendanceToggle = (Switch) activity.marksBottomSheet.findViewById(R.id.attendanceToggle);
            activity.studentDataEntryRv = (RecyclerView) activity.marksBottomSheet.findViewById(R.id.studentDataEntryRv);
            activity.saveBtn = (TextView) activity.marksBottomSheet.findViewById(R.id.save_btn);
            activity.statusHeaderLayout = (LinearLayout) activity.marksBottomSheet.findViewById(R.id.statusHeaderLL);
            activity.totalCard = (CardView) activity.marksBottomSheet.findViewById(R.id.totalCard);
            activity.calculatedTotalTv = (TextView) activity.marksBottomSheet.findViewById(R.id.calculatedTotalTv);
            activity.totalMaxMarksTv = (TextView) activity.marksBottomSheet.findViewById(R.id.totalMaxMarksTv);
            TextView studentNameTv = (TextView) activity.marksBottomSheet.findViewById(R.id.studentNameTv);
            TextView subjectNameTv = (TextView) activity.marksBottomSheet.findViewById(R.id.subjectNameTv);
            ImageView closeIv = (ImageView) activity.marksBottomSheet.findViewById(R.id.close_bottom_sheet_iv);
            // Shown as "name (id)", taken from the global student fields.
            studentNameTv.setText(GlobalDeclarations.studentName + " (" + GlobalDeclarations.studentId + ")");
            subjectNameTv.setText(((SubjectTools) activity.subjectList.get(pos)).getSubjectName());
            // Clears what the previous subject left behind (adapters, visible sections, language
            // choice, total and data lists) so nothing carries over.
            activity.studentDataEntryRv.setAdapter(null);
            activity.languageLayout.setVisibility(View.GONE);
            activity.writtenLanguageRv.setAdapter(null);
            activity.saveBtn.setVisibility(View.GONE);
            activity.statusHeaderLayout.setVisibility(View.GONE);
            activity.totalCard.setVisibility(View.GONE);
            activity.selectedLanguage = null;
            activity.calculatedTotal = 0.0;
            activity.marksDataList = new ArrayList<>();
            activity.languageDataList = new ArrayList<>();
            // The listener is removed before setChecked restores the saved state, so restoring
            // does not fire the toggle handler. It is attached again once the state is set.
            activity.attendanceToggle.setOnCheckedChangeListener(null);
            // "N" makes the sheet read-only: the toggle is disabled and the save button is hidden.
            if (((SubjectTools) activity.subjectList.get(pos)).getIsEditable().equalsIgnoreCase("N")) {
                activity.attendanceToggle.setEnabled(false);
                activity.saveBtn.setVisibility(View.GONE);
            } else {
                activity.attendanceToggle.setEnabled(true);
                activity.saveBtn.setVisibility(View.VISIBLE);
            }
            // Marks entry opens right away only for subjects already marked "Y". A null or any
            // other value leaves the toggle off.
            if (((SubjectTools) activity.subjectList.get(pos)).getIsAttended() != null
                    && ((SubjectTools) activity.subjectList.get(pos)).getIsAttended().equalsIgnoreCase("Y")) {
                activity.attendanceToggle.setChecked(true);
                activity.showMarksEntry(pos);
            } else {
                activity.attendanceToggle.setChecked(false);
            }
            activity.attendanceToggle.setOnCheckedChangeListener(new CheckedChangeListener(activity, pos, subjectId, 4));
            activity.saveBtn.setOnClickListener(new PositionClickListener(pos, 23, activity));
            closeIv.setOnClickListener(new StudentMarksClickListener(activity, 0));
            activity.marksBottomSheet.show();
        }
    }
}
