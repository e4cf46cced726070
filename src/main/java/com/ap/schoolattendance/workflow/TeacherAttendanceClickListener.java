/*
 * Handles the clicks on the teacher attendance screen, with one listener per button and an integer
 * action code, fixed when the listener is built, that picks the branch of onClick. Each branch
 * works on fields of the shared TeacherAttendanceActivityNew. The branches answer or close the
 * TOEFL prompt, navigate back or home, start in- or out-time photo capture by asking for location
 * permission, clear a captured photo, or submit attendance. Most capture and submit branches first
 * require automatic date and time to be on. The default branch builds a TeacherAttSubRequest from
 * masterDB rows and from encrypted values in the SCHOOL_EDU_ATT_GCM preferences, then sends it
 * through ApiClient, and TeacherAttendanceCallback handles the reply.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherDatum;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

import app.dialogs.TypedHolder;
import app.network.ApiClient;

/**
 * Case 9 builds two more instances of this class, with codes 0 and 1, for the TOEFL dialog's
 * proceed and close buttons, so one class serves both the screen and that dialog.
 */
public final class TeacherAttendanceClickListener implements View.OnClickListener {
    public final TeacherAttendanceActivityNew activity;
    /**
     * Codes 0 to 9 each have a branch. Any other value falls into the default branch, which
     * submits attendance online.
     */
    public final int action;

    public TeacherAttendanceClickListener(TeacherAttendanceActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts as "OUT" because the branch where only the out record is submitted never
        // reassigns it and copies it into attendanceMode as is.
        String attendMode = "OUT";
        int action = this.action;
        TeacherAttendanceActivityNew activity = this.activity;
        switch (action) {
            case 0:
                // Proceed button of the TOEFL prompt. Case 9 resets statusMessage to "" when it
                // opens the prompt, so an empty value means no answer was chosen. In that case a
                // message asks for a response and the prompt stays open.
                if (!activity.statusMessage.equalsIgnoreCase("")) {
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    // The answer is stored encrypted under TOEFLClassesConducted. The default
                    // branch reads this key back and decrypts it for the request.
                    GlobalDeclarations.editor.putString("TOEFLClassesConducted", Encrypt.encrypt(activity.statusMessage));
                    // commit() writes synchronously, so the answer is persisted before
                    // submitAttendance runs.
                    GlobalDeclarations.editor.commit();
                    // The dialog is dismissed before submitting, so it is closed whatever
                    // submitAttendance does next.
                    if (activity.alertDialog.isShowing())
                        activity.alertDialog.dismiss();
                    TeacherAttendanceActivityNew.submitAttendance(activity);
                } else
                    Utils.showDialogForContext(activity, "Please provide response");

                return;
            // Close button of the TOEFL prompt: it only dismisses the dialog. statusMessage is
            // left as it is and nothing is submitted.
            case 1:
                if (activity.alertDialog.isShowing())
                    activity.alertDialog.dismiss();
                return;
            case 2:
                activity.onBackPressed();
                return;
            // Home. Only a SuperAppFlag equal to "Y", ignoring case, leads to MainActivity. Any
            // other value, including a missing key, leads to LandingActivityNew.
            // GlobalDeclarations.preferences is read here without being reassigned, so it must
            // already hold a SharedPreferences instance.
            case 3:
                Intent intent;
                if (!GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y"))
                    intent = new Intent(activity, LandingActivityNew.class);
                else
                    intent = new Intent(activity, MainActivity.class);
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            // attendanceMode is set before the time check, so it changes even when capture is
            // refused. captureType labels the image, and requestLocationPermission carries the
            // capture flow on from here.
            case 4:
                activity.attendanceMode = "IN";
                // When automatic date/time is off, only the automatic_date_time message is shown
                // and nothing else in this branch runs. Cases 5, 8 and 9 and the default branch
                // use the same gate.
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                } else {
                    activity.captureType = "In time image";
                    activity.requestLocationPermission();
                }
                return;
            // Same flow as case 4, for the out-time photo.
            case 5:
                activity.attendanceMode = "OUT";
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                } else {
                    activity.captureType = "Out time image";
                    activity.requestLocationPermission();
                }
                return;
            // Clears the in-time capture. The bitmap and inPhoto are nulled and the tick is
            // hidden. The image is made tappable again, and the in button is disabled and restyled
            // grey.
            case 6:
                activity.inTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
                activity.inTimeBitmap = null;
                activity.inTimeTick.setVisibility(View.GONE);
                activity.inTimeImage.setImageDrawable(activity.getResources().getDrawable(2131232690));
                activity.inTimeImage.setEnabled(true);
                activity.inTimeButton.setEnabled(false);
                activity.inTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attedance_capture_btn_bg));
                activity.inTimeButton.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                activity.inPhoto = null;
                return;
            // Same reset as case 6, for the out-time capture.
            case 7:
                activity.outTimeImage.setImageDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
                activity.outTimeBitmap = null;
                activity.outTimeTick.setVisibility(View.GONE);
                activity.outTimeImage.setImageDrawable(activity.getResources().getDrawable(2131232690));
                activity.outTimeImage.setEnabled(true);
                activity.outTimeButton.setEnabled(false);
                activity.outTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attedance_capture_btn_bg));
                activity.outTimeButton.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                activity.outPhoto = null;
                return;
            // Submits directly with mode "IN" and never shows the TOEFL prompt.
            case 8:
                activity.attendanceMode = "IN";
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                } else {
                    TeacherAttendanceActivityNew.submitAttendance(activity);
                }
                return;
            // Does not touch attendanceMode. When askTOEFLQuestion is "Y", ignoring case, the
            // prompt opens and case 0 submits later. Otherwise it submits at once.
            case 9:
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                } else {
                    if (GlobalDeclarations.askTOEFLQuestion.equalsIgnoreCase("Y")) {
                        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.toefl_question_alert_layout, viewGroup, false);
                        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                        RadioButton radioButton1 = dialogView.findViewById(R.id.radioButton1);
                        RadioButton radioButton2 = dialogView.findViewById(R.id.radioButton2);
                        TextView proceedBtn = dialogView.findViewById(R.id.proceedBtn);
                        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);

                        // Reset before the prompt opens, so an answer from an earlier prompt
                        // cannot pass case 0's empty check.
                        activity.statusMessage = "";
                        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(activity, radioButton1, radioButton2, 0));
                        proceedBtn.setOnClickListener(new TeacherAttendanceClickListener(activity, 0));
                        closeBtn.setOnClickListener(new TeacherAttendanceClickListener(activity, 1));
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        // Kept on the activity because cases 0 and 1 run in separate listener
                        // instances and must dismiss this same dialog.
                        activity.alertDialog = builder.create();
                        activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Being cancelable, back or a touch outside closes it the same way as the
                        // close button, without submitting.
                        activity.alertDialog.setCancelable(true);
                        activity.alertDialog.show();
                    } else {
                        TeacherAttendanceActivityNew.submitAttendance(activity);
                    }
                }
                return;
            // Online submission of the stored in and out records.
            default:
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                } else {
                    activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    // get data in shared preferences
                    GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));

                    // Both values are kept encrypted in preferences, and the missing-key default
                    // is passed to Decrypt as well.
                    GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));

                    try {
                        // With no network, a custom alert with only the yes button is shown,
                        // handled by ExitDialogClickListener code 0. The progress dialog is never
                        // shown on this path.
                        if (!Utils.isNetworkConnected(activity)) {

                            new TypedHolder(11);

                            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.please_connect_to_internet));
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yes = dialog.findViewById(R.id.yes);
                            Button no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new ExitDialogClickListener(activity, dialog, 0));
                        } else {
                            // Shown before the database reads. Both catch blocks below dismiss it.
                            activity.progressDialog.show();
                            // Picks rows by whether the in and out records are marked "S". When
                            // neither is "S", no branch runs, and attendanceData and
                            // attendanceMode keep whatever values they held before.
                            if (activity.masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S") &&
                                    activity.masterDB.getOutIsSubmitted().equalsIgnoreCase("S")) {
                                activity.attendanceData = new ArrayList<>();
                                activity.currentRow = new ArrayList<>();
                                ArrayList<String> header = activity.masterDB.getTeacherAttendance();
                                ArrayList<String> headmaster = activity.masterDB.getOutAttendanceDetails();

                                // Row layout read by the loop below: 0 latitude, 1 longitude, 2
                                // not sent, 3 in time, 4 out time, 5 user id, 6 accuracy. So
                                // header(2) becomes latitude, header(3) longitude, header(1) in
                                // time and header(4) accuracy, with out time left "".
                                activity.currentRow.add(header.get(2));
                                activity.currentRow.add(header.get(3));
                                activity.currentRow.add(header.get(0));
                                activity.currentRow.add(header.get(1));
                                activity.currentRow.add("");
                                activity.currentRow.add(GlobalDeclarations.user_name);
                                activity.currentRow.add(header.get(4));
                                activity.attendanceData.add(activity.currentRow);

                                activity.currentRow = new ArrayList<>();
                                // Out row layout: headmaster(1) fills the out-time slot and the
                                // in-time slot is "". So headmaster(2), (3) and (4) give latitude,
                                // longitude and accuracy.
                                activity.currentRow.add(headmaster.get(2));
                                activity.currentRow.add(headmaster.get(3));
                                activity.currentRow.add(headmaster.get(0));
                                activity.currentRow.add("");
                                activity.currentRow.add(headmaster.get(1));
                                activity.currentRow.add(GlobalDeclarations.user_name);
                                activity.currentRow.add(headmaster.get(4));
                                activity.attendanceData.add(activity.currentRow);
                                // Both rows are sent, so the mode becomes "BOTH".
                                attendMode = "BOTH";
                                activity.attendanceMode = attendMode;
                            } else if (activity.masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S") &&
                                    !activity.masterDB.getOutIsSubmitted().equalsIgnoreCase("S")) {
                                activity.attendanceData = new ArrayList<>();
                                activity.currentRow = new ArrayList<>();
                                ArrayList<String> header = activity.masterDB.getTeacherAttendance();
                                activity.currentRow.add(header.get(2));
                                activity.currentRow.add(header.get(3));
                                activity.currentRow.add(header.get(0));
                                activity.currentRow.add(header.get(1));
                                activity.currentRow.add("");
                                activity.currentRow.add(GlobalDeclarations.user_name);
                                activity.currentRow.add(header.get(4));
                                activity.attendanceData.add(activity.currentRow);
                                attendMode = "IN";
                                activity.attendanceMode = attendMode;
                            } else if (!activity.masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S") &&
                                    activity.masterDB.getOutIsSubmitted().equalsIgnoreCase("S")) {
                                activity.attendanceData = new ArrayList<>();
                                activity.currentRow = new ArrayList<>();
                                ArrayList<String> headmaster = activity.masterDB.getOutAttendanceDetails();
                                activity.currentRow.add(headmaster.get(2));
                                activity.currentRow.add(headmaster.get(3));
                                activity.currentRow.add(headmaster.get(0));
                                activity.currentRow.add("");
                                activity.currentRow.add(headmaster.get(1));
                                activity.currentRow.add(GlobalDeclarations.user_name);
                                activity.currentRow.add(headmaster.get(4));
                                activity.attendanceData.add(activity.currentRow);
                                // attendMode still holds its initial "OUT" here.
                                activity.attendanceMode = attendMode;
                            }
                            TeacherAttSubRequest requestVO = new TeacherAttSubRequest();
                            requestVO.setUserId(GlobalDeclarations.user_name);
                            requestVO.setModule("Teacher Attendance Submission");
                            requestVO.setVersion(activity.appVersionName);
                            requestVO.setIsOnline("Y");
                            // The TOEFL answer is sent only when the question is enabled.
                            // Otherwise the field is sent as "".
                            if (GlobalDeclarations.askTOEFLQuestion.equalsIgnoreCase("Y"))
                                requestVO.setTOEFLClassesConducted(GlobalDeclarations.TOEFLClassesConducted);
                            else
                                requestVO.setTOEFLClassesConducted("");
                            requestVO.setSessionId(GlobalDeclarations.sessionId);

                            ArrayList<TeacherDatum> teacherData = new ArrayList<>();

                            // Column 2 of each row is never read, and every record goes out with
                            // an empty photo.
                            for (int i = 0; i < activity.attendanceData.size(); i++) {
                                TeacherDatum record = new TeacherDatum();
                                record.setLatitude(activity.attendanceData.get(i).get(0));
                                record.setLongitude(activity.attendanceData.get(i).get(1));
                                record.setInTime(activity.attendanceData.get(i).get(3));
                                record.setOutTime(activity.attendanceData.get(i).get(4));
                                record.setPhoto("");
                                record.setId(activity.attendanceData.get(i).get(5));
                                record.setAccuracy(activity.attendanceData.get(i).get(6));
                                teacherData.add(record);
                            }
                            requestVO.setTeacherData(teacherData);

                            // The failure log is stored as an encrypted JSON array. Each object's
                            // keys are copied into a LogData, and optString gives "" for a missing
                            // key. A parse error throws JSONException and lands in the outer
                            // catch. Entries are appended to activity.logList, which is not
                            // cleared here.
                            if (!GlobalDeclarations.teacherAttFailureLog.equalsIgnoreCase("")) {
                                JSONArray jsonArray = new JSONArray(GlobalDeclarations.teacherAttFailureLog);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    LogData logData = new LogData();
                                    logData.setUserId(jsonArray.getJSONObject(i).optString("UserId"));
                                    logData.setTeacherId(jsonArray.getJSONObject(i).optString("TeacherId"));
                                    logData.setModuleType(jsonArray.getJSONObject(i).optString("ModuleType"));
                                    logData.setImageType(jsonArray.getJSONObject(i).optString("ImageType"));
                                    logData.setTimeStamp(jsonArray.getJSONObject(i).optString("TimeStamp"));
                                    logData.setCalculatedDeviation(jsonArray.getJSONObject(i).optString("CalculatedDeviation"));
                                    logData.setImageLuminasity(jsonArray.getJSONObject(i).optString("ImageLuminasity"));
                                    logData.setImageResolution(jsonArray.getJSONObject(i).optString("ImageResolution"));
                                    activity.logList.add(logData);
                                }
                            }
                            requestVO.setLogDetails(activity.logList);
                            Gson gson = new Gson();
                            try {
                                // enqueue is asynchronous, so TeacherAttendanceCallback code 0
                                // handles the reply. This inner catch covers only failures while
                                // building or enqueueing the call, and it reports them with a
                                // dialog.
                                ApiClient.getInstance().getApiService().submitTeacherAttendance(requestVO).enqueue(new TeacherAttendanceCallback(activity, 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.progressDialog.dismiss();
                                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                            }
                        }
                    } catch (Exception e) {
                        // Catches errors from the steps above, such as invalid log JSON or a
                        // database row shorter than five entries. It reports them with a toast
                        // instead of a dialog.
                        e.printStackTrace();
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                    }
                }
                return;
        }
    }
}
