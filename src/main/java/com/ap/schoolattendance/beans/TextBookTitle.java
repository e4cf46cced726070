/*
 * Represents one textbook title row that Gson reads from JSON and TextBookTitleAdapter shows in a
 * list. The adapter displays titleName and titleType and enables the quantity box unless
 * isEditable is N in any case. It writes every edit back through setQuantity, so this object holds
 * the quantity currently on screen.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextBookTitle {

    @Expose
    @SerializedName("TitleId")
    private String titleId;

    @Expose
    @SerializedName("TitleName")
    private String titleName;

    @Expose
    @SerializedName("TitleType")
    private String titleType;

    /**
     * Kept as a string, so whatever the user types, even an empty value, is stored as is without
     * number parsing.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;

    /**
     * The adapter calls equalsIgnoreCase on this value, so it must be non-null for any title bound
     * to a row.
     */
    @Expose
    @SerializedName("IsEditable")
    private String isEditable;

    public String getIsEditable() {
        return isEditable;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    @Override
    public String toString() {
        return "TextBookTitle{" +
                "titleId='" + titleId + '\'' +
                ", titleName='" + titleName + '\'' +
                ", titleType='" + titleType + '\'' +
                ", quantity='" + quantity + '\'' +
                ", isEditable='" + isEditable + '\'' +
                '}';
    }
}
