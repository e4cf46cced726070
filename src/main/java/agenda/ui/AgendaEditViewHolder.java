/*
 * Holds the views of one row in the editable agenda list. Every child view is looked up once in
 * the constructor, so binding code and AgendaClickListener reach them through final fields. The
 * views are an agenda choice and a sub-agenda choice, free-text "other" inputs each paired with
 * its TextInputLayout, a topic block, a plain text view, and edit and delete icons.
 */
package agenda.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AgendaEditViewHolder extends RecyclerView.ViewHolder {
    public final TextView agendaSpinnerText;
    public final TextInputLayout otherAgendaLayout;
    public final TextInputEditText otherAgendaEdit;
    public final TextInputLayout otherSubAgendaLayout;
    public final TextInputEditText otherSubAgendaEdit;
    public final TextView subAgendaSpinnerText;
    public final TextInputLayout otherTopicLayout;
    public final TextInputEditText otherTopicEdit;
    public final TextInputLayout otherLayout;
    public final TextInputEditText otherEdit;
    public final LinearLayout subAgendaLayout;
    public final LinearLayout topicTextLayout;
    public final TextView simpleText;
    public final ImageView editIcon;
    public final ImageView deleteIcon;

    /**
     * Each cast assumes the inflated row has this id with a compatible widget type. A missing id
     * leaves the field null, and a wrong widget type throws ClassCastException here.
     */
    public AgendaEditViewHolder(View view) {
        super(view);
        // agendaLayout is kept only in this local variable, so no field exposes it.
        LinearLayout agendaLayout = (LinearLayout) view.findViewById(R.id.agendaLayout);
        // The agendaSpinner and subAgendaSpinner ids are cast to TextView, so in the layout each
        // must be a TextView or a subclass.
        this.agendaSpinnerText = (TextView) view.findViewById(R.id.agendaSpinner);
        this.otherAgendaLayout = (TextInputLayout) view.findViewById(R.id.agenda_other_layout);
        this.otherAgendaEdit = (TextInputEditText) view.findViewById(R.id.agenda_other);
        this.otherSubAgendaLayout = (TextInputLayout) view.findViewById(R.id.subagenda_other_layout);
        this.otherSubAgendaEdit = (TextInputEditText) view.findViewById(R.id.subagenda_other);
        this.otherTopicLayout = (TextInputLayout) view.findViewById(R.id.other_topic_layout);
        this.otherTopicEdit = (TextInputEditText) view.findViewById(R.id.other_topic);
        this.subAgendaLayout = (LinearLayout) view.findViewById(R.id.subAgendaLayout);
        this.subAgendaSpinnerText = (TextView) view.findViewById(R.id.subAgendaSpinner);
        this.otherLayout = (TextInputLayout) view.findViewById(R.id.other_layout);
        this.otherEdit = (TextInputEditText) view.findViewById(R.id.other);
        this.topicTextLayout = (LinearLayout) view.findViewById(R.id.topicTextLayout);
        this.simpleText = (TextView) view.findViewById(R.id.simpleTextView);
        this.editIcon = (ImageView) view.findViewById(R.id.editIV);
        this.deleteIcon = (ImageView) view.findViewById(R.id.delIV);
    }
}
