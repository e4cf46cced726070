/*
 * Display model that pairs a subject name and a learning-progress text with an int colour. It has
 * no Gson annotations, and its values start as empty strings and zero.
 */
package com.ap.schoolattendance.beans;

public class ByjusPerformanceItem {
    private int color;
    private String learningProgress = "", subjectName = "";

    public int getColor() {
        return color;
    }

    public String getLearningProgress() {
        return learningProgress;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLearningProgress(String learningProgress) {
        this.learningProgress = learningProgress;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Lists all three values for logging; a new item with only the subject name set prints
     * learningProgress='' and color=0.
     */
    @Override
    public String toString() {
        return "ByjusPerformanceItem{" +
                "subjectName='" + subjectName + '\'' +
                ", learningProgress='" + learningProgress + '\'' +
                ", color=" + color +
                '}';
    }
}
