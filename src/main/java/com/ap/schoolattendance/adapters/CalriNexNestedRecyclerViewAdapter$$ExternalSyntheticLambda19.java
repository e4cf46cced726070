package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * Matches an AuditOptions by option ID against the first element of the captured list. An empty
 * list throws IndexOutOfBoundsException.
 */
public final /* synthetic */ class CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda19 implements Predicate {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ArrayList f$0;

    public /* synthetic */ CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda19(int classId, ArrayList values) {
        this.$r8$classId = classId;
        this.f$0 = values;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.$r8$classId;
        AuditOptions auditOptions = (AuditOptions) obj;
        switch (i) {
            case 0:
                // Variant 0 is case-sensitive. The default variant ignores case and expects the
                // element to be a String.
                return auditOptions.getOptionID().equals(this.f$0.get(0));
            default:
                return ((String) this.f$0.get(0)).equalsIgnoreCase(auditOptions.optionID);
        }
    }
}
