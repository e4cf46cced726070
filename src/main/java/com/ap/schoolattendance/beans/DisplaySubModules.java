/*
 * Holds one sub-module entry decoded from JSON by Gson. It carries the same application and module
 * String fields as a module entry, plus a sub-module id and name. Each field is bound to its JSON
 * key by @SerializedName, and the getters and setters only read and write the fields. Values
 * therefore pass through as Strings, with no parsing or validation.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No field refers to a parent module object. The link to a module is carried only by the moduleId
 * String, so pairing a sub-module with its module means comparing that value.
 */
public class DisplaySubModules {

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
    @SerializedName("BucketId")
    private String bucketId;
    @Expose
    @SerializedName("ClassPackage")
    private String classPackage;
    @Expose
    @SerializedName("FlutterClassPackage")
    private String flutterClassPackage;
    @Expose
    @SerializedName("ModuleIcon")
    private String moduleIcon;
    @Expose
    @SerializedName("ModuleId")
    private String moduleId;
    /**
     * Kept as a String under the key "PlayStoreFalg". Nothing in this class interprets its values,
     * so any meaning is decided by whoever reads it.
     */
    @Expose
    @SerializedName("PlayStoreFalg")
    private String playStoreFalg;
    /**
     * SubModuleId and SubModuleName are the two keys that set this class apart from the module
     * entry. If either is absent from the JSON, Gson leaves the field null.
     */
    @Expose
    @SerializedName("SubModuleId")
    private String subModuleId;
    @Expose
    @SerializedName("SubModuleName")
    private String subModuleName;
    @Expose
    @SerializedName("WebAppOptionId")
    private String webAppOptionId;
    @Expose
    @SerializedName("WebAppOptionName")
    private String webAppOptionName;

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

    public String getPlayStoreFalg() {
        return playStoreFalg;
    }

    public String getSubModuleId() {
        return subModuleId;
    }

    public String getSubModuleName() {
        return subModuleName;
    }

    public String getWebAppOptionId() {
        return webAppOptionId;
    }

    public String getWebAppOptionName() {
        return webAppOptionName;
    }

    /**
     * Setters overwrite without checks, so passing null clears the value. A default Gson then
     * omits that key when serializing, since it skips null fields.
     */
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

    public void setPlayStoreFalg(String playStoreFalg) {
        this.playStoreFalg = playStoreFalg;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void setWebAppOptionId(String webAppOptionId) {
        this.webAppOptionId = webAppOptionId;
    }

    public void setWebAppOptionName(String webAppOptionName) {
        this.webAppOptionName = webAppOptionName;
    }
}
