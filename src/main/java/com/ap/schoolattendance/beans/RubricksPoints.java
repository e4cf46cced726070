/*
 * One rubric entry (description, performance level and total points), all Strings mapped by Gson.
 * Implementing Serializable lets it be stored with Java serialization, for example through
 * Bundle.putSerializable. The fields are public as well as having accessors, so callers may change
 * them directly. With no serialVersionUID declared, the runtime derives one from the class shape,
 * so changing the fields changes that id.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RubricksPoints implements Serializable {

    @Expose
    @SerializedName("Description")
    public String description;

    @Expose
    @SerializedName("PerformanceLevel")
    public String performanceLevel;

    /**
     * A String, so any sum of points must parse each value first.
     */
    @Expose
    @SerializedName("TotalPoints")
    public String totalPoints;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPerformanceLevel() {
        return performanceLevel;
    }

    public void setPerformanceLevel(String performanceLevel) {
        this.performanceLevel = performanceLevel;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }


}
