/*
 * Holds one child's daily attendance and meals record (school, class, section, medium, date,
 * flags, egg, chikki, meals and RAGI_JAVA totals, image URL and not-attended reason), mapped to
 * JSON by Gson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move the same sixteen strings in the same order, so a field added to one must be
 * added to the other at the same position. The two transient fields at the end are not written to
 * the parcel.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentsDatumSub implements Parcelable{

    /**
     * Android rebuilds instances through this CREATOR: createFromParcel calls the Parcel
     * constructor, and newArray returns a typed array of the requested size filled with nulls.
     */
    public static final Creator<StudentsDatumSub> CREATOR = new Creator<StudentsDatumSub>() {
        @Override
        public StudentsDatumSub createFromParcel(Parcel in) {
            return new StudentsDatumSub(in);
        }

        @Override
        public StudentsDatumSub[] newArray(int size) {
            return new StudentsDatumSub[size];
        }
    };

    public String getSchoolId() {
        return schoolId;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getGender() {
        return gender;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceFlag() {
        return attendanceFlag;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getTotalEggs() {
        return totalEggs;
    }

    public String getTotalChikki() {
        return totalChikki;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceFlag(String attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setTotalEggs(String totalEggs) {
        this.totalEggs = totalEggs;
    }

    public void setTotalChikki(String totalChikki) {
        this.totalChikki = totalChikki;
    }

    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("ChildId")
    @Expose
    private String childId;
    @SerializedName("ChildName")
    @Expose
    private String childName;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;
    @SerializedName("AttendanceFlag")
    @Expose
    private String attendanceFlag;
    @SerializedName("MealsFlag")
    @Expose
    private String mealsFlag;
    @SerializedName("TotalEggs")
    @Expose
    private String totalEggs;
    @SerializedName("TotalChikki")
    @Expose
    private String totalChikki;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTotalMeals() {
        return totalMeals;
    }

    public void setTotalMeals(String totalMeals) {
        this.totalMeals = totalMeals;
    }

    public String getTotalRagiJava() {
        return totalRagiJava;
    }

    public void setTotalRagiJava(String totalRagiJava) {
        this.totalRagiJava = totalRagiJava;
    }

    public String getNotAttendedReasonId() {
        return notAttendedReasonId;
    }

    public void setNotAttendedReasonId(String notAttendedReasonId) {
        this.notAttendedReasonId = notAttendedReasonId;
    }

    /**
     * The JSON key MDM_REQ fills totalMeals and RAGI_JAVA fills totalRagiJava, so these Java names
     * differ from the keys they carry.
     */
    @SerializedName("MDM_REQ")
    @Expose
    private String totalMeals;
    @SerializedName("RAGI_JAVA")
    @Expose
    private String totalRagiJava;
    @SerializedName("NotAttendedReasonId")
    @Expose
    private String notAttendedReasonId;


    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    /**
     * getClass_ and get_class return the same field, and setClass_ and set_class both write it; a
     * getter named getClass() could not be declared, since Object.getClass() is final.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    @SerializedName("Class")
    @Expose
    private String _class;

    /**
     * The no-argument constructor leaves every field null, and Gson or callers fill them
     * afterwards.
     */
    public StudentsDatumSub() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, from schoolId and _class
     * through to notAttendedReasonId; a shifted order would put each value into the wrong field
     * without any error. registeredImage and registeredFaceEmbedding are not read, so they are
     * null on the rebuilt object.
     */
    public StudentsDatumSub(Parcel in) {
        schoolId = in.readString();
        _class = in.readString();
        childId = in.readString();
        childName = in.readString();
        gender = in.readString();
        sectionId = in.readString();
        mediumId = in.readString();
        attendanceDate = in.readString();
        attendanceFlag = in.readString();
        mealsFlag = in.readString();
        totalEggs = in.readString();
        totalChikki = in.readString();
        imageUrl = in.readString();
        totalMeals = in.readString();
        totalRagiJava = in.readString();
        notAttendedReasonId = in.readString();
    }

    /**
     * Writes sixteen strings; writeString and readString accept null, so a null field comes back
     * as null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schoolId);
        dest.writeString(_class);
        dest.writeString(childId);
        dest.writeString(childName);
        dest.writeString(gender);
        dest.writeString(sectionId);
        dest.writeString(mediumId);
        dest.writeString(attendanceDate);
        dest.writeString(attendanceFlag);
        dest.writeString(mealsFlag);
        dest.writeString(totalEggs);
        dest.writeString(totalChikki);
        dest.writeString(imageUrl);
        dest.writeString(totalMeals);
        dest.writeString(totalRagiJava);
        dest.writeString(notAttendedReasonId);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints only _class, childName and sectionId, so two different records in the same class and
     * section can print alike.
     */
    @Override
    public String toString() {
        return "StudentsDatumSub{" +
                "_class='" + _class + '\'' +
                ", childName='" + childName + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", aiDetectedCount=''" +
                '}';
    }

    // The student's registered photo and face embedding, read from the device's embeddings table
    // for the bulk capture's matching; kept out of the JSON sent to the server.
    private transient String registeredImage;
    /**
     * The embedding array is stored and returned without copying, so a caller that changes the
     * array changes what this object holds; like registeredImage, it is left out of writeToParcel.
     */
    private transient float[] registeredFaceEmbedding;

    public String getRegisteredImage() {
        return registeredImage;
    }

    public void setRegisteredImage(String registeredImage) {
        this.registeredImage = registeredImage;
    }

    public float[] getRegisteredFaceEmbedding() {
        return registeredFaceEmbedding;
    }

    public void setRegisteredFaceEmbedding(float[] registeredFaceEmbedding) {
        this.registeredFaceEmbedding = registeredFaceEmbedding;
    }
}
