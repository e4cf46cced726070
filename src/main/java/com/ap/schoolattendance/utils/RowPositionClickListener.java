package com.ap.schoolattendance.utils;

import android.view.View;

/**
 * Shared click handler of list rows that need their position:
 * mode picks what a click on row position does with owner (the adapter or screen). Each
 * caller's mode is handled here once that caller is in the build.
 */
public final class RowPositionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int mode;

    public RowPositionClickListener(Object owner, int position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            // A student of ClassAdapter's baseline list (classId 2) goes to the listener the
            // screen keeps in dataType, with the student's name and id.
            case 1: {
                com.ap.schoolattendance.adapters.ClassAdapter adapter = (com.ap.schoolattendance.adapters.ClassAdapter) owner;
                com.ap.schoolattendance.beans.BaselineStudentData student =
                        ((java.util.List<com.ap.schoolattendance.beans.BaselineStudentData>) adapter.mClickListener).get(position);
                if (adapter.dataType instanceof com.ap.schoolattendance.adapters.BaselineStudentsListAdapter$ItemClickListener) {
                    ((com.ap.schoolattendance.adapters.BaselineStudentsListAdapter$ItemClickListener) adapter.dataType)
                            .onItemClick(student.getSTUDENT_NAME(), student.getSTUDENT_ID());
                }
                break;
            }
            // The download mark of a row of GovtOrdersAdapter: the screen opens or downloads the
            // document at that position.
            case 3: {
                com.ap.schoolattendance.adapters.GovtOrdersAdapter adapter = (com.ap.schoolattendance.adapters.GovtOrdersAdapter) owner;
                ((com.ap.schoolattendance.workflow.GovtOrdersActivity) adapter.itemClickListener).openDocument(position, "Download");
                break;
            }
            default:
                break;
        }
    }
}
