/*
 * Checks whether an audit option belongs to the first sub-question in subQuestions and matches
 * that sub-question's stored answer, for use in stream filters over option lists. The kind chosen
 * when the filter is built picks how the answer is compared. Any element that is not an
 * AuditOptions throws ClassCastException, and an empty subQuestions list throws on get(0).
 */
package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class AuditOptionFilter implements Predicate {
    public final int kind;
    public final List subQuestions;

    public AuditOptionFilter(List subQuestions, int kind) {
        this.kind = kind;
        this.subQuestions = subQuestions;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        AuditOptions auditOptions = (AuditOptions) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 treats the answer as a comma-separated list of option ids. For example, a
                // value of "3,5" matches options "3" and "5". The parts are not trimmed, so "3, 5"
                // yields " 5" and option "5" would not match.
                return auditOptions.subComponentID.equals(((AuditSubQuestionsList) this.subQuestions.get(0)).subComponentID) && Arrays.asList(((AuditSubQuestionsList) this.subQuestions.get(0)).getValue().split(",")).contains(auditOptions.optionID);
            case 1:
                // Kind 1 compares the option's own value with the answer; any other kind compares
                // the option's id with it.
                return auditOptions.getSubComponentID().equals(((AuditSubQuestionsList) this.subQuestions.get(0)).subComponentID) && auditOptions.getValue().equals(((AuditSubQuestionsList) this.subQuestions.get(0)).getValue());
            default:
                return auditOptions.getSubComponentID().equals(((AuditSubQuestionsList) this.subQuestions.get(0)).subComponentID) && auditOptions.optionID.equals(((AuditSubQuestionsList) this.subQuestions.get(0)).getValue());
        }
    }
}
