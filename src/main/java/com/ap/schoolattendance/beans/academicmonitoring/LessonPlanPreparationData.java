/*
 * An id-and-name pair read from JSON, with value equality on both fields, so two entries match
 * only when both id and name agree.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LessonPlanPreparationData {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Equal when id and name are, so the spinner lists built through a HashSet hold each entry once. */
    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null ids or names as equal, and instanceof rejects null while
        // accepting subclasses.
        return o instanceof LessonPlanPreparationData && Objects.equals(id, ((LessonPlanPreparationData) o).id)
                && Objects.equals(name, ((LessonPlanPreparationData) o).name);
    }

    /**
     * Built from the same two fields as equals, so equal entries give equal hashes; for example,
     * id "3" with name "Maths" hashes the same in every instance.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
