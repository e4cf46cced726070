package com.ap.schoolattendance.adapters;

import android.view.View;

/**
 * Row click of ClassAdapter's district, mandal and school lists (classId 4): every kind (0
 * districts, 1 mandals, 2 schools) hands the row's position to the adapter's listener, which
 * must be a CustomDistrictAdapter$ItemClickListener or null (a tap is then ignored).
 */
public final class DistrictListClickListener implements View.OnClickListener {
    public final int kind;
    public final ClassAdapter adapter;
    public final int position;

    /**
     * The second argument is the position and the third is the kind.
     */
    public DistrictListClickListener(ClassAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomDistrictAdapter$ItemClickListener clickListener = (CustomDistrictAdapter$ItemClickListener) this.adapter.mClickListener;
        if (clickListener != null) {
            clickListener.onItemClick(this.position);
        }
    }
}
