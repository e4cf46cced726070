/*
 * Click handler for the two chips that switch the observation dashboard between views. Type 0 is
 * the review chip and any other type is the co-observation chip. A click acts only when the
 * clicked chip ends up checked. It then unchecks the other chip, swaps which labels and lists are
 * visible, and rebuilds the summary adapter from a different fragment list.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.view.View;

public final class ObservationToggleClickListener implements View.OnClickListener {
    public final int type;
    public final ObservationDashboardFragment fragment;

    public ObservationToggleClickListener(ObservationDashboardFragment observationDashboardFragment, int i) {
        this.type = i;
        this.fragment = observationDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A chip toggles itself before its click listener runs, so this reads the new
                // state. A click that unchecks the chip changes nothing else.
                if (this.fragment.reviewChip.isChecked()) {
                    this.fragment.reviewChip.setChecked(true);
                    this.fragment.coObservationChip.setChecked(false);
                    this.fragment.tasksRecyclerView.setVisibility(View.GONE);
                    this.fragment.taskLabel.setVisibility(View.GONE);
                    this.fragment.statisticsHeaderLabel.setVisibility(View.GONE);
                    this.fragment.statisticsRecyclerView.setVisibility(View.GONE);
                    this.fragment.observationInfoLabel.setVisibility(View.VISIBLE);
                    this.fragment.observationInfoRecyclerView.setVisibility(View.VISIBLE);
                    // The review view fills the summary from cycleList and hides both the task and
                    // the statistics sections.
                    ObservationDashboardFragment.setupSummaryAdapter(this.fragment, this.fragment.cycleList);
                    return;
                }
                return;
            default:
                // The co-observation view leaves the task list and its label as they are, while it
                // shows statistics.
                if (this.fragment.coObservationChip.isChecked()) {
                    this.fragment.coObservationChip.setChecked(true);
                    this.fragment.reviewChip.setChecked(false);
                    this.fragment.statisticsHeaderLabel.setVisibility(View.VISIBLE);
                    this.fragment.statisticsRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.observationInfoLabel.setVisibility(View.GONE);
                    this.fragment.observationInfoRecyclerView.setVisibility(View.GONE);
                    // The summary here is built from observationList instead of cycleList.
                    ObservationDashboardFragment.setupSummaryAdapter(this.fragment, this.fragment.observationList);
                    return;
                }
                return;
        }
    }
}
