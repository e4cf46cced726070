/*
 * Holds the question text, checkbox and image views of a checkbox question row. They are looked up
 * once when the holder is created, so binding can set them without repeated findViewById calls.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ExamCheckboxViewHolder extends RecyclerView.ViewHolder {

    public final TextView questionText;
    public final CheckBox checkBox;
    public final ImageView checkImage;

    public ExamCheckboxViewHolder(View view) {
        super(view);
        this.questionText = view.findViewById(R.id.checkboxQuestionTv);
        this.checkBox = view.findViewById(R.id.checkBox);
        this.checkImage = view.findViewById(R.id.checkboxImg);
    }
}
