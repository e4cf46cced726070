/*
 * Represents a display bucket that Gson fills from JSON and that Android components pass between
 * them as a Parcelable. writeToParcel and the Parcel constructor must handle the same six strings
 * in the same order, because a Parcel stores values by position with no keys.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modal class for Super app buckets
 */
public class SuperAppBuckets implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String bucketName;

    @SerializedName("Icon")
    @Expose
    private String icon;

    @SerializedName("ColorCode")
    @Expose
    private String bgColor;

    @SerializedName("Id")
    @Expose
    private String bucketId;

    @SerializedName("MobileIcon")
    @Expose
    private String mobileIcon;

    @SerializedName("WebURL")
    @Expose
    private String webUrl;

    // Creator
    public static final Creator<SuperAppBuckets> CREATOR = new Creator<SuperAppBuckets>() {
        // Android uses this to rebuild instances from a Parcel, and it simply delegates to the
        // Parcel constructor.
        @Override
        public SuperAppBuckets createFromParcel(Parcel in) {
            return new SuperAppBuckets(in);
        }

        @Override
        public SuperAppBuckets[] newArray(int size) {
            return new SuperAppBuckets[size];
        }
    };

    /**
     * Reads name, icon, id, mobile icon, colour and web URL in the order writeToParcel uses, not
     * in field declaration order. For example, bgColor is declared third but read fifth. Adding a
     * field means adding a read and a write at the same position in both methods.
     */
    public SuperAppBuckets(Parcel in) {
        super();
        bucketName = in.readString();
        icon = in.readString();
        bucketId = in.readString();
        mobileIcon = in.readString();
        bgColor = in.readString();
        webUrl = in.readString();
    }

    /**
     * Allows an empty bucket to be created and then filled through the setters.
     */
    public SuperAppBuckets() {
    }

    /**
     * Zero means the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMobileIcon(String mobileIcon) {
        this.mobileIcon = mobileIcon;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bucketName);
        parcel.writeString(icon);
        parcel.writeString(bucketId);
        parcel.writeString(mobileIcon);
        parcel.writeString(bgColor);
        parcel.writeString(webUrl);
    }
}
