/*
 * Keeps only audit options whose option ID equals the first element of values. Kind 0 compares
 * case-sensitively through the getter; any other kind ignores case and reads the optionID field.
 */
package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class AuditOptionIdFilter implements Predicate {
    public final int kind;
    public final ArrayList values;

    public AuditOptionIdFilter(int kind, ArrayList values) {
        this.kind = kind;
        this.values = values;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        AuditOptions auditOptions = (AuditOptions) obj;
        switch (this.kind) {
            case 0:
                return auditOptions.getOptionID().equals(this.values.get(0));
            default:
                // An empty values list makes get(0) throw IndexOutOfBoundsException.
                return ((String) this.values.get(0)).equalsIgnoreCase(auditOptions.optionID);
        }
    }
}
