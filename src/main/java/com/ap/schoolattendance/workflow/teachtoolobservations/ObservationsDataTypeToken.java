/*
 * Subclasses Gson's TypeToken to capture ObservationsData as a reflective Type, which
 * CalriNexMainPreviewActivity passes to Gson.fromJson.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.google.gson.reflect.TypeToken;

class ObservationsDataTypeToken extends TypeToken<ObservationsData> {

    final CalriNexMainPreviewActivity activity;

    public ObservationsDataTypeToken(CalriNexMainPreviewActivity activity) {

        this.activity = activity;
    }
}
