/*
 * Holds one sub-designation card and forwards taps on it to the hosting screen. The row view uses
 * the holder itself as its click listener. onClick reads the adapter's owner and, when it is
 * non-null, passes the holder's current adapter position to
 * SmcDesignationActivity.onDesignationSelected, the same method that designation rows call.
 */
package agenda.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;

import app.adapters.MultiViewTypeAdapter;

public final class SubDesignationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiViewTypeAdapter adapter;
    public final CardView moduleCard;
    public final TextView subDesignationText;

    public SubDesignationViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.subDesignationText = (TextView) view.findViewById(R.id.subDesignationTv);
        this.moduleCard = (CardView) view.findViewById(R.id.moduleCard);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // owner must be an SmcDesignationActivity when non-null, otherwise a cast throws; a null
        // owner drops the tap.
        SubDesignationListener subDesignationListener = (SubDesignationListener) this.adapter.owner;
        if (subDesignationListener != null) {
            int adapterPosition = getAdapterPosition();
            ((SmcDesignationActivity) subDesignationListener).onDesignationSelected(adapterPosition);
        }
    }
}
