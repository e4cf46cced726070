/*
 * Holds one inspection record from a reply: the school id and name, inspection month, timestamp,
 * inspection id and a signed PDF URL, each bound to its Gson key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InspectionData {

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SchoolName")
    private String schoolName;

    /**
     * The month and timestamp stay as the server's text. Nothing here parses them, so sorting or
     * comparing needs the caller to convert them first.
     */
    @Expose
    @SerializedName("InspectionMonth")
    private String inspectionMonth;

    @Expose
    @SerializedName("InspectionTimestamp")
    private String inspectionTimestamp;

    @Expose
    @SerializedName("InspectionId")
    private String inspectionId;

    /**
     * The URL is a plain string with no validation, and a record without the key leaves it null.
     */
    @Expose
    @SerializedName("SignedPdfUrl")
    private String signedPdfUrl;

    public String getInspectionId() {
        return inspectionId;
    }

    public String getInspectionMonth() {
        return inspectionMonth;
    }

    public String getInspectionTimestamp() {
        return inspectionTimestamp;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSignedPdfUrl() {
        return signedPdfUrl;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setInspectionMonth(String inspectionMonth) {
        this.inspectionMonth = inspectionMonth;
    }

    public void setInspectionTimestamp(String inspectionTimestamp) {
        this.inspectionTimestamp = inspectionTimestamp;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSignedPdfUrl(String signedPdfUrl) {
        this.signedPdfUrl = signedPdfUrl;
    }
}
