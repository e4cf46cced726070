/*
 * Callback the employee list row uses to report the tapped adapter position.
 */
package com.ap.schoolattendance.adapters;

public interface TISEmployeeListAdapter$OnEmployeeClickListener {
        void onEmployeeClick(int adapterPosition);
    }
