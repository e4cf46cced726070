/*
 * Reacts to the agenda form's three cascading spinners, picked by type: 0 is the agenda, 1 the
 * sub-agenda and any other value the subject. Each level reads the activity's pendingList rows and
 * writes the matching ids and names into the shared SubmitAgenda. Choosing at one level rebuilds
 * the next level's choices and clears or restores its saved values. The chain runs through state
 * kept on the activity: titleText from type 0 filters types 1 and 2, removedList from type 0 backs
 * the positions type 1 reads, and draftList from type 1 backs the positions the default branch
 * reads.
 */
package com.ap.schoolattendance.workflow.smc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.ScheduleSMCMeetingAgendaItem;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;

import java.util.List;
import java.util.stream.Collectors;

public final class AgendaSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Picks which spinner level this listener serves. 0 and 1 have their own branches, and every
     * other value falls to the subject branch.
     */
    public final int type;

    public final PopulateAgendaActivity activity;

    /**
     * The record being edited. It is changed in place, so every listener built with the same
     * instance sees the other levels' writes.
     */
    public final SubmitAgenda agenda;

    public AgendaSelectionListener(final PopulateAgendaActivity activity, final SubmitAgenda agenda, final int type) {
        this.type = type;
        this.activity = activity;
        this.agenda = agenda;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

        switch (this.type) {

            case 0:
                // Position 0 is the "Select" placeholder, so only a real choice fills the agenda
                // fields. Position 0 clears all of them.
                if (position > 0) {
                    this.activity.topLayout.setVisibility(View.VISIBLE);
                    // The sub-agenda list is rebuilt from nothing on each agenda choice, so
                    // choices from an earlier agenda never carry over.
                    this.activity.removedList.clear();
                    this.activity.titleText = "";
                    for (int i = 0; i < this.activity.pendingList.size(); i++) {
                        // The row is found by agenda name, ignoring case, and the first match
                        // wins. Its id becomes titleText, which later steps filter on. If no row
                        // matches, titleText stays "" and the sub-agenda list keeps only "Select".
                        if (this.activity.pendingList.get(i).getAgenda().equalsIgnoreCase(this.activity.selectedList.get(position))) {
                            this.activity.titleText = this.activity.pendingList.get(i).getAgendaId();
                            this.agenda.setAgendaId(this.activity.pendingList.get(i).getAgendaId());
                            this.agenda.setAgendaName(this.activity.pendingList.get(i).getAgenda());
                            break;
                        }
                    }

                    // Collects each distinct non-empty sub-agenda of the chosen agenda in the
                    // order first seen. For example, rows (A1, "Sub P"), (A1, "Sub P") and (A1,
                    // "Sub Q") give ["Select", "Sub P", "Sub Q"].
                    this.activity.removedList.add("Select");
                    for (int i = 0; i < this.activity.pendingList.size(); i++) {
                        if (this.activity.titleText.equalsIgnoreCase(this.activity.pendingList.get(i).getAgendaId())) {
                            if (!this.activity.pendingList.get(i).getSubAgenda().isEmpty()) {
                                if (!this.activity.removedList.contains(this.activity.pendingList.get(i).getSubAgenda())){
                                    this.activity.removedList.add(this.activity.pendingList.get(i).getSubAgenda());
                                }
                            }
                        }
                    }

                    // Installs the rebuilt list on prioritySpinner. Its positions now line up with
                    // removedList, which the type 1 branch indexes.
                    final ArrayAdapter<String> removedAdapter = new ArrayAdapter<>(this.activity,
                            R.layout.support_simple_spinner_dropdown_item, this.activity.removedList);
                    this.activity.prioritySpinner.setAdapter(removedAdapter);

                    // A saved sub-agenda is found again by its name, ignoring case, although the
                    // test checks the id. When it is found, its index is reselected and the saved
                    // "other" text is put back.
                    if (this.agenda.getSubAgendaId() != null && !this.agenda.getSubAgendaId().isEmpty()) {
                        for (int i = 0; i < this.activity.removedList.size(); i++) {
                            if (this.activity.removedList.get(i).equalsIgnoreCase(this.agenda.getSubAgendaName())) {
                                this.activity.prioritySpinner.setSelection(i);
                                this.activity.agendaInput.setText(this.agenda.getOther());
                                break;
                            }
                        }
                    } else {
                        // With no saved sub-agenda, the lower levels and their fields are reset to
                        // an empty state.
                        this.activity.prioritySpinner.setSelection(0);
                        this.activity.agendaTitleLayout.setVisibility(View.GONE);
                        this.activity.bottomLayout.setVisibility(View.GONE);
                        this.agenda.setOther("");
                        this.agenda.setSubjectName("");
                        this.agenda.setSubjectId("");
                        this.activity.agendaInput.setText("");
                        this.activity.statusSpinner.setSelection(0);
                    }
                } else {
                    this.agenda.setAgendaId("");
                    this.agenda.setAgendaName("");
                    this.activity.topLayout.setVisibility(View.GONE);
                    this.agenda.setSubAgendaName("");
                    this.agenda.setSubAgendaId("");
                    this.activity.agendaTitleLayout.setVisibility(View.GONE);
                    this.agenda.setOther("");
                    this.activity.bottomLayout.setVisibility(View.GONE);
                    this.agenda.setSubjectName("");
                    this.agenda.setSubjectId("");
                    this.agenda.setEstimatedTime("");
                }
                break;

            case 1:
                // Cleared before the position check, so the placeholder choice also leaves
                // subtitleText empty.
                this.activity.subtitleText = "";
                if (position > 0) {
                    this.activity.statusSpinner.setSelection(0);
                    this.agenda.setSubjectId("");
                    this.activity.draftList.clear();
                    this.activity.draftList.add("Select");

                    // The first row whose agenda id equals titleText and whose sub-agenda equals
                    // the chosen entry supplies the sub-agenda id and name.
                    for (int i = 0; i < this.activity.pendingList.size(); i++) {
                        if (this.activity.titleText.equalsIgnoreCase(this.activity.pendingList.get(i).getAgendaId()) &&
                                ((this.activity.pendingList.get(i).getSubAgenda()).equalsIgnoreCase(this.activity.removedList.get(position)))) {
                            this.activity.subtitleText = this.activity.pendingList.get(i).getSubAgendaId();
                            this.agenda.setSubAgendaId(this.activity.subtitleText);
                            this.agenda.setSubAgendaName(this.activity.pendingList.get(i).getSubAgenda());
                            break;
                        }
                    }

                    // Gathers topicOne from every matching row into draftList after its "Select"
                    // entry. Unlike the sub-agenda list, duplicates are kept.
                    for (int i = 0; i < this.activity.pendingList.size(); i++) {
                        if (this.activity.titleText.equalsIgnoreCase(this.activity.pendingList.get(i).getAgendaId()) &&
                                ((this.activity.pendingList.get(i).getSubAgenda()).equalsIgnoreCase(this.activity.removedList.get(position)))) {
                            this.activity.draftList.add(this.activity.pendingList.get(i).getTopicOne());
                        }
                    }

                    // This sub-agenda takes free text instead of a subject. The title input is
                    // shown, the subject fields are cleared, and any saved text is restored.
                    if (this.activity.removedList.get(position).equalsIgnoreCase("OTHER IF ANY")) {
                        this.activity.agendaTitleLayout.setVisibility(View.VISIBLE);
                        this.activity.bottomLayout.setVisibility(View.GONE);
                        this.activity.statusSpinner.setSelection(0);
                        this.agenda.setSubjectId("");
                        this.agenda.setSubjectName("");
                        if (this.agenda.getOther() != null && !this.agenda.getOther().isEmpty()) {
                            this.activity.agendaInput.setText(this.agenda.getOther());
                        }
                    } else if (this.activity.removedList.get(position).equalsIgnoreCase("Select")) {
                        this.activity.bottomLayout.setVisibility(View.GONE);
                        this.activity.agendaTitleLayout.setVisibility(View.GONE);
                        this.agenda.setOther("");
                        this.agenda.setSubjectName("");
                        this.activity.agendaInput.setText("");
                    } else {
                        this.activity.bottomLayout.setVisibility(View.VISIBLE);
                        // The subject spinner gets the freshly built draftList. A saved subject
                        // name, compared ignoring case, is reselected by its index.
                        final ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this.activity,
                                R.layout.support_simple_spinner_dropdown_item, this.activity.draftList);
                        this.activity.statusSpinner.setAdapter(statusAdapter);
                        if (this.agenda.getSubjectName() != null && !this.agenda.getSubjectName().isEmpty()) {
                            for (int i = 0; i < this.activity.draftList.size(); i++) {
                                if (this.agenda.getSubjectName().equalsIgnoreCase(this.activity.draftList.get(i))) {
                                    this.activity.statusSpinner.setSelection(i);
                                    break;
                                }
                            }
                        }

                        this.activity.agendaTitleLayout.setVisibility(View.GONE);
                        this.activity.agendaInput.setText("");
                        this.agenda.setOther("");
                    }
                } else {
                    this.agenda.setSubAgendaName("");
                    this.agenda.setSubAgendaId("");
                    this.activity.agendaTitleLayout.setVisibility(View.GONE);
                    this.agenda.setOther("");
                    this.activity.bottomLayout.setVisibility(View.GONE);
                    this.agenda.setSubjectName("");
                    this.agenda.setSubjectId("");
                }
                break;

            default:
                // draftList position 0 is "Select", so nothing is stored for it.
                if (position > 0) {
                    this.agenda.setSubjectName(this.activity.draftList.get(position));
                    // The first pendingList row accepted by AgendaItemMatcher for this position
                    // supplies the subject id. If none is accepted, the subject id keeps its
                    // earlier value, such as the "" written by type 1.
                    final List<ScheduleSMCMeetingAgendaItem> item = (List) this.activity.pendingList.stream()
                            .filter(new AgendaItemMatcher(this, position, 1)).collect(Collectors.toList());
                    if (!item.isEmpty()) {
                        this.agenda.setSubjectId(item.get(0).getSubjectId());
                        this.agenda.setSubjectName(this.activity.draftList.get(position));
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

        // Only types 0 and 1 react. Any other type does nothing here.
        switch (this.type) {

            case 0 -> this.activity.topLayout.setVisibility(View.GONE);

            case 1 -> {
                this.activity.bottomLayout.setVisibility(View.GONE);
                this.activity.statusSpinner.setSelection(0);
                this.agenda.setSubjectId("");
                this.agenda.setSubjectName("");
                this.activity.agendaTitleLayout.setVisibility(View.GONE);
                this.activity.agendaInput.setText("");
                this.agenda.setOther("");
            }
        }
    }
}
