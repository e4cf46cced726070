/*
 * Lists a student's subject marks in a RecyclerView, one marks_list_item row per Subjects item,
 * with MarksViewHolder holding each row's views. The activity passed to the constructor serves
 * both as the Context for colours and as the callback the holder reports row clicks to. The row
 * whose position equals selectedPosition gets a highlighted subject label, and all other rows get
 * the plain colours.
 */
package app.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Subjects;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;

import listeners.ApplicationResponseCallback;

import java.util.ArrayList;
import java.util.List;

public final class MarksAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ApplicationResponseCallback listener;
    /**
     * -1 matches no row, because adapter positions start at 0, so nothing is highlighted until
     * this holds a real row index.
     */
    public int selectedPosition = -1;
    public final List subjects;

    public MarksAdapter(MarksActivity marksActivity, ArrayList<Subjects> arrayList, MarksActivity marksActivity2) {
        this.context = marksActivity;
        this.subjects = arrayList;
        this.listener = marksActivity2;
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marks_list_item, viewGroup, false);
        return new MarksViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MarksViewHolder marksViewHolder = (MarksViewHolder) holder;
        Subjects subjects2 = (Subjects) this.subjects.get(i);
        marksViewHolder.subjectName.setText(subjects2.getSubject_Name());
        marksViewHolder.marks.setText(subjects2.getMarks());
        // Both the total and the highest-total labels show the subject's total marks after a
        // slash, so a total of 100 gives "/ 100" in each.
        StringBuilder sb = new StringBuilder("/ ");
        sb.append(subjects2.getTotalMarks());
        marksViewHolder.totalMarks.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder("/ ");
        sb2.append(subjects2.getTotalMarks());
        marksViewHolder.highestTotalMarks.setText(sb2.toString());
        marksViewHolder.grade.setText(subjects2.getGrade());
        marksViewHolder.highestMarks.setText(subjects2.getHighest_Marks());
        // Colours are set on every bind because a recycled holder may still carry the highlight
        // from the row it showed before.
        marksViewHolder.subjectName.setBackgroundColor(this.context.getResources().getColor(R.color.grey));
        marksViewHolder.subjectName.setTextColor(this.context.getResources().getColor(R.color.lite_brown_1));
        // Highlight the selected subject row
        if (i == this.selectedPosition) {
            marksViewHolder.subjectName.setBackgroundColor(this.context.getResources().getColor(R.color.lite_brown_1));
            marksViewHolder.subjectName.setTextColor(this.context.getResources().getColor(R.color.white));
            return;
        }
        marksViewHolder.subjectName.setBackgroundColor(this.context.getResources().getColor(R.color.grey));
        marksViewHolder.subjectName.setTextColor(this.context.getResources().getColor(R.color.lite_brown_1));
    }
}
