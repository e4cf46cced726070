/*
 * Caches the question text view and the remarks text view of one row, looked up once per holder so
 * binding only sets text.
 */
package app.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RlpQuestionHolder extends RecyclerView.ViewHolder {
    public final TextView questionText;
    public final TextView hmRemarksText;

    public RlpQuestionHolder(View itemView) {
        super(itemView);
        this.questionText = (TextView) itemView.findViewById(R.id.RLP_question_tv);
        this.hmRemarksText = (TextView) itemView.findViewById(R.id.RLP_remarks_by_hm_tv);
    }
}
