/*
 * Handles a pick in one of the observation dashboard's searchable dropdowns, and kind says which
 * dropdown it came from. A year or cycle pick stores the item id both in GlobalDeclarations and on
 * the fragment. A district pick also keeps the district name and reloads the academic cycle data.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

public final class ObservationItemSelectListener implements SearchableDropdown.OnItemSelectListener {
    // 0: academic year, 1: academic cycle, otherwise: district
    public final int kind;
    public final ObservationDashboardFragment fragment;

    public ObservationItemSelectListener(ObservationDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo searchableDropdownItemPojo) {
        // A year or cycle pick only records the id and starts no request from here.
        switch (kind) {
            case 0:
                GlobalDeclarations.selectedAcademicYearId = searchableDropdownItemPojo.getId();
                fragment.selectedAcademicYearId = searchableDropdownItemPojo.getId();
                break;
            case 1:
                GlobalDeclarations.selectedAcademicCycleId = searchableDropdownItemPojo.getId();
                fragment.selectedAcademicCycleId = searchableDropdownItemPojo.getId();
                break;
            default:
                // Every kind other than 0 or 1 comes here, including the 3 that the statistics
                // grid passes. The name goes under "DistrictName" before GetAcademicCycleData
                // runs, so the stored name already matches the new district id when the reload
                // starts.
                GlobalDeclarations.districtId = searchableDropdownItemPojo.getId();
                ObservationDashboardFragment fragment = this.fragment;
                String districtName = searchableDropdownItemPojo.getName();
                fragment.districtName = districtName;
                GlobalDeclarations.editor.putString("DistrictName", districtName);
                GlobalDeclarations.editor.apply();
                fragment.GetAcademicCycleData();
                break;
        }
    }
}
