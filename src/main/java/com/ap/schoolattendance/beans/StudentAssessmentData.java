package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

public class StudentAssessmentData {
    @SerializedName("Id")
    String id;

    @SerializedName("Name")
    String name;

    @SerializedName("ImageId")
    String imageId;

    /**
     * Marks and subject counts arrive as strings, so callers that do arithmetic must parse them
     * and handle null or non-numeric text themselves.
     */
    @SerializedName("MarksObtained")
    String marksObtained;

    @SerializedName("TotalMarks")
    String totalMarks;

    @SerializedName("TotalSubjects")
    String totalSubjects;

    @SerializedName("AbsentSubjects")
    String absentSubjects;

    /**
     * The field keeps a lowercase o before MR, which is why its accessors are getoMRNotUploaded
     * and setoMRNotUploaded; the JSON key OMRNotUploaded comes from the annotation, not from the
     * field name.
     */
    @SerializedName("OMRNotUploaded")
    String oMRNotUploaded;

    @SerializedName("OMRUploadedSubjects")
    String oMRUploadedSubjects;

    public String getAbsentSubjects() {
        return absentSubjects;
    }

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getName() {
        return name;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getTotalSubjects() {
        return totalSubjects;
    }

    public String getoMRNotUploaded() {
        return oMRNotUploaded;
    }

    public String getoMRUploadedSubjects() {
        return oMRUploadedSubjects;
    }

    public void setAbsentSubjects(String absentSubjects) {
        this.absentSubjects = absentSubjects;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalSubjects(String totalSubjects) {
        this.totalSubjects = totalSubjects;
    }

    public void setoMRNotUploaded(String oMRNotUploaded) {
        this.oMRNotUploaded = oMRNotUploaded;
    }

    public void setoMRUploadedSubjects(String oMRUploadedSubjects) {
        this.oMRUploadedSubjects = oMRUploadedSubjects;
    }
}
