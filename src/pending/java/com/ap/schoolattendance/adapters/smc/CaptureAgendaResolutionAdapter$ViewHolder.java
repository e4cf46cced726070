package com.ap.schoolattendance.adapters.smc;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references only. The constructor binds none of them, so the adapter must assign every
 * field before use, or it stays null.
 */
public final class CaptureAgendaResolutionAdapter$ViewHolder extends RecyclerView.ViewHolder {

        public TextView topicTV, subAgendaTV, previousRemarksHeadingTv,
                previousRemarksET, agendaHeaderTv, agendaTv;

        public EditText reasonsRemarksET, progressRemarksET, remarksET;

        public TextInputLayout remarksLL, reasonsRemarksLL, progressRemarksLL;

        public LinearLayout resolutionRadioLL, previousRemarksLL;

        public RadioGroup radioGroup;

        public RadioButton yesRadio, noRadio;

        public Spinner resolutionSpinner;

        public CaptureAgendaResolutionAdapter$ViewHolder(View itemView) {
            super(itemView);
        }
}
