/*
 * Routes dropdown events from the observation dashboard back to its fragment. Search text goes to
 * the fragment's filter, and a tile id goes to its tile handler. A chosen item is stored according
 * to the type number. Types 0 and 1 write the id both to GlobalDeclarations and to a fragment
 * field, so the two copies stay equal. Any other type is treated as the district picker.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.adapters2.OnDropdownItemSelectedListener;
import app.adapters2.OnDropdownSelectionListener;
import app.ui.DropdownItemListener;

public final class ObservationDropdownListener implements DropdownItemListener, OnDropdownItemSelectedListener, OnDropdownSelectionListener {
    /**
     * 0 means academic year, 1 means academic cycle, and any other value means district.
     */
    public final int type;
    public final ObservationDashboardFragment fragment;

    public ObservationDropdownListener(ObservationDashboardFragment observationDashboardFragment, int i) {
        this.type = i;
        this.fragment = observationDashboardFragment;
    }

    @Override
    public final void onSearchText(String str) {
        this.fragment.filterSearch(str);
    }

    /**
     * Clearing does nothing here, so the fragment is not told and keeps its last filter.
     */
    @Override
    public final void onSearchCleared() {
    }

    /**
     * A statistics tile of the dashboard (kind 4) opens the screen for that tile.
     */
    @Override
    public final void onTileSelected(String tileId) {
        this.fragment.onTileSelected(tileId);
    }

    @Override
    public final void onItemSelected(SearchableDropdownItemPojo searchableDropdownItemPojo) {
        switch (this.type) {
            case 0:
                // Only the item's id is kept. Choosing a year or a cycle triggers no reload from
                // this listener.
                GlobalDeclarations.selectedAcademicYearId = searchableDropdownItemPojo.getId();
                this.fragment.selectedAcademicYearId = searchableDropdownItemPojo.getId();
                return;
            case 1:
                GlobalDeclarations.selectedAcademicCycleId = searchableDropdownItemPojo.getId();
                this.fragment.selectedAcademicCycleId = searchableDropdownItemPojo.getId();
                return;
            default:
                // The district is stored only globally. The cycles are requested after the write so
                // the request carries the new id.
                GlobalDeclarations.districtId = searchableDropdownItemPojo.getId();
                this.fragment.requestAcademicCycleData();
                return;
        }
    }
}
