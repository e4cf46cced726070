/*
 * Holds a student row's gender icon, id, name and side marker views, and turns a tap on the row
 * into a student selection. The tap reads the student at the holder's position from the owning
 * StudentSelectionActivity's studentList. It publishes that student's id, name and full record
 * through static GlobalDeclarations fields. It then opens StudentsMarksActivity when the global
 * moduleType is "MarksEntry".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;

import java.util.ArrayList;

public final class StudentSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView genderIcon;
    public final TextView childIdText;
    public final TextView childNameText;
    public final View sideView;
    public final MultiViewTypeAdapter adapter;

    public StudentSelectionViewHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.genderIcon = itemView.findViewById(R.id.gender);
        TextView statusTv = itemView.findViewById(R.id.statusTv);
        this.childIdText = itemView.findViewById(R.id.child_id);
        this.childNameText = itemView.findViewById(R.id.child_name);
        this.sideView = itemView.findViewById(R.id.side_view);
        itemView.setOnClickListener(this);
    }

    @Override public void onClick(View itemView) {
        MultiViewTypeAdapter multiViewTypeAdapter = this.adapter;
        // The owner must be a StudentSelectionActivity, and its studentList must share the
        // adapter's order, because the adapter position is used directly as the list index.
        if (multiViewTypeAdapter.owner != null) {
            int adapterPosition = getAdapterPosition();
            ArrayList arrayList = ((StudentSelectionActivity) multiViewTypeAdapter.owner).studentList;
            // These globals are set on every tap that has an owner, whatever the moduleType; the
            // module check that follows ignores case.
            GlobalDeclarations.studentId = ((StudentsData) arrayList.get(adapterPosition)).getStudentId();
            GlobalDeclarations.studentName = ((StudentsData) arrayList.get(adapterPosition)).getStudentName();
            GlobalDeclarations.studentsData = (StudentsData) arrayList.get(adapterPosition);
            if (GlobalDeclarations.moduleType.equalsIgnoreCase("MarksEntry")) {
                ((StudentSelectionActivity) multiViewTypeAdapter.owner).startActivity(new Intent((StudentSelectionActivity) multiViewTypeAdapter.owner, StudentsMarksActivity.class));
            } else if (GlobalDeclarations.moduleType.equalsIgnoreCase("MarksView")) {

            }
        }
    }
}
