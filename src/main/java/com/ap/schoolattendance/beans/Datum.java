/*
 * Holds one student or plant record from a JSON reply, with public fields that Gson fills by key
 * and matching getters and setters. It implements Serializable, so a whole record can be written
 * with Java serialization; every field type here, String and Integer, is itself serializable.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

/**
 * Fields are public, so they can be read and changed directly as well as through the accessors.
 */
@SerializedName("StudentName")
@Expose
public String studentName;


@SerializedName("Status")
@Expose
public String status;


@SerializedName("ChildId")
@Expose
public String childId;


@SerializedName("Flag")
@Expose
public String flag;


@SerializedName("PenId")
@Expose
public String penId;


@SerializedName("PlantId")
@Expose
public String plantId;


/**
 * Named _class because class is a Java keyword; the key Class maps here. As an Integer it is null
 * when the key is absent, and a JSON value Gson cannot read as an integer, such as "V", makes
 * decoding fail with a JsonSyntaxException.
 */
@SerializedName("Class")
@Expose
public Integer _class;

@SerializedName("PlantType")
@Expose
public String plantType;


@SerializedName("SchoolName")
@Expose
public String schoolName;

    @SerializedName("Address")
    @Expose
    public String address;


    /**
     * Only the URL string is stored; nothing here fetches or renders the code.
     */
    @SerializedName("QRCodeUrl")
    @Expose
    public String qrCodeUrl;

    public String getAddress() {
        return address;
    }

    public String getChildId() {
        return childId;
    }

    public String getFlag() {
        return flag;
    }

    public String getPenId() {
        return penId;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getPlantType() {
        return plantType;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentName() {
        return studentName;
    }

    public Integer get_class() {
        return _class;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPenId(String penId) {
        this.penId = penId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void set_class(Integer _class) {
        this._class = _class;
    }

}
