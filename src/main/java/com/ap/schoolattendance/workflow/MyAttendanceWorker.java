/*
 * Background WorkManager job that collects the teacher in-time and out-time attendance stored on
 * the device, plus any saved failure logs, and posts them to the server when the device is online.
 * The constructor and doWork both load login values from the shared preferences into the static
 * GlobalDeclarations fields, and the request builders then read those fields. doWork turns each
 * pending MasterDB record into a seven-slot row in teacherData and parses the failure log into
 * logData. It then picks one of three requests according to which of the two lists is non-empty.
 * Sending is asynchronous through ApiClient with a WorkerAttendanceSubmitCallback, and
 * showNotification reports failures that happen before the call is queued.
 */
package com.ap.schoolattendance.workflow;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.TeacherAttLogsSubRequest;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherDatum;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;

import app.network.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MyAttendanceWorker extends Worker {

    public final Context context;
    /**
     * Pending attendance rows, each an ArrayList of seven values that doWork reads by position: 0
     * and 1 become latitude and longitude, 3 the in-time, 4 the out-time, 5 the user id and 6 the
     * accuracy. Slot 2 is filled but never read when the request is built.
     */
    public ArrayList teacherData = new ArrayList();
    /**
     * Failure-log entries parsed from the teacherAttFailureLog preference. The list is only
     * appended to, and it is sent as-is as the log details of whichever request gets built.
     */
    public final ArrayList logData = new ArrayList<>();
    /**
     * appVersion stays null if the package lookup fails. attendanceType is set to Both, IN or OUT
     * only when a row is built, and it stays null when neither status is S.
     */
    public String appVersion, attendanceType;
    public final MasterDB masterDb;
    /**
     * Scratch row that is filled and then added to teacherData. In the Both and OUT cases it is
     * replaced by a new list before each row, so the two rows never share one list.
     */
    public ArrayList attendanceRow = new ArrayList();

    /**
     * Loads the failure log, user name and session id at construction. doWork reloads them, so a
     * preference change made between construction and run is still picked up.
     */
    public MyAttendanceWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        masterDb = new MasterDB(context);
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", context.MODE_PRIVATE);
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
    }

    /**
     * Runs the sync once and always returns success, even when nothing was sent or the request
     * later fails. The network call is only queued here, and its outcome reaches
     * WorkerAttendanceSubmitCallback after doWork has returned.
     */
    @NonNull
    @Override
    public final Result doWork() {
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        // The TOEFL values are read here and again just before each attendance request is built.
        GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));
        GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
        try {
            // The version name of the installed package is sent with every request. On
            // NameNotFoundException it stays null.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When offline, nothing is read or sent, and the worker still reports success.
        if (isNetworkAvailable(context)) {
            ArrayList teacherTotalData = masterDb.getTeacherAttendance();
            ArrayList outTimeData = masterDb.getOutAttendanceDetails();
            // The in-time status is looked up by user name and the out-time status without it.
            // Each branch below compares them against S, ignoring case.
            String inTimeStatus = masterDb.getInIsSubmitted(GlobalDeclarations.user_name);
            String outTimeStatus = masterDb.getOutIsSubmitted();
            // When both statuses are S, two rows are built: the in row, then the out row. For
            // example, with teacherTotalData = [a, b, c, d, e] the in row is [c, d, a, b, "",
            // user, e]. That makes c and d the latitude and longitude, b the in-time, an empty
            // out-time, and e the accuracy.
            if (inTimeStatus.equalsIgnoreCase("S") && outTimeStatus.equalsIgnoreCase("S")) {
                attendanceType = "Both";
                teacherData = new ArrayList();
                attendanceRow = new ArrayList();
                attendanceRow.add(teacherTotalData.get(2));
                attendanceRow.add(teacherTotalData.get(3));
                attendanceRow.add(teacherTotalData.get(0));
                attendanceRow.add(teacherTotalData.get(1));
                attendanceRow.add("");
                attendanceRow.add(GlobalDeclarations.user_name);
                attendanceRow.add(teacherTotalData.get(4));
                teacherData.add(attendanceRow);
                // The out row puts outTimeData.get(1) in slot 4, the out-time slot, and leaves
                // in-time slot 3 empty.
                attendanceRow = new ArrayList();
                attendanceRow.add(outTimeData.get(2));
                attendanceRow.add(outTimeData.get(3));
                attendanceRow.add(outTimeData.get(0));
                attendanceRow.add("");
                attendanceRow.add(outTimeData.get(1));
                attendanceRow.add(GlobalDeclarations.user_name);
                attendanceRow.add(outTimeData.get(4));
                teacherData.add(attendanceRow);
            } else if (inTimeStatus.equalsIgnoreCase("S") && !outTimeStatus.equalsIgnoreCase("S")) {
                attendanceType = "IN";
                attendanceRow.add(teacherTotalData.get(2));
                attendanceRow.add(teacherTotalData.get(3));
                attendanceRow.add(teacherTotalData.get(0));
                attendanceRow.add(teacherTotalData.get(1));
                attendanceRow.add("");
                attendanceRow.add(GlobalDeclarations.user_name);
                attendanceRow.add(teacherTotalData.get(4));
                teacherData.add(attendanceRow);
            } else if (!inTimeStatus.equalsIgnoreCase("S") && outTimeStatus.equalsIgnoreCase("S")) {
                attendanceType = "OUT";
                teacherData = new ArrayList();
                attendanceRow = new ArrayList();
                attendanceRow.add(outTimeData.get(2));
                attendanceRow.add(outTimeData.get(3));
                attendanceRow.add(outTimeData.get(0));
                attendanceRow.add("");
                attendanceRow.add(outTimeData.get(1));
                attendanceRow.add(GlobalDeclarations.user_name);
                attendanceRow.add(outTimeData.get(4));
                teacherData.add(attendanceRow);
            }
            try {
                // An empty decrypted log string means there are no saved failures. Otherwise the
                // string must be a JSON array of objects.
                if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                    final JSONArray jArray = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                    for (int i = 0; i < jArray.length(); i++) {
                        LogData logData1 = new LogData();
                        // optString returns an empty string for a missing key, so an incomplete
                        // entry still produces a LogData.
                        logData1.setUserId(jArray.getJSONObject(i).optString("UserId"));
                        logData1.setTeacherId(jArray.getJSONObject(i).optString("TeacherId"));
                        logData1.setModuleType(jArray.getJSONObject(i).optString("ModuleType"));
                        logData1.setImageType(jArray.getJSONObject(i).optString("ImageType"));
                        logData1.setTimeStamp(jArray.getJSONObject(i).optString("TimeStamp"));
                        logData1.setCalculatedDeviation(jArray.getJSONObject(i).optString("CalculatedDeviation"));
                        logData1.setImageLuminasity(jArray.getJSONObject(i).optString("ImageLuminasity"));
                        logData1.setImageResolution(jArray.getJSONObject(i).optString("ImageResolution"));
                        logData.add(logData1);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON stops the parsing. Entries added before the bad element stay in
                // logData and are still sent.
                e.printStackTrace();
            }
            // When rows and logs are both present, one attendance request carries both. The two
            // branches below send logs alone, or rows with an empty log list. When both lists are
            // empty, nothing is sent.
            if (teacherData != null && teacherData.size() > 0 && logData != null && logData.size() > 0) {
                GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
                GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));
                TeacherAttSubRequest requestSubmitAttendance = new TeacherAttSubRequest();
                requestSubmitAttendance.setUserId(GlobalDeclarations.user_name);
                requestSubmitAttendance.setModule("Teacher Attendance Submission");
                requestSubmitAttendance.setVersion(appVersion);
                // IsOnline is always N for requests built by this worker.
                requestSubmitAttendance.setIsOnline("N");
                // The TOEFL count is sent only when the AskTOEFLQuestion preference is Y, ignoring
                // case. Otherwise an empty string is sent.
                if (GlobalDeclarations.askTOEFLQuestion.equalsIgnoreCase("Y")) {
                    requestSubmitAttendance.setTOEFLClassesConducted(GlobalDeclarations.TOEFLClassesConducted);
                } else {
                    requestSubmitAttendance.setTOEFLClassesConducted("");
                }
                requestSubmitAttendance.setSessionId(GlobalDeclarations.sessionId);
                ArrayList<TeacherDatum> finalData = new ArrayList<>();
                // Maps each row to a TeacherDatum by position, as laid out at the teacherData
                // field. Photo is always an empty string.
                for (int i = 0; i < teacherData.size(); i++) {
                    TeacherDatum data = new TeacherDatum();
                    data.setLatitude(((ArrayList) teacherData.get(i)).get(0).toString());
                    data.setLongitude(((ArrayList) teacherData.get(i)).get(1).toString());
                    data.setInTime(((ArrayList) teacherData.get(i)).get(3).toString());
                    data.setOutTime(((ArrayList) teacherData.get(i)).get(4).toString());
                    data.setPhoto("");
                    data.setId(((ArrayList) teacherData.get(i)).get(5).toString());
                    data.setAccuracy(((ArrayList) teacherData.get(i)).get(6).toString());
                    finalData.add(data);
                }
                requestSubmitAttendance.setTeacherData(finalData);
                requestSubmitAttendance.setLogDetails(logData);
                // Connectivity is checked again just before queueing, because it may have dropped
                // while the data was being prepared.
                if (isNetworkAvailable(context)) {
                    try {
                        // Callback code 0 goes with the attendance request, and code 1 with the
                        // logs-only request below.
                        ApiClient.getInstance().getApi().submitTeacherAttendance(requestSubmitAttendance).enqueue(new WorkerAttendanceSubmitCallback(this, 0));
                    } catch (Exception e) {
                        // Only a synchronous failure while getting the API or queueing the call
                        // lands here. attendanceType is non-null in this branch, because
                        // teacherData is non-empty only after a status branch has set it. The BOTH
                        // check matches the stored value Both, since case is ignored.
                        e.printStackTrace();
                        if (attendanceType.equalsIgnoreCase("IN")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee In-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (attendanceType.equalsIgnoreCase("OUT")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (attendanceType.equalsIgnoreCase("BOTH")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                        }
                    }
                } else if (teacherData != null && teacherData.size() > 0) {
                    // If the device went offline by the second check, the user is told the
                    // attendance was not submitted. Nothing is retried here.
                    showNotification(context.getResources().getString(R.string.app_name), "As device is offline, Employee Attendance submission is failed");
                }
            } else if (teacherData != null && teacherData.size() == 0 && logData != null && logData.size() > 0) {
                // With no rows but some logs, only the logs are sent, under module MOBILE APP
                // LOGS. No notification is shown if this fails or if the device is offline.
                TeacherAttLogsSubRequest logSubmitAttendance = new TeacherAttLogsSubRequest();
                logSubmitAttendance.setUserId(GlobalDeclarations.user_name);
                logSubmitAttendance.setModule("MOBILE APP LOGS");
                logSubmitAttendance.setVersion(appVersion);
                logSubmitAttendance.setSessionId(GlobalDeclarations.sessionId);
                logSubmitAttendance.setLogDetails(logData);
                if (isNetworkAvailable(context)) {
                    try {

                        ApiClient.getInstance().getApi().submitAttendanceLogs(logSubmitAttendance).enqueue(new WorkerAttendanceSubmitCallback(this, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (teacherData != null && teacherData.size() > 0 && logData != null && logData.size() == 0) {
                // With rows but no logs, the same attendance request as above is built, with the
                // empty logData list as its log details.
                GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
                GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));
                TeacherAttSubRequest requestSubmitAttendance = new TeacherAttSubRequest();
                requestSubmitAttendance.setUserId(GlobalDeclarations.user_name);
                requestSubmitAttendance.setModule("Teacher Attendance Submission");
                requestSubmitAttendance.setVersion(appVersion);
                requestSubmitAttendance.setIsOnline("N");
                if (GlobalDeclarations.askTOEFLQuestion.equalsIgnoreCase("Y")) {
                    requestSubmitAttendance.setTOEFLClassesConducted(GlobalDeclarations.TOEFLClassesConducted);
                } else {
                    requestSubmitAttendance.setTOEFLClassesConducted("");
                }

                requestSubmitAttendance.setSessionId(GlobalDeclarations.sessionId);
                ArrayList<TeacherDatum> finalData = new ArrayList<>();
                for (int i = 0; i < teacherData.size(); i++) {
                    TeacherDatum data = new TeacherDatum();
                    data.setLatitude(((ArrayList) teacherData.get(i)).get(0).toString());
                    data.setLongitude(((ArrayList) teacherData.get(i)).get(1).toString());
                    data.setInTime(((ArrayList) teacherData.get(i)).get(3).toString());
                    data.setOutTime(((ArrayList) teacherData.get(i)).get(4).toString());
                    data.setPhoto("");
                    data.setId(((ArrayList) teacherData.get(i)).get(5).toString());
                    data.setAccuracy(((ArrayList) teacherData.get(i)).get(6).toString());
                    finalData.add(data);
                }
                requestSubmitAttendance.setTeacherData(finalData);
                requestSubmitAttendance.setLogDetails(logData);
                if (isNetworkAvailable(context)) {
                    try {

                        ApiClient.getInstance().getApi().submitTeacherAttendance(requestSubmitAttendance).enqueue(new WorkerAttendanceSubmitCallback(this, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (attendanceType.equalsIgnoreCase("IN")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee In-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (attendanceType.equalsIgnoreCase("OUT")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee Out-Time Attendance Submission Failed. Please login and submit manually");
                        } else if (attendanceType.equalsIgnoreCase("BOTH")) {
                            showNotification(context.getResources().getString(R.string.app_name), "Employee In-Time and Out-Time Attendance Submission Failed. Please login and submit manually");
                        }
                    }
                } else if (teacherData != null && teacherData.size() > 0) {
                    showNotification(context.getResources().getString(R.string.app_name), "As device is offline, Employee Attendance submission is failed");
                }
            }
        }
        // Success is returned whether or not anything was queued, so WorkManager does not retry
        // this run.
        return Result.success();
    }

    /**
     * Posts a notification with the given title, and the text expanded through BigTextStyle. The
     * channel is created on every call, and creating an existing channel id again keeps that
     * channel. The fixed notification id 1 means each new message replaces the previous one.
     */
    public final void showNotification(String title, String task) {
        Context context = getApplicationContext();
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Set notification information:
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel("simplifiedcoding", "simplifiedcoding", importance);
        mNotificationManager.createNotificationChannel(notificationChannel);
        //Create Notification Builder:
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "simplifiedcoding");
        //Set notification properties:
        b.setContentTitle(title);
        b.setSmallIcon(R.drawable.app_icon4);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(task);
        b.setStyle(bigText);
        b.setContentText(task);
        //Send the notification:
        mNotificationManager.notify(1, b.build());
    }

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * ConnectivityManager ends in the caught NullPointerException, which returns false.
     */
    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
