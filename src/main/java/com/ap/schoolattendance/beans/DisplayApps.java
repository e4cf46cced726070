/*
 * Describes one application entry from a Gson-parsed response: id, display name, icon, two
 * download addresses, package name and a play-store flag, all stored as strings with plain
 * accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayApps {
    @SerializedName("ApplicationId")
    @Expose
    private String applicationId;
    @SerializedName("Name")
    @Expose
    private String appName;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("DownloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("Package")
    @Expose
    private String packageName;
    /**
     * DownloadUrl and AppDownloadUrl are separate JSON keys held in separate fields; neither
     * getter falls back to the other.
     */
    @SerializedName("AppDownloadUrl")
    @Expose
    private String appDownloadUrl;
    /**
     * The JSON key is spelled PlayStoreFalg while the field and accessors use playStoreFlag, so
     * the annotation is what ties them; changing the key text would stop the value from loading.
     * The flag is a String, so callers compare text.
     */
    @SerializedName("PlayStoreFalg")
    @Expose
    private String playStoreFlag;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlayStoreFlag() {
        return playStoreFlag;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlayStoreFlag(String playStoreFlag) {
        this.playStoreFlag = playStoreFlag;
    }
}
