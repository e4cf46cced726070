/*
 * Tests a ResourceContent for an id equal, ignoring letter case, to the selectedResourceId of the
 * PerformanceAnalysisResourceFragment held in experiments.experiments. That field must hold such a
 * fragment, or the cast throws ClassCastException.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis;

import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import app.hubs.GlideExperiments;

import java.util.function.Predicate;

// Matches a resource whose id equals the fragment's selected resource id.
public final class SelectedResourceIdPredicate implements Predicate {
    public final GlideExperiments experiments;
    /**
     * Stored and switched on in test, but both branches return the same comparison, so any value
     * gives the same result.
     */
    public final int classId;

    public SelectedResourceIdPredicate(GlideExperiments experiments, int i) {
        this.classId = i;
        this.experiments = experiments;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.classId;
        // The tested object must be a ResourceContent; anything else fails the cast.
        ResourceContent resourceContent = (ResourceContent) obj;
        GlideExperiments experiments = this.experiments;
        switch (i) {
            case 0:
                return resourceContent.getId().equalsIgnoreCase(((PerformanceAnalysisResourceFragment) experiments.experiments).selectedResourceId);
            default:
                return resourceContent.getId().equalsIgnoreCase(((PerformanceAnalysisResourceFragment) experiments.experiments).selectedResourceId);
        }
    }
}
