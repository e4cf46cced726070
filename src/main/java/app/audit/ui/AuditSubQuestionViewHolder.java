package app.audit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * One answered sub-question of the social audit preview (social_audit_sub_question_preview_item):
 * its name and its value.
 */
public final class AuditSubQuestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView subComponentNameView, valueView;

    public AuditSubQuestionViewHolder(View view) {
        super(view);
        subComponentNameView = view.findViewById(R.id.subQuestionNameTv);
        valueView = view.findViewById(R.id.subQuestionValueTv);
    }
}
