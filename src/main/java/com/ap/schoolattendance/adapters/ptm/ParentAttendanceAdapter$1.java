package com.ap.schoolattendance.adapters.ptm;

import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.ptm.ChildList;

/**
 * Check box listener that stores a parent's presence on the child as the string "Y" or "N".
 */
public final class ParentAttendanceAdapter$1 implements CompoundButton.OnCheckedChangeListener {
    public final int classId;
    public final ChildList child;

    public ParentAttendanceAdapter$1(ChildList child, int classId) {
        this.classId = classId;
        this.child = child;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // classId picks the flag: 0 sets the father flag, 1 the mother flag, and any other value
        // the guardian flag.
        switch (classId) {
            case 0:
            {
                // Flags are strings, not booleans, so readers must compare them against "Y".
                ChildList childList = ((ChildList) child);
                if (isChecked) {
                    childList.fatherIsChecked = "Y";
                } else {
                    childList.fatherIsChecked = "N";
                }
            }
                break;

            case 1:
            {
                ChildList childList = ((ChildList) child);
                if (isChecked) {
                    childList.motherIsChecked = "Y";
                } else {
                    childList.motherIsChecked = "N";
                }
            }
                break;

            default:
            {
                ChildList childList = ((ChildList) child);
                if (isChecked) {
                    childList.guardianIsChecked = "Y";
                } else {
                    childList.guardianIsChecked = "N";
                }
            }

                break;
        }
    }
}
