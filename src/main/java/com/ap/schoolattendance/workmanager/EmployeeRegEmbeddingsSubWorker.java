/*
 * Uploads teacher registrations saved on the device, together with any stored failure logs, when a
 * network is available. doWork rereads the login values and the failure log from preferences,
 * copies each teacher row marked "S" from MasterDB into t_records as a 19-item string list, and
 * parses the log JSON into logData. If rows exist, submitPendingRegistration sends them one at a
 * time, starting at pendingPosition, with logData attached. If only logs exist, they are sent on
 * their own; if neither exists, nothing is sent. Requests are enqueued with callbacks built with
 * this worker, and doWork returns success without waiting for their responses.
 */
package com.ap.schoolattendance.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EmployeeRegistrationData;
import com.ap.schoolattendance.beans.EmployeeRegistrationRequest;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.TeacherAttLogsSubRequest;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.google.gson.Gson;

import androidx.core.app.NotificationCompat;

import app.callbacks2.ResponseCallback;

import java.util.ArrayList;

import app.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

public class EmployeeRegEmbeddingsSubWorker extends Worker {
    public final Context context;
    public String appVersion;
    /**
     * Each row is one pending teacher: 0 ID, 1 school id, 2 head master flag, 3 tagged class. The
     * three captures follow as image, latitude, longitude and accuracy at 4–7, 8–11 and 12–15. The
     * three embedding strings sit at 16, 17 and 18.
     */
    public final ArrayList<ArrayList<String>>t_records=new ArrayList<ArrayList<String>>();
    public final MasterDB masterDB;
    /**
     * Index into t_records of the record being submitted. It is public, so the callbacks given
     * this worker can read and change it.
     */
    public int pendingPosition=0;
    /**
     * Starts at 1 for each worker instance and grows by one with each notification, so messages
     * from one run don't replace each other.
     */
    public int notificationID=1;
    public final ArrayList<LogData>logData=new ArrayList<LogData>();


    public EmployeeRegEmbeddingsSubWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;

        masterDB=new MasterDB(context);
        //***************Initialize SharedPrefernces *********************
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        //***************Initialize SharedPrefernces *********************

    }

    @NonNull
    @Override
    public final Result doWork() {
        //***************Initialize SharedPrefernces *********************
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // The constructor also loads these values; loading them again here picks up any change
        // made between creating the worker and running it.
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        //***************Initialize SharedPrefernces *********************

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // If the package lookup fails, appVersion stays null and the rest of doWork still
            // runs.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            appVersion=pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
 
        // With no network, the worker sends nothing and still returns success.
        if(isNetworkAvailable(context))
        {

            // Each run starts from the first record.
            pendingPosition=0;

            ArrayList<String>embeddings_list1;
            // The loaded list is filtered below, so its size isn't the number of records that get
            // sent.
            ArrayList<Teachers_Data> al_teacherData=masterDB.loadTeachersWithEmbeddings();
            //********************set pending records to array list begins

            if(al_teacherData.size()>0){

                for(int d=0; d<al_teacherData.size();d++){
                    // A new list is made for each teacher because t_records keeps a reference to
                    // every list added.
                    embeddings_list1=new ArrayList<String>();

                    // Only teachers whose IsTeacherSaved equals "S", ignoring case, are queued;
                    // all other rows are skipped.
                    if(al_teacherData.get(d).getIsTeacherSaved().equalsIgnoreCase("S")){

                        embeddings_list1.add(al_teacherData.get(d).getID());
                        embeddings_list1.add(al_teacherData.get(d).getTagged_SchoolId());
                        embeddings_list1.add(al_teacherData.get(d).getIsHeadMaster());
                        embeddings_list1.add(al_teacherData.get(d).getTaggedClass());
                        embeddings_list1.add(al_teacherData.get(d).getCaptureImage1());
                        embeddings_list1.add(al_teacherData.get(d).getLat1());
                        embeddings_list1.add(al_teacherData.get(d).getLon1());
                        embeddings_list1.add(al_teacherData.get(d).getAcc1());
                        embeddings_list1.add(al_teacherData.get(d).getCaptureImage2());
                        embeddings_list1.add(al_teacherData.get(d).getLat2());
                        embeddings_list1.add(al_teacherData.get(d).getLon2());
                        embeddings_list1.add(al_teacherData.get(d).getAcc2());
                        embeddings_list1.add(al_teacherData.get(d).getCaptureImage3());
                        embeddings_list1.add(al_teacherData.get(d).getLat3());
                        embeddings_list1.add(al_teacherData.get(d).getLon3());
                        embeddings_list1.add(al_teacherData.get(d).getAcc3());
                        embeddings_list1.add(al_teacherData.get(d).getEmbeddings1());
                        embeddings_list1.add(al_teacherData.get(d).getEmbeddings2());
                        embeddings_list1.add(al_teacherData.get(d).getEmbeddings3());
                        t_records.add(embeddings_list1);
                    }
                }

            //********************set pending records to array list ends
            }

            //********************set pending logs log to array list begins

            JSONArray jsonArray;
            try {
                // When the decrypted log is empty, parsing is skipped and logData stays empty.
                if(!GlobalDeclarations.teacherRegFailureLog.equalsIgnoreCase("")) {
                    // If parsing fails part way, the catch leaves logData with the entries added
                    // before the error. optString stores "" for any missing key.
                    jsonArray = new JSONArray(GlobalDeclarations.teacherRegFailureLog);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        LogData lObj = new LogData();
                        lObj.setUserId(jsonArray.getJSONObject(j).optString("UserId"));
                        lObj.setTeacherId(jsonArray.getJSONObject(j).optString("TeacherId"));
                        lObj.setModuleType(jsonArray.getJSONObject(j).optString("ModuleType"));
                        lObj.setImageType(jsonArray.getJSONObject(j).optString("ImageType"));
                        lObj.setTimeStamp(jsonArray.getJSONObject(j).optString("TimeStamp"));
                        lObj.setCalculatedDeviation(jsonArray.getJSONObject(j).optString("CalculatedDeviation"));
                        lObj.setImageLuminasity(jsonArray.getJSONObject(j).optString("ImageLuminasity"));
                        lObj.setImageResolution(jsonArray.getJSONObject(j).optString("ImageResolution"));
                        logData.add(lObj);
                    }
                }

            }catch (JSONException e){
                e.printStackTrace();
            }

            //********************set pending logs log to array list ends

            if(t_records!=null && t_records.size()>0 && logData!=null && logData.size()>0){
                //Submit pending records with logs
                submitPendingRegistration();
            }else if((t_records!=null && t_records.size()==0) && (logData!=null && logData.size()>0)){
                // Logs with no records are sent alone under module "MOBILE APP LOGS", and the
                // response is handled by ResponseCallback with code 28. When records exist, the
                // branches above and below instead call submitPendingRegistration, which attaches
                // logData to each request even when it is empty.
                TeacherAttLogsSubRequest requestModel=new TeacherAttLogsSubRequest();
                requestModel.setUserId(GlobalDeclarations.user_name);
                requestModel.setModule("MOBILE APP LOGS");
                requestModel.setVersion(appVersion);
                requestModel.setSessionId(GlobalDeclarations.sessionId);
                requestModel.setLogDetails(logData);

                Gson gson=new Gson();
                String jObj=gson.toJson(requestModel);

                if(isNetworkAvailable(context)) {
                    try {
                        // Network state is checked again just before enqueuing, because it can
                        // change while the lists are being built.
                        ApiClient.getInstance().getApi().submitTeacherAttendanceLogs(requestModel)
                                .enqueue(new ResponseCallback(this,28));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }else if((t_records!=null && t_records.size()>0) && (logData!=null && logData.size()==0)){

                //Submit pending records
                submitPendingRegistration();
            }
        }

        return Result.success();
    }

    /**
     * Returns true only if an active network exists and reports connected. No active network gives
     * null info and false, and a NullPointerException, for example from a missing service, is also
     * treated as offline.
     */
    public final boolean isNetworkAvailable(Context context){
        boolean connected=false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return connected;
    }

    /**
     * Sends the record at pendingPosition as one request holding three images. It moves to the
     * next record only after a failed enqueue; otherwise pendingPosition isn't advanced here.
     */
    public final void submitPendingRegistration(){

        if(isNetworkAvailable(context)){

            // Once pendingPosition reaches the size of t_records the method does nothing, which
            // ends any chain of calls.
            if(t_records!=null && t_records.size()>0 && t_records.size()>pendingPosition){

                ArrayList<EmployeeRegistrationData>ImagesArray=new ArrayList<EmployeeRegistrationData>();
                EmployeeRegistrationData employeeRegData1 = new EmployeeRegistrationData();

                // Each embedding is a comma-separated string turned into a float array. For
                // example, "0.5,-1.25,2" becomes {0.5f, -1.25f, 2.0f}, so the array length equals
                // the number of pieces.
                String item1 = t_records.get(pendingPosition).get(16);
                String arrayList1[] = item1.split(",");
                float[] floatsArray1 = new float[arrayList1.length];
                for (int j = 0; j < arrayList1.length; j++) {
                    float f = Float.parseFloat(arrayList1[j]);
                    floatsArray1[j] = f;
                }

                String item2 = t_records.get(pendingPosition).get(17);
                String arrayList2[] = item2.split(",");
                float[] floatsArray2 = new float[arrayList2.length];
                for (int j = 0; j < arrayList2.length; j++) {
                    float f = Float.parseFloat(arrayList2[j]);
                    floatsArray2[j] = f;
                }

                String item3 = t_records.get(pendingPosition).get(18);
                String arrayList3[] = item3.split(",");
                float[] floatsArray3 = new float[arrayList3.length];
                for (int j = 0; j < arrayList3.length; j++) {
                    float f = Float.parseFloat(arrayList3[j]);
                    floatsArray3[j] = f;
                }

                // The three entries share the teacher's id, school, head-master flag and class,
                // and differ only in the image, embedding and location of each capture.
                employeeRegData1.setID(t_records.get(pendingPosition).get(0));
                employeeRegData1.setSchool_Id(t_records.get(pendingPosition).get(1));
                employeeRegData1.setIS_HEAD_MASTER(t_records.get(pendingPosition).get(2));
                employeeRegData1.setTAGGED_CLASS(t_records.get(pendingPosition).get(3));
                employeeRegData1.setBase64Image(t_records.get(pendingPosition).get(4));
                employeeRegData1.setBinaryImage(floatsArray1);

                employeeRegData1.setLATITUDE(t_records.get(pendingPosition).get(5));
                employeeRegData1.setLONGITUDE(t_records.get(pendingPosition).get(6));
                employeeRegData1.setACCURACY(t_records.get(pendingPosition).get(7));

                ImagesArray.add(employeeRegData1);

                EmployeeRegistrationData employeeRegData2 = new EmployeeRegistrationData();

                employeeRegData2.setID(t_records.get(pendingPosition).get(0));
                employeeRegData2.setSchool_Id(t_records.get(pendingPosition).get(1));
                employeeRegData2.setIS_HEAD_MASTER(t_records.get(pendingPosition).get(2));
                employeeRegData2.setTAGGED_CLASS(t_records.get(pendingPosition).get(3));
                employeeRegData2.setBase64Image(t_records.get(pendingPosition).get(8));
                employeeRegData2.setBinaryImage(floatsArray2);

                employeeRegData2.setLATITUDE(t_records.get(pendingPosition).get(9));
                employeeRegData2.setLONGITUDE(t_records.get(pendingPosition).get(10));
                employeeRegData2.setACCURACY(t_records.get(pendingPosition).get(11));

                ImagesArray.add(employeeRegData2);

                EmployeeRegistrationData employeeRegData3 = new EmployeeRegistrationData();

                employeeRegData3.setID(t_records.get(pendingPosition).get(0));
                employeeRegData3.setSchool_Id(t_records.get(pendingPosition).get(1));
                employeeRegData3.setIS_HEAD_MASTER(t_records.get(pendingPosition).get(2));
                employeeRegData3.setTAGGED_CLASS(t_records.get(pendingPosition).get(3));
                employeeRegData3.setBase64Image(t_records.get(pendingPosition).get(12));
                employeeRegData3.setBinaryImage(floatsArray3);

                employeeRegData3.setLATITUDE(t_records.get(pendingPosition).get(13));
                employeeRegData3.setLONGITUDE(t_records.get(pendingPosition).get(14));
                employeeRegData3.setACCURACY(t_records.get(pendingPosition).get(15));

                ImagesArray.add(employeeRegData3);

                // The request carries the user, session and app version, module "TEACHER
                // REGISTRATION NEW", flag "N", the teacher's id, the three images and the whole
                // logData list.
                EmployeeRegistrationRequest employeeRegistrationRequestModel = new EmployeeRegistrationRequest(GlobalDeclarations.user_name,"TEACHER REGISTRATION NEW", appVersion, GlobalDeclarations.sessionId, "N", ImagesArray.get(0).getID(), ImagesArray, logData);

                if(isNetworkAvailable(context)) {
                    try {
                        // The callback built with code 16 receives this worker and the three
                        // entries that were sent.
                        ApiClient.getInstance().getApi().submitEmployeeRegistration(employeeRegistrationRequestModel)
                                .enqueue(new ResponseWithArgumentCallback(16,this, ImagesArray));
                    } catch (Exception e) {
                        e.printStackTrace();
                        String title = context.getResources().getString(R.string.app_name);
                        showNotification(title, "Employee Registration is failed for Id :" + ImagesArray.get(0).getID() + ". Please login and submit manually");
                        // A failed enqueue is reported by a notification, and the next record is
                        // tried at once. The recursion stops when pendingPosition passes the last
                        // record, so its depth is at most the number of records.
                        pendingPosition++;
                        submitPendingRegistration();
                    }
                }else {
                    // When offline here, the user is notified but pendingPosition isn't advanced,
                    // so the remaining records aren't tried in this call.
                    if(t_records!=null && t_records.size()>0){
                        String title = context.getResources().getString(R.string.app_name);
                        showNotification(title, "As device is offline, Employee Registration is failed for Id :" + ImagesArray.get(0).getID() + ". Please login and submit manually");
                    }
                }
            }
        }

    }

    public final void showNotification(String title, String message) {
        Context appContext = getApplicationContext();
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every message goes to one fixed channel that is created on each call, and creating it
        // again with the same id doesn't add a channel.
        String id = "simplifiedcoding";
        NotificationChannel channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);

        manager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, id);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.drawable.app_icon4);

        // Each call uses the current id and then increments it (1, then 2, and so on), so
        // notifications from one run stack rather than replace each other. A new worker restarts
        // at 1 and can replace notifications from an earlier run.
        manager.notify(notificationID, builder.build());
        notificationID = notificationID + 1;
    }
}
