/*
 * Holds one module entry decoded from a JSON payload by Gson. Each private String field is bound
 * to its capitalised JSON key by @SerializedName. The paired getters and setters read and write
 * those fields with no checks or conversion. The object carries no logic of its own, so every
 * value, including ids and flags, stays a String exactly as received.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this class through its implicit no-argument constructor and fill the private
 * fields by reflection. Any key absent from the JSON leaves the matching field null, and callers
 * of the getters must allow for that.
 */
public class DisplayModules {

    @Expose
    @SerializedName("AppDownloadUrl")
    private String appDownloadUrl;
    @Expose
    @SerializedName("AppPackage")
    private String appPackage;
    @Expose
    @SerializedName("ApplicationId")
    private String applicationId;
    @Expose
    @SerializedName("ApplicationName")
    private String applicationName;
    @Expose
    @SerializedName("ClassPackage")
    private String classPackage;
    @Expose
    @SerializedName("BucketId")
    private String bucketId;
    @Expose
    @SerializedName("FlutterClassPackage")
    private String flutterClassPackage;
    @Expose
    @SerializedName("ModuleIcon")
    private String moduleIcon;
    @Expose
    @SerializedName("ModuleId")
    private String moduleId;
    @Expose
    @SerializedName("ModuleName")
    private String moduleName;
    @Expose
    @SerializedName("PlayStoreFalg")
    private String playStoreFalg;
    @Expose
    @SerializedName("WebAppOptionId")
    private String webAppOptionId;
    @Expose
    @SerializedName("WebAppOptionName")
    private String webAppOptionName;

    /**
     * Getters return the stored reference directly, so a field never set, or missing in the JSON,
     * comes back as null.
     */
    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getClassPackage() {
        return classPackage;
    }

    public String getFlutterClassPackage() {
        return flutterClassPackage;
    }

    public String getModuleIcon() {
        return moduleIcon;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlayStoreFalg() {
        return playStoreFalg;
    }

    public String getWebAppOptionId() {
        return webAppOptionId;
    }

    public String getWebAppOptionName() {
        return webAppOptionName;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setClassPackage(String classPackage) {
        this.classPackage = classPackage;
    }

    public void setFlutterClassPackage(String flutterClassPackage) {
        this.flutterClassPackage = flutterClassPackage;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPlayStoreFalg(String playStoreFalg) {
        this.playStoreFalg = playStoreFalg;
    }

    public void setWebAppOptionId(String webAppOptionId) {
        this.webAppOptionId = webAppOptionId;
    }

    public void setWebAppOptionName(String webAppOptionName) {
        this.webAppOptionName = webAppOptionName;
    }
}
