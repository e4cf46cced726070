/*
 * Looks up the question label and check box of one checkbox row once, when the holder is created,
 * so binding can reuse them without further findViewById calls.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionText;
    public final CheckBox checkBox;

    public CheckboxViewHolder(View itemView) {
        super(itemView);
        questionText = itemView.findViewById(R.id.checkboxQuestionTv);
        checkBox = itemView.findViewById(R.id.checkBox);
    }
}
