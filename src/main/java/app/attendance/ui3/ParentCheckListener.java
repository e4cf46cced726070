/*
 * Copies one check box's state into a child's attendance flag, storing "Y" when it is checked and
 * "N" when it is not. The type given to the constructor picks the flag: 0 is the father, 1 the
 * mother, and any other value the guardian.
 */
package app.attendance.ui3;

import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.ptm.ChildList;

public final class ParentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int parentType;
    public final ChildList child;

    public ParentCheckListener(ChildList child, int type) {
        this.parentType = type;
        this.child = child;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.parentType) {
            case 0:
                this.child.fatherIsChecked = isChecked ? "Y" : "N";
                break;
            case 1:
                this.child.motherIsChecked = isChecked ? "Y" : "N";
                break;
            default:
                this.child.guardianIsChecked = isChecked ? "Y" : "N";
        }
    }
}
