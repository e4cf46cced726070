/*
 * Finds the student-name text and card views once when a row is created, so an adapter can bind
 * them without repeating findViewById lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ClassStudentViewHolder extends RecyclerView.ViewHolder {
    public final TextView studentNameText;
    public final CardView moduleCard;

    public ClassStudentViewHolder(View view) {
        super(view);
        this.studentNameText = view.findViewById(R.id.studentNameTv);
        this.moduleCard = view.findViewById(R.id.moduleCard);

    }
}
