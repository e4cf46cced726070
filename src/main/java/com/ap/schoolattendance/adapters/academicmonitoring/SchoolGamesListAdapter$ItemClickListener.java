/*
 * Callback that SchoolGameClickListener calls with a tapped row's position and name.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

public interface SchoolGamesListAdapter$ItemClickListener {

        void onItemClick(int position, String name);
    }
