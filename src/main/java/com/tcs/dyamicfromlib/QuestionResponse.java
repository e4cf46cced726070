/*
 * Wraps one response: the question list, the option rows, two untyped lists, and a code and
 * message string. equals and hashCode reach into the lists, so they rely on Question and
 * OptionsData equality and hashing for every element. List order matters because list equality
 * compares elements position by position.
 */
package com.tcs.dyamicfromlib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class QuestionResponse {

    /**
     * Raw List fields. The constructor takes List<Object> for the first two and List<OptionsData>
     * for optionsData, but reads through these fields give unchecked elements.
     */
    public final List masterData;

    public final List municipalitiesData;

    public final List optionsData;

    /**
     * Gson fills this from the key QuestionDetails. getQuestions returns this same list object, so
     * if the list is mutable, changes made through it show up in this response's equals and
     * hashCode.
     */
    @SerializedName("QuestionDetails")
    private final List<Question> Questions;

    public final String responseCode;

    public final String responseMessage;

    /**
     * Every argument must be non-null and is checked in order before any field is set; empty lists
     * are accepted.
     */
    public QuestionResponse(List<Object> masterData, List<Object> municipalitiesData, List<OptionsData> optionsData, List<Question> questions, String responseCode, String responseMessage) {
        Intrinsics.checkNotNullParameter(masterData, "MasterData");
        Intrinsics.checkNotNullParameter(municipalitiesData, "Municipalities_Data");
        Intrinsics.checkNotNullParameter(optionsData, "OptionsData");
        Intrinsics.checkNotNullParameter(questions, "Questions");
        Intrinsics.checkNotNullParameter(responseCode, "ResponseCode");
        Intrinsics.checkNotNullParameter(responseMessage, "ResponseMessage");
        this.masterData = masterData;
        this.municipalitiesData = municipalitiesData;
        this.optionsData = optionsData;
        this.Questions = questions;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public final List<Question> getQuestions() {
        return this.Questions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuestionResponse) {
                QuestionResponse other = (QuestionResponse) obj;
                if (!Intrinsics.areEqual(this.masterData, other.masterData) || !Intrinsics.areEqual(this.municipalitiesData, other.municipalitiesData) || !Intrinsics.areEqual(this.optionsData, other.optionsData) || !Intrinsics.areEqual(this.Questions, other.Questions) || !Intrinsics.areEqual(this.responseCode, other.responseCode) || !Intrinsics.areEqual(this.responseMessage, other.responseMessage)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts with masterData*31. municipalitiesData, optionsData, Questions and responseCode
        // are each added and the sum multiplied by 31, and responseMessage is added last. A list
        // hash combines its elements' hashCode values, so renaming one Question changes this
        // result.
        return this.responseMessage.hashCode() + hash(this.responseCode, hash(this.Questions, hash(this.optionsData, hash(this.municipalitiesData, this.masterData.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text keeps the name the class was built under, QuestionResponse1.
        StringBuilder builder = new StringBuilder("QuestionResponse1(MasterData=");
        builder.append(this.masterData);
        builder.append(", Municipalities_Data=");
        builder.append(this.municipalitiesData);
        builder.append(", OptionsData=");
        builder.append(this.optionsData);
        builder.append(", Questions=");
        builder.append(this.Questions);
        builder.append(", ResponseCode=");
        builder.append(this.responseCode);
        builder.append(", ResponseMessage=");
        return builder.append(this.responseMessage).append(')').toString();
    }

    /** One step of the data class hash: the sum so far plus the field's hash, times the factor. */
    private static int hash(Object field, int sum, int factor) {
        return (sum + field.hashCode()) * factor;
    }
}
