/*
 * Bridges Android's time-picker callback to the form library. Each listener instance is bound to
 * one question. When the user confirms a time, the chosen hour and minute are forwarded with the
 * question, view model and form listener to TimePickerWidgetKt.handleTimeSet.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Questions question;
    public final FormListenerInfra viewModel;
    public final DynamicFormViewModelInfra viewState;

    /**
     * The view model is stored in viewState and the FormListenerInfra in viewModel. Keep this
     * pairing when changing either field.
     */
    public TimePickerListener(DynamicFormViewModelInfra dynamicFormViewModelInfra, Questions questions, FormListenerInfra formListenerInfra) {
        this.question = questions;
        this.viewState = dynamicFormViewModelInfra;
        this.viewModel = formListenerInfra;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // i is the hour of day (0–23) and i2 is the minute, as supplied by TimePickerDialog.
        TimePickerWidgetKt.handleTimeSet(this.question, this.viewState, this.viewModel, timePicker, i, i2);
    }
}
