/*
 * Describes one app entry from the Super App: name, icon, package, a Play Store flag, download
 * URL, app user ID, app version and build version code. Gson fills it from JSON, and Android
 * components move it between them as a Parcelable. The Parcel constructor and writeToParcel walk
 * the eight strings in declaration order, and both must stay in step because parcel data is read
 * back by position.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modal for Apps received from Super App
 */

public class SuperAppModules implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String appName;

    @SerializedName("Icon")
    @Expose
    private String icon;

    @SerializedName("Package")
    @Expose
    private String packageName;

    /**
     * The annotation must keep the key PlayStoreFalg spelled exactly as it stands, because any
     * other key leaves playstoreFlag null after parsing.
     */
    @SerializedName("PlayStoreFalg")
    @Expose
    private String playstoreFlag;

    @SerializedName("DownloadUrl")
    @Expose
    private String downloadUrl;

    @SerializedName("AppUserId")
    @Expose
    private String appUserId;

    @SerializedName("AppVersion")
    @Expose
    private String appVersion;

    /**
     * Version values are Strings, so comparing builds numerically needs parsing first, since plain
     * string comparison orders "10" before "9".
     */
    @SerializedName("BuildVersionCode")
    @Expose
    private String buildVersionCode;

    /**
     * The only constructor takes a Parcel, so code that builds an instance directly must have one.
     * Its reads follow the same order as writeToParcel.
     */
    public SuperAppModules(Parcel in) {
        super();
        appName = in.readString();
        icon = in.readString();
        packageName = in.readString();
        playstoreFlag = in.readString();
        downloadUrl = in.readString();
        appUserId = in.readString();
        appVersion = in.readString();
        buildVersionCode = in.readString();
    }

    //Creator
    public static final Creator<SuperAppModules> CREATOR = new Creator<SuperAppModules>() {
        // Rebuilds an instance by delegating to the Parcel constructor.
        @Override
        public SuperAppModules createFromParcel(Parcel in) {
            return new SuperAppModules(in);
        }

        @Override
        public SuperAppModules[] newArray(int size) {
            return new SuperAppModules[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBuildVersionCode() {
        return buildVersionCode;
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

    public String getPlaystoreFlag() {
        return playstoreFlag;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuildVersionCode(String buildVersionCode) {
        this.buildVersionCode = buildVersionCode;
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

    public void setPlaystoreFlag(String playstoreFlag) {
        this.playstoreFlag = playstoreFlag;
    }

    /**
     * Writes all eight strings, nulls included, because Parcel.writeString accepts null and
     * readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appName);
        parcel.writeString(icon);
        parcel.writeString(packageName);
        parcel.writeString(playstoreFlag);
        parcel.writeString(downloadUrl);
        parcel.writeString(appUserId);
        parcel.writeString(appVersion);
        parcel.writeString(buildVersionCode);
    }

}
