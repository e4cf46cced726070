/*
 * Receives Retrofit results for attendance that MyAttendanceWorker submits in the background, and
 * reports each outcome as a notification worded by the worker's attendanceType: IN, OUT or BOTH.
 * Mode 0 reads the body as TeacherAttSubResponse; on code 200 it clears the stored failure log and
 * records submission state in preferences and in the worker's masterDb. Any other mode reads the
 * body as SubmitImagesResponse and only clears the failure log on 200, with no notification. An
 * attendanceType other than the three known values produces no notification on any failure path.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.TeacherAttSubResponse;
import com.ap.schoolattendance.encryption.Encrypt;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

public final class WorkerAttendanceSubmitCallback implements Callback {
    /**
     * 0 selects attendance-submission handling; every other value uses the image-response
     * handling, whose failures are silent in both callbacks.
     */
    public final int mode;
    /**
     * Supplies attendanceType, context, masterDb, logData and showNotification to both callbacks.
     */
    public final MyAttendanceWorker worker;

    public WorkerAttendanceSubmitCallback(MyAttendanceWorker worker, int mode) {
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Called when no HTTP response arrived; nothing stored is changed here, so the failure log
        // stays in place for a later retry.
        switch (this.mode) {
            case 0:
                // A timeout gets its own wording; any other throwable gets the "wait and try"
                // wording for the same attendance type.
                if (th instanceof SocketTimeoutException) {
                    if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Connection time out. Employee In-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Connection time out. Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Connection time out. Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else {
                        return;
                    }
                } else if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                    this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Please wait for sometime and try submitting manually. Employee In-Time Attendance Submission Failed");
                    return;
                } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                    this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Please wait for sometime and try submitting manually. Employee Out-Time Attendance Submission Failed");
                    return;
                } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                    this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Please wait for sometime and try submitting manually. Employee In-Time and Out-Time Attendance Submission Failed");
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                try {
                    // Retrofit gives a null body for non-2xx replies and empty content, and this
                    // path only notifies, leaving the failure log intact.
                    if (response.body() == null) {
                        if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Server resources are fully loaded. Employee In-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Server resources are fully loaded. Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Server resources are fully loaded. Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                        }
                    } else if (((TeacherAttSubResponse) response.body()).getResponseCode() != null && ((TeacherAttSubResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        // GlobalDeclarations.preferences must already be set at this point,
                        // because the branches below reassign it only afterwards.
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        // The failure log is cleared in three places, the preference key, the
                        // static copy and the worker's logData, so all of them agree after a
                        // success.
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", "");
                        // commit writes synchronously, while the status writes below use apply and
                        // return before the disk write.
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = "";
                        this.worker.logData.clear();
                        // "P" marks in-time only, "Y" marks the day's attendance complete
                        if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                            GlobalDeclarations.preferences = this.worker.context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted", Encrypt.encrypt("P"));
                            GlobalDeclarations.editor.apply();
                            this.worker.masterDb.markAttendanceSubmitted2();
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee In-Time Attendance Submitted Successfully");
                        } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                            // OUT and BOTH both store "Y"; they differ only in the masterDb method
                            // (markAttendanceSubmitted3 against markAttendanceSubmitted) and in
                            // the message, for example OUT calls markAttendanceSubmitted3.
                            GlobalDeclarations.preferences = this.worker.context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted", Encrypt.encrypt("Y"));
                            GlobalDeclarations.editor.apply();
                            this.worker.masterDb.markAttendanceSubmitted3();
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee Out-Time Attendance Submitted Successfully");
                        } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                            GlobalDeclarations.preferences = this.worker.context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted", Encrypt.encrypt("Y"));
                            GlobalDeclarations.editor.apply();
                            this.worker.masterDb.markAttendanceSubmitted();
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee In-Time and Out-Time Attendance Submitted Successfully");
                        }
                    } else {
                        // Code 205 ends handling with no notification and leaves the failure log
                        // as it was.
                        if (((TeacherAttSubResponse) response.body()).getResponseCode() != null && ((TeacherAttSubResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            return;
                        }
                        // The 302 text names both in-time and out-time whatever attendanceType is,
                        // and it asks for an app update instead of a manual submit.
                        if (response.body() != null && ((TeacherAttSubResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), ((TeacherAttSubResponse) response.body()).getResponseMessage() + ". Employee In-Time and Out-Time Attendance Submission Failed. Please update the app from Play Store to submit data.");
                            return;
                        } else if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), ((TeacherAttSubResponse) response.body()).getResponseMessage() + ". Employee In-Time Attendance Submission Failed. Please login and submit manually");
                            return;
                        } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), ((TeacherAttSubResponse) response.body()).getResponseMessage() + ". Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                            return;
                        } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                            this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), ((TeacherAttSubResponse) response.body()).getResponseMessage() + ". Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in mode-0 handling, such as a body that fails the cast, ends
                    // in the plain failure notification for the attendance type.
                    if (this.worker.attendanceType.equalsIgnoreCase("IN")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee In-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else if (this.worker.attendanceType.equalsIgnoreCase("OUT")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else if (this.worker.attendanceType.equalsIgnoreCase("BOTH")) {
                        this.worker.showNotification(this.worker.context.getResources().getString(R.string.app_name), "Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                        return;
                    } else {
                        return;
                    }
                }
            default:
                try {
                    // Only a 200 code acts here: it clears the preference key and the static log
                    // but not worker.logData, and any exception is dropped without a notice.
                    if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode() != null && ((SubmitImagesResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", "");
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = "";
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
