/*
 * Turns each audit sub-question into one ReviewData row for CalriNexReviewActivity. Each row pairs
 * the entry's own value with the value of a matching entry found in a second list of
 * sub-questions. Both values are translated through the activity's getOptionValue before the row
 * is appended to the shared output list.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ReviewData;

import app.adapters2.FilterPredicate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class ReviewDataCollector implements Consumer {
    public final CalriNexReviewActivity activity;
    public final List subQuestions;
    public final List reviewData;

    public ReviewDataCollector(final CalriNexReviewActivity activity, final ArrayList subQuestions, final ArrayList reviewData) {
        this.activity = activity;
        this.subQuestions = subQuestions;
        this.reviewData = reviewData;
    }

    @Override
    public final void accept(final Object o) {
        final AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList)o;
    
        final int defaultIndex = CalriNexReviewActivity.DEFAULT_INDEX;
        final CalriNexReviewActivity activity = this.activity;
    
        final String value = auditSubQuestionsList.value;
        String matchedValue = "";
        // The second list is scanned once for each accepted item, using FilterPredicate in mode 1
        // against the current entry.
        final List list = (List)this.subQuestions.stream()
            .filter(new FilterPredicate(auditSubQuestionsList, 1))
            .collect(Collectors.toList());
    
        // Only the first match counts; with no match the empty string stays and is still passed to
        // getOptionValue.
        if (!list.isEmpty()) {
            matchedValue = ((AuditSubQuestionsList)list.get(0)).value;
        }
    
        this.reviewData.add(new ReviewData(auditSubQuestionsList.subComponentName, activity.getOptionValue(value, auditSubQuestionsList.moduleID, auditSubQuestionsList.componentID, auditSubQuestionsList.subComponentID), activity.getOptionValue(matchedValue, auditSubQuestionsList.moduleID, auditSubQuestionsList.componentID, auditSubQuestionsList.subComponentID), auditSubQuestionsList.inputType));
    }
}
