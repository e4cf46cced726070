/*
 * Callback that receives an observation row's data, a partner id and a checked flag when that row
 * is allocated.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;

public interface CalriNexObservationDetailsAdapter$TeacherDataItemAllocateClickListener {
        void onTeacherItemAllocateDataClick(ObservationsData individualTeacherAllocate, String partnerId, boolean isChecked);
    }
