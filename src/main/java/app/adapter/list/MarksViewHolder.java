/*
 * Holds the six text views of one subject marks row and the adapter that created it. A click on
 * the row can then be passed to the adapter's listener together with the row's current position.
 */
package app.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;

import listeners.DialogClickListener;

public final class MarksViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public final TextView grade;
    public final TextView highestMarks;
    public final TextView highestTotalMarks;
    public final TextView marks;
    public final TextView subjectName;
    public final TextView totalMarks;

    public final MarksAdapter adapter;

    public MarksViewHolder(MarksAdapter marksAdapter, View view) {
        super(view);
        this.adapter = marksAdapter;
        View findViewById = view.findViewById(R.id.subjectName);
        this.subjectName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.marksTv);
        this.marks = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.totalMarksTv);
        this.totalMarks = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.highestTotalMarks);
        this.highestTotalMarks = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.gradeTv);
        this.grade = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.highestMarksTv);
        this.highestMarks = (TextView) findViewById6;
        // The click listener set on the whole row receives the code 7, the adapter and this
        // holder.
        view.setOnClickListener(new DialogClickListener(7, marksAdapter, this));
    }

    /**
     * Reads the position at click time, not bind time, so a row that has moved since binding still
     * reports where it is now. RecyclerView returns NO_POSITION (-1) while the holder's data is
     * pending removal or update. The cast holds because the adapter's constructor stores a
     * MarksActivity as its listener.
     */
    @Override
    public final void onClick(View view) {
        ((MarksActivity) this.adapter.listener).onItemClick(getAdapterPosition());
    }
}
