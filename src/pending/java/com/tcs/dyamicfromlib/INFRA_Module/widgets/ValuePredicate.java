/*
 * A Predicate holding one target object, where caseId chooses both the test and the type the
 * target is cast to. The dropdown, checkbox and select-all widgets filter Options against a c_2
 * target. Every other case compares c1_2 against c1_2.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;

import java.util.function.Predicate;

import w1.c1_2;

import zb.c_2;

public final class ValuePredicate implements Predicate {
    public final int caseId;
    public final Object target;

    /**
     * The target must be a c_2 for caseId 0–2 and a c1_2 otherwise. A mismatch fails with
     * ClassCastException only when test runs.
     */
    public ValuePredicate(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        // caseId selects which filter this instance applies
        switch (i) {
            case 0:
                return DropDownDialogWidgetKt$getDropdownWidget$6.testOption((c_2) obj2, (Options) obj);
            case 1:
                return CheckboxWidgetKt.testOption((c_2) obj2, (Options) obj);
            case 2:
                return CheckboxWithSelectAllWidgetKt.matchesOption((c_2) obj2, (Options) obj);
            // Every caseId other than 0–2 falls here, so both the target and the element must be
            // c1_2.
            default:
                return AddDynamicViewGroupWidgetKt$GetAddDynamicGroupWidget$1$1$2$1$1$2.matchesState((c1_2) obj2, (c1_2) obj);
        }
    }
}
