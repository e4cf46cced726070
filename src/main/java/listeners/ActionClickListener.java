package listeners;

import android.view.View;

import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment;

/**
 * Click on a screen's action icon (one of the names R8 gave the app's shared click handler): kind
 * picks what it does on owner. Kind 14: the observation dashboard's search loads the dashboard for
 * the academic year and cycle picked in its dropdowns.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14: {
                ObservationDashboardFragment fragment = (ObservationDashboardFragment) owner;
                fragment.requestDashboardData(fragment.selectedAcademicYearId, fragment.selectedAcademicCycleId);
                break;
            }
            default:
                break;
        }
    }
}
