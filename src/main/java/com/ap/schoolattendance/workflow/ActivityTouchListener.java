/*
 * Handles touches for two screens, chosen by the action code given at construction. Codes 0 and 1
 * refresh the "MDM - " and "Attended - " counters on AttendanceWithMealActivity from its student
 * adapter's list. Any other code clears the available-leaves focus flag on every entry of
 * LeaveFormActivity's leave list and hides the soft keyboard. Every case returns false, so the
 * touch is never consumed and the touched view still handles it as usual.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

/**
 * The activity passed in must match the action code, because each case casts it to a specific
 * activity type; a mismatch throws ClassCastException on the first touch.
 */
public final class ActivityTouchListener implements View.OnTouchListener {
    public final int action;
    public final Activity activity;

    public ActivityTouchListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (action) {
            case 0: {
                AttendanceWithMealActivity mealActivity = (AttendanceWithMealActivity) this.activity;
                // The counters stay as they were until the adapter exists. Once it does, both are
                // recounted from the full students list on each touch event and made visible.
                if (mealActivity.studentAdapter != null) {
                    mealActivity.isFromHm.equalsIgnoreCase("Y");
                    String meals = AttendanceWithMealActivity.countMeals(mealActivity.studentAdapter.students);
                    mealActivity.mdmCountText.setVisibility(View.VISIBLE);
                    mealActivity.mdmCountText.setText("MDM - " + meals);
                    mealActivity.attendedCountText.setVisibility(View.VISIBLE);
                    if (mealActivity.isFromHm.equalsIgnoreCase("Y")) {
                        mealActivity.attendedCountText.setText("Attended - " + AttendanceWithMealActivity.countAttended(mealActivity.studentAdapter.students));
                    } else {
                        mealActivity.attendedCountText.setText("Attended - " + AttendanceWithMealActivity.countAttended(mealActivity.studentAdapter.students));
                    }
                }
                return false;
            }
            case 1: {
                AttendanceWithMealActivity mealActivity = (AttendanceWithMealActivity) this.activity;
                if (mealActivity.studentAdapter != null) {
                    mealActivity.isFromHm.equalsIgnoreCase("Y");
                    String meals = AttendanceWithMealActivity.countMeals(mealActivity.studentAdapter.students);
                    mealActivity.mdmCountText.setVisibility(View.VISIBLE);
                    mealActivity.mdmCountText.setText("MDM - " + meals);
                    mealActivity.attendedCountText.setVisibility(View.VISIBLE);
                    if (mealActivity.isFromHm.equalsIgnoreCase("Y")) {
                        mealActivity.attendedCountText.setText("Attended - " + AttendanceWithMealActivity.countAttended(mealActivity.studentAdapter.students));
                    } else {
                        mealActivity.attendedCountText.setText("Attended - " + AttendanceWithMealActivity.countAttended(mealActivity.studentAdapter.students));
                    }
                }
                return false;
            }
            default: {
                LeaveFormActivity leaveActivity = (LeaveFormActivity) this.activity;
                // Runs over the whole leave list, so an empty list only hides the keyboard.
                for (int i = 0; i < leaveActivity.leaveList.size(); i++) {
                    leaveActivity.leaveList.get(i).setAvailableLeavesRequestFocus(Boolean.FALSE);
                }
                ((InputMethodManager) leaveActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        }
    }
}
