/*
 * Holds the views of one agenda row for MandalAgendaAdapter, which RemarksWatcher pairs with this
 * holder. The views are resolved once into final fields. They are the header, agenda, sub-agenda
 * and topic texts, a resolution spinner, a yes/no election radio group, three remarks inputs
 * (general, percentage, reasons) with their layouts, and a block showing previous remarks.
 */
package agenda.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AgendaViewHolder extends RecyclerView.ViewHolder {
    public final TextView agendaHeader;
    public final TextView agendaText;
    public final TextInputLayout percentageRemarksLayout;
    public final TextInputLayout reasonsRemarksLayout;
    public final EditText percentageRemarksEdit;
    public final EditText reasonsRemarksEdit;
    public final Spinner resolutionSpinner;
    public final RadioGroup electionRadioGroup;
    public final RadioButton yesRadio;
    public final RadioButton noRadio;
    public final EditText remarksEdit;
    public final TextView subAgendaText;
    public final TextView topicText;
    public final TextInputLayout remarksLayout;
    public final TextView previousRemarksText;
    public final LinearLayout previousRemarksLayout;
    public final TextView previousRemarksHeading;
    public final LinearLayout resolutionRadioLayout;

    /**
     * The lookups run in a different order from the field declarations. Each lookup is
     * independent, so the order has no effect. Each id must still exist in the row layout with a
     * compatible widget type, or its cast throws.
     */
    public AgendaViewHolder(View view) {
        super(view);
        this.agendaText = (TextView) view.findViewById(R.id.agendaTv);
        this.agendaHeader = (TextView) view.findViewById(R.id.agendaHeaderTv);
        this.subAgendaText = (TextView) view.findViewById(R.id.subAgendaTv);
        this.topicText = (TextView) view.findViewById(R.id.topicTV);
        this.resolutionSpinner = (Spinner) view.findViewById(R.id.resolutionSpinner);
        this.remarksEdit = (EditText) view.findViewById(R.id.remarksET);
        // These two inputs are typed as plain EditText, so any EditText subclass in the layout
        // passes the cast.
        this.percentageRemarksEdit = (EditText) view.findViewById(R.id.percentageremarksET);
        this.reasonsRemarksEdit = (EditText) view.findViewById(R.id.reasonsremarksET);
        this.previousRemarksText = (TextView) view.findViewById(R.id.previousRemarksET);
        this.resolutionRadioLayout = (LinearLayout) view.findViewById(R.id.resolutionRadioLL);
        this.remarksLayout = (TextInputLayout) view.findViewById(R.id.remarksLL);
        this.percentageRemarksLayout = (TextInputLayout) view.findViewById(R.id.percentageremarksLL);
        this.reasonsRemarksLayout = (TextInputLayout) view.findViewById(R.id.reasonsremarksLL);
        this.previousRemarksLayout = (LinearLayout) view.findViewById(R.id.previousRemarksLL);
        this.previousRemarksHeading = (TextView) view.findViewById(R.id.previousRemarksHeadingTv);
        // The radio buttons are found from the row view, not from electionRadioGroup. findViewById
        // searches the whole subtree, so they are found wherever they sit.
        this.electionRadioGroup = (RadioGroup) view.findViewById(R.id.electionRadioGroup);
        this.yesRadio = (RadioButton) view.findViewById(R.id.yesRadio);
        this.noRadio = (RadioButton) view.findViewById(R.id.noRadio);
    }
}
