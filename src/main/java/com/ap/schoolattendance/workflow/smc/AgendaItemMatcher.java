/*
 * Tests whether an SMC agenda item matches the agenda id, sub-agenda id and topic currently chosen
 * on one of two agenda screens, with kind deciding which screen's fields are read. Kind 0 reaches
 * an AddAgendaActivity through the target field of an ItemSelectionListener; every other kind
 * reads the PopulateAgendaActivity held by an AgendaSelectionListener. All three fields must
 * match, each compared ignoring case.
 */
package com.ap.schoolattendance.workflow.smc;

import android.widget.AdapterView;

import com.ap.schoolattendance.beans.smc.ScheduleSMCMeetingAgendaItem;

import app.audit.ui.ItemSelectionListener;

import java.util.function.Predicate;

public final class AgendaItemMatcher implements Predicate {
    public final int index;
    /**
     * 0 takes the AddAgendaActivity branch and any other value takes the PopulateAgendaActivity
     * branch; target's class must fit the branch, or the cast throws ClassCastException.
     */
    public final int kind;
    public final AdapterView.OnItemSelectedListener target;

    public AgendaItemMatcher(AdapterView.OnItemSelectedListener listener, int index, int kind) {
        this.kind = kind;
        this.target = listener;
        this.index = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean matches = false;
        int position = this.index;
        AdapterView.OnItemSelectedListener listener = this.target;
        switch (this.kind) {
            case 0:
                ItemSelectionListener itemSelectionListener = (ItemSelectionListener) listener;
                ScheduleSMCMeetingAgendaItem scheduleSMCMeetingAgendaItem = (ScheduleSMCMeetingAgendaItem) obj;
                AddAgendaActivity addAgendaActivity = (AddAgendaActivity) itemSelectionListener.target;
                // The topic at index must exist in topicNames or get throws; an item with agenda
                // id "a1" still matches a startTime of "A1", and the item's three getters must not
                // return null.
                if (scheduleSMCMeetingAgendaItem.getAgendaId().equalsIgnoreCase(addAgendaActivity.startTime) && scheduleSMCMeetingAgendaItem.getSubAgendaId().equalsIgnoreCase(addAgendaActivity.previousTime) && scheduleSMCMeetingAgendaItem.getTopicOne().equalsIgnoreCase((String) addAgendaActivity.topicNames.get(position))) {
                    matches = true;
                }
                return matches;
            default:
                AgendaSelectionListener agendaSelectionListener = (AgendaSelectionListener) listener;
                ScheduleSMCMeetingAgendaItem scheduleSMCMeetingAgendaItem2 = (ScheduleSMCMeetingAgendaItem) obj;
                PopulateAgendaActivity populateAgendaActivity = agendaSelectionListener.activity;
                if (scheduleSMCMeetingAgendaItem2.getAgendaId().equalsIgnoreCase(populateAgendaActivity.titleText) && scheduleSMCMeetingAgendaItem2.getSubAgendaId().equalsIgnoreCase(populateAgendaActivity.subtitleText) && scheduleSMCMeetingAgendaItem2.getTopicOne().equalsIgnoreCase((String) populateAgendaActivity.draftList.get(position))) {
                    matches = true;
                }
                return matches;
        }
    }
}
