/*
 * Tests whether the question row at an index has subComponentID Q7 (kind 0) or Q8 (any other
 * kind), ignoring case. It suits IntStream filters that pick out those rows' indexes.
 */
package com.ap.schoolattendance.adapters;

import app.hubs.RequestService;

import java.util.function.IntPredicate;

/**
 * IntPredicate over indexes into the adapter's recyclerData. requestService.systemCallbacks must
 * hold the CalriNexNestedRecyclerViewAdapter, or the cast throws.
 */
public final class AuditQuestionPredicate implements IntPredicate {
    public final int kind;
    public final RequestService requestService;

    public AuditQuestionPredicate(RequestService requestService, int kind) {
        this.kind = kind;
        this.requestService = requestService;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        switch (this.kind) {
            case 0:
                // The adapter is fetched from systemCallbacks on every test, so results follow the
                // current recyclerData. An index outside that list throws.
                return ((CalriNexNestedRecyclerViewAdapter) this.requestService.systemCallbacks).recyclerData.get(i).subComponentID.equalsIgnoreCase("Q7");
            default:
                return ((CalriNexNestedRecyclerViewAdapter) this.requestService.systemCallbacks).recyclerData.get(i).subComponentID.equalsIgnoreCase("Q8");
        }
    }
}
