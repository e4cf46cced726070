/*
 * One media entry from the PTMImagesVideo list of ParentATTAbstractResponse, holding a link path,
 * a link type and a question name as raw strings under the keys "LinkPath", "LinkType" and
 * "Question_Name". Nothing here checks or interprets the link type.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

public class PTMMedia {
    @SerializedName("LinkPath")
    public String linkPath;
    @SerializedName("LinkType")
    public String linkType;
    @SerializedName("Question_Name")
    public String question_Name;

    public String getLinkPath() {
        return this.linkPath;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public String getQuestion_Name() {
        return this.question_Name;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setQuestion_Name(String question_Name) {
        this.question_Name = question_Name;
    }
}
