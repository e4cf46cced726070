/*
 * Routes callbacks from the observation details screen's district, mandal, cluster and school
 * dropdowns, and from its observation list and status toggles, back into
 * CalriNexObservationDetailsActivity. For dropdowns the action code picks the level: 0 district, 1
 * mandal, 2 cluster, anything else school. Choosing a level clears every lower level's code, list
 * and selection, then reloads master data with the codes down to that level, which keeps the
 * cascade consistent. Click and status callbacks are passed through unchanged whatever the action
 * code.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import app.adapters2.OnObservationClickListener;
import app.adapters2.OnStatusChangeListener;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import app.ui.DropdownItemListener;

public final class CalriNexDetailsSelectionListener implements DropdownItemListener, OnObservationClickListener, OnStatusChangeListener {

    private final CalriNexObservationDetailsActivity activity;
    private final int action;

    public CalriNexDetailsSelectionListener(CalriNexObservationDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onObservationClick(ObservationsData obs) {
        activity.onObservationClick(obs);
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo item) {
        final CalriNexObservationDetailsActivity vm = activity;
        switch (action) {
            case 0: {
                // A null item is ignored at every level, leaving the current codes, lists and
                // selections as they were.
                if (item != null) {
                    vm.districtCode = item.getId();
                    vm.mandalCode = "";
                    vm.mandals.clear();
                    vm.mandalDropdown.resetSelection();
                    vm.clusterCode = "";
                    vm.clusters.clear();
                    vm.clusterDropdown.resetSelection();
                    vm.schoolCode = "";
                    vm.schools.clear();
                    vm.schoolDropdown.resetSelection();
                    // The new district code goes with empty mandal and cluster codes, e.g. picking
                    // district "5" calls loadMasterData("5", "", "").
                    vm.loadMasterData(vm.districtCode, "", "");
                }
            }
            break;

            case 1: {
                if (item != null) {
                    vm.mandalCode = item.getId();
                    vm.clusterCode = "";
                    vm.clusters.clear();
                    vm.clusterDropdown.resetSelection();
                    vm.schoolCode = "";
                    vm.schools.clear();
                    vm.schoolDropdown.resetSelection();
                    // The district code is kept from the earlier pick, so a mandal is always
                    // loaded under the district already chosen.
                    vm.loadMasterData(vm.districtCode, vm.mandalCode, "");
                }
            }
            break;

            case 2: {
                if (item != null) {
                    vm.clusterCode = item.getId();
                    vm.schoolCode = "";
                    vm.schools.clear();
                    vm.schoolDropdown.resetSelection();
                    vm.loadMasterData(vm.districtCode, vm.mandalCode, vm.clusterCode);
                }
            }
            break;

            // The school level has nothing below it to clear and reloads no master data; it only
            // loads observations for the chosen school.
            default: {
                if (item != null) {
                    vm.schoolCode = item.getId();
                    vm.loadObservations();
                }
            }
            break;
        }
    }

    @Override
    public void onStatusChanged(String id, boolean isChecked) {
        activity.onStatusChanged(id, isChecked);
    }
}
