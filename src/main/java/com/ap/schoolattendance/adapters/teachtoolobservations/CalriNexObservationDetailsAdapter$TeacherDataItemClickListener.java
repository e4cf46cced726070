/*
 * Callback the observation details view holder calls with the tapped row's ObservationsData.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;

public interface CalriNexObservationDetailsAdapter$TeacherDataItemClickListener {
        void onTeacherItemDataClick(ObservationsData student);
    }
