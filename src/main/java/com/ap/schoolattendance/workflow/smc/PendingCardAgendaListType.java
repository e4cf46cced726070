/*
 * Gson TypeToken subclass whose getType() returns ArrayList<SubmitAgenda>, so fromJson builds
 * typed SubmitAgenda elements rather than untyped maps.
 */
package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PendingCardAgendaListType extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting meeting;

    public PendingCardAgendaListType(ConductSMCMeeting conductSMCMeeting) {
        this.meeting = conductSMCMeeting;
    }
}
