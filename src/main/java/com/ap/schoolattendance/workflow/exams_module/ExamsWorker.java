/*
 * Runs in the background to submit a student's exam once its end time has passed. Each run loads
 * the exam record, and when the device is online it compares the exam's end time with the current
 * time of day. When the end time has passed and the exam is not flagged "Y", it gathers every
 * visible question and sub-question answer into one request and queues the upload. On success it
 * cancels all work with the tag that ExamQuestionsActivity added when scheduling it. While the
 * device is offline or the end time is still ahead, it returns retry, so WorkManager runs it again
 * later. Failures inside the submission become notifications rather than exceptions.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionRequest;
import com.ap.schoolattendance.beans.ExamsModel.SubmittedDataList;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;

import androidx.core.app.NotificationCompat;


import app.callbacks2.ResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import androidx.work.WorkManager;

import app.network.ApiClient;
import androidx.core.content.ContextCompat;

/**
 * Background worker that submits the exam answers once the exam's end time has passed.
 */
public class ExamsWorker extends Worker {
    public final Context context;
    public final MasterDB db;
    /**
     * Set again at the start of each doWork call; submitExam reads it, so submitExam depends on
     * doWork having loaded it first.
     */
    public ExamMasterResponse examMaster;
    /**
     * Stays null if the package lookup fails, and is then sent as null in the request.
     */
    public String appVersion;
    /**
     * Reloaded from the database in submitExam rather than kept between runs.
     */
    ArrayList questions = new ArrayList();
    ArrayList subQuestions = new ArrayList();

    public ExamsWorker(@NonNull final Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        db = new MasterDB(context);
        examMaster = new ExamMasterResponse();
    }

    @NonNull
    @Override
    public final Result doWork() {
        // Fetches the exam config
        examMaster = db.getExamMaster();

        // Its return value is not kept.
        db.getModuleSummaries(examMaster.getStudentId(), examMaster.getDeviceId(), examMaster.getExamId());

        // Gets app version
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Checks network connectivity before attempting submission
        boolean isConnected = false;

        // A null ConnectivityManager is caught here and leaves isConnected false, which takes the
        // retry branch.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (isConnected) {
            // Checks if exam has ended
            SimpleDateFormat divide = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
            Date date1 = null;
            Date date2 = null;
            try {
                // Both values are parsed as time of day only, so they fall on the same epoch date.
                // For example, with an end time of "04:30:00 PM" and a current time of 04:45:10
                // PM, the difference is -910000 ms and the exam is submitted. At 04:00:00 PM the
                // difference is 1800000 ms and the run retries.
                date1 = divide.parse(examMaster.getEndTime());
                date2 = divide.parse(divide.format(java.util.Calendar.getInstance().getTime()));

                long diffInTime = date1.getTime() - date2.getTime();

                if (diffInTime <= 0) {
                    // Exam time expired: submits the exam if it was not submitted yet
                    if (!examMaster.getSubmissionFlag().equalsIgnoreCase("Y")) {
                        // A false result leaves the tagged work in place, so a retry runs the
                        // whole check again.
                        if (!submitExam()) {
                            return Result.retry();
                        }
                    }
                    // Must use the same tag string as the scheduling code, or the cancel matches
                    // nothing.
                    WorkManager.getInstance(context).cancelAllWorkByTag("ExamsWorker-" + examMaster.getExamId() + "-" + examMaster.getStartTime());

                    return Result.success();
                } else {
                    return Result.retry();
                }
            } catch (ParseException e) {
                // A malformed end time escapes doWork as an unchecked exception instead of
                // returning a Result.
                throw new RuntimeException(e);
            }
        } else {
            return Result.retry();
        }
    }

    /**
     * Shows a notification with the given title and message.
     */
    public final void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Context appContext = getApplicationContext();
        Intent mainActivityIntent = new Intent(appContext, StudentInformationActivity.class);
        mainActivityIntent.putExtra("isTeacher", "Y");
        // Tapping the notification opens StudentInformationActivity with "isTeacher" set to "Y";
        // the intent is immutable and uses request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        String NOTIFICATION_CHANNEL_ID = "workManager";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Work Manager", importance);
        // Creating a channel whose id already exists keeps the existing channel, so each
        // notification can safely call this again.
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSmallIcon(R.drawable.app_icon4);
        builder.setColor(ContextCompat.getColor(appContext, R.color.colorPrimary));
        builder.setColorized(true);
        builder.setContentIntent(contentIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.app_icon4));

        Notification notification;
        notification = builder.build();
        // The fixed id means each new notification replaces the previous one instead of stacking.
        int NOTIFY_ID = 123; // ID of notification
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Submits the exam answers to the server.
     * Collects the visible questions and sub-questions from the DB.
     */
    @SuppressLint("SimpleDateFormat")
    public final boolean submitExam() {
        // Any exception while building or sending becomes a notification and is not rethrown; the
        // result tells the caller whether the call was sent.
        try {
            // Creates submission model
            ExamSubmissionRequest submissionModel = new ExamSubmissionRequest();
            submissionModel.setUserId(examMaster.getStudentId());
            submissionModel.setVersion(appVersion);
            submissionModel.setModule("SUBMIT_EXAM_QUESTIONS");
            submissionModel.setDistrictId(examMaster.getDistrictId());
            submissionModel.setAcademicYear(examMaster.getAcademicYear());
            submissionModel.setMandalId(examMaster.getMandalId());
            submissionModel.setSchoolId(examMaster.getSchoolId());
            submissionModel.setStudentId(examMaster.getStudentId());
            submissionModel.setDeviceId(examMaster.getDeviceId());
            // Records the completion as a 12-hour time of day with an AM/PM marker, without a
            // date, in the default locale.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");
            submissionModel.setCompletedTime(format.format(new Date()).toString());
            submissionModel.setClassId(examMaster.getClassId());
            submissionModel.setSectionId(examMaster.getSectionId());
            submissionModel.setExamId(examMaster.getExamId());
            submissionModel.setSubjectId(examMaster.getSubjectId());
            submissionModel.setSubjectName(examMaster.getSubjectName());
            submissionModel.setEnabledDate(examMaster.getEnabledDate());
            submissionModel.setExamStartedTime(examMaster.getExamStartedTime());
            submissionModel.setExamCompletedTime(examMaster.getExamCompletionTime());

            ArrayList<SubmittedDataList> submittedDataLists = new ArrayList<>();
            // Combines all answered questions and sub-questions
            // Loads all questions of the exam
            questions = db.getExamQuestions("All", examMaster.getStudentId(), examMaster.getExamId());
            
            for (int i = 0; i < questions.size(); i++) {
                // Only rows marked visible "Y" are sent. A null visibility value throws, and the
                // outer catch turns that into a notification and a false result.
                if (((Questions) questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    SubmittedDataList submittedDataList1 = new SubmittedDataList();
                    submittedDataList1.setModuleID(((Questions) questions.get(i)).getModuleId());
                    submittedDataList1.setComponentID(((Questions) questions.get(i)).getComponentId());
                    // Top-level questions carry empty sub-component fields, so the server receives
                    // the same field set for both kinds of row.
                    submittedDataList1.setSubComponentID("");
                    submittedDataList1.setSubComponentName("");
                    submittedDataList1.setSubComponentOptionID("");
                    submittedDataList1.setOptionID(((Questions) questions.get(i)).getSelectedOptionId());
                    submittedDataList1.setValue(((Questions) questions.get(i)).getValue());
                    submittedDataList1.setAnsweredTime(((Questions) questions.get(i)).getAnsweredTime());
                    submittedDataList1.setOthersValue("");
                    submittedDataLists.add(submittedDataList1);
                }
            }

            // Sub-questions are looked up by device and student, not by exam id.
            subQuestions = db.getSubQuestions("All", examMaster.getDeviceId(), examMaster.getStudentId());

            // For example, 3 visible questions and 2 visible sub-questions give 5 entries.
            // Sub-question rows set no answered time, but they carry an others value.
            for (int i = 0; i < subQuestions.size(); i++) {
                if (((SubQuestions) subQuestions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    SubmittedDataList submittedDataList1 = new SubmittedDataList();
                    submittedDataList1.setModuleID(((SubQuestions) subQuestions.get(i)).getModuleId());
                    submittedDataList1.setComponentID(((SubQuestions) subQuestions.get(i)).getComponentId());
                    submittedDataList1.setSubComponentID(((SubQuestions) subQuestions.get(i)).getSubComponentId());
                    submittedDataList1.setSubComponentName(((SubQuestions) subQuestions.get(i)).getSubComponentName());
                    submittedDataList1.setSubComponentOptionID(((SubQuestions) subQuestions.get(i)).getSubComponentOptionID());
                    submittedDataList1.setOptionID(((SubQuestions) subQuestions.get(i)).getSelectedOptionId());
                    submittedDataList1.setValue(((SubQuestions) subQuestions.get(i)).getValue());
                    submittedDataList1.setOthersValue(((SubQuestions) subQuestions.get(i)).getOthersValue());
                    submittedDataLists.add(submittedDataList1);
                }
            }
            submissionModel.setSubmittedDataList(submittedDataLists);

            boolean isConnected = false;

            // Connectivity is checked again here because submitExam decides its own result from
            // it.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnected();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (isConnected) {
                try {
                    ApiClient.getClient().getApiService().submitExamData(submissionModel).enqueue(new ResponseCallback(ExamsWorker.this, 4));
                    // Returns true as soon as the call is queued, before any server reply, so
                    // doWork cancels the work even if the upload later fails.
                    return true;
                } catch (Exception e) {
                    String app_name = context.getResources().getString(R.string.app_name);
                    String please_connect_to_internet = context.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    showNotification(app_name, please_connect_to_internet);
                }
            } else {
                String app_name = context.getResources().getString(R.string.app_name);
                String please_connect_to_internet = context.getResources().getString(R.string.please_connect_to_internet);
                // Offline at this point gives a notification and false, so doWork returns retry.
                showNotification(app_name, please_connect_to_internet);
            }
        } catch (Exception e) {
            String app_name = context.getResources().getString(R.string.app_name);
            String something_went_wrong = context.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            showNotification(app_name, something_went_wrong);

        }
        // Reached after any caught failure; the caller treats it as "not sent".
        return false;
    }
}
