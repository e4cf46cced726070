/*
 * Receives a JSON reply about a student's mobile number, all filled by Gson from the annotated
 * keys. It holds an editable flag, the stored number, a smartphone flag, a QR flag, two tab
 * fields, and a response code and message. Each flag arrives as a String, so callers test it by
 * string comparison, and a key missing from the reply leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentMobileNoSubmissionResponse {

    @SerializedName("IsMobileNoEditable")
    @Expose
    private String isMobileNoEditable;
    /**
     * This key is isSmartPhone with a lower-case i, while the request class uses IsSmartPhone.
     * Gson matches case exactly, so each class must keep its own spelling.
     */
    @SerializedName("isSmartPhone")
    @Expose
    private String isSmartPhone;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("QR_FLAG")
    @Expose
    private String qrFlag;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The key TAB_QR_CODE fills the field named tabScannerFlag, which is read through
     * getTabScannerFlag.
     */
    @SerializedName("TAB_QR_CODE")
    @Expose
    private String tabScannerFlag;
    @SerializedName("TAB_SERIAL_NUMBER")
    @Expose
    private String tabSerialNo;

    public String getIsMobileNoEditable() {
        return isMobileNoEditable;
    }

    public String getIsSmartPhone() {
        return isSmartPhone;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getQrFlag() {
        return qrFlag;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTabScannerFlag() {
        return tabScannerFlag;
    }

    public String getTabSerialNo() {
        return tabSerialNo;
    }

    public void setIsMobileNoEditable(String isMobileNoEditable) {
        this.isMobileNoEditable = isMobileNoEditable;
    }

    public void setIsSmartPhone(String isSmartPhone) {
        this.isSmartPhone = isSmartPhone;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setQrFlag(String qrFlag) {
        this.qrFlag = qrFlag;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTabScannerFlag(String tabScannerFlag) {
        this.tabScannerFlag = tabScannerFlag;
    }

    public void setTabSerialNo(String tabSerialNo) {
        this.tabSerialNo = tabSerialNo;
    }
}
