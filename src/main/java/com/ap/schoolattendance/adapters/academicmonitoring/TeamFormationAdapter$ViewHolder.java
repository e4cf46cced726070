/*
 * Caches a row's name label and divider view. It attaches an OwnerClickListener built from this
 * holder and code 9 to the name label only, so taps elsewhere on the row do not reach it.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hubs.OwnerClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;

public final class TeamFormationAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final PojoAdapter adapter;
    public final TextView textView;
    public final View line;

    public TeamFormationAdapter$ViewHolder(PojoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        textView = view.findViewById(R.id.name);
        LinearLayout rowName = view.findViewById(R.id.row);
        line = view.findViewById(R.id.line2);
        textView.setOnClickListener(new OwnerClickListener(this, 9));
    }
}
