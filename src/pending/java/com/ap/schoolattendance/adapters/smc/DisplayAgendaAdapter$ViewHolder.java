package com.ap.schoolattendance.adapters.smc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View references for one agenda row. The constructor binds none of them, so the adapter must
 * assign these fields before they are read.
 */
public final class DisplayAgendaAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView agendaSpinner, subAgendaSpinner, topicTv;
        public LinearLayout subAgendaLayout, topicTextLayout;
        public TextInputLayout agenda_other_layout, subagenda_other_layout, other_layout, other_topic_layout;
        public TextInputEditText agenda_other, subagenda_other, other, other_topic;
        public ImageView delIV, editIV;

        public DisplayAgendaAdapter$ViewHolder(View itemView) {
            super(itemView);
        }
    }
