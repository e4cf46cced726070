package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;

import java.util.ArrayList;

import app.listeners.DispatchClickListener;

/**
 * Row holder for the exams list. Tapping a row opens the marks screen for that exam.
 */
public final class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView subjectView;
    public final TextView examTypeView;
    public final TextView timeView;
    public final MultiTypeAdapter adapter;

    public ExamViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new DispatchClickListener(this, 1));
        subjectView = itemView.findViewById(R.id.subject);
        examTypeView = itemView.findViewById(R.id.examType);
        timeView = itemView.findViewById(com.ap.schoolattendance.R.id.time);
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        MultiTypeAdapter cls = this.adapter;
        Object obj = cls.extras;
        // Casting null succeeds, so this check is what stops a click when no host is set. A
        // non-null host must be ExamsListActivity.
        if ((ExamsListCallback) obj != null) {
            ExamsListCallback callback = (ExamsListCallback) obj;
            // The position is read at click time, so it reflects the row's current place in items.
            ExamDetails examDetails = (ExamDetails) ((ArrayList) cls.items).get(this.getAdapterPosition());
            ExamsListActivity activity = (ExamsListActivity) callback;
            activity.getClass();
            // A null entry in the list opens nothing.
            if (examDetails != null) {
                intent = new Intent(activity, ViewStudentMarksActivity.class);
                // ExamDetails travels as an intent extra under this key, which the marks screen
                // reads.
                intent.putExtra("ExamDetails", examDetails);
                activity.startActivity(intent);
            }
        }
    }
}
