/*
 * Background WorkManager job that uploads teacher registrations saved on the device, together with
 * the registration failure log kept in shared preferences. doWork reloads the user and session
 * from preferences. When a network is up, it fills teacherRecords from MasterDB through
 * savedRecords and parses the JSON log into logDetails. It then either starts uploadNextRecord,
 * which sends one teacher's three captures per request, or, when there are logs but no records,
 * submits the logs on their own. Replies go to ResponseWithArgumentCallback and ResponseCallback,
 * which are given this worker. doWork returns success as soon as the calls are queued.
 */
package com.ap.schoolattendance.workflow;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.SubmitImagesRequest;
import com.ap.schoolattendance.beans.SubmitTeacherData;
import com.ap.schoolattendance.beans.TeacherAttLogsSubRequest;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.gson.Gson;

import app.response.ResponseCallback;
import androidx.core.app.NotificationCompat;
import app.network.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MyWorker extends Worker {
    public final MasterDB masterDb;
    public final Context myWorkerContext;
    // Saved teacher registrations, one list of values per teacher
    public final ArrayList<ArrayList<String>> teacherRecords = new ArrayList<ArrayList<String>>();
    /**
     * Position in teacherRecords of the record being uploaded. doWork resets it to 0, and it moves
     * forward when a request cannot be queued, so each uploadNextRecord call sends the record at
     * this index.
     */
    public int recordIndex = 0;
    public String appVersionName;
    /**
     * Starts at 1 and grows with each showNotification call, so notifications from one worker
     * instance get distinct ids and do not replace one another.
     */
    public int notificationId = 1;
    /**
     * Parsed failure-log entries. The whole list rides along in every registration request, and it
     * is sent alone when there are no saved records.
     */
    public final ArrayList<LogData> logDetails = new ArrayList<>();

    /**
     * Reads the same preference values that doWork reads again when it runs.
     */
    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        myWorkerContext = context;
        masterDb = new MasterDB(context);
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
    }

    // Uploads saved teacher registrations and registration failure logs when online
    @Override
    public final Result doWork() {
        Context context = myWorkerContext;
        // Read again at run time so the job uses the user, session and log stored when it
        // executes, not when the worker was constructed.
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        // Getting app version name
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // Offline, nothing is loaded or sent and the job still reports success.
        if (isNetworkAvailable(context)) {
            recordIndex = 0;
            // Loading Teachers records
            teacherRecords.addAll(savedRecords(masterDb));
            // Loading registration failure logs
            try {
                // An empty string means there is no log. Otherwise it is a JSON array of objects,
                // and optString fills in "" for any key an entry lacks.
                if (!GlobalDeclarations.teacherRegFailureLog.equalsIgnoreCase("")) {
                    JSONArray logDetails_array = new JSONArray(GlobalDeclarations.teacherRegFailureLog);
                    for (int l = 0; l < logDetails_array.length(); l++) {
                        LogData dataObject = new LogData();
                        dataObject.setUserId(logDetails_array.getJSONObject(l).optString("UserId"));
                        dataObject.setTeacherId(logDetails_array.getJSONObject(l).optString("TeacherId"));
                        dataObject.setModuleType(logDetails_array.getJSONObject(l).optString("ModuleType"));
                        dataObject.setImageType(logDetails_array.getJSONObject(l).optString("ImageType"));
                        dataObject.setTimeStamp(logDetails_array.getJSONObject(l).optString("TimeStamp"));
                        dataObject.setCalculatedDeviation(logDetails_array.getJSONObject(l).optString("CalculatedDeviation"));
                        dataObject.setImageLuminasity(logDetails_array.getJSONObject(l).optString("ImageLuminasity"));
                        dataObject.setImageResolution(logDetails_array.getJSONObject(l).optString("ImageResolution"));
                        logDetails.add(dataObject);
                    }
                }
            } catch (JSONException e) {
                // For malformed JSON, entries parsed before the bad one stay in logDetails and the
                // run continues with them.
                e.printStackTrace();
            }

            // Records with logs, or records alone, start the per-record upload, in which the logs
            // travel inside each request. Logs alone go out in a single MOBILE APP LOGS request.
            // When both lists are empty, nothing is sent.
            if (teacherRecords != null && teacherRecords.size() > 0 && logDetails != null && logDetails.size() > 0) {
                uploadNextRecord();
            } else if (teacherRecords != null && teacherRecords.size() == 0 && logDetails != null && logDetails.size() > 0) {
                TeacherAttLogsSubRequest subRequest = new TeacherAttLogsSubRequest();
                subRequest.setUserId(GlobalDeclarations.user_name);
                subRequest.setModule("MOBILE APP LOGS");
                subRequest.setVersion(appVersionName);
                subRequest.setSessionId(GlobalDeclarations.sessionId);
                subRequest.setLogDetails(logDetails);
                new Gson().toJson(subRequest);
                // Connectivity is checked again just before sending, because it can change while
                // the log is parsed.
                if (isNetworkAvailable(context)) {
                    try {
                        ApiClient.getInstance().getApiService().submitTeacherAttendanceLogs(subRequest).enqueue(new ResponseCallback(MyWorker.this, 20));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (teacherRecords != null && teacherRecords.size() > 0 && logDetails != null && logDetails.size() == 0) {
                uploadNextRecord();
            }
        }


        // Reported before any queued request has been answered, so upload failures do not change
        // the job's result.
        return Result.success();
    }

    /** The teacher registrations saved on the device today (IsTeacherSaved "S"), each as the 16 values uploadNextRecord sends. */
    public static ArrayList<ArrayList<String>> savedRecords(MasterDB masterDb) {
        ArrayList<ArrayList<String>> records = new ArrayList<>();
        ArrayList<Teachers_Data> teachersList = masterDb.loadTeachers();
        // An empty table gives an empty list, which doWork treats as having no records.
        if (teachersList.size() > 0) {
            for (int i = 0; i < teachersList.size(); i++) {
                ArrayList<String> teacher_records = new ArrayList<>();
                // Only rows flagged "S" (in either case) are taken. The other rows are skipped, so
                // list positions do not match table positions.
                if (teachersList.get(i).getIsTeacherSaved().equalsIgnoreCase("S")) {
                    // Positions 0 to 3 are teacher id, school id, head-master flag and class, and
                    // uploadNextRecord relies on this order.
                    teacher_records.add(teachersList.get(i).getID());
                    teacher_records.add(teachersList.get(i).getTagged_SchoolId());
                    teacher_records.add(teachersList.get(i).getIsHeadMaster());
                    teacher_records.add(teachersList.get(i).getTaggedClass());

                    // Each capture takes four positions: image, latitude, longitude and accuracy.
                    // Capture 1 uses 4 to 7, capture 2 uses 8 to 11 and capture 3 uses 12 to 15.
                    teacher_records.add(teachersList.get(i).getCaptureImage1());
                    teacher_records.add(teachersList.get(i).getLat1());
                    teacher_records.add(teachersList.get(i).getLon1());
                    teacher_records.add(teachersList.get(i).getAcc1());

                    teacher_records.add(teachersList.get(i).getCaptureImage2());
                    teacher_records.add(teachersList.get(i).getLat2());
                    teacher_records.add(teachersList.get(i).getLon2());
                    teacher_records.add(teachersList.get(i).getAcc2());

                    teacher_records.add(teachersList.get(i).getCaptureImage3());
                    teacher_records.add(teachersList.get(i).getLat3());
                    teacher_records.add(teachersList.get(i).getLon3());
                    teacher_records.add(teachersList.get(i).getAcc3());
                    records.add(teacher_records);
                }
            }
        }
        return records;
    }

    public final void showNotification(String notificationTitle, String notificationContent) {
        String channelId = "simplifiedcoding";
        String channelDescription = "simplifiedcoding";
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Creating a channel that already exists does not add a second one, so calling this on
        // every notification is harmless.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setContentTitle(notificationTitle);
        notificationBuilder.setContentText(notificationContent);

        notificationBuilder.setSmallIcon(R.drawable.app_icon4);
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationId++;
    }

    // Checking Internet Availability
    public final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when there is an active network that is also connected. A missing
            // connectivity service surfaces as a NullPointerException and gives false.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    // Uploads the teacher record at the current index
    public final void uploadNextRecord() {
        Context context = myWorkerContext;
        if (isNetworkAvailable(context)) {
            if (teacherRecords != null && teacherRecords.size() > 0) {
                // This is where the chain of uploads stops: with 3 records, an index of 3 sends
                // nothing.
                if (teacherRecords.size() > recordIndex) {
                    ArrayList<SubmitTeacherData> submitTeacherDataList = new ArrayList<>();
                    SubmitTeacherData submitTeacherData1 = new SubmitTeacherData();
                    submitTeacherData1.setID(teacherRecords.get(recordIndex).get(0));
                    submitTeacherData1.setSchool_Id(teacherRecords.get(recordIndex).get(1));
                    submitTeacherData1.setIS_HEAD_MASTER(teacherRecords.get(recordIndex).get(2));
                    submitTeacherData1.setTAGGED_CLASS(teacherRecords.get(recordIndex).get(3));
                    submitTeacherData1.setIMAGE_NAME(teacherRecords.get(recordIndex).get(4));
                    submitTeacherData1.setLATITUDE(teacherRecords.get(recordIndex).get(5));
                    submitTeacherData1.setLONGITUDE(teacherRecords.get(recordIndex).get(6));
                    submitTeacherData1.setACCURACY(teacherRecords.get(recordIndex).get(7));
                    submitTeacherDataList.add(submitTeacherData1);
                    SubmitTeacherData submitTeacherData2 = new SubmitTeacherData();
                    submitTeacherData2.setID(teacherRecords.get(recordIndex).get(0));
                    submitTeacherData2.setSchool_Id(teacherRecords.get(recordIndex).get(1));
                    submitTeacherData2.setIS_HEAD_MASTER(teacherRecords.get(recordIndex).get(2));
                    submitTeacherData2.setTAGGED_CLASS(teacherRecords.get(recordIndex).get(3));
                    submitTeacherData2.setIMAGE_NAME(teacherRecords.get(recordIndex).get(8));
                    submitTeacherData2.setLATITUDE(teacherRecords.get(recordIndex).get(9));
                    submitTeacherData2.setLONGITUDE(teacherRecords.get(recordIndex).get(10));
                    submitTeacherData2.setACCURACY(teacherRecords.get(recordIndex).get(11));
                    submitTeacherDataList.add(submitTeacherData2);
                    SubmitTeacherData submitTeacherData3 = new SubmitTeacherData();
                    submitTeacherData3.setID(teacherRecords.get(recordIndex).get(0));
                    submitTeacherData3.setSchool_Id(teacherRecords.get(recordIndex).get(1));
                    submitTeacherData3.setIS_HEAD_MASTER(teacherRecords.get(recordIndex).get(2));
                    submitTeacherData3.setTAGGED_CLASS(teacherRecords.get(recordIndex).get(3));
                    submitTeacherData3.setIMAGE_NAME(teacherRecords.get(recordIndex).get(12));
                    submitTeacherData3.setLATITUDE(teacherRecords.get(recordIndex).get(13));
                    submitTeacherData3.setLONGITUDE(teacherRecords.get(recordIndex).get(14));
                    submitTeacherData3.setACCURACY(teacherRecords.get(recordIndex).get(15));
                    submitTeacherDataList.add(submitTeacherData3);
                    SubmitImagesRequest imagesRequest = new SubmitImagesRequest(GlobalDeclarations.user_name, "Teacher Registration", appVersionName, GlobalDeclarations.sessionId, "N", submitTeacherDataList, logDetails);
                    if (isNetworkAvailable(context)) {
                        try {
                            // The callback is handed this worker and the sent rows, so it can tell
                            // which teacher the reply belongs to.
                            ApiClient.getInstance().getApiService().submitTeacherImages(imagesRequest).enqueue(new ResponseWithArgumentCallback(4, MyWorker.this, submitTeacherDataList));
                        } catch (Exception exp) {
                            exp.printStackTrace();
                            // When queuing fails, the next record is tried at once, recursively.
                            // The notification for this teacher only appears after those later
                            // attempts return.
                            recordIndex++;
                            uploadNextRecord();
                            showNotification(context.getResources().getString(R.string.app_name), "Employee Registration is failed for Id :" + submitTeacherDataList.get(0).getID() + ". Please login and submit manually");
                        }
                    } else {
                        // If the network drops between the two checks, this record is not sent,
                        // recordIndex is not advanced, and the user is told to submit manually.
                        if (teacherRecords != null && teacherRecords.size() > 0) {
                            showNotification(context.getResources().getString(R.string.app_name), "As device is offline, Employee Registration is failed for Id :" + submitTeacherDataList.get(recordIndex).getID() + ". Please login and submit manually");
                        }
                    }
                }
            }
        }
    }
}
