/*
 * Row holder for a behaviour list that caches the name view and registers itself as the click
 * listener of the whole row, keeping the ClassAdapter it was built with for click handling.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClassAdapter;

import com.ap.schoolattendance.R;

public final class BehaviourClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final ClassAdapter listener;
    public final TextView nameView;

    public BehaviourClickViewHolder(ClassAdapter listener, View view) {
        super(view);
        this.listener = listener;
        CardView cardView = view.findViewById(R.id.cardItem);
        nameView = view.findViewById(R.id.tvBehaviorName);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Any exception raised while handling the tap, including one from the cast, is caught and
        // dropped, so a click never ends the app.
        try{
            ((ItemSelectionListener)listener.items).getClass();
        }catch(Exception e){}
    }
}
