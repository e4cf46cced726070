/*
 * TeacherViewHolder calls this with the tapped row's ObservationsData.
 */
package app.adapters2;

import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;

public interface OnObservationClickListener {
    void onObservationClick(ObservationsData teacher);
}
