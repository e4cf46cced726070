/*
 * Caches the widgets of one student card: id and name text, an attempted-status text, a gender
 * icon, a total count, the MaterialCardView itself and a LinearLayout that holds question views.
 * Each is found once in the constructor, so binding only updates their contents.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

public final class StudentViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView genderIcon;
    public final TextView attemptedText, studentIdText, studentNameText, totalCountText;
    public final LinearLayout questionLayout;
    public final MaterialCardView cardView;

    public StudentViewHolder(View view)
    {
        super(view);
        studentIdText =  view.findViewById(R.id.studentId);
        studentNameText = view.findViewById(R.id.studentName);
        attemptedText =  view.findViewById(R.id.Attempted);
        genderIcon =  view.findViewById(R.id.gender);
        totalCountText =  view.findViewById(R.id.totalCount);
        cardView =  view.findViewById(R.id.student_card_back);
        questionLayout =  view.findViewById(R.id.questionLL);

    }
}
