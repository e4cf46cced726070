/*
 * Row holder for a class-selection list: it looks up the name text, the check box and the divider
 * line once from the row view, and keeps the PojoAdapter it serves.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;

public final class ClassSelectionAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final CheckBox checkBox;
    public final View line;
    public final TextView textView;

    /**
     * The row view must contain the name, checkCB and line2 ids; if an id is missing, the matching
     * field stays null.
     */
    public ClassSelectionAdapter$ViewHolder(PojoAdapter pojoAdapter, View view) {
        super(view);
        this.adapter = pojoAdapter;
        this.textView = (TextView) view.findViewById(R.id.name);
        LinearLayout row = (LinearLayout) view.findViewById(R.id.row);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkCB);
        this.checkBox = checkBox;
        this.line = view.findViewById(R.id.line2);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.getClass();
    }
}
