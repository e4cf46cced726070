/*
 * Builds a request carrying user, module, version, session, school, class, section and learning
 * progress values, all set once by the constructor; the class has no getters or setters, and the
 * annotations give the JSON keys Gson uses for the private fields.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChildrenDataReq
{
    /**
     * Arguments are stored in the order given, so swapping two String arguments at a call site
     * still compiles and sends the values under the wrong keys; the last parameter goes to
     * "LearningProgress".
     */
    public GetChildrenDataReq(String USER_NAME, String MODULE, String VERSION, String SESSIONID, String SCHOOL_ID, String CLASS, String SECTION_ID, String learning_Progress) {
        this.USER_NAME = USER_NAME;
        this.MODULE = MODULE;
        this.VERSION = VERSION;
        this.SESSIONID = SESSIONID;
        this.SCHOOL_ID = SCHOOL_ID;
        this.CLASS = CLASS;
        this.SECTION_ID = SECTION_ID;
        Learning_Progress = learning_Progress;
    }

    @SerializedName("UserId")
    @Expose
    private String USER_NAME;

    @SerializedName("Module")
    @Expose
    private String MODULE;

    @SerializedName("Version")
    @Expose
    private String VERSION;

    @SerializedName("SessionId")
    @Expose
    private String SESSIONID;

    @SerializedName("School_Id")
    @Expose
    private String SCHOOL_ID;

    @SerializedName("Class")
    @Expose
    private String CLASS;

    @SerializedName("SectionId")
    @Expose
    private String SECTION_ID;

    @SerializedName("LearningProgress")
    @Expose
    private String Learning_Progress;

}
