/*
 * Handles selections from the officer screen's district, mandal, cluster and school dropdowns,
 * which form a cascade. Picking a level stores its id and name on the activity, clears every level
 * below it (code, list and dropdown selection), and asks the activity to load master data for the
 * new path. Mode 0 is district, 1 is mandal, 2 is cluster, and any other value is school, which
 * only records the choice. A null item is ignored and leaves all state unchanged.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import app.ui.DropdownItemListener;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

public final class OfficerFilterSelectListener implements DropdownItemListener {
    public final OfficerObservationProgressActivity activity;
    public final int mode;

    public OfficerFilterSelectListener(OfficerObservationProgressActivity act, int key) {
        this.mode = key;
        this.activity = act;
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo item) {
        switch (mode) {
            default:
                // School
                if (item != null) {
                    activity.schoolCode = item.getId();
                    activity.schoolName = item.getName();
                }
                break;
            // Clears only the school level, then fetches with all three codes so the school list
            // matches the new cluster.
            case 2:
                // Cluster
                if (item != null) {
                    activity.clusterCode = item.getId();
                    activity.clusterName = item.getName();
                    activity.schoolCode = "";
                    activity.schools.clear();
                    activity.schoolDropdown.resetSelection();
                    activity.fetchMasterData(
                            activity.districtCode,
                            activity.mandalCode,
                            activity.clusterCode
                    );
                }
                break;
            // For example, picking a mandal after a cluster and a school were chosen empties
            // clusterCode and schoolCode and their lists, then fetches with the district, the new
            // mandal and an empty cluster code.
            case 1:
                // Mandal
                if (item != null) {
                    activity.mandalCode = item.getId();
                    activity.mandalName = item.getName();
                    activity.clusterCode = "";
                    activity.clusters.clear();
                    activity.clusterDropdown.resetSelection();
                    activity.schoolCode = "";
                    activity.schools.clear();
                    activity.schoolDropdown.resetSelection();
                    activity.fetchMasterData(
                            activity.districtCode,
                            activity.mandalCode,
                            ""
                    );
                }
                break;
            case 0:
                // District
                if (item != null) {
                    // Resets every lower level so that no mandal, cluster or school from the
                    // previous district stays selected; the fetch passes empty mandal and cluster
                    // codes.
                    activity.districtCode = item.getId();
                    activity.districtName = item.getName();
                    activity.mandalCode = "";
                    activity.mandals.clear();
                    activity.mandalDropdown.resetSelection();
                    activity.clusterCode = "";
                    activity.clusters.clear();
                    activity.clusterDropdown.resetSelection();
                    activity.schoolCode = "";
                    activity.schools.clear();
                    activity.schoolDropdown.resetSelection();
                    activity.fetchMasterData(
                            activity.districtCode,
                            "",
                            ""
                    );
                }
                break;
        }
    }
}
