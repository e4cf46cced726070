/*
 * Refreshes the running totals on the bulk attendance screen when the view it is attached to is
 * touched. The meal count and the attended count are recomputed from the activity's adapter list
 * and written into the two total labels, which are made visible. The meal count is also kept in
 * the activity's cprv field.
 */
package com.ap.schoolattendance.workflow.student;

import android.view.MotionEvent;
import android.view.View;

public final class AttendanceTotalsTouchListener implements View.OnTouchListener
        {
        public final int listenerId;
        public final AIBulkStudentAttendanceActivity activity;

        public AttendanceTotalsTouchListener(AIBulkStudentAttendanceActivity activity, int listenerId) {
        this.listenerId = listenerId;
        this.activity = activity;
        }

        // every listener id refreshes the meal and attendance totals the same way
        @Override
        public boolean onTouch(View v, MotionEvent event) {
        // Before the adapter exists there is no list to count, so the labels are left as they are.
        if (activity.adapter != null) {
        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
        activity.cprv = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
        } else {
        activity.cprv = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
        }

        activity.total_mdmc.setVisibility(View.VISIBLE);
        activity.total_mdmc.setText("MDM - " + activity.cprv);
        activity.total_att.setVisibility(View.VISIBLE);
        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
        activity.total_att.setText("Attended - " + AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList));
        } else {
        activity.total_att.setText("Attended - " + AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList));
        }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;

        }
        }
