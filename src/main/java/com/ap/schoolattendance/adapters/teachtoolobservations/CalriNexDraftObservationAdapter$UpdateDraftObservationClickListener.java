/*
 * Declares a marker type with no members, used only as a cast target.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

public interface CalriNexDraftObservationAdapter$UpdateDraftObservationClickListener {
}
