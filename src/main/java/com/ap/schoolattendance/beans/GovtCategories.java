/*
 * Describes one government document entry as Gson reads it: type, category and subcategory ids and
 * names, plus issue date, document link and id, description, read status and sequence id, all kept
 * as text. Equality and hashing look only at the category id and name. As a result, two entries
 * for different documents in the same category count as the same object in sets and maps. toString
 * lists every field and prints unset ones as null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GovtCategories {

    @SerializedName("Type_ID")
    @Expose
    private String typeId;
    @SerializedName("Type_Name")
    @Expose
    private String typeName;
    @SerializedName("Category_ID")
    @Expose
    private String categoryId;
    @SerializedName("Category")
    @Expose
    private String categoryName;
    /**
     * SubCategory_ID, like the fields from Issue_Date to SequenceId, has no Expose annotation. A
     * Gson instance built with excludeFieldsWithoutExposeAnnotation skips such fields when reading
     * and writing, while default Gson maps them like the rest.
     */
    @SerializedName("SubCategory_ID")
    private String subCategoryId;
    @SerializedName("SubCategory")
    @Expose
    private String subCategoryName;

    @SerializedName("Issue_Date")
    private String issueDate;

    @SerializedName("Document_Url")
    private String documentUrl;
    @SerializedName("DocumentId")
    private String documentId;
    @SerializedName("Description")
    private String description;
    @SerializedName("ReadStatus")
    private String readStatus;
    @SerializedName("SequenceId")
    private String sequenceId;


    /**
     * Compares only categoryId and categoryName, using Objects.equals so that two nulls match. For
     * example, entries with Category_ID "3" and the same Category name but different DocumentId
     * values are equal. The runtime classes must also be identical, so a subclass instance never
     * equals a GovtCategories.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GovtCategories that = (GovtCategories) o;
        return Objects.equals(categoryId, that.categoryId) && Objects.equals(categoryName, that.categoryName);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects always share a hash code;
     * changing one method without the other would break HashSet and HashMap lookups.
     */
    public int hashCode() {
        return Objects.hash(categoryId, categoryName);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String toString() {
        return "GovtCategories{typeId='" + typeId + '\'' + ", typeName='" + typeName + '\'' + ", categoryId='" + categoryId + '\'' + ", categoryName='" + categoryName + '\'' + ", subCategoryId='" + subCategoryId + '\'' + ", subCategoryName='" + subCategoryName + '\'' + ", issueDate='" + issueDate + '\'' + ", documentUrl='" + documentUrl + '\'' + ", documentId='" + documentId + '\'' + ", description='" + description + '\'' + ", readStatus='" + readStatus + '\'' + ", sequenceId='" + sequenceId + '\'' + '}';
    }
}
