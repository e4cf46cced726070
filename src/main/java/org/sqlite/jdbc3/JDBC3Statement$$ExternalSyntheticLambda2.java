package org.sqlite.jdbc3;

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisResourceFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.SelectedResourceIdPredicate;

import app.hubs.GlideExperiments;
import app.ui.DropdownItemListener;

/**
 * The app's shared dropdown and row listener (the name R8 gave it): kind picks what owner is and
 * what a choice does. Kind 5: the resource dropdown of PerformanceAnalysisResourceFragment (owner
 * the GlideExperiments that filled it) keeps the chosen resource's id and its link, which the
 * download button opens. The other callers' kinds (3, the resource types of
 * MainResourceMaterialsActivity; 4, the focus month's mandal rows; 8, the TIS employee list) are
 * handled here once their screens are in the build.
 */
public final class JDBC3Statement$$ExternalSyntheticLambda2 implements DropdownItemListener {
    public final Object owner;
    public final int kind;

    public JDBC3Statement$$ExternalSyntheticLambda2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(SearchableDropdownItemPojo item) {
        switch (kind) {
            case 5: {
                GlideExperiments experiments = (GlideExperiments) owner;
                PerformanceAnalysisResourceFragment fragment = (PerformanceAnalysisResourceFragment) experiments.experiments;
                fragment.selectedResourceId = item.getId();
                // The first resource whose id matches, ignoring case; none leaves the link empty.
                fragment.selectedResourceValue = (String) fragment.resourceContentList.stream()
                        .filter(new SelectedResourceIdPredicate(experiments, 0))
                        .map(resource -> ((ResourceContent) resource).getValue())
                        .findAny().orElse("");
                break;
            }
            default:
                break;
        }
    }
}
