/*
 * Holds one student record from the server. Gson fills the annotated String fields from the JSON
 * keys named in @SerializedName, and the object can then travel between Android components as a
 * Parcelable. Every instance field is a String, ids and yes/no flags included, and getters and
 * setters only read and assign, with no checks or conversion. writeToParcel and the Parcel
 * constructor must move the same fields in the same sequence for a round trip to restore the
 * record.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildsData implements Parcelable {

    /**
     * The leading underscore is needed because class is a Java keyword. The JSON key is "Class".
     */
    @Expose
    @SerializedName("Class")
    private String _class;

    /** Whether the student's face is registered ("Y"), for the AI registration list. */
    @SerializedName("IsRegistered")
    private String isRegistered;

    public String getIsRegistered() {
        return isRegistered;
    }

    @Expose
    @SerializedName("ChildId")
    private String childId;

    @Expose
    @SerializedName("ChildName")
    private String childName;

    @Expose
    @SerializedName("Gender")
    private String gender;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("MediumName")
    private String mediumName;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;

    @Expose
    @SerializedName("SectionName")
    private String sectionName;

    /**
     * Flag fields keep the text exactly as received. Nothing in this class maps them to booleans,
     * so callers compare the string values themselves.
     */
    @Expose
    @SerializedName("AttendanceFlag")
    private String attendanceFlag;

    @Expose
    @SerializedName("MealsFlag")
    private String mealsFlag;

    /**
     * Kept as text, so leading zeros or a leading + survive. Nothing here checks its length or
     * digits.
     */
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;


    @Expose
    @SerializedName("IsMobileNoEditable")
    private String isMobileNoEditable;

    @Expose
    @SerializedName("IsSmartPhone")
    private String isSmartPhone;

    @Expose
    @SerializedName("TAB_SCANNER_FLAG")
    private String tabScannerFlag;

    @Expose
    @SerializedName("TAB_SERIAL_NO")
    private String tabSerialNo;

    /**
     * These keys are upper snake case, like the TAB_, QR_ and OMR_ keys, while the earlier keys
     * are PascalCase. Gson matches keys case-sensitively, so each annotation must match the JSON
     * exactly.
     */
    @Expose
    @SerializedName("IFS_TYPE")
    private String ifsType;

    @Expose
    @SerializedName("HB_VALUE")
    private String hbValue;

    @Expose
    @SerializedName("IFS_FLAG")
    private String ifsFlag;

    @Expose
    @SerializedName("QR_FLAG")
    private String qrFlag;

    @Expose
    @SerializedName("OMR_IS_EDITABLE")
    private String omrIsEditable;

    @Expose
    @SerializedName("OMR_NO")
    private String omrNo;

    /**
     * The field name ends in Id, but the JSON key is "NotAttendedReason". Renaming the field is
     * harmless, but changing the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("NotAttendedReason")
    private String notAttendedReasonId;

    @Expose
    @SerializedName("QrSubscriptionTaggingValue")
    private String qrSubscriptionTaggingValue;

    @Expose
    @SerializedName("SubscriptionId")
    private String subscriptionId;


    // ========= End Api Fields =========


    public ChildsData() {
    }

    /**
     * Reads 25 strings in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on only one side shifts every later value into the wrong field. A null written is
     * read back as null.
     */
    public ChildsData(Parcel in) {
        _class = in.readString();
        childId = in.readString();
        childName = in.readString();
        gender = in.readString();
        mediumId = in.readString();
        mediumName = in.readString();
        sectionId = in.readString();
        sectionName = in.readString();
        attendanceFlag = in.readString();
        mealsFlag = in.readString();
        mobileNo = in.readString();
        isMobileNoEditable = in.readString();
        isSmartPhone = in.readString();
        tabScannerFlag = in.readString();
        tabSerialNo = in.readString();
        ifsType = in.readString();
        hbValue = in.readString();
        ifsFlag = in.readString();
        qrFlag = in.readString();
        omrIsEditable = in.readString();
        omrNo = in.readString();
        notAttendedReasonId = in.readString();
        qrSubscriptionTaggingValue = in.readString();
        subscriptionId = in.readString();
        // isRegistered is read last, although it is declared near the top, because writeToParcel
        // writes it last.
        isRegistered = in.readString();
    }

    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     * Renaming it or making it non-public stops instances from being read back from an Intent or
     * Bundle.
     */
    public static final Creator<ChildsData> CREATOR = new Creator<ChildsData>() {
        @Override
        public ChildsData createFromParcel(Parcel in) {
            return new ChildsData(in);
        }

        @Override
        public ChildsData[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // a typed array of ChildsData.
            return new ChildsData[size];
        }
    };

    public String getAttendanceFlag() {
        return attendanceFlag;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    /**
     * The getter is named getClass_ because Object.getClass() is final and cannot be redeclared.
     */
    public String getClass_() {
        return _class;
    }

    public String getGender() {
        return gender;
    }

    public String getHbValue() {
        return hbValue;
    }

    public String getIfsFlag() {
        return ifsFlag;
    }

    public String getIfsType() {
        return ifsType;
    }

    public String getIsMobileNoEditable() {
        return isMobileNoEditable;
    }

    public String getIsSmartPhone() {
        return isSmartPhone;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNotAttendedReasonId() {
        return notAttendedReasonId;
    }

    public String getOmrIsEditable() {
        return omrIsEditable;
    }

    public String getOmrNo() {
        return omrNo;
    }

    public String getQrFlag() {
        return qrFlag;
    }

    public String getQrSubscriptionTaggingValue() {
        return qrSubscriptionTaggingValue;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTabScannerFlag() {
        return tabScannerFlag;
    }

    public String getTabSerialNo() {
        return tabSerialNo;
    }

    /**
     * Setters store the value as given. A null is kept and later written to a parcel as null.
     */
    public void setAttendanceFlag(String attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setClass_(String aClass) {
        this._class = aClass;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHbValue(String hbValue) {
        this.hbValue = hbValue;
    }

    public void setIfsFlag(String ifsFlag) {
        this.ifsFlag = ifsFlag;
    }

    public void setIfsType(String ifsType) {
        this.ifsType = ifsType;
    }

    public void setIsMobileNoEditable(String isMobileNoEditable) {
        this.isMobileNoEditable = isMobileNoEditable;
    }

    public void setIsSmartPhone(String isSmartPhone) {
        this.isSmartPhone = isSmartPhone;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNotAttendedReasonId(String notAttendedReasonId) {
        this.notAttendedReasonId = notAttendedReasonId;
    }

    public void setOmrIsEditable(String omrIsEditable) {
        this.omrIsEditable = omrIsEditable;
    }

    public void setOmrNo(String omrNo) {
        this.omrNo = omrNo;
    }

    public void setQrFlag(String qrFlag) {
        this.qrFlag = qrFlag;
    }

    public void setQrSubscriptionTaggingValue(String qrSubscriptionTaggingValue) {
        this.qrSubscriptionTaggingValue = qrSubscriptionTaggingValue;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTabScannerFlag(String tabScannerFlag) {
        this.tabScannerFlag = tabScannerFlag;
    }

    public void setTabSerialNo(String tabSerialNo) {
        this.tabSerialNo = tabSerialNo;
    }

    @Override
    public String toString() {
        // Prints only three fields. For example, class "6", id "101" and name "X" give
        // ChildsData{_class='6', childId='101', childName='X'}. Other fields, such as mobileNo,
        // never appear, and a null prints as null.
        return "ChildsData{" +
                "_class='" + _class + '\'' +
                ", childId='" + childId + '\'' +
                ", childName='" + childName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no written value is a file descriptor, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted because only strings are written. writeString accepts null, so
        // unset fields are carried across as null instead of failing.
        dest.writeString(_class);
        dest.writeString(childId);
        dest.writeString(childName);
        dest.writeString(gender);
        dest.writeString(mediumId);
        dest.writeString(mediumName);
        dest.writeString(sectionId);
        dest.writeString(sectionName);
        dest.writeString(attendanceFlag);
        dest.writeString(mealsFlag);
        dest.writeString(mobileNo);
        dest.writeString(isMobileNoEditable);
        dest.writeString(isSmartPhone);
        dest.writeString(tabScannerFlag);
        dest.writeString(tabSerialNo);
        dest.writeString(ifsType);
        dest.writeString(hbValue);
        dest.writeString(ifsFlag);
        dest.writeString(qrFlag);
        dest.writeString(omrIsEditable);
        dest.writeString(omrNo);
        dest.writeString(notAttendedReasonId);
        dest.writeString(qrSubscriptionTaggingValue);
        dest.writeString(subscriptionId);
        dest.writeString(isRegistered);
    }
}
