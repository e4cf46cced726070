/*
 * Runs as a background job that uploads today's locally saved student attendance to the server,
 * with one request for each class and section. It reads the encrypted login values from shared
 * preferences, decrypts them and stores them in the static GlobalDeclarations fields, then checks
 * connectivity and the saved-row count. Next it lists the class and section pairs of today's
 * STUDENT_DETAILS_SAVED rows whose SubmitFlag is "S". For each pair it builds an AttDataSubRequest
 * holding every student row plus one summary row, and enqueues it through Retrofit. The callbacks
 * can run after doWork has returned; on StatusCode "1" they set SubmitFlag to "Y" for the students
 * that were sent, and each outcome posts a notification. The loop and the callbacks share the
 * classSections field and the database and cursor fields of MasterDB.
 */
package com.ap.schoolattendance.workmanager;

import static com.ap.schoolattendance.workflow.GlobalDeclarations.deviceModel;
import static com.ap.schoolattendance.workflow.GlobalDeclarations.preferences;
import static com.ap.schoolattendance.workflow.GlobalDeclarations.schoolId;
import static com.ap.schoolattendance.workflow.GlobalDeclarations.sessionId;
import static com.ap.schoolattendance.workflow.GlobalDeclarations.user_name;
import static com.ap.schoolattendance.workflow.GlobalDeclarations.versionRelease;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubRequest;
import com.ap.schoolattendance.beans.AttendanceSubmissionResponse;
import com.ap.schoolattendance.beans.StudentsAttendanceDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.network.ApiClient;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentAttendanceSubmissionWorker extends Worker {


    /**
     * The loop below reassigns this helper's database and cursor fields, and the response
     * callbacks later read database again to write the submitted flags.
     */
    public final MasterDB db;
    /**
     * Holds the versionName of the installed package, read in doWork and sent as the request
     * version; it stays null if the package lookup fails.
     */
    public String appVersion;
        public final Context context;
        /**
         * Goes up by one after each notification, so each class's message gets its own id and does
         * not replace the one before it.
         */
        public int notificationId = 1;
        /**
         * Each element is a two-item list of class and section name; the index of a pair matches
         * the loop index that the callbacks capture as requestNumber.
         */
        public ArrayList<ArrayList<String>> classSections = new ArrayList<>();

        /**
         * The constructor already loads and decrypts the login values into the static fields;
         * doWork reads them again when it runs.
         */
        public StudentAttendanceSubmissionWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        db = new MasterDB(context);
        // Each value is stored encrypted under its key; a missing key yields "" before it is
        // passed to Decrypt.decrypt.
        preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        user_name = preferences.getString("userlogin", "");
        sessionId = preferences.getString("sessionId", "");
        schoolId = preferences.getString("schoolId", "");
        deviceModel = preferences.getString("deviceModel", "");
        versionRelease = preferences.getString("versionRelease", "");
        user_name = Decrypt.decrypt(user_name);
        sessionId = Decrypt.decrypt(sessionId);
        schoolId=Decrypt.decrypt(schoolId);
        deviceModel=Decrypt.decrypt(deviceModel);
        versionRelease=Decrypt.decrypt(versionRelease);
    }

    @Override
    public final Result doWork() {
        // Reading the values again here means the static fields hold what is stored when the work
        // runs, not when the worker was constructed.
        preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        user_name = preferences.getString("userlogin", "");
        sessionId = preferences.getString("sessionId", "");
        schoolId = preferences.getString("schoolId", "");
        deviceModel = preferences.getString("deviceModel", "");
        versionRelease = preferences.getString("versionRelease", "");
        user_name = Decrypt.decrypt(user_name);
        sessionId = Decrypt.decrypt(sessionId);
        schoolId=Decrypt.decrypt(schoolId);
        deviceModel=Decrypt.decrypt(deviceModel);
        versionRelease=Decrypt.decrypt(versionRelease);
        PackageInfo pInfo = null;
        try {
            // Looks up this app's own package, with no flags, only to get its versionName.
            pInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // When there is no connection, nothing is queried or sent and the job goes straight to
        // returning success.
        if (isNetworkAvailable(context)) {

            // The count comes back as a string; any value that does not parse, including null or
            // "", is replaced by "0", so the submission block is skipped.
            String getCount =db.getSavedStudentCount();
            try {
                Integer.parseInt(getCount);

            } catch(Exception e) {
                getCount="0";
            }
            if(Integer.parseInt(getCount) >0) {
                    // Opens the encrypted database with the helper's cipherPass and keeps it in
                    // db.database, so the grouping query and the later callbacks can use it.
                    SQLiteOpenHelper loDbHelper = SQLCipherDatabaseHandler.getInstance(db.context);
                    db.database = loDbHelper.getWritableDatabase(db.cipherPass);

                    // Class and section of today's saved, not yet submitted attendance
                    ArrayList<ArrayList<String>> classSectionsCount = new ArrayList<>();
                    try {

                        // Grouping by Class and SectionId gives one row for each pair. The date
                        // argument is today in dd-MM-yyyy followed by "%", so LIKE matches any
                        // stored date that starts with today's day, whatever comes after it.
                        db.cursor = db.database.query("STUDENT_DETAILS_SAVED", new String[]{"class", "SectionName"}, "UserId=? AND SchoolId=? AND Date LIKE ?  AND SubmitFlag=?", new String[]{user_name, schoolId, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())+"%", "S"}, "Class,SectionId", null, null);
                        // Each row becomes one [class, section name] pair; if the query throws,
                        // the list stays partly or fully empty and the loop below has less or
                        // nothing to send.
                        if (db.cursor.moveToFirst()) {
                            do {

                                ArrayList<String> classSec = new ArrayList<>();
                                classSec.add(db.cursor.getString(0));
                                classSec.add(db.cursor.getString(1));
                                classSectionsCount.add(classSec);
                            } while (db.cursor.moveToNext());

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db.cursor != null) {
                            db.cursor.close();
                        }
                    }
                    // Publishes the pairs to the field, because the anonymous callbacks read class
                    // and section names from it by index.
                    classSections = classSectionsCount;
                    // The login values are loaded and decrypted again before the requests are
                    // built; they differ from those above only if preferences changed in between.
                    preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    user_name = preferences.getString("userlogin", "");
                    sessionId = preferences.getString("sessionId", "");
                    schoolId = preferences.getString("schoolId", "");
                    deviceModel = preferences.getString("deviceModel", "");
                    versionRelease = preferences.getString("versionRelease", "");
                    user_name = Decrypt.decrypt(user_name);
                    sessionId = Decrypt.decrypt(sessionId);
                    schoolId=Decrypt.decrypt(schoolId);
                    deviceModel=Decrypt.decrypt(deviceModel);
                    versionRelease=Decrypt.decrypt(versionRelease);

                    // Connectivity is checked again, since the grouping query ran in between.
                    if (isNetworkAvailable(context)) {


                        // Each pair yields at most one request. Its index i is copied into
                        // requestNumber so the callbacks can name the class in their notification.
                        for (int i = 0; i < classSections.size(); i++) {

                            String classNameStr = classSections.get(i).get(0);
                            String sectionStr = classSections.get(i).get(1);

                            ArrayList<StudentsDatumSub> studentsDatumSubs = new ArrayList<>();
                            SQLiteOpenHelper loDbHelper1 = SQLCipherDatabaseHandler.getInstance(db.context);
                            // db.database is reassigned on every pass, and the callbacks use
                            // whatever value it holds when they run.
                            db.database = loDbHelper1.getWritableDatabase(db.cipherPass);

                            try {
                                // The getString indices below depend on this exact column order,
                                // from 0 for StudentId to 15 for NotAttendedReasonId. Rows are
                                // matched by user, class, section name, today's date prefix and
                                // flag "S".
                                db.cursor = db.database.query("STUDENT_DETAILS_SAVED", new String[]{"StudentId", "StudentName", "Gender", "AttendanceFlag", "MealsFlag", "Class", "SectionId", "MediumId", "SchoolId", "Date", "SubmitFlag", "TotalEggRequired", "TotalChikkiRequired", "TotalRagiRequired", "ImageStr", "NotAttendedReasonId"}, "UserId=? AND Class=? AND SectionName =? AND Date LIKE ? AND SubmitFlag=?", new String[]{user_name, classNameStr, sectionStr, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())+"%", "S"}, null, null, null);
                                if (db.cursor.moveToFirst()) {
                                    do {

                                        StudentsDatumSub studentsDatumSub = new StudentsDatumSub();
                                        studentsDatumSub.setChildId(db.cursor.getString(0));
                                        studentsDatumSub.setChildName(db.cursor.getString(1));
                                        studentsDatumSub.setGender(db.cursor.getString(2));
                                        studentsDatumSub.setAttendanceFlag(db.cursor.getString(3));
                                        studentsDatumSub.setMealsFlag(db.cursor.getString(4));
                                        studentsDatumSub.setClass_(db.cursor.getString(5));
                                        studentsDatumSub.setSectionId(db.cursor.getString(6));
                                        studentsDatumSub.setMediumId(db.cursor.getString(7));
                                        studentsDatumSub.setSchoolId(db.cursor.getString(8));
                                        studentsDatumSub.setAttendanceDate(db.cursor.getString(9));
                                        db.cursor.getString(10);
                                        studentsDatumSub.setTotalEggs(db.cursor.getString(11));
                                        studentsDatumSub.setTotalChikki(db.cursor.getString(12));
                                        studentsDatumSub.setTotalRagiJava(db.cursor.getString(13));
                                        studentsDatumSub.setImageUrl(db.cursor.getString(14));
                                        studentsDatumSub.setNotAttendedReasonId(db.cursor.getString(15));
                                        studentsDatumSubs.add(studentsDatumSub);

                                    } while (db.cursor.moveToNext());

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (db.cursor != null) {
                                    db.cursor.close();
                                }
                            }
                            // A pair that produced no students, for example because its query
                            // threw, is skipped, so the get(0) calls below always have a first
                            // element.
                            if (studentsDatumSubs.isEmpty()) {
                                continue;
                            }
                            // The request carries the user, session, school and app version, sets
                            // IsOnline to "N", and includes the full student list.
                            AttDataSubRequest attDataSubRequest = new AttDataSubRequest();
                            attDataSubRequest.setUserId(user_name);
                            attDataSubRequest.setModule("Attendance Data Submission");
                            attDataSubRequest.setVersion(appVersion);
                            attDataSubRequest.setSessionId(sessionId);
                            attDataSubRequest.setSchoolId(schoolId);
                            attDataSubRequest.setIsOnline("N");
                            attDataSubRequest.setStudentsData(studentsDatumSubs);

                            // Counts students whose MealsFlag is "Y" in any case and sends the
                            // count as MDMRequired. For example, flags Y, N and y give 2.
                            int mdmDelivered = 0;
                            for (StudentsDatumSub dataSub : studentsDatumSubs) {
                                if (dataSub.getMealsFlag().equalsIgnoreCase("Y")) {
                                    mdmDelivered++;
                                }
                            }
                            // A student counts as attended only when AttendanceFlag is "Y" in any
                            // case; every other value counts as not attended. For example, 30 rows
                            // with 26 "Y" give 26 attended and 4 not attended.
                            int studentsAttended = 0;
                            for (StudentsDatumSub dataSub : studentsDatumSubs) {
                                if (dataSub.getAttendanceFlag().equalsIgnoreCase("Y")) {
                                    studentsAttended++;
                                }
                            }
                            ArrayList<StudentsAttendanceDatum> studentsAttendanceData = new ArrayList<>();
                            // The single summary row takes class, section, date, egg, chikki, ragi
                            // totals and medium from the first student row, and the counts from
                            // the two loops above.
                            StudentsAttendanceDatum studentsAttendanceDatum = new StudentsAttendanceDatum();
                            studentsAttendanceDatum.setSchoolId(schoolId);
                            studentsAttendanceDatum.setClass_(studentsDatumSubs.get(0).getClass_());
                            studentsAttendanceDatum.setSectionId(studentsDatumSubs.get(0).getSectionId());
                            studentsAttendanceDatum.setAttendanceDate(studentsDatumSubs.get(0).getAttendanceDate());
                            studentsAttendanceDatum.setEggsRequired(studentsDatumSubs.get(0).getTotalEggs());
                            studentsAttendanceDatum.setChikkiRequired(studentsDatumSubs.get(0).getTotalChikki());
                            studentsAttendanceDatum.setRagiFloorRequired(studentsDatumSubs.get(0).getTotalRagiJava());
                            studentsAttendanceDatum.setMDMRequired(String.valueOf(mdmDelivered));
                            studentsAttendanceDatum.setStudentsAttended(String.valueOf(studentsAttended));
                            studentsAttendanceDatum.setStudentsNotAttended(String.valueOf(studentsDatumSubs.size() - studentsAttended));
                            studentsAttendanceDatum.setTotalStudents(String.valueOf(studentsDatumSubs.size()));
                            studentsAttendanceDatum.setMediumId(studentsDatumSubs.get(0).getMediumId());
                            studentsAttendanceData.add(studentsAttendanceDatum);
                            attDataSubRequest.setStudentsAttendanceData(studentsAttendanceData);
                            // The image list is sent empty; the per-student ImageStr travels only
                            // as each row's image URL.
                            attDataSubRequest.setAttendanceImageData(new ArrayList<>());
                            attDataSubRequest.setVersionRelease(versionRelease);
                            attDataSubRequest.setDeviceModel(deviceModel);
                            // A third connectivity check; when offline, this pair gets an offline
                            // notification instead of a request.
                            if (isNetworkAvailable(context)) {
                                try {
                                    // Copies i into a final local so the anonymous callback can
                                    // use it as an index into classSections.
                                    final int requestNumber = i;
                                    Call<AttendanceSubmissionResponse> call1 =
                                            ApiClient.getInstance().getService().submitAttendance(attDataSubRequest);
                                    // enqueue returns at once; the response is handled later in
                                    // the callback, while this loop goes on to the next pair.
                                    call1.enqueue(new Callback<AttendanceSubmissionResponse>() {
                                        @Override
                                        public void onResponse(Call<AttendanceSubmissionResponse> callAtt, Response<AttendanceSubmissionResponse> response) {
                                            String jsonResponse = "";
                                            try {
                                                // The body is turned back into JSON so StatusCode
                                                // can be read with check_json_value. A null body
                                                // becomes "null", which JSONObject rejects, and the
                                                // catch below then posts the failure notification.
                                                jsonResponse = new Gson().toJson(response.body());
                                                JSONObject objJsonObject = new JSONObject(jsonResponse);
                                                String strStatusCode = GlobalDeclarations.check_json_value(objJsonObject, "StatusCode");
                                                // Only the status code "1" counts as success; any
                                                // other value leaves the rows flagged "S".
                                                if (strStatusCode.equalsIgnoreCase("1")) {

                                                    // Mark the submitted students as submitted
                                                    for (int i1 = 0; i1 < studentsDatumSubs.size(); i1++) {
                                                        // The update matches on UserId and StudentId only,
                                                        // so any saved row of that student for this user
                                                        // gets SubmitFlag "Y", whatever its date or class.
                                                        StudentsDatumSub request = studentsDatumSubs.get(i1);

                                                        ContentValues loContentValues = new ContentValues();
                                                        loContentValues.put("SubmitFlag", "Y");
                                                        String strDeleteQry = "UserId = ? and  StudentId = ?";
                                                        db.database.update("STUDENT_DETAILS_SAVED", loContentValues, strDeleteQry, new String[]{user_name, request.getChildId()});


                                                    }

                                                    // requestNumber selects the same pair that this
                                                    // request was built from, so the message names the
                                                    // right class and section.
                                                    if (classSections != null && classSections.size() > 0){
                                                        showNotification(context.getResources().getString(R.string.app_name),"k"+classSections.get(requestNumber).get(0)+classSections.get(requestNumber).get(1)+ context.getResources().getString(R.string.tv_teacher_att_success));
                                                    }
                                                } else {

                                                    if (classSections != null && classSections.size() > 0){
                                                        showNotification(context.getResources().getString(R.string.app_name), "Students Attendance Submission failed for class :"+classSections.get(requestNumber).get(0)+classSections.get(requestNumber).get(1) + ". Please login and submit manually");
                                                    }

                                                }

                                            } catch (Exception e) {
                                                // If an exception occurs partway through the
                                                // updates, the rows updated so far stay "Y" and the
                                                // rest keep "S", so a later run's queries pick them
                                                // up again.
                                                if (classSections != null && classSections.size() > 0){
                                                    showNotification(context.getResources().getString(R.string.app_name), "Students Attendance Submission failed for class :"+classSections.get(requestNumber).get(0)+classSections.get(requestNumber).get(1) + ". Please login and submit manually");
                                                }


                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<AttendanceSubmissionResponse> call, Throwable t) {
                                            if (classSections != null && classSections.size() > 0){
                                                showNotification(context.getResources().getString(R.string.app_name), "Students Attendance Submission failed for class :"+classSections.get(requestNumber).get(0)+classSections.get(requestNumber).get(1) + ". Please login and submit manually");
                                            }

                                        }
                                    });
                                } catch (Exception ex) {
                                    // Covers exceptions thrown while creating or enqueuing the
                                    // call; here the loop index i is still in scope and is used
                                    // directly.
                                    if (classSections != null && classSections.size() > 0){
                                        showNotification(context.getResources().getString(R.string.app_name), "Students Attendance Submission failed for class :"+classSections.get(i).get(0)+classSections.get(i).get(1) + ". Please login and submit manually");
                                    }
                                }
                            } else {
                                if (classSections != null && classSections.size() > 0){
                                    showNotification(context.getResources().getString(R.string.app_name), "As device is offline,Students Attendance is failed for class :"+classSections.get(i).get(0)+classSections.get(i).get(1));
                                }
                            }
                        }
                    }
                }

            }
       // Returns success right after enqueuing, without waiting for any response and whether or
       // not anything was sent.
       return Result.success();
    }

    /**
     * Registers the "studentAtt" channel on every call; Android ignores a repeat registration of
     * an existing channel id. It then posts the message under the current notificationId and
     * increments it.
     */
    public final void showNotification(String title, String message) {

        NotificationManager notificationmanager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationchannel=new NotificationChannel("studentAtt","studentAtt",NotificationManager.IMPORTANCE_DEFAULT);
        notificationmanager.createNotificationChannel(notificationchannel);
        NotificationCompat.Builder builders  = new NotificationCompat.Builder(context,   "studentAtt");
        builders.setContentTitle(title);
        builders.setContentText(message);
        builders.setSmallIcon(R.drawable.app_icon4);
        notificationmanager.notify(notificationId, builders.build());
        notificationId = notificationId+1;
    }
    /**
     * Returns true only when there is an active network and it reports itself connected; a
     * NullPointerException, such as a missing ConnectivityManager, leads to false.
     */
    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }
}
