/*
 * Holds two shared, insertion-ordered maps for selected years and exams, created once when the
 * class loads.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance;

import java.util.LinkedHashMap;

public abstract class MarksComparisonSelection {
    public static LinkedHashMap selectedYearMap;
    public static LinkedHashMap selectedExamMap;

    static {

        selectedYearMap = new LinkedHashMap<>();

        selectedExamMap = new LinkedHashMap<>();
    }

}
