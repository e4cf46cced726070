/*
 * Holds the views of one marks entry row: a header, a maximum-marks label and an EditText whose
 * edits go to the FieldTextWatcher passed in. The attendance icon is hidden as soon as the row is
 * created.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

public final class MarksViewHolder extends RecyclerView.ViewHolder {
    public final TextView headerTv, maxMarks;
    public final EditText marksEt;
    public final FieldTextWatcher textWatcher;
    public MarksViewHolder(@NonNull View itemView, FieldTextWatcher textWatcher) {
        super(itemView);
        this.headerTv = itemView.findViewById(R.id.headerTv);
        this.maxMarks = itemView.findViewById(R.id.maxMarks);
        ImageView disabledIV = itemView.findViewById(R.id.disabledIv);
        ImageView isAttended = itemView.findViewById(R.id.isAttended);
        isAttended.setVisibility(View.GONE);

        this.marksEt = itemView.findViewById(R.id.marksEt);

        LinearLayout studentMarksLayout = itemView.findViewById(R.id.studentMarksLl);

        MaterialCardView parentCard = itemView.findViewById(R.id.parentCard);

        this.textWatcher = textWatcher;
        // The watcher is attached only once, at creation, so this single FieldTextWatcher instance
        // hears every edit made in this row across all the items the recycled holder later shows.
        this.marksEt.addTextChangedListener(this.textWatcher);
    }
}
