/*
 * A Predicate bound to one question whose caseId chooses among seven matching functions. The
 * functions are spread over the group, find and search widgets. The elements tested must match the
 * type that case casts to.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets;

import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.function.Predicate;

import w1.c1_2;

public final class QuestionPredicate implements Predicate {
    public final int caseId;
    public final Questions question;

    public QuestionPredicate(Questions questions, int i) {
        this.caseId = i;
        this.question = questions;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.caseId;
        Questions questions = this.question;
        // caseId selects which filter this instance applies
        switch (i) {
            // Case 0 is the only case that takes c1_2 elements. Cases 1 through 6 and the default
            // all expect Options.
            case 0:
                return AddDynamicViewGroupWidgetKt$GetAddDynamicGroupWidget$1$1$3.matchesQuestion(questions, (c1_2) obj);
            case 1:
                return FindWidgetKt$GetFindQuestion$1.matchesOption(questions, (Options) obj);
            // Cases 2 through 6 all delegate to the search widget, each calling a different test.
            case 2:
                return SearchWidgetKt$GetSearchQuestion$1.matchesQuestion(questions, (Options) obj);
            case 3:
                return SearchWidgetKt$GetSearchQuestion$1.isOptionForQuestion(questions, (Options) obj);
            case 4:
                return SearchWidgetKt$GetSearchQuestion$1.isQuestionOption(questions, (Options) obj);
            case 5:
                return SearchWidgetKt$GetSearchQuestion$1.isOptionOfQuestion(questions, (Options) obj);
            // Any caseId outside 0–5, including negatives, uses this test.
            default:
                return SearchWidgetKt$GetSearchQuestion$1.isOptionMatchingQuestion(questions, (Options) obj);
        }
    }
}
