/*
 * Handles clicks for three buttons on the teacher capture screen, and the case index given at
 * construction decides which one: 0 goes back, 1 opens a home screen chosen by a stored flag, and
 * any other value submits the three captured photos. On submit it writes the third capture's
 * location into the first two location slots on the activity and builds three SubmitTeacherData
 * rows. It then adds the stored failure-log entries to a copy of the activity's pending list. When
 * connected it sends everything through a ResponseCallback; when offline it saves the rows to the
 * local database and schedules a daily CaptureTeacherSavedWorker. The progress dialog shown before
 * submitting stays up only when the request is enqueued; every other path dismisses it.
 */
package com.ap.schoolattendance.workflow;

import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.response.ResponseCallback;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.SubmitImagesRequest;
import com.ap.schoolattendance.beans.SubmitTeacherData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workmanager.CaptureTeacherSavedWorker;
import com.google.gson.Gson;
import app.dialogs.TypedHolder;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class CaptureTeacherButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick: 0, 1, or any other value for submit.
     */
    public final int caseIndex;
    /**
     * Screen whose capture fields, lists, dialog and submit button are read and written directly
     * by onClick.
     */
    public final CaptureTeacher activity;


    public CaptureTeacherButtonClickListener(CaptureTeacher activity , int i) {
    	
    	this.caseIndex = i;
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several buttons, and each instance is bound to one of them
        // through caseIndex.
        int i = caseIndex;
        CaptureTeacher captureTeacher = activity;
        switch (i) {
            case 0:
            	captureTeacher.onBackPressed();
                return;

            case 1:
                Intent intent;
                // If the helper's check of the SuperAppFlag preference against "Y" passes,
                // MainActivity is the target; otherwise LandingActivityNew is.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(captureTeacher, MainActivity.class);
                } else {
                    intent = new Intent(captureTeacher, LandingActivityNew.class);
                }
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished. This returns the user to that instance instead of
                // stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                captureTeacher.startActivity(intent);
                return;
            default:
                // All three photos are submitted with the location of the third capture.
                captureTeacher.teacherField9 = captureTeacher.teacherField5 = captureTeacher.teacherField13;
                // Together with the line above, these chained assignments copy latitude (13),
                // longitude (14) and accuracy (15) into slots 5/6/7 and 9/10/11. After this, all
                // three rows built below carry identical location values.
                captureTeacher.teacherField10 = captureTeacher.teacherField6 = captureTeacher.teacherField14;
                captureTeacher.teacherField11 = captureTeacher.teacherField7 = captureTeacher.teacherField15;
                // A new list on each click keeps a repeated submit from adding rows on top of an
                // earlier attempt's three.
                captureTeacher.capturedImages = new ArrayList<>();
                // Always builds exactly three rows, so the offline path can safely read indexes 0,
                // 1 and 2. Each row gets its own image and its slot's location fields, and
                // TAGGED_CLASS is always empty.
                for (int i2 = 0; i2 < 3; i2++) {
                    SubmitTeacherData submitTeacherData = new SubmitTeacherData();
                    submitTeacherData.setIS_HEAD_MASTER(captureTeacher.isHeadmaster);
                    submitTeacherData.setSchool_Id(captureTeacher.schoolId);
                    submitTeacherData.setID(captureTeacher.teacherId);
                    submitTeacherData.setTAGGED_CLASS("");
                    if (i2 == 0) {
                        submitTeacherData.setIMAGE_NAME(captureTeacher.firstImageBase64);
                        submitTeacherData.setACCURACY(captureTeacher.teacherField7);
                        submitTeacherData.setLATITUDE(captureTeacher.teacherField5);
                        submitTeacherData.setLONGITUDE(captureTeacher.teacherField6);
                    } else if (i2 == 1) {
                        submitTeacherData.setIMAGE_NAME(captureTeacher.secondImageBase64);
                        submitTeacherData.setACCURACY(captureTeacher.teacherField11);
                        submitTeacherData.setLATITUDE(captureTeacher.teacherField9);
                        submitTeacherData.setLONGITUDE(captureTeacher.teacherField10);
                    } else if (i2 == 2) {
                        submitTeacherData.setIMAGE_NAME(captureTeacher.thirdImageBase64);
                        submitTeacherData.setACCURACY(captureTeacher.teacherField15);
                        submitTeacherData.setLATITUDE(captureTeacher.teacherField13);
                        submitTeacherData.setLONGITUDE(captureTeacher.teacherField14);
                    }
                    captureTeacher.capturedImages.add(submitTeacherData);
                }
                // Shown before any network or database work; the paths below decide whether it is
                // dismissed.
                captureTeacher.progressDialog.setMessage(captureTeacher.getString(R.string.please_wait));
                captureTeacher.progressDialog.show();

                // The shared preferences reference is reset to this named private store before the
                // failure log is read. The stored value is decrypted, and a missing key falls back
                // to the default "" before decryption.
                GlobalDeclarations.preferences = captureTeacher.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
                try {
                    // This is a copy of the activity's pendingList. Log entries are appended to
                    // the copy, and the whole list goes out as the log part of the request.
                    ArrayList arrayList = new ArrayList(captureTeacher.pendingList);
                    // An empty log skips parsing. Otherwise the value must be a JSON array of
                    // objects, and malformed text throws a JSONException that lands in the outer
                    // catch.
                    if (!GlobalDeclarations.teacherRegFailureLog.equalsIgnoreCase("")) {
                        JSONArray jSONArray = new JSONArray(GlobalDeclarations.teacherRegFailureLog);
                        // optString returns "" for any missing key, so an incomplete log object
                        // still produces a LogData with empty fields instead of failing.
                        for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                            LogData logData = new LogData();
                            logData.setUserId(jSONArray.getJSONObject(i3).optString("UserId"));
                            logData.setTeacherId(jSONArray.getJSONObject(i3).optString("TeacherId"));
                            logData.setModuleType(jSONArray.getJSONObject(i3).optString("ModuleType"));
                            logData.setImageType(jSONArray.getJSONObject(i3).optString("ImageType"));
                            logData.setTimeStamp(jSONArray.getJSONObject(i3).optString("TimeStamp"));
                            logData.setCalculatedDeviation(jSONArray.getJSONObject(i3).optString("CalculatedDeviation"));
                            logData.setImageLuminasity(jSONArray.getJSONObject(i3).optString("ImageLuminasity"));
                            logData.setImageResolution(jSONArray.getJSONObject(i3).optString("ImageResolution"));
                            arrayList.add(logData);
                        }
                    }
                    // Request carries the user name, a fixed module label, the app version, the
                    // session id, the flag "Y", the three image rows, and the combined
                    // pending-plus-log list.
                    SubmitImagesRequest submitImagesRequest = new SubmitImagesRequest(GlobalDeclarations.user_name, "Teacher Registration", captureTeacher.appVersion,
                            GlobalDeclarations.sessionId, "Y", captureTeacher.capturedImages, arrayList);
                    new Gson().toJson(submitImagesRequest);
                    // Online path: enqueue runs asynchronously. The return leaves the progress
                    // dialog showing and the submit button state unchanged.
                    if (Utils.isNetworkConnected(captureTeacher)) {
                        try {
                            ApiClient.getInstance().getApiService().submitTeacherImages(submitImagesRequest).enqueue(new ResponseCallback(captureTeacher, 8));
                            return;
                        } catch (Exception e) {
                            if (captureTeacher.progressDialog != null && captureTeacher.progressDialog.isShowing() && !captureTeacher.isFinishing()) {
                                captureTeacher.progressDialog.dismiss();
                            }
                            Toast.makeText(captureTeacher, captureTeacher.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Offline: the dialog is closed first because every offline outcome ends
                        // in another dialog.
                        if (captureTeacher.progressDialog != null && captureTeacher.progressDialog.isShowing() && !captureTeacher.isFinishing()) {
                            captureTeacher.progressDialog.dismiss();
                        }
                        // No connection: store the registration locally and schedule a later upload.
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(captureTeacher.capturedImages.get(0).getIMAGE_NAME());
                        arrayList2.add(captureTeacher.capturedImages.get(1).getIMAGE_NAME());
                        arrayList2.add(captureTeacher.capturedImages.get(2).getIMAGE_NAME());
                        arrayList2.add(captureTeacher.capturedImages.get(0).getLATITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(1).getLATITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(2).getLATITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(0).getLONGITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(1).getLONGITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(2).getLONGITUDE());
                        arrayList2.add(captureTeacher.capturedImages.get(0).getACCURACY());
                        arrayList2.add(captureTeacher.capturedImages.get(1).getACCURACY());
                        arrayList2.add(captureTeacher.capturedImages.get(2).getACCURACY());
                        arrayList2.add(captureTeacher.isHeadmaster);
                        arrayList2.add(captureTeacher.schoolId);
                        arrayList2.add(captureTeacher.teacherId);
                        arrayList2.add("");
                        arrayList2.add("N");
                        // Only a result equal to "SUCCESS", ignoring case, counts as saved. Any
                        // other string shows the insert_failed dialog and then resets the submit
                        // button.
                        if (captureTeacher.masterDb.saveTeacherRegistration(captureTeacher.teacherId, arrayList2).equalsIgnoreCase("SUCCESS")) {
                            // The worker receives only the user name; the registration itself
                            // stays in the local database.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("user_name", GlobalDeclarations.user_name);
                            Data inputData = new Data.Builder().putAll(data).build();
                            // Repeats once a day under the tag "CaptureTeacherSavedWorker".
                            // Because plain enqueue is not unique work, each successful offline
                            // save adds its own periodic request.
                            PeriodicWorkRequest.Builder builderResult = new PeriodicWorkRequest.Builder(CaptureTeacherSavedWorker.class, 1, TimeUnit.DAYS)
                                    .addTag("CaptureTeacherSavedWorker")
                                    .setInputData(inputData);
                            Constraints.Builder builder = new Constraints.Builder();
                            // NOT_REQUIRED lets WorkManager start the worker even without a
                            // network connection.
                            builder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                            PeriodicWorkRequest workRequest = builderResult.setConstraints(builder.build()).build();
                            WorkManager.getInstance(captureTeacher).enqueue(workRequest);
                            new TypedHolder(11);
                            // The transparent window background lets the custom dialog layout show
                            // its own shape. The "no" button is hidden, so "yes" is the only way
                            // to act on the dialog.
                            Dialog dialog = TypedHolder.createAlertDialog(captureTeacher, captureTeacher.getString(R.string.no_internet_data_saved_submit_in_internet1));
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button button = (Button) dialog.findViewById(R.id.yes);
                            ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            // Returning here skips the button reset, so the submit button keeps
                            // whatever state it had while the confirmation dialog is open.
                            button.setOnClickListener(new CaptureTeacherDialogButtonListener(captureTeacher, dialog, 1));
                            return;
                        }
                        Utils.showDialogForContext(captureTeacher,
                                captureTeacher.getString(R.string.insert_failed));
                    }
                    // Reached after an enqueue failure or an insert failure. It re-enables submit
                    // and restores its colours so the user can try again.
                    captureTeacher.submitButton.setEnabled(true);
                    captureTeacher.submitButton.setBackgroundColor(captureTeacher.getResources().getColor(R.color.dark_yellow));
                    captureTeacher.submitButton.setTextColor(Color.WHITE);
                    return;
                } catch (Exception e2) {
                    if (captureTeacher.progressDialog != null && captureTeacher.progressDialog.isShowing() && !captureTeacher.isFinishing()) {
                        captureTeacher.progressDialog.dismiss();
                    }
                    Toast.makeText(captureTeacher, captureTeacher.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                    captureTeacher.submitButton.setEnabled(true);
                    captureTeacher.submitButton.setBackgroundColor(captureTeacher.getResources().getColor(R.color.dark_yellow));
                    captureTeacher.submitButton.setTextColor(Color.WHITE);
                    return;
                }
        }
    }
}
