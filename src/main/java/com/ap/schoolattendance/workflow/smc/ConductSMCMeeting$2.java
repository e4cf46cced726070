package com.ap.schoolattendance.workflow.smc;

import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries the generic type ArrayList<SubmitAgenda> at runtime so Gson can parse agenda lists.
 */
class ConductSMCMeeting$2 extends TypeToken<ArrayList<SubmitAgenda>> {
    final ConductSMCMeeting this$0;

    public ConductSMCMeeting$2(ConductSMCMeeting conductSMCMeeting) {
        this.this$0 = conductSMCMeeting;
    }
}
