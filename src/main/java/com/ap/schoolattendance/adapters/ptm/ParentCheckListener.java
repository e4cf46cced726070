/*
 * Writes a check box's checked state into one of a ChildList's three parent flags as the string
 * "Y" or "N". The state is therefore kept in the list item, not in the reused check box view.
 */
package com.ap.schoolattendance.adapters.ptm;

import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.ptm.ChildList;

public final class ParentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ChildList child;

    public ParentCheckListener(ChildList child, int kind) {
        this.kind = kind;
        this.child = child;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // kind picks the flag: 0 sets the father flag, 1 the mother flag, and any other value
        // the guardian flag.
        switch (kind) {
            case 0:
            {
                if (isChecked) {
                    child.fatherIsChecked = "Y";
                } else {
                    child.fatherIsChecked = "N";
                }
            }
                break;

            case 1:
            {
                // For example, with kind 1, checking and then unchecking the box leaves
                // motherIsChecked as "N" and leaves the other two flags untouched.
                if (isChecked) {
                    child.motherIsChecked = "Y";
                } else {
                    child.motherIsChecked = "N";
                }
            }
                break;

            default:
            {
                if (isChecked) {
                    child.guardianIsChecked = "Y";
                } else {
                    child.guardianIsChecked = "N";
                }
            }

                break;
        }
    }
}
