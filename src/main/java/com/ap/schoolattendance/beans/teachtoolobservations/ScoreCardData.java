/*
 * Holds one score-card criterion read by Gson, with field names that differ from the JSON keys:
 * ShortName fills criteriaName, ColorCode fills criteriaColor and AvgValue fills criteriaRating.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ScoreCardData {

    @SerializedName("ShortName")
    private String criteriaName;
    @SerializedName("ColorCode")
    private String criteriaColor;
    /**
     * The average arrives as a string and is not parsed here.
     */
    @SerializedName("AvgValue")
    private String criteriaRating;

    public String getCriteriaColor() {
        return criteriaColor;
    }

    public String getCriteriaName() {
        return criteriaName;
    }

    public String getCriteriaRating() {
        return criteriaRating;
    }

    public void setCriteriaColor(String criteriaColor) {
        this.criteriaColor = criteriaColor;
    }

    public void setCriteriaName(String criteriaName) {
        this.criteriaName = criteriaName;
    }

    public void setCriteriaRating(String criteriaRating) {
        this.criteriaRating = criteriaRating;
    }
}
