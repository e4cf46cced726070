/*
 * Holds one subject's result row as Gson maps it from JSON, with subject, marks, result and flag
 * all kept as text.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Marks {

    @SerializedName("Result")
    @Expose
    private String result;
    /**
     * Marks is a String, so any arithmetic needs parsing first. The caller must also handle null
     * when the key is missing, and text that is not a number.
     */
    @SerializedName("Marks")
    @Expose
    private String marks;
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Subject")
    @Expose
    private String subject;

    public String getFlag() {
        return flag;
    }

    public String getMarks() {
        return marks;
    }

    public String getResult() {
        return result;
    }

    public String getSubject() {
        return subject;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
