package com.ap.schoolattendance.workflow.lighthouse;

/**
 * The screen told which row of the vocational trainer list was tapped, with the list's module.
 */
public interface VocationalTrainerNameAdapter$ItemClickListener {
    void onItemClick(int position, String moduleName);
}
