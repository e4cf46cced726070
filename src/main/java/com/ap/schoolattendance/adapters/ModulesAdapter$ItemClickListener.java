package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.DisplayModules;

/**
 * Receives the module of the tapped row.
 */
public interface ModulesAdapter$ItemClickListener {
    void onItemClick(DisplayModules displayModules);
}
