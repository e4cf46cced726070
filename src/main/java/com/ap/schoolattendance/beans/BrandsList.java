/*
 * Pairs a brand id with its name as read by Gson. Equality is value-based, so instances can be
 * deduplicated or looked up in sets and maps.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BrandsList {

    @SerializedName("BrandId")
    @Expose
    private String brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;

    /**
     * Two instances are equal only when both the id and the name match. Objects.equals treats two
     * nulls as equal, and the getClass check keeps subclasses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BrandsList that = (BrandsList) o;
        return Objects.equals(brandId, that.brandId) &&
                Objects.equals(brandName, that.brandName);
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Hashes the same two fields that equals compares, which keeps equal objects at equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(brandId, brandName);
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public String toString() {
        return "BrandsList{" +
                "brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                '}';
    }
}
