/*
 * Row holder for a behaviour list that looks up the card and the behaviour name view once, so
 * binding code can set them without repeated findViewById calls.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class BehaviourViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView behaviourNameView;
    public BehaviourViewHolder(View view) {
        super(view);
        cardView  = view.findViewById(R.id.cardItem);
        behaviourNameView = view.findViewById(R.id.tvBehaviorName);
    }
}
