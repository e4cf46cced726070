package app.adapters2;

/** Told which draft observation of a list was chosen. */
public interface ObservationSelectListener {
    void onObservationSelected(String observationId);
}
