/*
 * Gson serializes this request body to JSON, pairing the module, version, user and session fields
 * with a set of filters: a type, a document, a category, a subcategory and a from-to date range.
 * Each field goes out under the key in its SerializedName annotation, with its text unchanged.
 * Under Gson's default settings a filter left null is omitted from the JSON rather than sent as
 * null, so unset filters do not appear at all.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GODataRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("TypeId")
    @Expose
    private String typeId;
    /**
     * TypeId, DocumentId, CategoryId and SubCategoryId are independent strings; nothing here
     * checks that a subcategory belongs to the chosen category.
     */
    @SerializedName("DocumentId")
    @Expose
    private String documentId;
    @SerializedName("CategoryId")
    @Expose
    private String categoryId;
    @SerializedName("SubCategoryId")
    @Expose
    private String subCategoryId;
    /**
     * FromDate and ToDate are unparsed text, so this class checks neither their format nor that
     * FromDate comes before ToDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
