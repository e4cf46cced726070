/*
 * Carries the body of a notification request that Gson writes out under each field's
 * SerializedName key, such as Session_Id, User_Name, Notification_Type and MessageTitle. A caller
 * fills it through the setters with the session and user values, the TO value and selected text,
 * and the message and its title. It also takes a list of NotificationSelectedID entries and a list
 * of SingleTopicNotificationResponseNew entries under FCMID, then passes the object to the
 * serializer. Several accessor pairs share one field, so a value set under either name is seen
 * under both.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationRecipientDataRequest {
    /**
     * Fields never set stay null, and a default Gson leaves null fields out of the JSON instead of
     * writing null.
     */
    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Session_Id")
    private String sessionId;

    @Expose
    @SerializedName("User_Name")
    private String userName;

    @Expose
    @SerializedName("Module")
    private String module;


    @Expose
    @SerializedName("Application")
    private String application;

    @Expose
    @SerializedName("TO")
    private String to;

    @Expose
    @SerializedName("selectedText")
    private String selectedText;


    /**
     * These accessors come before the field they use; where a field sits in the source does not
     * change how Gson binds it to the FCMID key.
     */
    public ArrayList<SingleTopicNotificationResponseNew> getFCMID() {
        return FCMID;
    }

    public void setFCMID(ArrayList<SingleTopicNotificationResponseNew> FCMID) {
        this.FCMID = FCMID;
    }

    @Expose
    @SerializedName("FCMID")
    private ArrayList<SingleTopicNotificationResponseNew>FCMID;

    @Expose
    @SerializedName("MessageID")
    private String messageID;

    /**
     * Reads the value sent under Notification_Type, the field declared just below these accessors.
     */
    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    @Expose
    @SerializedName("Notification_Type")
    private String notificationType;

    /**
     * Holds the chosen NotificationSelectedID entries, which go out as the SelectedID array.
     */
    @Expose
    @SerializedName("SelectedID")
    private ArrayList<NotificationSelectedID> selectedID;


    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("MessageTitle")
    private String messageTitle;


    public String getVersion() {
        return version;
    }

    public String getApplication() {
        return application;
    }

    /**
     * getEssageTitle and getMessageTitle both return messageTitle, and setEssageTitle and
     * setMessageTitle both write it, so either pair reads and writes the same value.
     */
    public String getEssageTitle() {
        return messageTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getModule() {
        return module;
    }

    public ArrayList<NotificationSelectedID> getSelectedID() {
        return selectedID;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTo() {
        return to;
    }

    /**
     * getUserId and setUserId read and write userName, the field sent as User_Name. There is no
     * separate user ID field, so setting one overwrites the other.
     */
    public String getUserId() {
        return userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setEssageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSelectedID(ArrayList<NotificationSelectedID> selectedID) {
        this.selectedID = selectedID;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUserId(String userName) {
        this.userName = userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
