/*
 * Row holder for one audit module: it shows the module name, a nested RecyclerView of that
 * module's questions and an edit button. All views are looked up once when the row is created and
 * are public for the binding code to fill.
 */
package app.audit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ModuleQuestionsViewHolder extends RecyclerView.ViewHolder {

    public final ImageView editBtn;
    public final TextView moduleNameTv;
    public final RecyclerView questionsRv;

    /**
     * Only the module name, nested list and edit button are kept in fields; the other lookups stay
     * local to the constructor.
     */
    public ModuleQuestionsViewHolder(View itemView) {
        super(itemView);

        moduleNameTv = itemView.findViewById(R.id.moduleNameTv);
        final TextView questionNameTv = itemView.findViewById(R.id.questionNameTv);
        final TextView questionValueTv = itemView.findViewById(R.id.questionValueTv);
        questionsRv = itemView.findViewById(R.id.questionsRv);
        final TextView subComponentNameTv = itemView.findViewById(R.id.subComponentNameTv);
        editBtn = itemView.findViewById(R.id.editBtn);
    }
}
