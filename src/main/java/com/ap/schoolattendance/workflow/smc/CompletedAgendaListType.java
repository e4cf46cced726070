/*
 * Subclasses Gson's TypeToken so getType() yields ArrayList<SubmitAgenda>; ConductSMCMeeting uses
 * it to parse the stored completed-agenda JSON.
 */
package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CompletedAgendaListType extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting meeting;

    public CompletedAgendaListType(ConductSMCMeeting conductSMCMeeting) {
        this.meeting = conductSMCMeeting;
    }
}
