/*
 * Works directly on AttendanceActivity fields: the class spinner, the search input, the activity's
 * cursor and the two count strings. The real submission is handed to AttendanceSubmitTask, or to
 * SubmitConfirmDialogClickListener once the user confirms.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ap.schoolattendance.R;

/**
 * Action 0 goes back, and 1 opens home as chosen by AppHelpers.decryptedPreferenceEquals on the SuperAppFlag preference. Action 2
 * checks the class and starts AttendanceSubmitTask. Any other value asks the user to confirm
 * submission.
 */
public class AttendanceClickListener implements View.OnClickListener{
    public final AttendanceActivity activity;
    public final int action;

    public AttendanceClickListener(AttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AttendanceActivity activity = this.activity;
        switch(action){
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {

                Intent intent1;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent1 = new Intent(activity, MainActivity.class);
                } else {
                    intent1 = new Intent(activity, LandingActivityNew.class);

                }
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent1);
                break;
            }
            case 2:{
                boolean isClassValid = true;
                // Position 0 of the class spinner means no class is chosen. The selected row's
                // view is cast to TextView, given an empty error so the error icon appears, turned
                // red and set to "Select class". The spinner's item layout must therefore be a
                // TextView.
                if (activity.classSpinner.getSelectedItemPosition() == 0) {
                    isClassValid = false;
                    View selectedView = (View) activity.classSpinner.getSelectedView();
                    TextView textName = (TextView) selectedView;
                    textName.setError("");
                    textName.setTextColor(Color.RED);
                    textName.setText("Select class");
                }

                if (isClassValid) {
                    // The search box is hidden before AttendanceSubmitTask starts, with 1 as its
                    // second argument.
                    activity.searchInput.setVisibility(View.GONE);
                    new AttendanceSubmitTask(activity, 1).execute();
                }
                break;
            }
            default: {
                // Closes a cursor left open by an earlier click before the field is reused.
                if (activity.cursor != null) {
                    activity.cursor.close();
                }
                // The query flagged "Y" gives the present count, stored in studentClass, and its
                // cursor is closed at once. The query with an empty flag gives the total, stored
                // in unusedText. That second cursor stays open on activity.cursor, and the check
                // above closes it on the next such click.
                activity.studentClass = String.valueOf((activity.cursor = activity.queryStudents(GlobalDeclarations.clas_val, "Y", "Flag")).getCount());
                activity.cursor.close();
                activity.unusedText = String.valueOf((activity.cursor = activity.queryStudents(GlobalDeclarations.clas_val, "", "NoFlag")).getCount());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.info));
                builder.setMessage("Once the attendance is submitted it cannot be changed. Are you sure to submit ?\n\n" + " Total Students - " + activity.unusedText + "\n\n Present - " + activity.studentClass + "\n\n");
                // Not cancelable, so the user must answer Yes or No. Both buttons use
                // SubmitConfirmDialogClickListener with this listener, told apart by 0 for Yes and
                // 1 for No.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new SubmitConfirmDialogClickListener(this, 0));
                builder.setNegativeButton("No", new SubmitConfirmDialogClickListener(this, 1));
                AlertDialog alert1 = builder.create();
                alert1.show();
                break;
            }
        }
    }


}
