package com.ap.schoolattendance.adapters;

import app.hubs.RequestService;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.IntPredicate;

/**
 * IntPredicate over indexes into the adapter's recyclerData. requestService.systemCallbacks must
 * hold the CalriNexNestedRecyclerViewAdapter, or the cast throws.
 */
public final /* synthetic */ class CalriNexNestedRecyclerViewAdapter$10$$ExternalSyntheticLambda0 implements IntPredicate {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RequestService f$0;

    public /* synthetic */ CalriNexNestedRecyclerViewAdapter$10$$ExternalSyntheticLambda0(RequestService requestService, int i) {
        this.$r8$classId = i;
        this.f$0 = requestService;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        int i2 = this.$r8$classId;
        RequestService requestService = this.f$0;
        switch (i2) {
            case 0:
                // Variant 0 finds the "Q7" row and the default finds the "Q8" row, ignoring case.
                // i must be a valid index.
                return ((AuditSubQuestionsList) ((CalriNexNestedRecyclerViewAdapter) requestService.systemCallbacks).recyclerData.get(i)).subComponentID.equalsIgnoreCase("Q7");
            default:
                return ((AuditSubQuestionsList) ((CalriNexNestedRecyclerViewAdapter) requestService.systemCallbacks).recyclerData.get(i)).subComponentID.equalsIgnoreCase("Q8");
        }
    }
}
