/*
 * Gson TypeToken subclass for ArrayList<SubmitAgenda>; ConductSMCMeeting parses the decrypted
 * present-agenda preference JSON with its getType().
 */
package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PresentAgendaListType extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting meeting;

    public PresentAgendaListType(ConductSMCMeeting conductSMCMeeting) {
        this.meeting = conductSMCMeeting;
    }
}
