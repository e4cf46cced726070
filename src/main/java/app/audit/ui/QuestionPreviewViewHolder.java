/*
 * Holds the three views of a question preview row, found once by ID when the holder is created:
 * question name, answer value and nested sub-question list.
 */
package app.audit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class QuestionPreviewViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionNameView;
    public final TextView questionValueView;
    public final RecyclerView subQuestionsView;

    public QuestionPreviewViewHolder(View itemView) {
        super(itemView);
        questionNameView = itemView.findViewById(R.id.questionNameTv);
        questionValueView = itemView.findViewById(R.id.questionValueTv);
        subQuestionsView = itemView.findViewById(R.id.subQuestionsRv);
    }

}
