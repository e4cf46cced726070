/*
 * Declares the callback a completed-observation row reports its id and name to.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

public interface CalriNexCompletedObservationsAdapter$CompletedObservationClickListener {
    void onCompletedObservationClick(String observationId, String observationName);
}
