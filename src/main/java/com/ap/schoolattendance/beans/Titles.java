/*
 * Pairs a TitleId with a Quantity string as one element of the Titles array in
 * TextBookTitleSubmissionReq; Gson writes both under those keys, and neither value is checked.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Titles {

    @Expose
    @SerializedName("Quantity")
    private String quantity;

    @Expose
    @SerializedName("TitleId")
    private String titleId;

    public String getQuantity() {
        return quantity;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }
}
