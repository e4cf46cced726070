/*
 * Caches a question text view and its yes/no radio buttons inside a radio group, for adapters that
 * bind an answer to each row.
 */
package app.attendance;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RadioAnswerHolder extends RecyclerView.ViewHolder {
    public final RadioButton yesButton;
    public final RadioButton noButton;
    public final TextView textView;
    public final RadioGroup radioGroup;

    /**
     * Unlike RadioQuestionHolder, this holder leaves the button labels as the layout defines them.
     */
    public RadioAnswerHolder(View itemView) {
        super(itemView);
        this.yesButton = (RadioButton) itemView.findViewById(R.id.yes);
        this.noButton = (RadioButton) itemView.findViewById(R.id.no);
        this.textView = (TextView) itemView.findViewById(R.id.txt);
        this.radioGroup = (RadioGroup) itemView.findViewById(R.id.rap);
    }
}
