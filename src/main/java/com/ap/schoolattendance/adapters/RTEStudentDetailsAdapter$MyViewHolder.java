package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.exams.SubjectsAdapter;
import com.ap.schoolattendance.beans.rte_student_detials_capture.StudentsData;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils$$ExternalSyntheticLambda6;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RTEStudentDetailsCaptureActivity;

/**
 * Views of one student row. A tap anywhere on the row opens the dashboard for that student.
 */
public final class RTEStudentDetailsAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView fatherNameTv;
    public final ImageView arrowDown;
    public final TextView motherNameTv;
    public final TextView phoneNumberTv;
    public final LinearLayout remainingDataLL;
    public final TextView registeredThroughTv;
    public final TextView studentNameTv;
    public final View view;
    public final SubjectsAdapter adapter;

    public RTEStudentDetailsAdapter$MyViewHolder(SubjectsAdapter subjectsAdapter, View view) {
        super(view);
        this.adapter = subjectsAdapter;
        this.studentNameTv = (TextView) view.findViewById(R.id.studentNameTv);
        this.phoneNumberTv = (TextView) view.findViewById(R.id.phoneNumberTv);
        this.motherNameTv = (TextView) view.findViewById(R.id.motherNameTv);
        this.fatherNameTv = (TextView) view.findViewById(R.id.fatherNameTv);
        this.registeredThroughTv = (TextView) view.findViewById(R.id.registeredThroughTv);
        this.arrowDown = (ImageView) view.findViewById(R.id.ivArrow);
        this.view = view.findViewById(R.id.side_view);
        this.remainingDataLL = (LinearLayout) view.findViewById(R.id.llRemainingData);
        CardView cardView = (CardView) view.findViewById(R.id.details_header_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.doubleArrowIv);
        view.setOnClickListener(new Utils$$ExternalSyntheticLambda6(this, 8));
    }


    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at tap time. With none set, a tap does nothing.
        // Any listener set must be the capture activity, or the cast below throws.
        RTEStudentDetailsAdapter$ItemClickListener rTEStudentDetailsAdapter$ItemClickListener = (RTEStudentDetailsAdapter$ItemClickListener) this.adapter.listener;
        if (rTEStudentDetailsAdapter$ItemClickListener != null) {
            // This position indexes studentsDataList, so that list must be in the same order as
            // the adapter's rows. RecyclerView returns NO_POSITION (-1) while a row is being
            // removed or rebound.
            int adapterPosition = getAdapterPosition();
            RTEStudentDetailsCaptureActivity rTEStudentDetailsCaptureActivity = (RTEStudentDetailsCaptureActivity) rTEStudentDetailsAdapter$ItemClickListener;
            rTEStudentDetailsCaptureActivity.getClass();
            Intent intent = new Intent(rTEStudentDetailsCaptureActivity, DynamicLibraryDashboardActivity.class);
            intent.putExtra("ModuleName", "RTE Student Details Capture");
            // Year, school and student id go encrypted into shared preferences rather than into
            // the intent. Only ModuleName travels as an extra.
            GlobalDeclarations.editor.putString("RTEStudentAcademicYear", Encrypt.encrypt(rTEStudentDetailsCaptureActivity.selectedAcademicYear));
            GlobalDeclarations.editor.putString("RTEStudentSchoolId", Encrypt.encrypt(rTEStudentDetailsCaptureActivity.selectedSchoolId));
            GlobalDeclarations.editor.putString("RTEStudentId", Encrypt.encrypt(((StudentsData) rTEStudentDetailsCaptureActivity.studentsDataList.get(adapterPosition)).getStudentId()));
            // apply() updates the in-memory preferences at once and writes to disk later. So the
            // values are readable before startActivity runs.
            GlobalDeclarations.editor.apply();
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP. If the dashboard is already on the back stack,
            // the activities above it are closed instead of a second copy being stacked. setFlags
            // also replaces any flags set earlier.
            intent.setFlags(67108864);
            rTEStudentDetailsCaptureActivity.startActivity(intent);
        }
    }
}
