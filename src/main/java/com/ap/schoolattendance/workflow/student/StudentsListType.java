/*
 * Gson TypeToken subclass that fixes the type ArrayList<StudentsDatumSub>, so Gson can parse a
 * JSON array into that list; it also keeps the creating activity.
 */
package com.ap.schoolattendance.workflow.student;

import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

        class StudentsListType extends TypeToken<ArrayList<StudentsDatumSub>> {
        final AIBulkStudentAttendanceActivity activity;

        public StudentsListType(AIBulkStudentAttendanceActivity activity) {
        super();
        this.activity = activity;
        }
        }
