/*
 * Forwards two kinds of adapter click to the same fragment. A row position goes to
 * onIndexSelected, and a DisplayModules item goes to onModuleSelected. This lets one instance
 * serve as the click listener for either adapter type.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.adapters.DashboardModulesAdapter$ItemClickListener;
import com.ap.schoolattendance.adapters.ModulesAdapter;
import com.ap.schoolattendance.beans.DisplayModules;

public final class InputServicesModuleClickListener implements ModulesAdapter.ItemClickListener,DashboardModulesAdapter$ItemClickListener {
    public final InputServicesFragment fragment;

    public InputServicesModuleClickListener(InputServicesFragment inputServicesFragment) {
        this.fragment = inputServicesFragment;
    }

    @Override
    public final void onItemClick(int position) {
        this.fragment.onIndexSelected(position);
    }

    @Override
    public final void onItemClick(DisplayModules displayModules) {
        this.fragment.onModuleSelected(displayModules);
    }
}
