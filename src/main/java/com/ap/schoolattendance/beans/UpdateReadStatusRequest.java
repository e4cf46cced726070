/*
 * Holds what is sent to update a read status: a sequence id, type id and document id identifying
 * the item, plus the user, session, version and module values. Gson writes each one under the JSON
 * key in its @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateReadStatusRequest {
    /**
     * sequenceId stays null unless it is set, and Gson omits null fields by default.
     */
    @SerializedName("SequenceId")
    @Expose
    private String sequenceId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * Type_ID and Document_ID use underscores and an upper-case ID, unlike the other keys. The
     * Java names typeId and documentId do not affect the JSON; only the annotation strings do.
     */
    @SerializedName("Type_ID")
    @Expose
    private String typeId;
    @SerializedName("Document_ID")
    @Expose
    private String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public String getModule() {
        return module;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
