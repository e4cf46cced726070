package app.adapters2;

/** Opens a completed observation of a teacher's list. */
public interface ObservationCallback {
    void openCompletedObservation(String observationId, String observationDate);
}
