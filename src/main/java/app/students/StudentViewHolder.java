package app.students;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.Students;

import app.audit.ui.QuestionListAdapter;

/**
 * A student row of QuestionListAdapter's student list (class_row_layout): the name and the box
 * that shows whether the student is flagged; ticking it flags the student for registration.
 */
public final class StudentViewHolder extends RecyclerView.ViewHolder {
    public final QuestionListAdapter adapter;
    public final TextView nameView;
    public final CheckBox checkBox;

    public StudentViewHolder(QuestionListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.name);
        checkBox = view.findViewById(R.id.checkCB);
        checkBox.setOnCheckedChangeListener((box, checked) -> ((Students) adapter.questions.get(getAdapterPosition())).setFlag(checked ? "Y" : "N"));
    }
}
