package com.ap.schoolattendance.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttendanceCapturedData;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherAttSubResponse;
import com.ap.schoolattendance.beans.TeacherDatum;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Background job that sends the locally stored In/Out attendance of teachers to the server in one
 * request and reports the outcome per teacher through notifications. The server reply is handled
 * in teacherAttdanceSubmissionResponseListener, not in doWork.
 */
public class DisabilityTeacherAttendanceWorker extends Worker {


    public final Context context;

    public String in_out_submission = "";
    final MasterDB masterDB;
    /**
     * Notification id for displayNotification. It goes up after every post so each message gets
     * its own id instead of replacing the last one. It restarts at 1 for each worker instance.
     */
    int nCount = 1;
    /**
     * One row per submission, always 7 entries: 0 accuracy, 1 teacher id, 2 in time, 3 latitude, 4
     * longitude, 5 out time, 6 captured date. The response callback reads this field after doWork
     * has returned, so it must keep the rows that were sent.
     */
    public ArrayList bothAttendance = new ArrayList<>();
    List teachers = new ArrayList<>();
    List filteredTeachers = new ArrayList<>();
    HashMap hashMap = new HashMap<>();

    public DisabilityTeacherAttendanceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        masterDB = new MasterDB(context);
        this.context = context;
    }

    /**
     * Returns success whether or not the request got through, because the call is only enqueued
     * here. The outcome reaches the callback later.
     */
    @NonNull
    @Override
    public Result doWork() {
        // Loads the stored, encrypted login values into the shared globals before they are used to
        // build the request and the session refresh.
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.disabledTeacherId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DisabledTeacherId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));


        if (isOnline(context)) {
            masterDB.getSaveDisableTeacherAttSubData();
            teachers = new ArrayList<>();
            bothAttendance = new ArrayList<>();
            teachers = new ArrayList<>(masterDB.getInOutRecords());
            // Each teacher id is processed once, even if it appears in several In/Out records.
            // distinct() keeps the first-seen order.
            filteredTeachers = (List) ((ArrayList<AttendanceCapturedData>) teachers).stream()
                    .map(a -> ((AttendanceCapturedData) a).getTeacherId())
                    .distinct()
                    .collect(Collectors.toList());
            for (int i = 0; i < filteredTeachers.size(); i++) {


                // A teacher with both entries saved produces two rows. The In row has an empty out
                // time and the Out row has an empty in time.
                if (masterDB.isBothAttendanceSaved((String) filteredTeachers.get(i))) {
                    in_out_submission = "Both";
                    ArrayList ar1 = new ArrayList<>();
                    // Detail lists are read as 0 time, 1 latitude, 2 longitude, 3 accuracy, 4
                    // captured date. They are reordered into the row layout above.
                    ArrayList in_attendance_list = masterDB.getInTimeDetailsForDisabledTeacher((String) filteredTeachers.get(i));
                    ArrayList out_attendance_list = masterDB.getOutTimeDetailsForDisabledTeacher((String) filteredTeachers.get(i));
                    ar1.add(in_attendance_list.get(3));
                    ar1.add((String) filteredTeachers.get(i)); //teacher_id_or_lic_id
                    ar1.add(in_attendance_list.get(0)); //intime
                    ar1.add(in_attendance_list.get(1)); //latitude
                    ar1.add(in_attendance_list.get(2)); //longitude
                    ar1.add(""); //outtime
                    ar1.add(in_attendance_list.get(4));
                    bothAttendance.add(ar1);
                    ArrayList ar2 = new ArrayList<>();
                    ar2.add(out_attendance_list.get(3));
                    ar2.add((String) filteredTeachers.get(i)); //teacher_id_or_lic_id
                    ar2.add(""); //list.get(2) is used for in time which is not entered in out timing activity
                    ar2.add(out_attendance_list.get(1)); //latitude
                    ar2.add(out_attendance_list.get(2)); //longitude
                    ar2.add(out_attendance_list.get(0)); //outtime
                    ar2.add(out_attendance_list.get(4));
                    bothAttendance.add(ar2);
                } else {
                    // Only one of the two statuses may be "S" here. If both or neither are "S", no
                    // row is added for this teacher.
                    if (masterDB.getInTimeSubmitStatusForDisabilityTeacher((String) filteredTeachers.get(i)).equalsIgnoreCase("S") && !masterDB.getOutTimeSubmitStatusForDisabilityTeacher((String) filteredTeachers.get(i)).equalsIgnoreCase("S")) {
                        // Only the value from the last teacher processed is kept.
                        in_out_submission = "In";
                        ArrayList in_attendance_list = masterDB.getInTimeDetailsForDisabledTeacher((String) filteredTeachers.get(i));
                        ArrayList ar1 = new ArrayList<>();
                        ar1.add(in_attendance_list.get(3));
                        ar1.add((String) filteredTeachers.get(i)); //teacher_id_or_lic_id
                        ar1.add(in_attendance_list.get(0)); //intime
                        ar1.add(in_attendance_list.get(1)); //latitude
                        ar1.add(in_attendance_list.get(2)); //longitude
                        ar1.add(""); //outtime
                        ar1.add(in_attendance_list.get(4));

                        bothAttendance.add(ar1);
                        ArrayList ar2 = new ArrayList<>();
                    } else if (!masterDB.getInTimeSubmitStatusForDisabilityTeacher((String) filteredTeachers.get(i)).equalsIgnoreCase("S") && masterDB.getOutTimeSubmitStatusForDisabilityTeacher((String) filteredTeachers.get(i)).equalsIgnoreCase("S")) {
                        in_out_submission = "Out";
                        ArrayList ar2 = new ArrayList<>();
                        ArrayList out_attendance_list = masterDB.getOutTimeDetailsForDisabledTeacher((String) filteredTeachers.get(i));
                        ar2.add(out_attendance_list.get(3));
                        ar2.add((String) filteredTeachers.get(i)); //teacher_id_or_lic_id
                        ar2.add(""); //intime
                        ar2.add(out_attendance_list.get(1)); //latitude
                        ar2.add(out_attendance_list.get(2)); //longitude
                        ar2.add(out_attendance_list.get(0)); //outtime
                        ar2.add(out_attendance_list.get(4));
                        bothAttendance.add(ar2);
                    }


                }
            }

            // Nothing is sent, and no notification is shown, when no teacher produced a row.
            if (bothAttendance != null && !bothAttendance.isEmpty()) {
                TeacherAttSubRequest teacherAttSubRequest = new TeacherAttSubRequest();
                teacherAttSubRequest.setUserId(GlobalDeclarations.user_name);
                teacherAttSubRequest.setModule("SubmitDisableTeachersAttendance");
                teacherAttSubRequest.setVersion(GlobalDeclarations.version);
                teacherAttSubRequest.setSessionId(GlobalDeclarations.sessionId);
                ArrayList<TeacherDatum> teacherData = new ArrayList<>();

                for (int i = 0; i < bothAttendance.size(); i++) {
                    TeacherDatum teacherDatum = new TeacherDatum();
                    teacherDatum.setLatitude(((List<String>) bothAttendance.get(i)).get(3).toString());
                    teacherDatum.setLongitude(((List<String>) bothAttendance.get(i)).get(4).toString());
                    teacherDatum.setInTime(((List<String>) bothAttendance.get(i)).get(2).toString());
                    teacherDatum.setOutTime(((List<String>) bothAttendance.get(i)).get(5).toString());
                    teacherDatum.setId(((List<String>) bothAttendance.get(i)).get(1).toString());
                    teacherDatum.setAccuracy(((List<String>) bothAttendance.get(i)).get(0).toString());
                    teacherDatum.setCapturedDate(((List<String>) bothAttendance.get(i)).get(6));
                    teacherData.add(teacherDatum);

                }
                teacherAttSubRequest.setTeacherData(teacherData);

                // Connectivity is checked again, right before sending. The offline branch only
                // notifies and deletes nothing, so the stored rows are still there for a later
                // run.
                if (isOnline(context)) {
                    try {
                        // Network failures arrive in onFailure. This catch covers exceptions
                        // raised while creating or enqueuing the call. A teacher with two rows
                        // gets two notifications.
                        ApiClient.getInstance().getApi().submitDisabledTeacherAttendanceData(teacherAttSubRequest).enqueue(teacherAttdanceSubmissionResponseListener);
                    } catch (Exception e) {
                        for (List ar : (ArrayList<List>) bothAttendance) {
                            String id = ((List<String>) ar).get(1);
                            displayNotification(context.getResources().getString(R.string.app_name), "Attendance submission failed for teacher : " + id + ". Please login and submit manually");
                        }
                    }

                } else {
                    for (List ar : (ArrayList<List>) bothAttendance) {
                        String id = ((List<String>) ar).get(1);
                        displayNotification(context.getResources().getString(R.string.app_name), "As device is offline,Attendance captured successfully for teacher: " + id);
                    }
                }


            }

        }
        return Result.success();
    }

    /**
     * Response handling is chosen by the success flag first, then by the exact error text or error
     * code.
     */
    private Callback<TeacherAttSubResponse> teacherAttdanceSubmissionResponseListener = new Callback<TeacherAttSubResponse>() {
        @Override
        public void onResponse(Call<TeacherAttSubResponse> call, Response<TeacherAttSubResponse> response) {
            TeacherAttSubResponse teacherAttSubResponse = response.body();
            if (teacherAttSubResponse.getSuccess()) {
                if (teacherAttSubResponse.getSessionId() != null) {
                    // Stores the refreshed session id encrypted. It is written with commit so it
                    // is on disk before the globals are used again.
                    GlobalDeclarations.editor.putString("sessionId", Encrypt.encrypt(teacherAttSubResponse.getSessionId()));
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.sessionId = teacherAttSubResponse.getSessionId();
                }
                // Clears all disabled-teacher In and Out data, not only the rows of the teachers
                // in this request.
                masterDB.deleteDisableTeacherInTimeData();
                masterDB.deleteDisableTeacherOutTimeData();

            } else if (teacherAttSubResponse.getErrorString().equalsIgnoreCase("Already attendance was submitted for the date provided")) {
                masterDB.deleteDisableTeacherInTimeData();
                masterDB.deleteDisableTeacherOutTimeData();
                for (List ar : (ArrayList<List>) bothAttendance) {
                    String id = ((List<String>) ar).get(1);
                    displayNotification(context.getResources().getString(R.string.app_name), "Attendance already submitted for teacher : " + id);
                }

            } else if (teacherAttSubResponse.getErrorCode().equals(GlobalDeclarations.sessionExpError)) {
                // Rebuilds the request from the same rows with the current session id. It reuses
                // this listener, so another expiry starts the same cycle as long as the device
                // stays online.
                if (isOnline(context)) {
                    TeacherAttSubRequest teacherAttSubRequest = new TeacherAttSubRequest();
                    teacherAttSubRequest.setUserId(GlobalDeclarations.user_name);
                    teacherAttSubRequest.setModule("SubmitDisableTeachersAttendance");
                    teacherAttSubRequest.setVersion(GlobalDeclarations.version);
                    teacherAttSubRequest.setSessionId(GlobalDeclarations.sessionId);
                    ArrayList<TeacherDatum> teacherData = new ArrayList<>();

                    for (int i = 0; i < bothAttendance.size(); i++) {
                        TeacherDatum teacherDatum = new TeacherDatum();
                        teacherDatum.setLatitude(((List<String>) bothAttendance.get(i)).get(3).toString());
                        teacherDatum.setLongitude(((List<String>) bothAttendance.get(i)).get(4).toString());
                        teacherDatum.setInTime(((List<String>) bothAttendance.get(i)).get(2).toString());
                        teacherDatum.setOutTime(((List<String>) bothAttendance.get(i)).get(5).toString());
                        teacherDatum.setId(((List<String>) bothAttendance.get(i)).get(1).toString());
                        teacherDatum.setAccuracy(((List<String>) bothAttendance.get(i)).get(0).toString());
                        teacherDatum.setCapturedDate(((List<String>) bothAttendance.get(i)).get(6));
                        teacherData.add(teacherDatum);

                    }
                    teacherAttSubRequest.setTeacherData(teacherData);

                    ApiClient.getInstance().getApi().submitDisabledTeacherAttendanceData(teacherAttSubRequest).enqueue(teacherAttdanceSubmissionResponseListener);

                } else {
                    for (List ar : (ArrayList<List>) bothAttendance) {
                        String id = ((List<String>) ar).get(1);
                        displayNotification(context.getResources().getString(R.string.app_name), "Due to session expiration Attendance submission failed for teacher: " + id + ". Please submit later");

                    }

                }

            } else if (teacherAttSubResponse.getErrorString().equalsIgnoreCase("attendance already submitted for the date provided")) {
                masterDB.deleteDisableTeacherInTimeData();
                masterDB.deleteDisableTeacherOutTimeData();
                for (List ar : (ArrayList<List>) bothAttendance) {
                    String id = ((List<String>) ar).get(1);
                    displayNotification(context.getResources().getString(R.string.app_name), "Already attendance captured for teacher : " + id);

                }
                // Emptying the list means a later read of the rows in this instance finds none.
                bothAttendance.clear();

            } else {
                for (List ar : (ArrayList<List>) bothAttendance) {
                    String id = ((List<String>) ar).get(1);
                    displayNotification(context.getResources().getString(R.string.app_name), "Attendance submission failed for teacher: " + id + teacherAttSubResponse.getErrorString());
                }

            }


        }

        @Override
        public void onFailure(Call<TeacherAttSubResponse> call, Throwable t) {

            // Covers transport errors such as timeouts or no connection. The stored rows are not
            // deleted.
            for (List ar : (ArrayList<List>) bothAttendance) {
                String id = ((List<String>) ar).get(1);
                displayNotification(context.getResources().getString(R.string.app_name), "Attendance submission failed for teacher: " + id + ". Please submit manually.");
            }

        }
    };

    // Informs in-app listeners about the submission state of one teacher
    public void sendProgressBroadcast(String teacherId, String status) {
        // setPackage limits delivery to receivers inside this app.
        Intent intent = new Intent("com.example.attendance.PROGRESS");
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("status", status);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // Marks the stored attendance rows of a teacher as submitted for the given type (In, Out or Both)
    public void updateFlags(String type, String teacherId) {
        // "In" marks only the In Time rows. "Out" and "Both" also set IsSubmitted on the teacher
        // record for the current user. Any other type changes nothing but still shows the
        // notification.
        if ("In".equalsIgnoreCase(type)) {
            masterDB.db = SQLCipherDatabaseHandler.getInstance(masterDB.myContext).getWritableDatabase(masterDB.pass);
            try {
                ContentValues values = new ContentValues();
                values.put("Status", "Y");
                masterDB.db.update("DISABLED_TEACHER_ATTENDANCE_DETAILS", values, "TeacherId=? AND AttendanceType =?", new String[]{teacherId, "In Time"});
            } catch (Exception e) {
                // Errors are only printed, so the success notification below is shown even when
                // the update failed.
                e.printStackTrace();
            }
        } else if ("Out".equalsIgnoreCase(type)) {
            masterDB.db = SQLCipherDatabaseHandler.getInstance(masterDB.myContext).getWritableDatabase(masterDB.pass);
            try {
                ContentValues values = new ContentValues();
                values.put("Status", "Y");
                masterDB.db.update("DISABLED_TEACHER_ATTENDANCE_DETAILS", values, "TeacherId=? AND AttendanceType =?", new String[]{teacherId, "Out Time"});
                ContentValues submittedValues = new ContentValues();
                submittedValues.put("IsSubmitted", "Y");
                masterDB.db.update("DISABLED_TEACHER_DETAILS", submittedValues, "TeacherId=? AND UserId =?", new String[]{teacherId, GlobalDeclarations.user_name});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("Both".equalsIgnoreCase(type)) {
            masterDB.db = SQLCipherDatabaseHandler.getInstance(masterDB.myContext).getWritableDatabase(masterDB.pass);
            try {
                ContentValues values = new ContentValues();
                values.put("Status", "Y");
                // With no AttendanceType filter, this marks every attendance row of the teacher.
                masterDB.db.update("DISABLED_TEACHER_ATTENDANCE_DETAILS", values, "TeacherId=?", new String[]{teacherId});
                ContentValues submittedValues = new ContentValues();
                submittedValues.put("IsSubmitted", "Y");
                masterDB.db.update("DISABLED_TEACHER_DETAILS", submittedValues, "TeacherId=? AND UserId =?", new String[]{teacherId, GlobalDeclarations.user_name});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        displayNotification(context.getResources().getString(R.string.app_name), "Employee " + type + " Attendance Submitted Successfully for " + teacherId);
    }

    private boolean isOnline(Context context) {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Counts as online only when an active network exists and reports a connection.
            return (netInfo != null && netInfo.isConnected());
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public void displayNotification(String title, String task) {
        Context appContext = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel;
        // Creating a channel that already exists with the same values does nothing, so calling
        // this on every notification is harmless.
        notificationChannel = new NotificationChannel("disableTeacher", "disableTeacher", NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(notificationChannel);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "disableTeacher")
                .setContentTitle(title)
                .setContentText(task)
                .setSmallIcon(R.drawable.app_icon4);
        notificationManager.notify(nCount, builder.build());
        nCount++;
    }
}
