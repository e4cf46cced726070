/*
 * Holds the views of one learning-percentage row in a RecyclerView and connects the given text
 * watcher to its percentage field.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LearningPercentViewHolder extends RecyclerView.ViewHolder {
    public final TextView subjectTv;
    public final LinearLayout parentRootLl;
    public final TextInputEditText learningPercentEt;
    /**
     * Kept so binding code can reach the watcher tied to this row's field.
     */
    public final FieldTextWatcher textWatcher;

    public LearningPercentViewHolder(View view, FieldTextWatcher textWatcher) {
        super(view);

        subjectTv = view.findViewById(R.id.subject_tv);
        TextInputLayout learningPercentLayout = view.findViewById(R.id.learning_percent_layout);
        TextInputLayout levelLayout = view.findViewById(R.id.level_layout);
        learningPercentEt = view.findViewById(R.id.learning_percent_et);
        TextInputEditText levelEt = view.findViewById(R.id.level_et);
        parentRootLl = view.findViewById(R.id.parent_root_ll);

        this.textWatcher = textWatcher;
        // Attached once per holder, so the same watcher keeps listening through every rebind;
        // adding it again on bind would report each edit twice.
        learningPercentEt.addTextChangedListener(textWatcher);
    }
}
