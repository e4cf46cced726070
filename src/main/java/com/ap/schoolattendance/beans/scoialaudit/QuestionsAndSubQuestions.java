/*
 * Plain holder that pairs a list of audit questions with a list of sub-question lists. Unlike the
 * annotated beans beside it, it carries no SerializedName, so any Gson conversion of it uses the
 * Java field names as JSON keys.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import java.util.ArrayList;

public class QuestionsAndSubQuestions {
    private ArrayList<AuditQuestions> auditQuestionsList;
    private ArrayList<AuditSubQuestionsList> auditSubQuestionsList;

    public ArrayList<AuditQuestions> getAuditQuestionsList() {
        return auditQuestionsList;
    }

    public ArrayList<AuditSubQuestionsList> getAuditSubQuestionsList() {
        return auditSubQuestionsList;
    }

    public void setAuditQuestionsList(ArrayList<AuditQuestions> auditQuestionsList) {
        this.auditQuestionsList = auditQuestionsList;
    }

    public void setAuditSubQuestionsList(ArrayList<AuditSubQuestionsList> auditSubQuestionsList) {
        this.auditSubQuestionsList = auditSubQuestionsList;
    }
}
