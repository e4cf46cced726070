/*
 * Bundles a question id with raw image bytes, an input type and an optional data string, filled
 * through the constructors or setters. The three-argument constructor leaves data null, and the
 * four-argument one sets it as well. No Gson annotations appear, so nothing here ties the fields
 * to JSON keys.
 */
package com.ap.schoolattendance.beans.smc;

import java.util.Arrays;

public class ConductImageByteArray {
    private String questionId;

    private String data;
    private byte[] imageByteArray;
    private String inputType;

    public ConductImageByteArray() {
    }

    public ConductImageByteArray(String questionId, byte[] imageByteArray, String inputType) {
        this.questionId = questionId;
        this.imageByteArray = imageByteArray;
        this.inputType = inputType;
    }

    public ConductImageByteArray(String questionId, byte[] imageByteArray, String inputType, String data) {
        this.questionId = questionId;
        this.data = data;
        this.imageByteArray = imageByteArray;
        this.inputType = inputType;
    }

    public byte[] getImageByteArray() {
        return imageByteArray;
    }

    public String getInputType() {
        return inputType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setImageByteArray(byte[] imageByteArray) {
        this.imageByteArray = imageByteArray;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Prints the question id and every byte through Arrays.toString, so the output grows with the
     * image size. The input type and data are not included.
     */
    @Override
    public String toString() {
        return "ConductImageByteArray{" +
                "questionId='" + questionId + '\'' +
                ", imageByteArray=" + Arrays.toString(imageByteArray) +
                '}';
    }

}
