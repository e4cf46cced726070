package org.sqlite.jdbc3;

import androidx.fragment.app.Fragment;

import com.ap.schoolattendance.adapters.TISEmployeeListAdapter$OnEmployeeClickListener;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListFragment;

import app.adapters2.ItemSelectListener;
import app.ui.DropdownItemListener;

/**
 * The app's shared dropdown and row listener (the name R8 gave it; not the SQLite driver's): kind
 * picks what owner is and what a choice does. Kind 4: a focus-month priority row's pick goes to the
 * performance-analysis screen hosting the fragment (its resources tab). Kind 8: a tapped TIS
 * employee row goes to the employee list fragment. Kinds 3 and 5 served the
 * pending performance-analysis screens (MainResourceMaterialsActivity, PerformanceAnalysisResourceFragment).
 */
public final class JDBC3Statement$$ExternalSyntheticLambda2 implements DropdownItemListener, ItemSelectListener, TISEmployeeListAdapter$OnEmployeeClickListener {
    public final Object owner;
    public final int kind;

    public JDBC3Statement$$ExternalSyntheticLambda2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo item) {
        // No kind in this build picks from a searchable dropdown.
    }

    /**
     * Kind 4: a fragment hosted elsewhere ignores the pick.
     */
    @Override
    public void onItemSelected(String id) {
        Fragment fragment = (Fragment) owner;
        if (fragment.getActivity() instanceof PerformanceAnalysisActivity) {
            ((PerformanceAnalysisActivity) fragment.getActivity()).onItemSelected(id);
        }
    }

    /**
     * Kind 8: the employee list opens the tapped employee.
     */
    @Override
    public void onEmployeeClick(int adapterPosition) {
        ((TISEmployeeListFragment) owner).onEmployeeClick(adapterPosition);
    }
}
