/*
 * Holds the views of one class tile in a RecyclerView list, each looked up once by id when the
 * holder is built, together with the adapter the holder belongs to, so that click handlers can
 * read the adapter's state through the holder.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ClassViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so that a click listener given only this holder can still reach the adapter's shared
     * fields, such as secondaryItems.
     */
    public final MultiTypeAdapter adapter;
    public final TextView classText;

        public final TextView classValue;

        public final CardView classCard;

    public final ImageView classImage;
    public final ImageView selectedTickImage;

    public ClassViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        classValue = (TextView) view.findViewById(R.id.classValue);
            classText = (TextView) view.findViewById(R.id.classTv);
            classCard = (CardView) view.findViewById(R.id.classTvCl);
        classImage = (ImageView) view.findViewById(R.id.classImage);
        selectedTickImage = (ImageView) view.findViewById(R.id.selectedTickImageView);
    }
}
