/*
 * A Predicate that tests one of two element types against the state it holds. caseId 0 tests
 * Options, and every other value tests c1_2 objects. Each instance must be used on collections of
 * the type its caseId expects.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;

import java.util.function.Predicate;

import w1.c1_2;

public final class OptionPredicate implements Predicate {
    public final int caseId;
    public final c1_2 viewState;

    public OptionPredicate(c1_2 state, int i) {
        this.caseId = i;
        this.viewState = state;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.caseId;
        c1_2 state = this.viewState;
        // caseId selects which filter this instance applies
        switch (i) {
            case 0:
                return DynamicFormForInfraKt.matchesOption(state, (Options) obj);
            // Negative values and any value above 0 land here, so the argument must be a c1_2.
            default:
                return DynamicFormForInfraKt.matchesState(state, (c1_2) obj);
        }
    }
}
