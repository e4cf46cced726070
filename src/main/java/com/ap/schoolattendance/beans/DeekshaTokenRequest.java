/*
 * Holds a flat set of string and number values, each bound to a fixed JSON key through
 * @SerializedName so Gson can read or write them by those names. Access goes only through plain
 * getters and setters, with no validation, defaults or derived values. The keys iss, sub, aud,
 * exp, nbf, iat and jti are the registered JWT claim names; the remaining keys carry user and
 * school details.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeekshaTokenRequest {
    @SerializedName("iss")
    @Expose
    private String iss;

    /**
     * exp and iat are boxed Integer and nbf is boxed Long, so each is null when its key is missing
     * from the JSON, and unboxing such a getter result into int or long throws
     * NullPointerException.
     */
    @SerializedName("exp")
    @Expose
    private Integer exp;

    @SerializedName("iat")
    @Expose
    private Integer iat;

    @SerializedName("jti")
    @Expose
    private String jti;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("nbf")
    @Expose
    private Long nbf;

    /**
     * redirect_uri and redirect_url are separate keys held in separate fields; setting one leaves
     * the other unchanged, and a default Gson leaves a null one out of the output.
     */
    @SerializedName("redirect_uri")
    @Expose
    private String redirectUri;

    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    @SerializedName("sub")
    @Expose
    private String sub;

    @SerializedName("aud")
    @Expose
    private String aud;

    @SerializedName("emp_id")
    @Expose
    private String empId;

    @SerializedName("emailid")
    @Expose
    private String emailid;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    @SerializedName("state_id")
    @Expose
    private String stateId;

    @SerializedName("school_id")
    @Expose
    private String schoolId;

    @SerializedName("school_name")
    @Expose
    private String schoolName;

    public String getAud() {
        return aud;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getEmpId() {
        return empId;
    }

    public Integer getExp() {
        return exp;
    }

    public String getFirstname() {
        return firstname;
    }

    public Integer getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getJti() {
        return jti;
    }

    public String getLastname() {
        return lastname;
    }

    public String getName() {
        return name;
    }

    public Long getNbf() {
        return nbf;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStateId() {
        return stateId;
    }

    public String getSub() {
        return sub;
    }

    /**
     * Each setter stores the given value as is, including null, and nothing checks its format or
     * range.
     */
    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIat(Integer iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbf(Long nbf) {
        this.nbf = nbf;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
