/*
 * Caches a question row with a yes/no radio pair and a remarks field; RadioCheckListener type 0
 * reads and updates these views.
 */
package app.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RadioQuestionHolder extends RecyclerView.ViewHolder {
    public final RadioGroup radioGroup;
    public final TextView questionText;
    public final RadioButton yesButton;
    public final RadioButton noButton;
    public final EditText remarksEdit;

    public RadioQuestionHolder(View itemView) {
        super(itemView);
        this.questionText = (TextView) itemView.findViewById(R.id.lpa_questions);
        // The group is kept so a change listener can be attached to it; the two buttons are looked
        // up by their own ids.
        this.radioGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup);
        this.yesButton = (RadioButton) itemView.findViewById(R.id.rYes);
        this.noButton = (RadioButton) itemView.findViewById(R.id.rNo);
        // Remarks field that RadioCheckListener shows for a no answer and hides for a yes.
        this.remarksEdit = (EditText) itemView.findViewById(R.id.Remarks);
        // Labels are set in code after lookup, replacing any text the layout gives the buttons.
        this.yesButton.setText("Yes");
        this.noButton.setText("No");
    }
}
