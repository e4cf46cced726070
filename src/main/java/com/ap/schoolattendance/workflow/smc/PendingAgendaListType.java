/*
 * Gson TypeToken subclass for ArrayList<SubmitAgenda>; ConductSMCMeeting parses the decrypted
 * pending-agenda preference JSON with its getType().
 */
package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PendingAgendaListType extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting meeting;

    public PendingAgendaListType(ConductSMCMeeting conductSMCMeeting) {
        this.meeting = conductSMCMeeting;
    }
}
