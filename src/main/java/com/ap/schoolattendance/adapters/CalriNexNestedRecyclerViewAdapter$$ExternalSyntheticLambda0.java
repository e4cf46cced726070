package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

/**
 * Predicate over AuditSubQuestionsList that matches subComponentID against the first element of
 * the captured array. $r8$classId picks the variant, and every variant compares case-sensitively.
 */
public final /* synthetic */ class CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda0 implements Predicate {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String[] f$0;

    public /* synthetic */ CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda0(String[] parts, int classId) {
        this.$r8$classId = classId;
        this.f$0 = parts;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.$r8$classId;
        AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
        switch (i) {
            case 0:
                // Only variant 0 trims the captured text, so " Q3" matches "Q3" here but in no
                // other variant.
                return auditSubQuestionsList.subComponentID.equals(this.f$0[0].trim());
            case 1:
                return auditSubQuestionsList.subComponentID.equals(this.f$0[0]);
            case 2:
                return auditSubQuestionsList.subComponentID.equals(this.f$0[0]);
            case 3:
                return auditSubQuestionsList.subComponentID.equals(this.f$0[0]);
            case 4:
                // Variants 4 and default read through getSubComponentID() instead of the field.
                return auditSubQuestionsList.getSubComponentID().equals(this.f$0[0]);
            case 5:
                return auditSubQuestionsList.subComponentID.equals(this.f$0[0]);
            default:
                return auditSubQuestionsList.getSubComponentID().equals(this.f$0[0]);
        }
    }
}
