/*
 * Holds the question text and the two images of a question row, together with the
 * MultiViewTypeAdapter that created it. Only the first image gets a click listener, a
 * RowAndDialogClickListener built from this holder and the adapter; the second image is given none
 * here.
 */
package app.attendance.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import app.adapters.MultiViewTypeAdapter;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewTypeAdapter host;
    public final TextView questionText;
    public final ImageView image1;
    public final ImageView image2;

    public QuestionViewHolder(MultiViewTypeAdapter host, View view) {
        super(view);
        this.host = host;
        questionText = (TextView) view.findViewById(R.id.quesTV);
        image1 = (ImageView) view.findViewById(R.id.img1);
        image2 = (ImageView) view.findViewById(R.id.img2);
        image1.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(10, this, host));
    }
}
