package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

/**
 * Matches subComponentID against the array element at the captured index. Both variants compare
 * the same way.
 */
public final /* synthetic */ class CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda15 implements Predicate {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String[] f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda15(String[] parts, int index, int classId) {
        this.$r8$classId = classId;
        this.f$0 = parts;
        this.f$1 = index;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.$r8$classId;
        AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
        switch (i) {
            case 0:
                // f$1 must be below f$0.length, or this throws ArrayIndexOutOfBoundsException. The
                // match is case-sensitive.
                return auditSubQuestionsList.subComponentID.equals(this.f$0[this.f$1]);
            default:
                return auditSubQuestionsList.subComponentID.equals(this.f$0[this.f$1]);
        }
    }
}
