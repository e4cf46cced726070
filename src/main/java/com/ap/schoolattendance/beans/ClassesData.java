/*
 * Pairs a class name with a selection flag for local use. It has no Gson annotations, so any JSON
 * mapping would use the field names as keys. Equality, hashing and toString all include both
 * fields.
 */
package com.ap.schoolattendance.beans;

import java.util.Objects;

public class ClassesData {
    private String className;
    private boolean isSelected = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClassesData that = (ClassesData) o;
        return isSelected == that.isSelected && Objects.equals(className, that.className);
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int hashCode() {
        // Toggling setSelected changes this hash, so an instance inside a hash-based collection
        // must not be toggled in place.
        return Objects.hash(className, isSelected);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // For example, className "6" when selected prints ClassesData{className='6',
        // isSelected=true}.
        return "ClassesData{" +
                "className='" + className + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
