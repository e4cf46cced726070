/*
 * Holds one preview card for CompletedPreviewAdapter: a heading layout tinted by color code, the
 * component name, an edit label, a nested RecyclerView for sub-questions, and a label for a single
 * answer.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView componentNameTv;
    public final TextView editTv;
    public final RecyclerView subQuestionsRv;
    public final TextView questionValueTv;

    /**
     * Tinted only when the bound question has a non-empty color code.
     */
    public final LinearLayout editLayout;

    public QuestionViewHolder(View itemView) {
        super(itemView);

        componentNameTv =  itemView.findViewById(R.id.headingWithEditComponentNameTv);
        editLayout =  itemView.findViewById(R.id.headingWithEditLayout);
        editTv =  itemView.findViewById(R.id.headingWithEditTv);
        subQuestionsRv =  itemView.findViewById(R.id.subQuestionsPreviewRv);
        questionValueTv =  itemView.findViewById(R.id.questionValueTv);

    }
}
