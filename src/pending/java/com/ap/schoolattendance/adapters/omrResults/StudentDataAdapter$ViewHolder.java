package com.ap.schoolattendance.adapters.omrResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;

/**
 * Student row holder; a tap anywhere on the row is reported to adapter.context.
 */
public final class StudentDataAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final TextView id;
    public final TextView studentName, total, marksObtained, omrNotUploadedTV, totalTVHeading, marksObtainedTVHeading;
    public final ImageView img;
    public final CardView view;
    public final LinearLayout omrLL;
    public final TextView omrUploadedTV;

    public StudentDataAdapter$ViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        id = itemView.findViewById(R.id.studentId);
        studentName = itemView.findViewById(R.id.studentName);
        total = itemView.findViewById(R.id.totalCount);
        marksObtained = itemView.findViewById(R.id.Attempted);
        marksObtainedTVHeading = itemView.findViewById(R.id.marksObtainedTV);
        img = itemView.findViewById(R.id.gender);
        view = itemView.findViewById(R.id.student_card_back);
        totalTVHeading = itemView.findViewById(R.id.totalTV);
        omrLL = itemView.findViewById(R.id.omrLL);
        omrUploadedTV = itemView.findViewById(R.id.omrUploadedTV);
        omrNotUploadedTV = itemView.findViewById(R.id.omrnotTV);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // adapter.context must implement StudentDataAdapter$StudentListListener, or the cast
        // throws ClassCastException; a null context throws on the call below.
        StudentDataAdapter$StudentListListener listener1 = (StudentDataAdapter$StudentListListener) adapter.context;
        // getAdapterPosition() returns -1 while the adapter is mid-update, so the listener must
        // tolerate -1.
        listener1.onItemClick(getAdapterPosition());
    }
}
