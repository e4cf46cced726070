/*
 * Keeps the officer screen's four location dropdowns in a cascade: district, mandal, cluster and
 * school. Picking an item at one level stores its id and name on the activity and clears the code,
 * list and dropdown selection of every level below it. It then asks fetchMasterData for options
 * using the codes chosen so far. A null item changes nothing.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

import app.ui.DropdownItemListener;

public final class OfficerDropdownListener implements DropdownItemListener {

    // mode: 0 -> district, 1 -> mandal, 2 -> cluster, otherwise -> school
    public final int mode;
    public final CalriNexOfficerActivity activity;

    public OfficerDropdownListener(CalriNexOfficerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(SearchableDropdownItemPojo item) {
        switch (mode) {
            case 0: {
                if (item != null) {
                    // The lower levels are reset before the fetch so that stale mandal, cluster
                    // and school choices cannot be combined with the new district.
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
                    // Only the district code is passed; the mandal and cluster arguments are empty
                    // strings, matching the codes just reset above.
                    activity.fetchMasterData(activity.districtCode, "", "");
                }
                break;
            }
            case 1: {
                if (item != null) {
                    activity.mandalCode = item.getId();
                    activity.mandalName = item.getName();
                    activity.clusterCode = "";
                    activity.clusters.clear();
                    activity.clusterDropdown.resetSelection();
                    activity.schoolCode = "";
                    activity.schools.clear();
                    activity.schoolDropdown.resetSelection();
                    activity.fetchMasterData(activity.districtCode, activity.mandalCode, "");
                }
                break;
            }
            case 2: {
                if (item != null) {
                    activity.clusterCode = item.getId();
                    activity.clusterName = item.getName();
                    activity.schoolCode = "";
                    activity.schools.clear();
                    activity.schoolDropdown.resetSelection();
                    // After a cluster pick the call carries all three codes. A school pick,
                    // handled below, clears nothing and starts no fetch.
                    activity.fetchMasterData(activity.districtCode, activity.mandalCode, activity.clusterCode);
                }
                break;
            }
            default: {
                if (item != null) {
                    activity.schoolCode = item.getId();
                    activity.schoolName = item.getName();
                }
                break;
            }
        }
    }
}
