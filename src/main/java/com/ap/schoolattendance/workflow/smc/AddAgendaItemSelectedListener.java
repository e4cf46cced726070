/*
 * Drives the cascading agenda, sub-agenda and topic spinners of the agenda sheet from the rows in
 * activity.agendaItemsCache. Action 0 reacts to the agenda spinner: it stores the chosen agenda's
 * id in startTime and rebuilds subAgendaNames from rows with that id. Any other action reacts to
 * the sub-agenda spinner and filters rows by startTime plus the chosen sub-agenda name to rebuild
 * topicNames. Both paths toggle the free-text layouts, clear stale values on the activity, and use
 * subAgenda, the agenda being edited, to preselect its saved choices, while position 0, the Select
 * placeholder, hides the dependent layouts.
 */
package com.ap.schoolattendance.workflow.smc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;

public final class AddAgendaItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int action;
    public final AddAgendaActivity activity;
    /**
     * The agenda being edited, or a blank one for a new entry; its saved sub-agenda and subject
     * names drive preselection, and its other value is cleared when a regular sub-agenda is
     * picked.
     */
    public final SubmitAgenda subAgenda;

    public AddAgendaItemSelectedListener(AddAgendaActivity activity, SubmitAgenda subAgenda, int action) {
        this.action = action;
        this.activity = activity;
        this.subAgenda = subAgenda;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {

            default:
                // Cleared first so that a pick with no matching row keeps no sub-agenda id from an
                // earlier pick.
                this.activity.previousTime = "";
                if (position > 0) {
                    this.activity.topicSpinner.setSelection(0);
                    this.activity.topicNames.clear();
                    this.activity.topicNames.add("Select");
                    // The first row matching both the current agenda id and the chosen sub-agenda
                    // name supplies previousTime, its sub-agenda id, and sheetTitle, its
                    // sub-agenda name; later matches are ignored.
                    for (int i = 0; i < activity.agendaItemsCache.size(); i++) {
                        if (activity.startTime.equalsIgnoreCase(activity.agendaItemsCache.get(i).getAgendaId()) && activity.agendaItemsCache.get(i).getSubAgenda().equalsIgnoreCase(activity.subAgendaNames.get(position))) {
                            this.activity.previousTime = this.activity.agendaItemsCache.get(i).getSubAgendaId();
                            this.activity.sheetTitle = this.activity.agendaItemsCache.get(i).getSubAgenda();
                            break;
                        }
                    }

                    // Every matching row adds its topic, duplicates included, so rows (A1, X, t1),
                    // (A1, X, t2), (A1, Y, t3) with startTime A1 and X chosen give topicNames
                    // Select, t1, t2.
                    for (int i = 0; i < activity.agendaItemsCache.size(); i++) {
                        if (activity.startTime.equalsIgnoreCase(activity.agendaItemsCache.get(i).getAgendaId()) && activity.agendaItemsCache.get(i).getSubAgenda().equalsIgnoreCase(activity.subAgendaNames.get(position))) {
                            this.activity.topicNames.add(this.activity.agendaItemsCache.get(i).getTopicOne());
                        }
                    }


                    // The catch-all option shows only the free-text field and drops any topic,
                    // dateId and subtitle picked before.
                    if (activity.subAgendaNames.get(position).equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?")) {
                        this.activity.otherLayout.setVisibility(View.VISIBLE);
                        this.activity.otherTopicLayout.setVisibility(View.GONE);
                        this.activity.topicTextLayout.setVisibility(View.GONE);
                        this.activity.topicSpinner.setSelection(0);
                        this.activity.dateId = "";
                        this.activity.sheetSubtitle = "";
                    } else {
                        // Matches the placeholder text case-insensitively, hides every dependent
                        // field and clears the typed text.
                        if (activity.subAgendaNames.get(position).equalsIgnoreCase("Select")) {
                            this.activity.topicTextLayout.setVisibility(View.GONE);
                            this.activity.otherLayout.setVisibility(View.GONE);
                            this.activity.otherTopicLayout.setVisibility(View.GONE);
                            this.activity.otherInput.setText("");
                        } else {
                            this.activity.topicTextLayout.setVisibility(View.VISIBLE);
                            // A new adapter is set on each pick because topicNames was rebuilt
                            // above.
                            ArrayAdapter<String> topicAdapter = new ArrayAdapter(this.activity, R.layout.support_simple_spinner_dropdown_item, this.activity.topicNames);
                            activity.topicSpinner.setAdapter(topicAdapter);
                            activity.topicSpinner.setSelection(0);
                            activity.otherTopicLayout.setVisibility(View.GONE);
                            // Preselect the saved topic when editing an existing agenda
                            if (activity.sheetTitle.equalsIgnoreCase(this.subAgenda.getSubAgendaName()) && this.subAgenda.getSubjectName() != null && !this.subAgenda.getSubjectName().isEmpty()) {
                                for (int i = 0; i < activity.topicNames.size(); i++) {
                                    if (this.subAgenda.getSubjectName().equalsIgnoreCase(activity.topicNames.get(i))) {
                                        activity.topicSpinner.setSelection(i);

                                        break;
                                    }
                                }
                            }
                            // A regular sub-agenda never keeps free text, so both the field and
                            // the edited agenda's other value are blanked.
                            activity.otherLayout.setVisibility(View.GONE);
                            activity.otherInput.setText("");
                            this.subAgenda.setOther("");

                        }

                    }

                } else {
                    // The placeholder at position 0 hides the topic and free-text fields but
                    // leaves topicNames and sheetTitle as they were.
                    this.activity.otherLayout.setVisibility(View.GONE);
                    this.activity.topicTextLayout.setVisibility(View.GONE);
                }
                break;

            case 0:
                if (position > 0) {
                    // subAgendaNames is emptied before the match search so that both branches
                    // below start from a fresh list.
                    activity.subAgendaNames.clear();

                    this.activity.startTime = "";
                    // Only the first row whose agenda name matches, ignoring case, sets startTime
                    // to its agenda id and endTime to its agenda name; with no match, startTime
                    // stays empty and no sub-agendas get listed.
                    for (int i = 0; i < activity.agendaItemsCache.size(); i++) {
                        if (this.activity.agendaItemsCache.get(i).getAgenda().equalsIgnoreCase(activity.agendaNames.get(position))) {
                            this.activity.startTime = this.activity.agendaItemsCache.get(i).getAgendaId();
                            this.activity.endTime = this.activity.agendaItemsCache.get(i).getAgenda();
                            break;
                        }
                    }

                    // Choosing the catch-all agenda swaps the sub-agenda spinner for free-text
                    // fields and resets every value derived from a sub-agenda or topic.
                    if (activity.agendaNames.get(position).equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?")) {
                        this.activity.agendaOtherLayout.setVisibility(View.VISIBLE);
                        this.activity.subAgendaOtherLayout.setVisibility(View.VISIBLE);
                        this.activity.otherLayout.setVisibility(View.VISIBLE);
                        this.activity.subAgendaLayout.setVisibility(View.GONE);

                        this.activity.sheetTitle = "";
                        this.activity.previousTime = "";
                        this.activity.topicTextLayout.setVisibility(View.GONE);
                        this.activity.topicSpinner.setSelection(0);
                        this.activity.dateId = "";
                        this.activity.sheetSubtitle = "";
                        this.activity.otherTopicLayout.setVisibility(View.GONE);
                        this.activity.otherTopicInput.setText("");

                    } else {
                        this.activity.subAgendaLayout.setVisibility(View.VISIBLE);
                        this.activity.agendaOtherLayout.setVisibility(View.GONE);
                        this.activity.agendaOtherInput.setText("");
                        this.activity.subAgendaOtherLayout.setVisibility(View.GONE);
                        this.activity.subAgendaOtherInput.setText("");
                        this.activity.otherTopicLayout.setVisibility(View.GONE);
                        this.activity.otherTopicInput.setText("");
                        // The list gets Select first and then each non-empty sub-agenda of this
                        // agenda once, in cache order; rows X, X, empty, Y give Select, X, Y.
                        this.activity.subAgendaNames.add("Select");
                        for (int i = 0; i < activity.agendaItemsCache.size(); i++) {
                            if (this.activity.startTime.equalsIgnoreCase(this.activity.agendaItemsCache.get(i).getAgendaId())
                                    && (!this.activity.agendaItemsCache.get(i).getSubAgenda().isEmpty() && !this.activity.subAgendaNames.contains(this.activity.agendaItemsCache.get(i).getSubAgenda()))) {
                                this.activity.subAgendaNames.add(this.activity.agendaItemsCache.get(i).getSubAgenda());
                            }
                        }
                        ArrayAdapter<String> subjectAdapter = new ArrayAdapter(this.activity, R.layout.support_simple_spinner_dropdown_item, this.activity.subAgendaNames);
                        this.activity.subAgendaSpinner.setAdapter(subjectAdapter);
                        this.activity.subAgendaSpinner.setSelection(0);

                        // A saved sub-agenda id marks an edit, so the spinner jumps to the saved
                        // name and its free text is restored; otherwise every dependent field is
                        // reset.
                        if (this.subAgenda.getSubAgendaId() != null && !this.subAgenda.getSubAgendaId().isEmpty()) {

                            for (int i = 0; i < activity.subAgendaNames.size(); i++) {
                                if (activity.subAgendaNames.get(i).equalsIgnoreCase(this.subAgenda.getSubAgendaName())) {
                                    this.activity.subAgendaSpinner.setSelection(i);
                                    this.activity.otherInput.setText(this.subAgenda.getOther());
                                    break;
                                }
                            }
                        } else {
                            this.activity.subAgendaSpinner.setSelection(0);
                            this.activity.otherLayout.setVisibility(View.GONE);
                            this.activity.topicTextLayout.setVisibility(View.GONE);
                            this.activity.otherTopicLayout.setVisibility(View.GONE);
                            this.activity.otherInput.setText("");
                            this.activity.topicSpinner.setSelection(0);
                        }
                    }
                } else {
                    // Position 0 is the Select placeholder, so everything below the agenda spinner
                    // is hidden.
                    this.activity.subAgendaLayout.setVisibility(View.GONE);
                    this.activity.otherLayout.setVisibility(View.GONE);
                    this.activity.topicTextLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Uses the same action split as onItemSelected: action 0 only hides the sub-agenda block,
     * while any other action resets the topic and free-text fields.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (action) {
            default:
                this.activity.topicTextLayout.setVisibility(View.GONE);
                this.activity.topicSpinner.setSelection(0);
                this.activity.otherLayout.setVisibility(View.GONE);
                this.activity.otherInput.setText("");
                break;

            case 0:
                this.activity.subAgendaLayout.setVisibility(View.GONE);
                break;
        }

    }
}
