/*
 * Holds the views of one dashboard module card. When the row is tapped, it hands the
 * DisplayModules at its current position to the adapter's ModuleSelectListener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayModules;

public final class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DashboardModulesAdapter adapter;
    public final CardView moduleCard;
    public final TextView moduleName;

    public ModuleViewHolder(DashboardModulesAdapter dashboardModulesAdapter, View view) {
        super(view);
        this.adapter = dashboardModulesAdapter;
        this.moduleCard = (CardView) view.findViewById(R.id.moduleCard);
        ImageView moduleIcon = (ImageView) view.findViewById(R.id.moduleIcon);
        this.moduleName = (TextView) view.findViewById(R.id.moduleNameTv);
        ImageView statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
        // The whole item view takes clicks, not only the card.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardModulesAdapter adapter = this.adapter;
        ModuleSelectListener moduleSelectListener = adapter.listener;
        // With no listener on the adapter, the tap is ignored.
        if (moduleSelectListener != null) {
            // The position is read at click time, so it follows list changes. NO_POSITION, given
            // while the holder has no current place in the adapter, is skipped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                moduleSelectListener.onModuleSelected((DisplayModules) adapter.modules.get(position));
            }
        }
    }
}
