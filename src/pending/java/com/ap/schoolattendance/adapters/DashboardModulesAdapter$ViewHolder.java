package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;

import java.util.ArrayList;

/**
 * Dashboard module tile bound through a SchoolsListAdapter whose submittedSchoolsLists holds
 * DashboardModulesData.
 */
public final class DashboardModulesAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SchoolsListAdapter adapter;
    public final ImageView moduleIcon;
    public final TextView moduleName;
    public final ImageView statusIcon;

    public DashboardModulesAdapter$ViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.adapter = schoolsListAdapter;
        CardView cardView = (CardView) view.findViewById(R.id.moduleCard);
        this.moduleIcon = (ImageView) view.findViewById(R.id.moduleIcon);
        this.moduleName = (TextView) view.findViewById(R.id.moduleNameTv);
        this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SchoolsListAdapter schoolsListAdapter = this.adapter;
        // mClickListener must implement DashboardModulesAdapter$ItemClickListener or be null; null
        // ignores taps.
        DashboardModulesAdapter$ItemClickListener clickListener = (DashboardModulesAdapter$ItemClickListener) schoolsListAdapter.mClickListener;
        if (clickListener != null) {
            // Forwards the tapped row's module id rather than its adapter position.
            clickListener.onItemClick(((DashboardModulesData) ((ArrayList) schoolsListAdapter.submittedSchoolsLists).get(getAdapterPosition())).getModuleId());
        }
    }
}
