/*
 * Describes one pending lesson plan as returned inside PendingLPResponse: the lesson, the teacher,
 * the teacher's remarks and up to three image URLs, all bound by Gson to fixed JSON keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can pass through Java serialization as a whole. This
 * works because every field is a String, and adding a field of a non-serializable type would make
 * that fail at run time.
 */
public class PendingLessonPlans implements Serializable{

    @SerializedName("Image_One_URL")
    @Expose
    private String imageOneUrl;

    /**
     * The image fields are declared in the order one, three, two, but each is bound by its own
     * key, so declaration order has no effect on parsing, and any of the three is null when the
     * reply omits it.
     */
    @SerializedName("Image_Three_URL")
    @Expose
    private String imageThreeUrl;

    @SerializedName("Image_Two_URL")
    @Expose
    private String imageTwoUrl;

    @SerializedName("Lesson_Id")
    @Expose
    private String lessonId;


    @SerializedName("Lesson_Name")
    @Expose
    private String lessonName;


    @SerializedName("Teacher_Id")
    @Expose
    private String teacherId;


    @SerializedName("Teacher_Remarks")
    @Expose
    private String teacherRemarks;

    public String getImageOneUrl() {
        return imageOneUrl;
    }

    public String getImageThreeUrl() {
        return imageThreeUrl;
    }

    public String getImageTwoUrl() {
        return imageTwoUrl;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherRemarks() {
        return teacherRemarks;
    }

    public void setImageOneUrl(String imageOneUrl) {
        this.imageOneUrl = imageOneUrl;
    }

    public void setImageThreeUrl(String imageThreeUrl) {
        this.imageThreeUrl = imageThreeUrl;
    }

    public void setImageTwoUrl(String imageTwoUrl) {
        this.imageTwoUrl = imageTwoUrl;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherRemarks(String teacherRemarks) {
        this.teacherRemarks = teacherRemarks;
    }
}
