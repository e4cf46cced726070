package app.callbacks2;

import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;

/** The career and mental health dashboard's back (0) and home (1) buttons. */
public final class DashboardClickListener extends ActivityClickListener {
    public DashboardClickListener(CareerAndMentalHealthDashboard activity, int actionId) {
        super(activity, actionId);
    }
}
