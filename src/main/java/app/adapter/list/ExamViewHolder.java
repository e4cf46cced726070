/*
 * Holds the four views of one exam list row (name text, percent text, circular progress indicator
 * and card) so the adapter can fill them on each bind without searching the layout again.
 */
package app.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ExamViewHolder extends RecyclerView.ViewHolder {
    public final TextView examName;
    public final CardView examCard;
    public final TextView progressText;
    public final CircularProgressIndicator percentIndicator;

    /**
     * Each view is looked up once, when the holder is created. A view whose type differs from its
     * cast throws ClassCastException, and an id missing from the layout leaves its field null.
     */
    public ExamViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.examName);
        this.examName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.progress_text);
        this.progressText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.percentIndicator);
        this.percentIndicator = (CircularProgressIndicator) findViewById3;
        View findViewById4 = view.findViewById(R.id.examCv);
        this.examCard = (CardView) findViewById4;
    }
}
