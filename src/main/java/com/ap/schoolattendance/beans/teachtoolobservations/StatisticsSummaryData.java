/*
 * Maps one statistic entry from the JSON keys Id, Name, Value and Color onto fields with other
 * names; for example, Name fills statisticType and Value fills statisticCount. All four are
 * Strings, with no parsing or checks.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class StatisticsSummaryData {

    @SerializedName("Id")
    private String statisticTypeId;

    @SerializedName("Name")
    private String statisticType;

    /**
     * Gson reads either a JSON string or a JSON number into this String, so a reply of 12 arrives
     * as "12". Callers must parse it before doing arithmetic.
     */
    @SerializedName("Value")
    private String statisticCount;

    @SerializedName("Color")
    private String statisticColor;

    public String getStatisticColor() {
        return statisticColor;
    }

    public String getStatisticCount() {
        return statisticCount;
    }

    public String getStatisticType() {
        return statisticType;
    }

    public String getStatisticTypeId() {
        return statisticTypeId;
    }

    public void setStatisticColor(String statisticColor) {
        this.statisticColor = statisticColor;
    }

    public void setStatisticCount(String statisticCount) {
        this.statisticCount = statisticCount;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

    public void setStatisticTypeId(String statisticTypeId) {
        this.statisticTypeId = statisticTypeId;
    }

    /**
     * Builds a debug string by concatenation, so an unset field prints as the word null instead of
     * throwing.
     */
    @Override
    public String toString() {
        return "StatisticsSummaryData{" +
                "statisticTypeId='" + statisticTypeId + '\'' +
                ", statisticType='" + statisticType + '\'' +
                ", statisticCount='" + statisticCount + '\'' +
                ", statisticColor='" + statisticColor + '\'' +
                '}';
    }
}
