/*
 * Captures ArrayList<SubmitAgenda> in a Gson TypeToken subclass, so getType() supplies the full
 * generic type that fromJson needs for typed lists.
 */
package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CompletedCardAgendaListType extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting meeting;

    public CompletedCardAgendaListType(ConductSMCMeeting conductSMCMeeting) {
        this.meeting = conductSMCMeeting;
    }
}
