/*
 * DashboardModulesAdapter$ViewHolder passes a module id here, not a row position.
 */
package com.ap.schoolattendance.adapters;

public interface DashboardModulesAdapter$ItemClickListener {
    void onItemClick(int position);
}
