package org.sqlite.jdbc3;

import androidx.fragment.app.Fragment;

import com.ap.schoolattendance.adapters.TISEmployeeListAdapter$OnEmployeeClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListFragment;

import app.adapters2.ItemSelectListener;

/**
 * The app's own listener that the build merged under this name (not the SQLite driver's). kind picks
 * the job: 4 reports a priority row picked on the focus-month fragment to its host screen, 8 reports
 * a tapped TIS employee row to the employee list fragment.
 */
public final class JDBC3Statement$$ExternalSyntheticLambda2 implements ItemSelectListener, TISEmployeeListAdapter$OnEmployeeClickListener {
    public final Object target;
    public final int kind;

    public JDBC3Statement$$ExternalSyntheticLambda2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 4: the performance-analysis screen opens its resources tab for the picked id; a fragment
     * hosted elsewhere ignores the pick.
     */
    @Override
    public final void onItemSelected(String id) {
        Fragment fragment = (Fragment) this.target;
        if (fragment.getActivity() instanceof PerformanceAnalysisActivity) {
            ((PerformanceAnalysisActivity) fragment.getActivity()).onItemSelected(id);
        }
    }

    /**
     * Kind 8: the employee list opens the tapped employee.
     */
    @Override
    public final void onEmployeeClick(int adapterPosition) {
        ((TISEmployeeListFragment) this.target).onEmployeeClick(adapterPosition);
    }
}
