/*
 * Holds a question row with its question text, a heading layout and two segments, each made of a
 * card, a label and an icon. Every view is looked up once in the constructor.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class QuestionSegmentViewHolder extends RecyclerView.ViewHolder {

    public final TextView questionTv;
    public final TextView segmentOneTv;
    public final TextView segmentTwoTv;

    public final CardView segmentOneCard;
    public final CardView segmentTwoCard;

    public final ImageView segmentOneIcon;
    public final ImageView segmentTwoIcon;

    public final LinearLayout headingLayout;


    public QuestionSegmentViewHolder(View itemView) {
        super(itemView);

        questionTv =  itemView.findViewById(R.id.tvQuestion);
        segmentOneTv =  itemView.findViewById(R.id.segmentOneTv);
        segmentTwoTv =  itemView.findViewById(R.id.segmentTwoTv);
        // The cards are held apart from their labels and icons, so a segment can be styled as a
        // whole or part by part.
        segmentTwoCard =  itemView.findViewById(R.id.cvSegmentTwo);
        segmentOneCard =  itemView.findViewById(R.id.cvSegmentOne);
        segmentOneIcon =  itemView.findViewById(R.id.segmentOneIv);
        segmentTwoIcon =  itemView.findViewById(R.id.segmentTwoIv);

        // This is the same headingWithEditLayout id that QuestionViewHolder reads as its
        // editLayout.
        headingLayout =  itemView.findViewById(R.id.headingWithEditLayout);

    }
}
