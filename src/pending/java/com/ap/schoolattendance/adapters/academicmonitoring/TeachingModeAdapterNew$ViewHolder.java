package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;

/**
 * Row holder with a name label and check box; the whole row view receives clicks.
 */
public final class TeachingModeAdapterNew$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter adapter;
    public final TextView textView;
    public final CheckBox checkBox;

    public TeachingModeAdapterNew$ViewHolder(PojoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        textView = view.findViewById(R.id.name);
        LinearLayout rowName = view.findViewById(R.id.row);
        checkBox = view.findViewById(R.id.checkCB);
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // adapter.listener must be null or implement this interface, otherwise the cast throws
        // ClassCastException.
        TeachingModeAdapterNew$ItemClickListener itemClickListener = (TeachingModeAdapterNew$ItemClickListener) adapter.listener;
        if (itemClickListener != null)
            getAdapterPosition();
    }
}
