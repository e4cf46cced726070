/*
 * Caches the views of one question row, its text and a radio group of yes, no and na buttons, so
 * an adapter can bind questions without repeated lookups. Only the views are held here; the
 * binding code decides which button is checked.
 */
package app.attendance;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class QuestionViewHolder extends RecyclerView.ViewHolder
{
    public final TextView questionText;
    /**
     * The three buttons are looked up separately so the binder can set or read each one directly,
     * as well as through the group.
     */
    public final RadioGroup radioGroup;
    public final RadioButton yesButton;
    public final RadioButton noButton;
    public final RadioButton naButton;

    public QuestionViewHolder(View view)
    {
        super(view);
        questionText = (TextView) view.findViewById(R.id.sti_questions);
        radioGroup = (RadioGroup) view.findViewById(R.id.sti_radioGroup);
        yesButton = (RadioButton) view.findViewById(R.id.yes_Btn);
        noButton = (RadioButton) view.findViewById(R.id.no_Btn);
        naButton = (RadioButton) view.findViewById(R.id.na_Btn);
    }
}
