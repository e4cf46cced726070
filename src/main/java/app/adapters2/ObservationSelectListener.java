/*
 * Callback that receives the ID of an observation the user selected.
 */
package app.adapters2;

public interface ObservationSelectListener {

    void onObservationSelected(String observationID);
}
