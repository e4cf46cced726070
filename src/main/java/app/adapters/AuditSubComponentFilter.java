/*
 * Matches sub-question entries whose sub-component ID equals the first string in args, so the
 * class can filter them as a Predicate.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

public final class AuditSubComponentFilter implements Predicate {
    public final int mode;
    public final String[] args;

    public AuditSubComponentFilter(String[] args, int mode) {
        this.mode = mode;
        this.args = args;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // Only mode 0 trims the argument, so " 12 " matches ID "12" here. Every other
                // mode, including unknown ones, compares the ID exactly.
                return ((AuditSubQuestionsList) obj).subComponentID.equals(args[0].trim());

            case 1:
                return ((AuditSubQuestionsList) obj).subComponentID.equals(args[0]);

            case 2:
                return ((AuditSubQuestionsList) obj).subComponentID.equals(args[0]);

            case 3:
                return ((AuditSubQuestionsList) obj).subComponentID.equals(args[0]);

            case 4:
                return ((AuditSubQuestionsList) obj).getSubComponentID().equals(args[0]);
            case 5:
                return ((AuditSubQuestionsList) obj).getSubComponentID().equals(args[0]);
        }
        return ((AuditSubQuestionsList) obj).subComponentID.equals(args[0]);
    }
}
