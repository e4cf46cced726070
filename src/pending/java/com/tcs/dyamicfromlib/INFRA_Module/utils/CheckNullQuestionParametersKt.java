package com.tcs.dyamicfromlib.INFRA_Module.utils;


import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.ArrayList;

import nb.g_2;

import ob.n_2;
import java.util.Arrays;

public final class CheckNullQuestionParametersKt {

    /**
     * Returns a two-field result: the first is true only when no listed parameter is an empty
     * string, the second holds the names of the empty ones in listed order.
     */
    public static g_2 validateQuestionParameters(Questions question) {
        // Every getter listed here must return a String or null, because each value is later cast
        // to String.
        Iterable parameters = (Iterable) Arrays.asList(new g_2[]{
                new g_2("InputAllowedValues", question.getInputAllowedValues()),
                new g_2("Input_Type", question.getInput_Type()),
                new g_2("DependentId", question.getDependentId()),
                new g_2("IS_Disabled", question.getIS_Disabled()),
                new g_2("IS_Mandatory", question.getIS_Mandatory()),
                new g_2("Is_Visible", question.getIs_Visible()),
                new g_2("Maximum_Length", question.getMaximum_Length()),
                new g_2("Maximum_Value", question.getMaximum_Value()),
                new g_2("Minimum_Value", question.getMinimum_Value()),
                new g_2("Question_Id", question.getQuestion_Id()),
                new g_2("Question_Name", question.getQuestion_Name()),
                new g_2("Value", question.getValue()),
                new g_2("FontSize", question.getFontSize()),
                new g_2("Hint", question.getHint())
        });

        // Only values that are empty strings are collected; null values are skipped
        ArrayList<g_2> emptyParameters = new ArrayList<>();
        for (Object parameter : parameters) {
            // A non-String value here would throw ClassCastException.
            String value = (String) ((g_2) parameter).b;
            if (value != null && value.length() == 0) {
                emptyParameters.add((g_2) parameter);
            }
        }

        // Only the names are kept, so callers see labels such as "Hint" rather than the values.
        ArrayList<String> nullParameters = new ArrayList<>(n_2.D0(emptyParameters));
        for (g_2 parameter : emptyParameters) {
            nullParameters.add((String) parameter.a);
        }

        return new g_2(nullParameters.isEmpty(), nullParameters);
    }
}
