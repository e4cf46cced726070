/*
 * Holds the strings and the subscribed-topic list that Gson writes as a JSON body under the keys
 * Application, Module, Session_Id, TokenId, TopicsSubscribed, User_Name and Version. Unlike the
 * other request beans, the keys Session_Id and User_Name use underscores, so each @SerializedName
 * must be kept exactly when editing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TokenRegistrationRequest {

    @Expose
    @SerializedName("Application")
    private String application;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("Session_Id")
    private String sessionId;

    @Expose
    @SerializedName("TokenId")
    private String tokenId;

    /**
     * Serialized as a JSON array of TopicsSubscribed elements, in list order. Under default Gson
     * settings a null list is dropped and an empty one is sent as an empty array.
     */
    @Expose
    @SerializedName("TopicsSubscribed")
    private ArrayList<TopicsSubscribed> topicsSubscribedList;

    @Expose
    @SerializedName("User_Name")
    private String userName;

    @Expose
    @SerializedName("Version")
    private String version;

    public String getApplication() {
        return application;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public ArrayList<TopicsSubscribed> getTopicsSubscribedList() {
        return topicsSubscribedList;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTopicsSubscribedList(ArrayList<TopicsSubscribed> topicsSubscribedList) {
        this.topicsSubscribedList = topicsSubscribedList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
