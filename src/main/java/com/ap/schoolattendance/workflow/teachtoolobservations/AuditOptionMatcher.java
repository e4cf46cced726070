/*
 * Tests audit option records against a fixed module, component and sub-component id, compared
 * ignoring case, and a comma-separated list of accepted option ids; the fields are final, so one
 * instance can filter a whole stream.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import java.util.Arrays;
import java.util.function.Predicate;

public final class AuditOptionMatcher implements Predicate
{
    public final String moduleId;
    public final String componentId;
    public final String subComponentId;
    // comma separated option ids
    public final String optionIds;
    
    public AuditOptionMatcher(final String moduleId, final String componentId, final String subComponentId, final String optionIds) {
        this.moduleId = moduleId;
        this.componentId = componentId;
        this.subComponentId = subComponentId;
        this.optionIds = optionIds;
    }
    
    @Override
    public final boolean test(final Object o) {
        final AuditOptions auditOptions = (AuditOptions)o;

        int defaultIndex = CalriNexReviewActivity.DEFAULT_INDEX;
        // Option ids must match exactly after splitting on commas: with "3,7" an id of "7" passes,
        // but with "3, 7" the entry is " 7" and it fails.
        return auditOptions.moduleID.equalsIgnoreCase(this.moduleId) && auditOptions.componentID.equalsIgnoreCase(this.componentId) && auditOptions.subComponentID.equalsIgnoreCase(this.subComponentId) && Arrays.asList(this.optionIds.split(",")).contains(auditOptions.optionID);
    }
}
