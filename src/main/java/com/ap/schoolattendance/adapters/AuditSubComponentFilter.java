/*
 * Selects the sub-question rows whose id equals a given id, for use in stream filters over a
 * question list. The id array lets a single value be handed to the filter.
 */
package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

/**
 * Predicate over AuditSubQuestionsList that matches subComponentID against the first element of
 * the captured array. kind picks the variant, and every variant compares case-sensitively.
 */
public final class AuditSubComponentFilter implements Predicate {
    public final int kind;
    public final String[] ids;

    public AuditSubComponentFilter(String[] ids, int kind) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An element that is not an AuditSubQuestionsList throws ClassCastException. An empty ids
        // array throws ArrayIndexOutOfBoundsException, and a row with a null subComponentID throws
        // NullPointerException.
        AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
        switch (this.kind) {
            case 0:
                // Only kind 0 trims the wanted id, so " Q3 " still matches a row "Q3"; the other
                // kinds need an exact match. The row's own id is never trimmed.
                return auditSubQuestionsList.subComponentID.equals(this.ids[0].trim());
            case 1:
                return auditSubQuestionsList.subComponentID.equals(this.ids[0]);
            case 2:
                return auditSubQuestionsList.subComponentID.equals(this.ids[0]);
            case 3:
                return auditSubQuestionsList.subComponentID.equals(this.ids[0]);
            case 4:
                return auditSubQuestionsList.getSubComponentID().equals(this.ids[0]);
            case 5:
                return auditSubQuestionsList.subComponentID.equals(this.ids[0]);
            default:
                return auditSubQuestionsList.getSubComponentID().equals(this.ids[0]);
        }
    }
}
