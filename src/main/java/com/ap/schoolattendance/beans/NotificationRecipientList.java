/*
 * Maps one selectable recipient entry from the List array of NotificationRecipentDataResponse,
 * with its MultipleSelection, Value and ID keys. It also holds two string flags that have no JSON
 * key of their own.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRecipientList {
    @Expose
    @SerializedName("MultipleSelection")
    private String multipleSelection;


    @Expose
    @SerializedName("Value")
    private String value;


    @Expose
    @SerializedName("ID")
    private String ID;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * flag starts as "N" and enablingFlag as "Y". Neither has a SerializedName, so Gson matches
     * them only by their field names. When the JSON has no such keys they keep these starting
     * values, because Gson runs the field initializers through the implicit no-argument
     * constructor.
     */
    private String flag = "N";
    private String enablingFlag = "Y";

    public String getEnablingFlag() {
        return enablingFlag;
    }

    public void setEnablingFlag(String enablingFlag) {
        this.enablingFlag = enablingFlag;
    }

    public String getID() {
        return ID;
    }

    public String getMultipleSelection() {
        return multipleSelection;
    }

    public String getValue() {
        return value;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMultipleSelection(String multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
