/*
 * Holds the two string values of a Gson-mapped request, which are written under the JSON keys
 * "ImageLink" and "Module".
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.google.gson.annotations.SerializedName;

public class Base64ImageDataRequest {

    /**
     * Gson skips null fields by default, so a value whose setter was never called is left out of
     * the JSON.
     */
    @SerializedName("ImageLink")
    String ImageLink;

    @SerializedName("Module")
    String Module;

    public String getImageLink() {
        return ImageLink;
    }

    public String getModule() {
        return Module;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    public void setModule(String module) {
        Module = module;
    }
}
