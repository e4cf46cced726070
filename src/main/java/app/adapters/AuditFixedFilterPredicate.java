/*
 * Filters list elements with one predicate class whose integer type, fixed at construction,
 * chooses the test. Each case casts the item to the bean it expects (AuditSubQuestionsList,
 * AuditOptions, Designations, AcademicYear, AcademicCycle or String) and compares a field against
 * fixed codes. The caller must pass items of the type that case expects, or the cast throws
 * ClassCastException. Any type value without its own case falls to the default, which treats the
 * item as a String.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycle;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicYear;

import java.util.function.Predicate;

/**
 * Filters audit questions, audit options, designations and academic terms; the type picks the rule.
 */
public final class AuditFixedFilterPredicate implements Predicate {

    /**
     * Selects the branch in test; it is final, so one instance applies the same rule to every
     * element it is given.
     */
    public final int type;

    public AuditFixedFilterPredicate(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object item) {
        switch (this.type) {
            case 0:
                // Keeps a sub-question only when its value is non-empty; a null value throws
                // rather than being rejected.
                return !((AuditSubQuestionsList)item).getValue().isEmpty();
            case 1:
                item = (AuditOptions) item;
                // The constants are the receivers of equalsIgnoreCase, so a null optionID gives
                // false instead of throwing; for example optionID "008" passes and "012" fails.
                return "007".equalsIgnoreCase(((AuditOptions)item).optionID) || "008".equalsIgnoreCase((((AuditOptions)item).optionID)) || "009".equalsIgnoreCase(((AuditOptions)item).optionID);
            case 2:
                item = (AuditOptions) item;
                return "008".equalsIgnoreCase(((AuditOptions)item).optionID) || "009".equalsIgnoreCase((((AuditOptions)item).optionID)) || "010".equalsIgnoreCase(((AuditOptions)item).optionID);
            case 3:
                item = (AuditOptions) item;
                return "009".equalsIgnoreCase(((AuditOptions)item).optionID) || "010".equalsIgnoreCase((((AuditOptions)item).optionID)) || "011".equalsIgnoreCase(((AuditOptions)item).optionID);
            case 4:
                item = (AuditOptions) item;
                return "008".equalsIgnoreCase(((AuditOptions)item).optionID) || "009".equalsIgnoreCase((((AuditOptions)item).optionID)) || "010".equalsIgnoreCase(((AuditOptions)item).optionID);
            case 5:
                // Here equalsIgnoreCase is called on the getter result, so a null option ID throws
                // NullPointerException where the field-based cases return false.
                return ((AuditOptions)item).getOptionID().equalsIgnoreCase("001");
            case 6:
                return ((AuditOptions)item).getOptionID().equalsIgnoreCase("003");
            case 7:
                // In this case the item is a String, not a bean: every string except "004" (in any
                // letter case) passes, and a null item throws.
                return !((String) item).equalsIgnoreCase("004");
            case 8:
                item = (AuditOptions) item;
                return "007".equalsIgnoreCase(((AuditOptions)item).optionID) || "008".equalsIgnoreCase((((AuditOptions)item).optionID));
            case 9:
                item = (AuditOptions) item;
                return "008".equalsIgnoreCase(((AuditOptions)item).optionID) || "009".equalsIgnoreCase((((AuditOptions)item).optionID)) || "010".equalsIgnoreCase(((AuditOptions)item).optionID);
            case 10:
                item = (AuditOptions) item;
                return "010".equalsIgnoreCase(((AuditOptions)item).optionID) || "011".equalsIgnoreCase((((AuditOptions)item).optionID));
            case 11:
                item = (AuditSubQuestionsList) item;
                // Both conditions must hold. The && stops at a module mismatch, so the
                // sub-component is compared only for module "1" items.
                return ((AuditSubQuestionsList)item).getModuleID().equalsIgnoreCase("1") && ((AuditSubQuestionsList)item).getSubComponentID().equalsIgnoreCase("Q70");
            case 12:
                // Cases 12 to 14 each keep designations with exactly one ID code, compared without
                // regard to case.
                return ((Designations)item).getDesignationId().equalsIgnoreCase("01");
            case 13:
                return ((Designations)item).getDesignationId().equalsIgnoreCase("02");
            case 14:
                return ((Designations)item).getDesignationId().equalsIgnoreCase("03");
            case 15:
                // Cases 15 and 16 keep the year or cycle whose default flag is "Y" or "y".
                return ((AcademicYear)item).getIsDefault().equalsIgnoreCase("Y");
            case 16:
                return ((AcademicCycle)item).getIsDefault().equalsIgnoreCase("Y");
            case 17:
                return !((AuditSubQuestionsList)item).getValue().isEmpty();
            case 18:
                item = (AuditSubQuestionsList) item;
                // Reads the moduleID field directly, whereas case 11 goes through getModuleID.
                return ((AuditSubQuestionsList)item).moduleID.equalsIgnoreCase("1");
            default:
                String text = (String) item;
                // trim() removes surrounding whitespace, so "  " is rejected while " a " passes.
                return text != null && !text.trim().isEmpty();
        }
    }
}
