package com.ap.schoolattendance.adapters.teachtoolobservations;

/**
 * This interface has no methods; it is checked through a cast in
 * CalriNexDraftObservationClickListener.
 */
public interface CalriNexDraftObservationAdapter$DeleteDraftObservationClickListener {
}
