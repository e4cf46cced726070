/*
 * Back-navigation listener for the SchoolsVisitDashboardActivity held as the target of a
 * ResponseCallback; both branches call onBackPressed, so the action code does not change the
 * result.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import app.response.ResponseCallback;

public final class SchoolsVisitClickListener implements View.OnClickListener {
    public final int action;
    public final ResponseCallback holder;

    public SchoolsVisitClickListener(ResponseCallback holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // holder.target must be a SchoolsVisitDashboardActivity, or the casts below throw
        // ClassCastException.
        ResponseCallback holder = this.holder;
        switch (action) {
            case 0:
                ((SchoolsVisitDashboardActivity) holder.target).onBackPressed();
                return;
            default:
                ((SchoolsVisitDashboardActivity) holder.target).onBackPressed();
                return;
        }
    }
}
