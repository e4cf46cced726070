package com.ap.schoolattendance.adapters;

import android.view.View;

import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity$11;

/**
 * Row click listener. Every classId branch forwards the same position to the adapter's listener,
 * so classId does not change what a click does.
 */
public final class CustomDistrictAdapter$1 implements View.OnClickListener {
    public final int classId;
    public final ClassAdapter adapter;
    public final int position;

    /**
     * The second argument is the position and the third is the classId.
     */
    public CustomDistrictAdapter$1(ClassAdapter classAdapter, int i, int i2) {
        this.classId = i2;
        this.adapter = classAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // mClickListener must be an SVDistrcitSelectionActivity$11 or null. Any other type
                // throws ClassCastException, and null ignores the click.
                SVDistrcitSelectionActivity$11 clickListener = (SVDistrcitSelectionActivity$11) this.adapter.mClickListener;
                if (clickListener != null) {
                    clickListener.onItemClick(this.position);
                    return;
                }
                return;
            case 1:
                SVDistrcitSelectionActivity$11 clickListener2 = (SVDistrcitSelectionActivity$11) this.adapter.mClickListener;
                if (clickListener2 != null) {
                    clickListener2.onItemClick(this.position);
                    return;
                }
                return;
            default:
                SVDistrcitSelectionActivity$11 clickListener3 = (SVDistrcitSelectionActivity$11) this.adapter.mClickListener;
                if (clickListener3 != null) {
                    clickListener3.onItemClick(this.position);
                    return;
                }
                return;
        }
    }
}
