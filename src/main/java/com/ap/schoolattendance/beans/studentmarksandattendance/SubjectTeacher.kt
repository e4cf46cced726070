/*
 * Maps upper-case JSON keys to a teacher name, a subject name and a class-teacher value.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce non-null types, so a missing key still yields null.
 */
data class SubjectTeacher(
    @SerializedName("TEACHER_NAME")
    val teacherName: String,
    @SerializedName("SUBJECT_NAME")
    val subjectName: String,
    @SerializedName("CLASS_TEACHER")
    val classTeacher: String
)
