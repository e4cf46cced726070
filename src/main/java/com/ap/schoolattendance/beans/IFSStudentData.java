/*
 * Plain holder for one student's row: identity, school, section, class, medium id and name, a
 * date, hbValue, an IFS flag and type, plus two booleans that track the row's state. Every field
 * except those booleans is a string, and no value is checked or converted here.
 */
package com.ap.schoolattendance.beans;

public class IFSStudentData {

    private String hbValue;
    private String date;
    private String studentId;
    private String studentName;
    private String schoolId;
    private String gender;
    private String sectionId;
    /**
     * Named _class because class is a Java keyword and cannot be a field name; its accessors are
     * get_class and set_class.
     */
    private String _class;
    /**
     * The medium is stored both as an id and as a display name, and setting one does not update
     * the other.
     */
    private String mediumId;
    private String mediumName;
    /**
     * ifsFlag and ifsType are independent strings; nothing here keeps them consistent with each
     * other.
     */
    private String ifsFlag;
    private String ifsType;
    /**
     * The first boolean starts false and the next starts true. A new row therefore reads as not
     * distributed, with its check box enabled, until a setter changes either value.
     */
    private boolean isTabletDistributed=false;
    private boolean isCheckBoxEnabled=true;

    public String getDate() {
        return date;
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

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String get_class() {
        return _class;
    }

    public boolean isCheckBoxEnabled() {
        return isCheckBoxEnabled;
    }

    public boolean isTabletDistributed() {
        return isTabletDistributed;
    }

    public void setCheckBoxEnabled(boolean checkBoxEnabled) {
        isCheckBoxEnabled = checkBoxEnabled;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTabletDistributed(boolean tabletDistributed) {
        isTabletDistributed = tabletDistributed;
    }

    public void set_class(String _class) {
        this._class = _class;
    }
}
