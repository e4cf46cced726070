/*
 * Binds student rows from posts and keeps at most one row expanded. On each bind, the row's
 * position is compared with selectedItemPosition to show or hide llRemainingData and turn the
 * arrow. The arrow's RowExpandListener changes selectedItemPosition and asks RecyclerView to
 * rebind the affected rows. A tap elsewhere on the row reaches MyViewHolder.onClick, which opens
 * the dynamic form dashboard for that student. Rows are drawn from posts but the student id is
 * read from the screen's studentsDataList at the same position, so both lists must hold the same
 * students in the same order.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.rte_student_detials_capture.StudentsData;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.HolderClickListener;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RTEStudentDetailsCaptureActivity;
import java.util.ArrayList;

/**
 * The RTE student list of RTEStudentDetailsCaptureActivity: one row a student (name, mobile,
 * mother, father, how the student was registered); at most one row shows its extra details,
 * selectedItemPosition (-1 for none); a tap on a row reports to listener (the capture screen).
 */
public final class RTEStudentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 never equals a real position, so every row binds collapsed until an arrow is tapped.
     */
    public int selectedItemPosition = -1;
    /**
     * Raw list that onBindViewHolder casts element by element to StudentsData; its size is the
     * item count.
     */
    public ArrayList posts = new ArrayList();
    public Context context;
    /**
     * Held as Object. A row tap casts it to ItemClickListener and then to
     * RTEStudentDetailsCaptureActivity, so any other non-null type throws ClassCastException.
     * While it is null, row taps do nothing.
     */
    public Object listener;

    /** Marks the screen that a tapped row reports to. */
    public interface ItemClickListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row layout's layout params apply.
        return new MyViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.rte_student_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        StudentsData student = (StudentsData) posts.get(position);
        holder.studentNameTv.setText(student.getStudentName());
        holder.phoneNumberTv.setText(student.getMobileNumber());
        holder.motherNameTv.setText(student.getMotherName());
        holder.fatherNameTv.setText(student.getFatheraName());
        holder.registeredThroughTv.setText(student.getRegisteredThrough());
        // For example, with selectedItemPosition 2, row 2 binds with its details visible and the
        // arrow turned 180 degrees, while every other row binds collapsed with the arrow at 0.
        boolean isExpanded = position == selectedItemPosition;
        holder.remainingDataLL.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.arrowDown.setRotation(isExpanded ? 180f : 0f);
        // A new listener is set on each bind, carrying this bind's expanded state and position.
        // This replaces the listener a recycled holder kept from its previous row.
        holder.arrowDown.setOnClickListener(new RowExpandListener(this, isExpanded, holder, position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView fatherNameTv;
        public final ImageView arrowDown;
        public final TextView motherNameTv;
        public final TextView phoneNumberTv;
        public final LinearLayout remainingDataLL;
        public final TextView registeredThroughTv;
        public final TextView studentNameTv;
        public final View view;
        public final RTEStudentDetailsAdapter adapter;

        public MyViewHolder(RTEStudentDetailsAdapter subjectsAdapter, View view) {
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
            // Taps on the whole row go through HolderClickListener; the arrow gets its own
            // listener in onBindViewHolder.
            view.setOnClickListener(new HolderClickListener(this, 8));
        }


        @Override
        public final void onClick(View view) {
            ItemClickListener rTEStudentDetailsAdapter$ItemClickListener = (ItemClickListener) this.adapter.listener;
            if (rTEStudentDetailsAdapter$ItemClickListener != null) {
                // The position is NO_POSITION while the row is being removed or before a layout
                // pass. Returning in that case keeps -1 from being used as a list index.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The adapter position indexes the activity's studentsDataList, not posts, so the
                // two lists must line up.
                RTEStudentDetailsCaptureActivity rTEStudentDetailsCaptureActivity = (RTEStudentDetailsCaptureActivity) rTEStudentDetailsAdapter$ItemClickListener;
                rTEStudentDetailsCaptureActivity.getClass();
                Intent intent = new Intent(rTEStudentDetailsCaptureActivity, DynamicLibraryDashboardActivity.class);
                intent.putExtra("ModuleName", "RTE Student Details Capture");
                // The dashboard loads and submits the form for the StudentId extra. Year, school and
                // student id also go encrypted into shared preferences.
                intent.putExtra("StudentId", ((StudentsData) rTEStudentDetailsCaptureActivity.studentsDataList.get(adapterPosition)).getStudentId());
                GlobalDeclarations.editor.putString("RTEStudentAcademicYear", Encrypt.encrypt(rTEStudentDetailsCaptureActivity.selectedAcademicYear));
                GlobalDeclarations.editor.putString("RTEStudentSchoolId", Encrypt.encrypt(rTEStudentDetailsCaptureActivity.selectedSchoolId));
                GlobalDeclarations.editor.putString("RTEStudentId", Encrypt.encrypt(((StudentsData) rTEStudentDetailsCaptureActivity.studentsDataList.get(adapterPosition)).getStudentId()));
                // apply writes the preferences asynchronously, and the dashboard is started right
                // after.
                GlobalDeclarations.editor.apply();
                // If the dashboard is already on the back stack, the activities above it are closed
                // instead of a second copy being stacked. setFlags also replaces any flags set
                // earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rTEStudentDetailsCaptureActivity.startActivity(intent);
            }
        }
    }

    public static final class RowExpandListener implements View.OnClickListener {
        public final RTEStudentDetailsAdapter adapter;
        public final boolean isExpanded;
        public final MyViewHolder holder;
        public final int position;

        public RowExpandListener(RTEStudentDetailsAdapter adapter, boolean isExpanded, MyViewHolder myViewHolder, int i) {
            this.adapter = adapter;
            this.isExpanded = isExpanded;
            this.holder = myViewHolder;
            this.position = i;
        }


        @Override
        public final void onClick(View view) {
            // isExpanded is the state captured at bind time. Each toggle causes a rebind, which
            // installs a listener holding the new state.
            boolean z = this.isExpanded;
            RTEStudentDetailsAdapter subjectsAdapter = this.adapter;
            if (z) {
                subjectsAdapter.selectedItemPosition = -1;
                // The holder's current position is used instead of the captured one, in case rows
                // have shifted since binding.
                subjectsAdapter.notifyItemChanged(this.holder.getAdapterPosition());
            } else {
                // Example: tapping row 4 while row 1 is open sets selectedItemPosition to 4, then
                // row 1 rebinds collapsed and row 4 rebinds expanded. When no row was open, the
                // old value passed on is -1.
                int i = subjectsAdapter.selectedItemPosition;
                subjectsAdapter.selectedItemPosition = this.position;
                subjectsAdapter.notifyItemChanged(i);
                subjectsAdapter.notifyItemChanged(subjectsAdapter.selectedItemPosition);
            }
        }
    }
}
