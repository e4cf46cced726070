/*
 * Reports which of a question's fourteen fields hold an empty string. It builds name/value pairs
 * from the question's getters, keeps the pairs whose value has length zero, and maps them to their
 * names. The result pairs a "nothing empty" flag with those names.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils;


import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.ArrayList;

import kotlin.Pair;
import java.util.Arrays;

public final class CheckNullQuestionParameters {

    /**
     * The first element is true only when no listed value is empty. For example, if Hint is the
     * only empty value, the result is Pair(false, ["Hint"]). Null values count as filled, so a
     * question whose fields are all null returns Pair(true, []).
     */
    public static Pair validateQuestionParameters(Questions question) {
        Iterable parameters = Arrays.asList(new Pair[]{
                new Pair("InputAllowedValues", question.getInputAllowedValues()),
                new Pair("Input_Type", question.getInput_Type()),
                new Pair("DependentId", question.getDependentId()),
                new Pair("IS_Disabled", question.getIS_Disabled()),
                new Pair("IS_Mandatory", question.getIS_Mandatory()),
                new Pair("Is_Visible", question.is_Visible()),
                new Pair("Maximum_Length", question.getMaximum_Length()),
                new Pair("Maximum_Value", question.getMaximum_Value()),
                new Pair("Minimum_Value", question.getMinimum_Value()),
                new Pair("Question_Id", question.getQuestion_Id()),
                new Pair("Question_Name", question.getQuestion_Name()),
                new Pair("Value", question.getValue()),
                new Pair("FontSize", question.getFontSize()),
                new Pair("Hint", question.getHint())
        });

        // Only values that are empty strings are collected; null values are skipped
        ArrayList<Pair> emptyParameters = new ArrayList<>();
        for (Object parameter : parameters) {
            // The cast requires every listed value to be a String or null. A value of any other
            // type throws ClassCastException here.
            String value = (String) ((Pair) parameter).getSecond();
            if (value != null && value.length() == 0) {
                emptyParameters.add((Pair) parameter);
            }
        }

        // Names keep the order of the list above, so callers see them in that fixed order.
        ArrayList<String> nullParameters = new ArrayList<>(emptyParameters.size());
        for (Pair parameter : emptyParameters) {
            nullParameters.add((String) parameter.getFirst());
        }

        return new Pair(nullParameters.isEmpty(), nullParameters);
    }
}
