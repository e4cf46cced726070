/*
 * Holds the views of one dashboard module row and turns a tap anywhere on the row into a module id
 * passed to the adapter's owner. The constructor binds the icon, name and status views and
 * registers the holder as the row's click listener. onClick maps the current adapter position to a
 * DashboardModulesData entry in the adapter's items list and hands on its module id.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;

import java.util.ArrayList;

public final class DashboardModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView moduleIcon;
    public final TextView moduleNameTv;
    public final ImageView statusIcon;
    public final MultiViewTypeAdapter adapter;

    public DashboardModuleViewHolder(MultiViewTypeAdapter adapter, @NonNull View fourth) {
        super(fourth);

        this.adapter = adapter;

        CardView moduleCard = fourth.findViewById(R.id.moduleCard);
        moduleIcon = fourth.findViewById(R.id.moduleIcon);
        moduleNameTv = fourth.findViewById(R.id.moduleNameTv);
        statusIcon = fourth.findViewById(R.id.statusIcon);


        fourth.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A null owner makes the tap do nothing; otherwise the owner must implement
        // IndexSelectionListener, and the position is read at click time so the item is whichever
        // one the row shows now.
        if ((IndexSelectionListener)this.adapter.owner != null) {
            ((IndexSelectionListener)this.adapter.owner).
                    onIndexSelected(((DashboardModulesData)((ArrayList)this.adapter.items).get(this.getAdapterPosition())).
                            getModuleId());
        }
    }
}
