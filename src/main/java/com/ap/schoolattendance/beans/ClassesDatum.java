package com.ap.schoolattendance.beans;

/**
 * One class of the school as the local database lists it.
 */
public class ClassesDatum {
    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
