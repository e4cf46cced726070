/*
 * Reads one field from a bean, with the field chosen by selector, so a single Function class can
 * feed map or grouping steps. An argument of the wrong type for the selector fails with
 * ClassCastException.
 */
package app.adapters;

import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;

import java.util.LinkedHashSet;
import java.util.function.Function;

public final class FieldExtractor implements Function {
    // selector picks which field is read from the argument
    public final int selector;

    public FieldExtractor(int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(Object arg) {
        // Selectors 1 to 4, 6 and 11 all read the same value of an AuditOptions, and any selector
        // above 11 reads a ResourceContent value.
        switch (selector) {
            case 0:
                return ((AuditOptions) arg).getOptionID();
            case 1:
                return ((AuditOptions) arg).getValue();
            case 2:
                return ((AuditOptions) arg).getValue();
            case 3:
                return ((AuditOptions) arg).getValue();
            case 4:
                return ((AuditOptions) arg).getValue();
            case 5:
                return ((AuditSubQuestionsList) arg).getValue();
            case 6:
                return ((AuditOptions) arg).getValue();
            case 7:
                return ((CalriNexUrlItem) arg).getOrderId();
            case 8:
                return ((StatisticsSummaryData) arg).getStatisticType();
            case 9:
                return ((StatisticsSummaryData) arg).getStatisticType();
            case 10:
                // The argument is ignored here, and each call returns a new empty
                // insertion-ordered set, so no two callers share one instance.
                return new LinkedHashSet<>();
            case 11:
                return ((AuditOptions) arg).getValue();
            default:
                return ((ResourceContent) arg).getValue();
        }
    }
}
