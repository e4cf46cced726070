/*
 * Describes one child entry as fifteen Gson-mapped strings: its own id and name, module, sub
 * module and bucket ids, the linked application and web-app option, and package, icon and download
 * details. Each value passes through a plain getter and setter with no conversion.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayChildModules {
    /**
     * ModuleId and SubModuleId are plain strings with no object links here, so any lookup against
     * other lists compares text exactly, including case and whitespace.
     */
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("SubModuleId")
    @Expose
    private String subModuleId;
    @SerializedName("ChildId")
    @Expose
    private String childId;
    @SerializedName("ChildName")
    @Expose
    private String childName;
    @SerializedName("ApplicationId")
    @Expose
    private String applicationId;
    @SerializedName("ApplicationName")
    @Expose
    private String applicationName;
    /**
     * AppPackage, ClassPackage and FlutterClassPackage are three independent keys; none is derived
     * from another, and any of them is null when its key is absent.
     */
    @SerializedName("AppPackage")
    @Expose
    private String appPackage;
    @SerializedName("WebAppOptionId")
    @Expose
    private String webAppOptionId;
    @SerializedName("WebAppOptionName")
    @Expose
    private String webAppOptionName;
    /**
     * Nothing here checks that this BucketId matches the BucketId sent in a DisplayAppsRequest.
     */
    @SerializedName("BucketId")
    @Expose
    private String bucketId;
    /**
     * AppDownloadUrl and ModuleIcon are stored exactly as received, with no parsing or check of
     * their format.
     */
    @SerializedName("AppDownloadUrl")
    @Expose
    private String appDownloadUrl;
    @SerializedName("ModuleIcon")
    @Expose
    private String moduleIcon;
    /**
     * Both the JSON key and the Java field keep the spelling PlayStoreFalg, unlike DisplayApps
     * whose field is playStoreFlag; accessor names follow the field, so here they are
     * getPlayStoreFalg and setPlayStoreFalg.
     */
    @SerializedName("PlayStoreFalg")
    @Expose
    private String playStoreFalg;
    @SerializedName("ClassPackage")
    @Expose
    private String classPackage;
    @SerializedName("FlutterClassPackage")
    @Expose
    private String flutterClassPackage;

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

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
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

    public String getPlayStoreFalg() {
        return playStoreFalg;
    }

    public String getSubModuleId() {
        return subModuleId;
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

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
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

    public void setPlayStoreFalg(String playStoreFalg) {
        this.playStoreFalg = playStoreFalg;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public void setWebAppOptionId(String webAppOptionId) {
        this.webAppOptionId = webAppOptionId;
    }

    public void setWebAppOptionName(String webAppOptionName) {
        this.webAppOptionName = webAppOptionName;
    }
}
