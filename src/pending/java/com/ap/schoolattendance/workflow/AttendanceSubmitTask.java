/*
 * Runs attendance work for AttendanceActivity in the background. Mode 0 collects the class's
 * absent student ids and builds the attendance payload. Any other mode fetches the response status
 * through AttendanceActivity.getResponse. onPreExecute shows a progress dialog that cannot be
 * cancelled, doInBackground runs submitAttendance off the main thread, and onPostExecute passes to
 * handleResult, which updates the submit button and list on the UI thread and dismisses the
 * dialog. The phases share state only through fields of the activity and of GlobalDeclarations,
 * such as cursor, absent_data_att, unusedText2, unusedText3 and syncStatus.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

import http.HttpServices;

import org.json.JSONObject;

public final class AttendanceSubmitTask extends AsyncTask
{
    public final int mode;
    public final AttendanceActivity activity;

    public AttendanceSubmitTask(AttendanceActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Called from doInBackground, so it must not touch views. Mode 0 builds the payload and any
     * other mode delegates to getResponse.
     */
    public final void submitAttendance()
    {
        switch (mode)
        {
            case 0:
                activity.cursor = activity.queryStudents(GlobalDeclarations.clas_val,"N","Flag");
                if (activity.cursor.getCount() > 0)
                {
                    activity.cursor.moveToFirst();
                    // Each returned row adds its student_id followed by a comma.
                    for (int i = 0; i < activity.cursor.getCount(); i++)
                    {
                        String studentId = activity.cursor.getString(activity.cursor.getColumnIndex("student_id"));
                        // The global is appended to and not reset here, so it must be empty before
                        // the task runs unless earlier ids are meant to stay. From an empty start,
                        // ids 11 and 12 give "11,12,".
                        GlobalDeclarations.absent_data_att += studentId + ",";
                        activity.cursor.moveToNext();
                    }
                }
                else
                {
                    // With no rows the value is set to "," so the trim below yields "" instead of
                    // cutting one character from nothing.
                    GlobalDeclarations.absent_data_att = ",";
                }
                try
                {
                    // Drops the trailing comma: "11,12," becomes "11,12" and "," becomes "".
                    GlobalDeclarations.absent_data_att = GlobalDeclarations.absent_data_att.substring(0, GlobalDeclarations.absent_data_att.length() - 1);
                    GlobalDeclarations.absent_data_meal = "";
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("schoolcode", GlobalDeclarations.user_name);
                    jsonObject.put("classid", GlobalDeclarations.clas_val);
                    jsonObject.put("mediumid", GlobalDeclarations.mediam_id);
                    jsonObject.put("deviceid", activity.androidId);
                    jsonObject.put("appversion", activity.appVersion);
                    jsonObject.put("absentchildids", GlobalDeclarations.absent_data_att);
                    jsonObject.put("mdmchildids", GlobalDeclarations.absent_data_meal);
                    jsonObject.put("eggsreq", "");
                    jsonObject.put("mdmyes", "");
                    jsonObject.put("attcnt", activity.studentClass);
                    jsonObject.put("totcnt", activity.unusedText);
                    jsonObject.put("chikki", "");
                    String url = WebServicePatterns.url;
                    jsonObject.toString();
                    try {
                        HttpServices.getInstance();
                        throw null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.unusedText4 = null;
                        JSONObject responseBean = new JSONObject(activity.unusedText4);
                        // The token and message are kept in the activity so that handleResult can
                        // read them on the UI thread.
                        activity.unusedText2 = responseBean.getString("responseToken");
                        activity.unusedText3 = responseBean.getString("responseMessage");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Any exception from the status fetch is only logged. handleResult then works
                    // with whatever state the activity holds.
                    AttendanceActivity.getResponse(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs on the UI thread from onPostExecute. v is always null because doInBackground returns
     * null.
     */
    public final void handleResult(Void v)
    {
        TextView submit;
        String submitText;
        switch (mode)
        {
            case 0:
                try {
                    // The token is compared to "YES" ignoring case. A missing token throws, and
                    // the catch below turns that into the retry Toast.
                    if (activity.unusedText2.equalsIgnoreCase("YES")) {
                        String classValue = GlobalDeclarations.clas_val;
                        try {
                            ContentValues values = new ContentValues();
                            values.put("att_submit", "Y");
                            // Marks every student_data row of the class as submitted. If the
                            // update fails it is only logged, and the button still shows the
                            // submitted state.
                            activity.database.update("student_data", values, "student_class=?", new String[]{classValue});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.submitButton.setClickable(false);
                        activity.submitButton.setText("Attendance submitted");
                        activity.progressDialog.dismiss();
                        super.onPostExecute(v);
                        // Returns early so that the shared super call after the try runs only for
                        // the other outcomes.
                        return;
                    }
                    activity.getString(R.string.app_name);
                    // On any other token the server's message from unusedText3 is shown.
                    Utils.showDialogWithCallback(activity, activity.unusedText3, false);
                    activity.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    activity.progressDialog.dismiss();
                }
                super.onPostExecute(v);
                break;
            default:
                try {
                    // Only when syncStatus equals "Y", ignoring case, are the submit button and
                    // list shown. Otherwise both are hidden and a "No Students" dialog appears.
                    if (activity.syncStatus.equalsIgnoreCase("Y")) {
                        activity.cursor = activity.queryStudents(GlobalDeclarations.clas_val, "Y", "Flag");
                        // At least one row from the "Y" query locks the button as "Attendance
                        // submitted". With none it stays clickable as "submit".
                        if (activity.cursor.getCount() > 0) {
                            activity.submitButton.setVisibility(View.VISIBLE);
                            activity.studentList.setVisibility(View.VISIBLE);
                            activity.searchInput.setVisibility(View.GONE);
                            activity.studentList.setAdapter(null);
                            activity.cursor.moveToFirst();
                            activity.submitButton.setClickable(false);
                            submit = activity.submitButton;
                            submitText = "Attendance submitted";
                        } else {
                            activity.submitButton.setVisibility(View.VISIBLE);
                            activity.studentList.setVisibility(View.VISIBLE);
                            activity.searchInput.setVisibility(View.GONE);
                            activity.studentList.setAdapter(null);
                            activity.submitButton.setClickable(true);
                            submit = activity.submitButton;
                            submitText = "submit";
                        }
                        submit.setText(submitText);
                    } else {
                        activity.submitButton.setVisibility(View.GONE);
                        activity.studentList.setVisibility(View.GONE);
                        activity.searchInput.setVisibility(View.GONE);
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, "No Students", false);
                    }
                    // The progress dialog is dismissed on every path, including the catch.
                    activity.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    activity.progressDialog.dismiss();
                }
                super.onPostExecute(v);
                break;

        }
    }

    @Override
    public final Object doInBackground(Object[] args)
    {
        // The mode is branched on inside submitAttendance, so both branches do the same.
        if (mode == 0)
        {
            submitAttendance();
            return null;
        }
        else
        {
            submitAttendance();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object extra)
    {
        // Both branches hand the null result to handleResult, which branches on the mode itself.
        if (mode == 0)
        {
            Void result = (Void) extra;
            handleResult(result);
            return;
        }
        else
        {
            Void result = (Void) extra;
            handleResult(result);
            return;
        }
    }

    @Override
    public final void onPreExecute()
    {
        switch (mode)
        {
            case 0:
                // ProgressDialog.show already displays the dialog. It is stored in the activity so
                // that handleResult can dismiss it, and it cannot be cancelled, so the user cannot
                // close it while work runs.
                activity.progressDialog = ProgressDialog.show(activity,"","Please wait ...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                super.onPreExecute();
                break;
            default:
                activity.progressDialog = ProgressDialog.show(activity,"","Please wait ...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                super.onPreExecute();
                break;
        }
    }
}
