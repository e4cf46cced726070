/*
 * Caches a behavior row's card and name label so an adapter can set text without repeating view
 * lookups.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class BehaviorViewHolder extends RecyclerView.ViewHolder{

    public final CardView cardView;
    public final TextView behaviorNameTv;


    public BehaviorViewHolder(View itemview) {
        super(itemview);

        // Both lookups run once per inflated row; if the layout lacks an id, the matching field is
        // null.
        cardView =  itemview.findViewById(R.id.cardItem);
        behaviorNameTv =  itemview.findViewById(R.id.tvBehaviorName);
    }
}
