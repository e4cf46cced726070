/*
 * Matches sub-question rows whose subComponentID equals the id at a chosen index of an id array.
 * This lets one split array feed several filters, one per index. Every kind compares the same way.
 */
package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

public final class SubComponentFilter implements Predicate {
    public final int kind;
    public final String[] ids;
    public final int index;

    public SubComponentFilter(String[] ids, int index, int kind) {
        this.kind = kind;
        this.ids = ids;
        this.index = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An element that is not an AuditSubQuestionsList throws ClassCastException.
        AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
        switch (this.kind) {
            case 0:
                // index must be below ids.length, or this throws ArrayIndexOutOfBoundsException. The
                // match is case-sensitive.
                return auditSubQuestionsList.subComponentID.equals(this.ids[this.index]);
            default:
                return auditSubQuestionsList.subComponentID.equals(this.ids[this.index]);
        }
    }
}
