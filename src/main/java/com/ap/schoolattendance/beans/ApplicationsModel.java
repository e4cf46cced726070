/*
 * Plain holder for one listed application: the constructor sets all six fields at once, getters
 * read them and setters replace them, and there are no Gson annotations on any field.
 */
package com.ap.schoolattendance.beans;

public class ApplicationsModel {
    String app_name;
    String app_package;
    /**
     * Unlike the other fields this is an int, so it can never be null and holds whatever number
     * the constructor received.
     */
    int image_url;
    String playStoreFlag;
    String downloadUrl;
    String Filename;

    /**
     * Parameter order differs from field order, with filename fifth and downloadUrl sixth, so new
     * ApplicationsModel(n, p, 0, flag, name, url) stores name in Filename and url in downloadUrl;
     * swapping the last two Strings still compiles but stores them crossed.
     */
    public ApplicationsModel(String app_name, String app_package, int image_url, String playStoreFlag, String filename, String downloadUrl) {
        this.app_name = app_name;
        this.app_package = app_package;
        this.image_url = image_url;
        this.playStoreFlag = playStoreFlag;
        this.downloadUrl=downloadUrl;
        Filename = filename;
    }

    public String getApp_name() {
        return app_name;
    }
    public String getApp_package() {
        return app_package;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilename() {
        return Filename;
    }

    public int getImage_url() {
        return image_url;
    }
    public String getPlayStoreFlag() {
        return playStoreFlag;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public void setImage_url(int image_url) {
        this.image_url = image_url;
    }

    public void setPlayStoreFlag(String playStoreFlag) {
        this.playStoreFlag = playStoreFlag;
    }
}
