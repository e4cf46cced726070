/*
 * Maps the five infra layout resource IDs to the internal numbers 1 to 5 in a static lookup. It
 * names the base adapters mapper as its one dependency, so that mapper's bindings are searched
 * too.
 */
package com.ap.schoolattendance;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it lacks, which keeps
     * an unmapped layout apart from every mapped one.
     */
    private static final int LAYOUT_ACTIVITYINFRADYNAMIC = 1;
    private static final int LAYOUT_ACTIVITYINFRATAGGING = 2;
    private static final int LAYOUT_ACTIVITYINFRATRANSFER = 3;
    private static final int LAYOUT_ACTIVITYINFRAWORKINGSTATUS = 4;
    private static final int LAYOUT_ACTIVITYINFRAWORKINGSTATUSACCESSORIESDYNAMICQUESTION = 5;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // A capacity of 5 fits the five entries, so the array never grows while the static block
        // fills it.
        SparseIntArray internalLayoutIdLookup = INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(
                5);
        internalLayoutIdLookup.put(
                com.ap.schoolattendance.R.layout.activity_infra_dynamic,
                LAYOUT_ACTIVITYINFRADYNAMIC);
        internalLayoutIdLookup.put(
                com.ap.schoolattendance.R.layout.activity_infra_tagging,
                LAYOUT_ACTIVITYINFRATAGGING);
        internalLayoutIdLookup.put(
                com.ap.schoolattendance.R.layout.activity_infra_transfer,
                LAYOUT_ACTIVITYINFRATRANSFER);
        internalLayoutIdLookup
                .put(com.ap.schoolattendance.R.layout.activity_infra_working_status,
                        LAYOUT_ACTIVITYINFRAWORKINGSTATUS);
        internalLayoutIdLookup
                .put(com.ap.schoolattendance.R.layout.activity_infra_working_status_accessories_dynamic_question,
                        LAYOUT_ACTIVITYINFRAWORKINGSTATUSACCESSORIESDYNAMICQUESTION);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
