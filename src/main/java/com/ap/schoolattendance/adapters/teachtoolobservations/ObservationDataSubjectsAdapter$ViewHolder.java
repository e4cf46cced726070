/*
 * Holds one subject observation row, a label and a checkbox. The constructor sets neither, so the
 * creating code fills both in.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ObservationDataSubjectsAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView obs_text;
        public CheckBox obsCheckBox;
        public ObservationDataSubjectsAdapter$ViewHolder(View v) {
            super(v);

        }
    }
