/*
 * Maps the same "REGISTERED_IMAGE" key as RegisteredData, but to a float array, so Gson expects a
 * JSON array of numbers there and rejects a string value. The accessors, named getRegisteredImage
 * and setRegisteredImage, hand over the array itself rather than a copy.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredFaceEmbeddings {

    @Expose
    @SerializedName("REGISTERED_IMAGE")
    private float[] registeredFaceEmbedding;

    public float[] getRegisteredImage() {
        return registeredFaceEmbedding;
    }

    public void setRegisteredImage(float[] registeredFaceEmbedding) {
        this.registeredFaceEmbedding = registeredFaceEmbedding;
    }
}
