package com.ap.schoolattendance.workflow.student;

import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

        /**
         * Subclass of Gson's TypeToken. It keeps the element type of ArrayList<StudentsDatumSub>,
         * which erasure would otherwise lose when parsing.
         */
        class AIBulkStudentAttendanceActivity$11 extends TypeToken<ArrayList<StudentsDatumSub>> {
        final AIBulkStudentAttendanceActivity activity;

        public AIBulkStudentAttendanceActivity$11(AIBulkStudentAttendanceActivity activity) {
        super();
        this.activity = activity;
        }
        }
