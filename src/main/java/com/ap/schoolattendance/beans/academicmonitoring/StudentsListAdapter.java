/*
 * Shows a list of students in a RecyclerView, one row each with the text "name (id)" and a
 * checkbox. The checkbox state is read from and written back to each Students object's flag as "Y"
 * or "N", so the list handed to the constructor is itself where selections are kept. The code that
 * made the adapter holds the same list and can read the flags to learn which students were ticked.
 * onCreateViewHolder inflates a row and binds its two views once; onBindViewHolder fills them for
 * each position the RecyclerView asks for.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.Students;

import java.util.List;

public class StudentsListAdapter extends RecyclerView.Adapter<StudentsListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference and never copied, so ticks made in the rows show up in the caller's list.
     */
    private List<Students> studentsList;


    public StudentsListAdapter(Context context, List<Students> studentsList) {
        this.context = context;
        this.studentsList = studentsList;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so the adapter can be built before the
        // data is there.
        if (studentsList != null && studentsList.size() > 0) {
            return studentsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A student with name X and id 42 is shown as "X (42)".
        holder.studentName.setText(studentsList.get(position).getStudentName() + " (" + studentsList.get(position).getStudentId() + ")");
        // A recycled holder still carries the listener of its previous row
        holder.selected.setOnCheckedChangeListener(null);
        // The flag is compared without case, so "y" also ticks the box; a flag that is neither Y
        // nor N leaves the box as the reused row had it.
        if (studentsList.get(position).getFlag().equalsIgnoreCase("Y")) {
            holder.selected.setChecked(true);
        } else if (studentsList.get(position).getFlag().equalsIgnoreCase("N")) {
            holder.selected.setChecked(false);
        }
        // Set only after the box has been given its state, so the setChecked calls above do not
        // write a flag back; position is the one captured at this bind.
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    studentsList.get(position).setFlag("Y");
                } else {
                    studentsList.get(position).setFlag("N");
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.tf_students_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Looks up the name text and checkbox once per row view so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView studentName;
        private CheckBox selected;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.name);
            selected = itemView.findViewById(R.id.checkCB);
        }
    }
}
