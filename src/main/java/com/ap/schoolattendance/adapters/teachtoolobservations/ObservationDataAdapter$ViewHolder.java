/*
 * Holds an observation row's label text and checkbox. Both start null and are assigned by the code
 * that creates the holder.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ObservationDataAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView obs_text;
        public CheckBox obsCheckBox;
        public ObservationDataAdapter$ViewHolder(View v) {
            super(v);

        }
    }
