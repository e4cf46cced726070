/*
 * Offers to upload teacher registrations saved on the device when a connectivity broadcast
 * arrives, then sends them one row at a time. onReceive builds the dialogs on the current activity
 * and, if a network is up, showPendingDialog loads the saved rows and asks the user. OK starts
 * submitCurrentTeacher on row submitIndex, and showSubmitResult either submits the next row or,
 * after the last one, reports full success, full failure or a partial result. A failure found here
 * counts the row as failed and calls showSubmitResult directly, while a queued request is handed
 * to a SubmitCallback that receives this receiver and the request's list. The index, both counters
 * and teacherRows are shared across these calls, and showPendingDialog resets them before each
 * round.
 */
package com.ap.schoolattendance.APICall;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.SubmitImagesRequest;
import com.ap.schoolattendance.beans.SubmitTeacherData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MyWorker;

import app.network.ApiClient;
import unnamed.SubmitCallback;

public class NetworkChangeReciever extends BroadcastReceiver {
  public NetworkChangeReciever() {
  }
  
  /**
   * Holds the current activity rather than the broadcast's own context, because the dialogs built
   * here need an activity window.
   */
  public Context context;
  public AlertDialog alertDialog;
  public MasterDB masterDB;
  public String appVersion;
  public ProgressDialog progressDialog;
  public static final int UNSET = 0;

  /**
   * submitIndex is the row being sent; showSubmitResult compares the two tallies with
   * teacherRows.size() once submitIndex reaches it.
   */
  public int submitIndex=0, successCount=0, failureCount=0;
  /**
   * One list per saved registration, read by position: entries 0 to 3 are the shared teacher
   * fields, then three groups of image name, latitude, longitude and accuracy at 4 to 7, 8 to 11
   * and 12 to 15.
   */
  public ArrayList<ArrayList<String>> teacherRows = new ArrayList<ArrayList<String>>();
  /**
   * Sent as the log part of every request built in submitCurrentTeacher.
   */
  public List<LogData> logDataList = new ArrayList<LogData>();

  // Returns the current index and moves on to the next row
  public static int incrementSubmitIndex(NetworkChangeReciever reciever) {
    return reciever.submitIndex++;
  }

  // Returns the current failure count and increments it
  public static int incrementFailureCount(NetworkChangeReciever reciever) {
    return reciever.failureCount++;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The prompts show over the screen the user is on (none before the first screen or once it is closing).
    if (BaseApp.currentActivity == null || BaseApp.currentActivity.isFinishing()) return;
    context = BaseApp.currentActivity;
    // The progress dialog is built on that screen and must exist before the OK
    // listener shows it.
    progressDialog=new ProgressDialog(context);
    progressDialog.setMessage("Please wait...");
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    // showPendingDialog reads the saved rows through this database object.
    masterDB = new MasterDB(context);
    this.context = context;
    try {
      // appVersion stays null if the lookup fails, and it is sent with every request.
      appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getString(R.string.app_name));
    builder.setMessage("Please complete the teachers registration.");
    builder.setCancelable(false);
    // OK starts the upload only when rows were loaded; with an empty list it just closes the
    // prompt.
    DialogInterface.OnClickListener okDialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if(teacherRows!=null && teacherRows.size()>0) {
          progressDialog.show();
          submitCurrentTeacher();
        }
      }
    };
    builder.setPositiveButton("OK", okDialogClickListener);
    AlertDialog alertDialog = builder.create();
    this.alertDialog = alertDialog;
    try {
      // Without a network no prompt is shown, so nothing is uploaded until a later broadcast finds
      // one.
      if (isNetworkConnected(context)) {
        showPendingDialog();
      }
      else {
        this.alertDialog.dismiss();
      }
    }catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  public final void showPendingDialog() {
    // A retry restarts from the first row. The index and both counters are reset here.
    submitIndex=0;
    successCount=0;
    failureCount=0;
    // The prompt appears only if at least one registration is saved on the device; OK uploads them.
    teacherRows = MyWorker.savedRecords(masterDB);
    if(teacherRows.size()>0) {
      alertDialog.show();
    }
  }

  /**
   * Returns true only when the system reports an active network that is connected; no active
   * network, or a null pointer along the way, gives false.
   */
  public boolean isNetworkConnected(Context context) {
    boolean isConnected = false; // Initial Value
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
      if (activeNetwork != null && activeNetwork.isConnected())
        isConnected = true;
    }
    catch (NullPointerException e) {
      e.printStackTrace();
    }
    return isConnected;
  }

  /**
   * With 3 rows, 2 successes and 1 failure, the first two outcome tests fail and the
   * partial-result prompt appears, while 3 failures give the retry prompt.
   */
  public final void showSubmitResult() {
    if (submitIndex <teacherRows.size()) {
      submitCurrentTeacher();
    }
    else {
      if (successCount ==teacherRows.size()) {
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage("Registration successfully submitted");
        builder.setCancelable(false);
        DialogInterface.OnClickListener okDialogClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();

          }
        };
        builder.setPositiveButton("OK", okDialogClickListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
      }
      else if (failureCount ==teacherRows.size()) {
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage("Registration is failed...Do you want to submit again?");
        builder.setCancelable(false);
        DialogInterface.OnClickListener okDialogClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // YES reloads the saved rows and shows the first prompt again, so a retry starts a
            // fresh round from row 0.
            showPendingDialog();
            progressDialog.dismiss();
            dialogInterface.dismiss();
          }
        };

        builder.setPositiveButton("YES", okDialogClickListener);
        DialogInterface.OnClickListener cancelDialogClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        };
        builder.setNegativeButton("NO", cancelDialogClickListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
      }
      else if ((successCount+ failureCount)==teacherRows.size()) {
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage("Registration is partially submitted...Do you want to submit failed registration");
        builder.setCancelable(false);
        DialogInterface.OnClickListener okDialogClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // The rows retried are whatever MyWorker.savedRecords returns on reload.
            showPendingDialog();
            dialogInterface.dismiss();
          }
        };

        builder.setPositiveButton("YES", okDialogClickListener);
        DialogInterface.OnClickListener cancelDialogClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        };
        builder.setNegativeButton("NO", cancelDialogClickListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
      }
    }
  }

  /**
   * Every row must hold at least 16 entries, because the three request items read positions 0 to
   * 15.
   */
  public final void submitCurrentTeacher() {
    // With no network at all the round stops: the spinner closes, the user is asked to check the
    // connection, and submitIndex does not advance.
    if(isNetworkConnected(context)) {
      if(teacherRows!=null && teacherRows.size()>0) {
        // The three items share ID, school, head-master flag and class and differ only in their
        // image columns; for example, the second takes its image name, latitude, longitude and
        // accuracy from entries 8 to 11.
        ArrayList<SubmitTeacherData> imageDetailsList = new ArrayList<>();
        SubmitTeacherData submitTeacherData = new SubmitTeacherData();
        submitTeacherData.setID(teacherRows.get(submitIndex).get(0));
        submitTeacherData.setSchool_Id(teacherRows.get(submitIndex).get(1));
        submitTeacherData.setIS_HEAD_MASTER(teacherRows.get(submitIndex).get(2));
        submitTeacherData.setTAGGED_CLASS(teacherRows.get(submitIndex).get(3));
        submitTeacherData.setIMAGE_NAME(teacherRows.get(submitIndex).get(4));
        submitTeacherData.setLATITUDE(teacherRows.get(submitIndex).get(5));
        submitTeacherData.setLONGITUDE(teacherRows.get(submitIndex).get(6));
        submitTeacherData.setACCURACY(teacherRows.get(submitIndex).get(7));
        imageDetailsList.add(submitTeacherData);

        SubmitTeacherData submitTeacherData1 = new SubmitTeacherData();
        submitTeacherData1.setID(teacherRows.get(submitIndex).get(0));
        submitTeacherData1.setSchool_Id(teacherRows.get(submitIndex).get(1));
        submitTeacherData1.setIS_HEAD_MASTER(teacherRows.get(submitIndex).get(2));
        submitTeacherData1.setTAGGED_CLASS(teacherRows.get(submitIndex).get(3));
        submitTeacherData1.setIMAGE_NAME(teacherRows.get(submitIndex).get(8));
        submitTeacherData1.setLATITUDE(teacherRows.get(submitIndex).get(9));
        submitTeacherData1.setLONGITUDE(teacherRows.get(submitIndex).get(10));
        submitTeacherData1.setACCURACY(teacherRows.get(submitIndex).get(11));
        imageDetailsList.add(submitTeacherData1);

        SubmitTeacherData submitTeacherData2 = new SubmitTeacherData();
        submitTeacherData2.setID(teacherRows.get(submitIndex).get(0));
        submitTeacherData2.setSchool_Id(teacherRows.get(submitIndex).get(1));
        submitTeacherData2.setIS_HEAD_MASTER(teacherRows.get(submitIndex).get(2));
        submitTeacherData2.setTAGGED_CLASS(teacherRows.get(submitIndex).get(3));
        submitTeacherData2.setIMAGE_NAME(teacherRows.get(submitIndex).get(12));
        submitTeacherData2.setLATITUDE(teacherRows.get(submitIndex).get(13));
        submitTeacherData2.setLONGITUDE(teacherRows.get(submitIndex).get(14));
        submitTeacherData2.setACCURACY(teacherRows.get(submitIndex).get(15));
        imageDetailsList.add(submitTeacherData2);


        // User name and session id come from GlobalDeclarations, so they must be set before a
        // round starts.
        SubmitImagesRequest submitImagesRequest = new SubmitImagesRequest(GlobalDeclarations.user_name, "Teacher Registration", appVersion, GlobalDeclarations.sessionId, "", imageDetailsList, logDataList);


        // A second check catches a connection lost while the request was built; here the row
        // counts as failed and the round goes on instead of stopping.
        if (isNetworkConnected(context)) {

          try {

            // The call is queued, not awaited, and neither counter changes here on this path.
            ApiClient.getInstance().getService().registerTeachersData(submitImagesRequest).enqueue(new SubmitCallback(this, imageDetailsList));

          }
          catch (Exception e) {
            // If queuing throws, the row counts as failed and the next row is tried.
            e.printStackTrace();
            submitIndex++;
            failureCount++;
            showSubmitResult();
          }
        }
        else {
          progressDialog.dismiss();
          submitIndex++;
          failureCount++;
          showSubmitResult();
        }
      }
    }
    else {
      progressDialog.dismiss();
      Utils.showDialogForContext(context, "Please check internet");
    }
  }

 
}
