/*
 * Holds one String read from the key "REGISTERED_IMAGE"; this class does not decode or check its
 * contents.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredData {

    @Expose
    @SerializedName("REGISTERED_IMAGE")
    private String registeredImage;

    public String getRegisteredImage() {
        return registeredImage;
    }

    public void setRegisteredImage(String registeredImage) {
        this.registeredImage = registeredImage;
    }
}
