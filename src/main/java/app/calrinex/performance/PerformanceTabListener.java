/*
 * Swaps the activity's fragment container to match the selected tab: position 0 shows the overall
 * score card, 1 the monthly score card and 2 the resources. Each selection of these tabs builds a
 * new fragment and passes it the activity's extras, from which the fragments read SchoolCategory
 * and TeacherId.
 */
package app.calrinex.performance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.google.android.material.tabs.TabLayout;

public final class PerformanceTabListener implements TabLayout.OnTabSelectedListener {
    public final PerformanceAnalysisActivity activity;

    public PerformanceTabListener(PerformanceAnalysisActivity activity){
        this.activity=activity;
    }
    public void onTabSelected(TabLayout.Tab tab){
        Fragment fragment;
        switch (tab.getPosition()) {
            case 0: fragment = new ScoreConstants(); break;
            case 1: fragment = new MonthlyScoreCardFragment(); break;
            case 2: fragment =new ResourceFragment(); break;
            default: fragment = null;
        }
        fragment.setArguments(activity.extras);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes the previous fragment, so switching tabs builds the screen afresh and
        // reloads its data.
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }
    public void onTabReselected(TabLayout.Tab tab){ }
    public void onTabUnselected(TabLayout.Tab tab){ }
}
