package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayModules;

/**
 * Row for one dashboard module. The whole row is the tap target.
 */
public final class ModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ModulesAdapter adapter;
    public final CardView moduleCard;
    public final TextView moduleName;

    public ModulesAdapter$MyViewHolder(ModulesAdapter modulesAdapter, View view) {
        super(view);
        this.adapter = modulesAdapter;
        this.moduleCard = (CardView) view.findViewById(R.id.moduleCard);
        ImageView imageView = (ImageView) view.findViewById(R.id.moduleIcon);
        this.moduleName = (TextView) view.findViewById(R.id.moduleNameTv);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.statusIcon);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ModulesAdapter modulesAdapter = this.adapter;
        ModulesAdapter$ItemClickListener itemClickListener = modulesAdapter.mClickListener;
        // With no listener set, taps are ignored.
        if (itemClickListener != null) {
            // The position indexes applicationModulesList directly, so that list must match the
            // adapter's rows.
            itemClickListener.onItemClick((DisplayModules) modulesAdapter.applicationModulesList.get(getAdapterPosition()));
        }
    }
}
