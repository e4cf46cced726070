/*
 * Receives a Gson-parsed reply with a single "ImageBase64" value kept as a string, which stays
 * null when that key is absent.
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.google.gson.annotations.SerializedName;

public class Base64ImageDataResponse {

    @SerializedName("ImageBase64")
    String ImageBase64;

    public String getImageBase64() {
        return ImageBase64;
    }

    public void setImageBase64(String imageBase64) {
        ImageBase64 = imageBase64;
    }
}
