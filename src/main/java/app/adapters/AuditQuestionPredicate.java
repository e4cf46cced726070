/*
 * Tests a question index for IntPredicate use by reading the AuditSubQuestionsList at that index
 * in the host adapter's questions and matching its subComponentID against a literal chosen by
 * conditionField.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.IntPredicate;

public final class AuditQuestionPredicate implements IntPredicate {
    public final int conditionField;
    public final AttendanceCallback host;

    public AuditQuestionPredicate(AttendanceCallback host, int conditionField) {
        this.conditionField = conditionField;
        this.host = host;
    }

    @Override
    public final boolean test(int next) {

        // Only 0 selects "Q7"; every other value falls to "Q8", and both matches ignore case.
        switch (this.conditionField){
            case 0:
                return ((AuditSubQuestionsList) host.adapter.questions.get(next)).subComponentID.equalsIgnoreCase("Q7");
            default:
                return ((AuditSubQuestionsList) host.adapter.questions.get(next)).subComponentID.equalsIgnoreCase("Q8");
        }
    }
}
