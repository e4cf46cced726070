package app.adapters2;

/**
 * A screen that opens a completed observation picked from a list (the observation's id and its
 * visit date).
 */
public interface ObservationCallback {
    void openCompletedObservation(String observationId, String observationDate);
}
