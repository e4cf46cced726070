/*
 * Holds one question with two segment values and an input type. No field has a @SerializedName
 * annotation, so any JSON mapping uses the plain field names. The only constructor takes all four
 * values, so Java code must supply each one at creation, and the setters can change them
 * afterwards.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

public class ReviewData {

    private String questionName;
    private String segmentOneValue;
    private String segmentTwoValue;
    private String inputType;

    public ReviewData(String questionName, String segmentOneValue, String segmentTwoValue, String inputType) {
        this.questionName = questionName;
        this.segmentOneValue = segmentOneValue;
        this.segmentTwoValue = segmentTwoValue;
        this.inputType = inputType;
    }

    public String getInputType() {
        return inputType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getSegmentOneValue() {
        return segmentOneValue;
    }

    public String getSegmentTwoValue() {
        return segmentTwoValue;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSegmentOneValue(String segmentOneValue) {
        this.segmentOneValue = segmentOneValue;
    }

    public void setSegmentTwoValue(String segmentTwoValue) {
        this.segmentTwoValue = segmentTwoValue;
    }

    /**
     * The debug string shows the question name and both segment values but not inputType, so two
     * objects that differ only in input type print the same.
     */
    @Override
    public String toString() {
        return "ReviewData{" +
                "questionName='" + questionName + '\'' +
                ", segmentOneValue='" + segmentOneValue + '\'' +
                ", segmentTwoValue='" + segmentTwoValue + '\'' +
                '}';
    }
}
