/*
 * Pairs a serial id with its display name read from JSON. It defines value equality, so two
 * instances with the same id and name count as the same entry in lists and hash-based sets.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SerialNumbersList
{
    @SerializedName("SerialId")
    @Expose
    private String serialId;

    @SerializedName("SerialName")
    @Expose
    private String serialName;

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    @Override
    public String toString() {
        return "SerialNumbersList{" +
                "serialId='" + serialId + '\'' +
                ", serialName='" + serialName + '\'' +
                '}';
    }

    /**
     * Objects.equals handles nulls, so two entries with serialId "3" and a null serialName are
     * equal. Comparing getClass() rather than using instanceof keeps an instance of a subclass
     * unequal to an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SerialNumbersList that = (SerialNumbersList) o;
        return Objects.equals(serialId, that.serialId) && Objects.equals(serialName, that.serialName);
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects always share a hash code,
     * as HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(serialId, serialName);
    }
}
