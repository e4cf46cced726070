/*
 * Caches a subject row's name, its three count labels and its three heading labels. The row's
 * click listener is an AdapterRowClickListener built from code 9, the adapter and this holder,
 * rather than the holder itself. The holder's own onClick hands the adapter position to the
 * adapter's filteredPojoList field, cast to the subject item-click type.
 */
package com.ap.schoolattendance.adapters.omrResults;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.utils.AdapterRowClickListener;

public final class SubjectAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final TextView subjectName, totalStudents, omrStudentsCount, notOmrStudentsCount, firstHeadingTV, secondHeadingTV, thirdHeadingTV;

    public SubjectAdapter$ViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        subjectName = itemView.findViewById(R.id.subjectName);
        totalStudents = itemView.findViewById(R.id.totalMarksTv);
        omrStudentsCount = itemView.findViewById(R.id.omrStuTV);
        notOmrStudentsCount = itemView.findViewById(R.id.notOMRStuTV);
        firstHeadingTV = itemView.findViewById(R.id.marks);
        secondHeadingTV = itemView.findViewById(R.id.obtained);
        thirdHeadingTV = itemView.findViewById(R.id.highestMarks);
        itemView.setOnClickListener(new AdapterRowClickListener(9, adapter, this));
    }

    @Override
    public void onClick(View v) {
        // The cast requires filteredPojoList to implement
        // SubjectAdapter$SubjectOnItemClickListener. A null value passes the cast but throws
        // NullPointerException on the next line.
        SubjectAdapter$SubjectOnItemClickListener subjectOnItemClickListener = (SubjectAdapter$SubjectOnItemClickListener) adapter.filteredPojoList;
        subjectOnItemClickListener.onItemClick(getAdapterPosition());

    }
}
