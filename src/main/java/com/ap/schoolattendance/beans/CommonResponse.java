/*
 * Groups fields from several unrelated replies (certificate text, modules, schools and students,
 * attendance and names data, observation and admission details), so any one decoded reply fills
 * only the keys it contains and leaves every other field null. Gson matches each JSON key to a
 * field through @SerializedName and writes the field by reflection, so the setters play no part in
 * decoding. Callers read whichever group of getters fits the reply they asked for.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResponse {
    @Expose
    @SerializedName("CertificateName")
    private String certificateName;
    @Expose
    @SerializedName("CertificateBody")
    private String certificateBody;
    @Expose
    @SerializedName("WishesNote")
    private String wishesNote;
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("Place")
    private String place;
    /**
     * The JSON key is Date, so callers must use getIssueDate; the value stays a raw string and is
     * not parsed here.
     */
    @Expose
    @SerializedName("Date")
    private String issueDate;
    /**
     * Like every list field here, this is null rather than empty when the key is absent, so check
     * for null before iterating.
     */
    @Expose
    @SerializedName("ModuleList")
    private ArrayList<Module> moduleList;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("AcknowledgeLink")
    private String acknowledgeLink;
    /**
     * Status and Message are public and keep the JSON casing; Message has no getter and is read as
     * the field itself, while Status is also returned by getStatus.
     */
    @Expose
    @SerializedName("Status")
    public String Status;
    @Expose
    @SerializedName("Message")
    public String Message;
    @Expose
    @SerializedName("EstimationId")
    private String estimationId;
    /** The CRP registration's schools (GetRTESchoolsData) and a school's students (GetCRPStudentsData). */
    @Expose
    @SerializedName("SchoolsList")
    private ArrayList<Schools> schoolsList;
    @Expose
    @SerializedName("StudentsList")
    private ArrayList<StudentsData> studentsList;

    /**
     * Returns the same list object Gson built, so changes a caller makes to it are seen by every
     * other holder of this response.
     */
    public ArrayList<Schools> getSchoolsList() {
        return schoolsList;
    }

    public ArrayList<StudentsData> getStudentsList() {
        return studentsList;
    }

    public String getStatus() {
        return Status;
    }

    public String getEstimationId() {
        return estimationId;
    }

    /**
     * Declared below the getters but decoded the same way, since Gson ignores member order; the
     * key Data maps here and NamesData maps to vtNamesList.
     */
    @Expose
    @SerializedName("Data")
    private ArrayList<VtAttendanceData> vtAttendanceData;

    @Expose
    @SerializedName("NamesData")
    private ArrayList<DataItems> vtNamesList;

    @SerializedName("Conduct")
    @Expose
    private String conduct;

    @SerializedName("ObservationId")
    @Expose
    private String observationId;

    /**
     * ResponseCode is a separate key from Status; a reply may fill either one, and each is read
     * only through its own getter or field.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("AdmissionNumber")
    @Expose
    private String admissionNumber;

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }


    public String getAcknowledgeLink() {
        return acknowledgeLink;
    }

    public void setAcknowledgeLink(String acknowledgeLink) {
        this.acknowledgeLink = acknowledgeLink;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateBody() {
        return certificateBody;
    }

    public void setCertificateBody(String certificateBody) {
        this.certificateBody = certificateBody;
    }

    public String getWishesNote() {
        return wishesNote;
    }

    public void setWishesNote(String wishesNote) {
        this.wishesNote = wishesNote;
    }

    public ArrayList<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<Module> moduleList) {
        this.moduleList = moduleList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<VtAttendanceData> getVtAttendanceData() {
        return vtAttendanceData;
    }

    public void setVtAttendanceData(ArrayList<VtAttendanceData> vtAttendanceData) {
        this.vtAttendanceData = vtAttendanceData;
    }

    public ArrayList<DataItems> getVtNamesList() {
        return vtNamesList;
    }

    public void setVtNamesList(ArrayList<DataItems> vtNamesList) {
        this.vtNamesList = vtNamesList;
    }

    public String getConduct() {
        return conduct;
    }

    public void setConduct(String conduct) {
        this.conduct = conduct;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }
}
