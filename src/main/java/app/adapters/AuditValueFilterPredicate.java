/*
 * Tests one list item against a stored string, with the integer kind choosing both the item's
 * class and which of its fields is compared. Kinds 0 and 1 match an AuditSubQuestionsList
 * sub-component id exactly, 2 and 3 an AuditOptions value or dependent option id, 4 adds a
 * visibility check, 5 searches a list of dependent ids, and 6 to 8 compare statistic type or
 * component ids ignoring case. Kind 9 and every other kind hand the check to ValidateField.
 * Because the Predicate is raw, an item of the wrong class for the kind throws ClassCastException
 * inside test.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.Score;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.util.Arrays;
import java.util.function.Predicate;

public final class AuditValueFilterPredicate implements Predicate {
    /**
     * Compared against the chosen field. With a null value the equals and equalsIgnoreCase kinds
     * return false instead of throwing.
     */
    public final String value;
    public final int kind;

    public AuditValueFilterPredicate(String value, int kind){
     this.kind = kind;
      this.value =value;
    }

    @Override
    public final boolean test(Object dataItem) {
        // Only kind 5 assigns and returns this. Every other case returns directly.
        boolean predicate = true;
        switch (this.kind) {
            case 0:
                return ((AuditSubQuestionsList) (dataItem)).getSubComponentID().equals(this.value);
            case 1:
                return ((AuditSubQuestionsList) (dataItem)).getSubComponentID().equals(this.value);
            case 2:
                return ((AuditOptions) dataItem).getValue().equals(this.value);
            case 3:
                return ((AuditOptions) dataItem).getDependentOptionId().equals(this.value);
            case 4:
                // The ternary reduces to an AND. The result is true only when the subComponentID
                // field equals the value and isVisible is "Y" in either case.
                return !((AuditSubQuestionsList) (dataItem)).subComponentID.equals(this.value) || !((AuditSubQuestionsList) (dataItem)).getIsVisible().equalsIgnoreCase("Y") ? false : true;
            // The separators are tried in order, and the first one found decides the split. For
            // "1-2,3" the "," branch gives ["1-2","3"], so a value of "2" does not match. Unlike
            // the "&&" branch, the ",", "==" and "-" branches also reject an item whose own
            // sub-component id is the value, so an item is not treated as depending on itself. For
            // "A,B" with value "A" and subComponentID "A" the result is false.
            case 5:
                // The dependent id may list several ids joined by "&&", ",", "==" or "-".
                if (((AuditSubQuestionsList) (dataItem)).dependentId.contains("&&"))
                    predicate = Arrays.asList(((AuditSubQuestionsList) (dataItem)).dependentId.split("&&")).contains(this.value);
                else if (((AuditSubQuestionsList) (dataItem)).dependentId.contains(","))
                    predicate = Arrays.asList(((AuditSubQuestionsList) (dataItem)).dependentId.split(",")).contains(this.value) && !this.value.equals(((AuditSubQuestionsList) (dataItem)).subComponentID) ? true : false;
                else if (((AuditSubQuestionsList) (dataItem)).dependentId.contains("=="))
                    predicate = Arrays.asList(((AuditSubQuestionsList) (dataItem)).dependentId.split("==")).contains(this.value) && !this.value.equals(((AuditSubQuestionsList) (dataItem)).subComponentID) ? true : false;
                else if (((AuditSubQuestionsList) (dataItem)).dependentId.contains("-"))
                    predicate = Arrays.asList(((AuditSubQuestionsList) (dataItem)).dependentId.split("-")).contains(this.value) && !this.value.equals(((AuditSubQuestionsList) (dataItem)).subComponentID);
                else if (!((AuditSubQuestionsList) (dataItem)).dependentId.isEmpty())
                    predicate = ((AuditSubQuestionsList) (dataItem)).dependentId.equals(this.value) ? true : false;
                else
                    predicate = false;
                return predicate;
            case 6:
                // Matches regardless of case, so "ab" and "AB" count as the same statistic type.
                return ((StatisticsSummaryData) (dataItem)).getStatisticTypeId().equalsIgnoreCase(this.value);
            case 7:
                return ((StatisticsSummaryData) (dataItem)).getStatisticTypeId().equalsIgnoreCase(this.value);
            case 8:
                return ((Score) (dataItem)).getComponentId().equalsIgnoreCase(this.value);
            case 9:
                // This is kind 9. The comparison rules live in ValidateField.
                return ValidateField.Companion.matchesDependantQuestionId(this.value, (Options) dataItem);
            default:
                // Any kind outside 0 to 9, including negative ones, falls here.
                return ValidateField.Companion.matchesQuestionId(this.value, (Options) dataItem);
        }
    }
}
