/*
 * Carries one captured image with its name and its latitude, longitude and accuracy, each mapped
 * by Gson to an Image_-prefixed key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageData {

    @SerializedName("Image_Name")
    @Expose
    private String imageName;

    /**
     * The coordinates and accuracy stay strings, so the JSON carries them as text, and number
     * formatting is up to whoever sets them.
     */
    @SerializedName("Image_Lat")
    @Expose
    private String imageLat;

    @SerializedName("Image_Long")
    @Expose
    private String imageLong;

    @SerializedName("Image_Acc")
    @Expose
    private String imageAcc;

    /**
     * The image itself is held as one string under the key Image; nothing here encodes or checks
     * it.
     */
    @SerializedName("Image")
    @Expose
    private String image;


    public String getImage() {
        return image;
    }

    public String getImageAcc() {
        return imageAcc;
    }

    public String getImageLat() {
        return imageLat;
    }

    public String getImageLong() {
        return imageLong;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageAcc(String imageAcc) {
        this.imageAcc = imageAcc;
    }

    public void setImageLat(String imageLat) {
        this.imageLat = imageLat;
    }

    public void setImageLong(String imageLong) {
        this.imageLong = imageLong;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
