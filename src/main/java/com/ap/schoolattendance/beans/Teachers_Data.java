/*
 * Describes one teacher record: identity and registration fields and school details mapped from
 * JSON by Gson, plus IsHeadMaster, TaggedClass and three numbered sets of capture data (latitude,
 * longitude, accuracy, image, embeddings) that carry no mapping annotations. Records are filled by
 * Gson or through the setters, and they can move between Android components as a Parcelable. A
 * parcel carries only Name, Role, ID and Is_Registered. writeToParcel writes them and the Parcel
 * constructor reads them back in the same order, so every other field is null on the receiving
 * side.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Teachers_Data implements Parcelable {
    /**
     * schoolId and Tagged_SchoolId come from separate JSON keys, School_Id and Tagged_SchoolId,
     * and are kept apart; nothing here copies one into the other.
     */
    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    @Expose
    @SerializedName("Tagged_SchoolId")
    private String Tagged_SchoolId;

    private String Lat1;

    private String Lon1;

    private String Acc1;

    private String CaptureImage1;

    private String Lat2;

    private String Lon2;

    private String Acc2;

    private String CaptureImage2;

    private String Lat3;

    private String Lon3;

    private String Acc3;

    private String CaptureImage3;

    private String IsHeadMaster;

    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("Role")
    private String Role;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Is_Registered")
    private String Is_Registered;

    @Expose
    @SerializedName("School_Name")
    private String schoolName;

    @Expose
    @SerializedName("School_Latitude")
    private String schoolLatitude;

    @Expose
    @SerializedName("School_Longitude")
    private String schoolLongitude;

    /**
     * isTeacherSaved, the three embeddings strings and TaggedClass are set only through setters.
     * toString shows isTeacherSaved, but writeToParcel writes none of them.
     */
    private String isTeacherSaved;
    private String embeddings1;
    private String embeddings2;
    private String embeddings3;

    private String TaggedClass;

    /**
     * Lets Gson and callers create an empty record, with every field null.
     */
    public Teachers_Data(){

    }

    /**
     * Reads the four strings in the order writeToParcel wrote them: Name, Role, ID, Is_Registered.
     * If either side is reordered, values silently land in the wrong fields.
     */
    public Teachers_Data(Parcel in) {
        Name = in.readString();
        Role = in.readString();
        ID = in.readString();
        Is_Registered = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<Teachers_Data> CREATOR = new Creator<Teachers_Data>() {
        @Override
        public Teachers_Data createFromParcel(Parcel in) {
            return new Teachers_Data(in);
        }

        @Override
        public Teachers_Data[] newArray(int size) {
            return new Teachers_Data[size];
        }
    };

    public String getAcc1() {
        return Acc1;
    }

    public String getAcc2() {
        return Acc2;
    }

    public String getAcc3() {
        return Acc3;
    }

    public String getCaptureImage1() {
        return CaptureImage1;
    }

    public String getCaptureImage2() {
        return CaptureImage2;
    }

    public String getCaptureImage3() {
        return CaptureImage3;
    }

    public String getEmbeddings1() {
        return embeddings1;
    }

    public String getEmbeddings2() {
        return embeddings2;
    }

    public String getEmbeddings3() {
        return embeddings3;
    }

    public String getID() {
        return ID;
    }

    public String getIsHeadMaster() {
        return IsHeadMaster;
    }

    public String getIsTeacherSaved() {
        return isTeacherSaved;
    }

    public String getIs_Registered() {
        return Is_Registered;
    }

    public String getLat1() {
        return Lat1;
    }

    public String getLat2() {
        return Lat2;
    }

    public String getLat3() {
        return Lat3;
    }

    public String getLon1() {
        return Lon1;
    }

    public String getLon2() {
        return Lon2;
    }

    public String getLon3() {
        return Lon3;
    }

    public String getName() {
        return Name;
    }

    public String getRole() {
        return Role;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTaggedClass() {
        return TaggedClass;
    }

    public String getTagged_SchoolId() {
        return Tagged_SchoolId;
    }

    public void setAcc1(String acc1) {
        Acc1 = acc1;
    }

    public void setAcc2(String acc2) {
        Acc2 = acc2;
    }

    public void setAcc3(String acc3) {
        Acc3 = acc3;
    }

    public void setCaptureImage1(String captureImage1) {
        CaptureImage1 = captureImage1;
    }

    public void setCaptureImage2(String captureImage2) {
        CaptureImage2 = captureImage2;
    }

    public void setCaptureImage3(String captureImage3) {
        CaptureImage3 = captureImage3;
    }

    public void setEmbeddings1(String embeddings1) {
        this.embeddings1 = embeddings1;
    }

    public void setEmbeddings2(String embeddings2) {
        this.embeddings2 = embeddings2;
    }

    public void setEmbeddings3(String embeddings3) {
        this.embeddings3 = embeddings3;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsHeadMaster(String isHeadMaster) {
        IsHeadMaster = isHeadMaster;
    }

    public void setIsTeacherSaved(String isTeacherSaved) {
        this.isTeacherSaved = isTeacherSaved;
    }

    public void setIs_Registered(String is_Registered) {
        Is_Registered = is_Registered;
    }

    public void setLat1(String lat1) {
        Lat1 = lat1;
    }

    public void setLat2(String lat2) {
        Lat2 = lat2;
    }

    public void setLat3(String lat3) {
        Lat3 = lat3;
    }

    public void setLon1(String lon1) {
        Lon1 = lon1;
    }

    public void setLon2(String lon2) {
        Lon2 = lon2;
    }

    public void setLon3(String lon3) {
        Lon3 = lon3;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTaggedClass(String taggedClass) {
        TaggedClass = taggedClass;
    }

    public void setTagged_SchoolId(String tagged_SchoolId) {
        Tagged_SchoolId = tagged_SchoolId;
    }

    /**
     * Prints only Name, Role, ID, Is_Registered and isTeacherSaved; school, location, capture and
     * embeddings values do not appear.
     */
    @Override
    public String toString() {
        return "Teachers_Data{" +
                "Name='" + Name + '\'' +
                ", Role='" + Role + '\'' +
                ", ID='" + ID + '\'' +
                ", Is_Registered='" + Is_Registered + '\'' +
                ", isTeacherSaved='" + isTeacherSaved + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings in the fixed order the Parcel constructor reads them, so a field added
     * here must be read at the same position there. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Role);
        dest.writeString(ID);
        dest.writeString(Is_Registered);
    }
}
