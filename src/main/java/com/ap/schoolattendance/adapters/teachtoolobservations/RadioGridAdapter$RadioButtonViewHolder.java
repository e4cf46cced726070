package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * radioButton is assigned by the adapter after construction, not here.
 */
public final class RadioGridAdapter$RadioButtonViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;

    public RadioGridAdapter$RadioButtonViewHolder(View view) {
        super(view);
    }
}
