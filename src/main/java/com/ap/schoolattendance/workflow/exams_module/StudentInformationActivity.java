/*
 * Shows a student's exam details before an assessment and prepares the exam for offline use. On
 * creation it reads the stored exam record from MasterDB and either fills the screen from it,
 * choosing the proceed label by submission flag, or requests the exam from the server; the
 * location branch first asks for fine-location permission through Dexter. fetchAndSaveExamData
 * then walks the questions and options lists held in fields, requesting one base64 image at a time
 * from the images service. saveExamData writes everything to the database and to encrypted shared
 * preferences and shows the proceed button. Fetching, like every return to the screen, first
 * requires automatic date, time and time zone to be on, and onResume also applies the stored theme
 * colors.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataRequest;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterDataRequest;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.callbacks2.ActionClickListener;
import app.callbacks2.ResponseCallback;

import app.exams.ui.StartExamClickListener;
import app.exams.ui.ApiResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.ui.ButtonBackgrounds;

import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;

import app.network.ApiClient;
import com.ap.schoolattendance.APICall.ApiInterface;

import net.sqlcipher.database.SQLiteStatement;

import retrofit2.Retrofit;

import app.dialogs.TypedHolder;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;

import app.ui.HeaderInterceptor;

/**
 * Holds the views, dialogs, location objects and exam lists that the lifecycle methods and the
 * callback objects share. The fields are public, and this activity is passed to each listener and
 * callback object it creates.
 */
public class StudentInformationActivity extends AppCompatActivity {
    /**
     * Base address of the exam images service. The system property attendance.api.url, where set,
     * points it elsewhere (the tests point it at the stand-in server).
     */
    public static String imageApiUrl = System.getProperty("attendance.api.url", "https://attendance-api.example/AttendanceProdAPI/API/");

    public TextView tvStudentId;
    public TextView tvStudentName;
    public TextView tvSchoolName;
    public TextView tvClassValue;
    public TextView tvSubject;
    public TextView tvDuration;
    public TextView tvExamDate;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvProceed;
    public RelativeLayout proceedBtn;
    public TextView tvExamType;
    public TextView tvMinimumDuration;
    public TextView tvExamStartTime;
    public TextView tvExamCompletedTime;
    public LinearLayout llExamCompleted;
    public LinearLayout llExamStarted;
    /**
     * Two alternative subject rows. The end of onCreate shows the teacher row for userType Y or YB
     * and the student row otherwise.
     */
    public LinearLayout llSubjectStudent, llSubjectTeacher;
    public TextView tvTeacherSubject, tvTeacherDuration;

    /**
     * A single progress dialog is reused for the location, fetch and save steps. Its message is
     * replaced before each show, and it is dismissed only while it is showing and the activity is
     * not finishing.
     */
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public MasterDB masterDb;
    public String deviceId;
    /**
     * Exam record read from MasterDB in onCreate and again on every onResume. Its student id and
     * submission flag decide what onCreate shows.
     */
    public ExamMasterResponse examResponse;
    /**
     * Lists that saveExamData writes to the database. fetchAndSaveExamData reads the image links
     * of questions and options by index.
     */
    public List<Questions> questions = new ArrayList<>();
    public List<SubQuestions> subQuestions = new ArrayList<>();
    public List<OptionsModel> options = new ArrayList<>();

    /**
     * Results of the three MasterDB save calls in saveExamData. A value of Failed in any of them
     * shows the failure dialog.
     */
    public String questionsStatus, optionsStatus, subQuestionsStatus;
    /**
     * Empty until onCreate sets it. Y or YB adds location and session to the exam request and
     * selects the teacher layout rows; any non-empty value marks the request as a teacher's.
     */
    public String userType = "";
    public static final int DEFAULT_FLAG = 0;

    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public Location lastLocation;
    /**
     * Copied as they are into the exam request for Y or YB users. They are null until assigned.
     */
    public String latitude, longitude;
    public TextView tvRefresh;
    /**
     * Cursors for the image walk in fetchAndSaveExamData, which counts each of them down to 0.
     * Each must be a valid index into questions or options when the walk reaches it.
     */
    public int questionIndex = 0, optionIndex = 0;
    public LocationUpdateCallback locationCallback;
    public String appVersion;
    public ImageView ivStudent,ivStudentId,ivSchool,ivClassSection,ivStartTime,ivEndTime,ivExamDate,ivMinimumDuration,ivExamStartedTime;

    /**
     * Looks up the WorkManager jobs with the given tag and reads each job's state. future.get()
     * blocks the calling thread until the query finishes; an interrupted or failed query is
     * printed and the method returns normally. onCreate builds the tag as
     * ExamsWorker-examId-startTime, so exam 42 starting at 10:00 gives ExamsWorker-42-10:00.
     */
    public static void startWorker(String tag) {

        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance();

        // --- Get status ---
        com.google.common.util.concurrent.ListenableFuture<List<androidx.work.WorkInfo>> future = workManager.getWorkInfosByTag(tag);
        try {
            List<androidx.work.WorkInfo> infos = future.get();

            for (androidx.work.WorkInfo info : infos) {
                String status = info.getState().toString();
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when both the automatic time and the automatic time zone global settings equal 1.
     * A setting that is absent reads as 0, so it counts as off. onCreate, onResume and
     * fetchExamQuestions show a blocking dialog instead of going on when this is false.
     */
    public static boolean isAutoTimeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AUTO_TIME, 0) == 1
                && Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    /**
     * Skipped while the activity is finishing, when showing a new window can fail. The dialog is
     * built by TypedHolder around finalMessage. Its window background is made transparent so that
     * only the inflated layout draws. The no button is set visible explicitly. The yes button gets
     * a ClickActionHandler that holds this activity and the dialog, and the no button gets an
     * ActionClickListener that holds the activity.
     */
    public final void showConfirmDialog(StudentInformationActivity activity,String finalMessage) {
        if (!activity.isFinishing()) {
            new TypedHolder(11);
            Dialog submitDecalration = TypedHolder.showCustomAlert(activity, finalMessage);
            Window window = submitDecalration.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AppCompatButton ok = (AppCompatButton) submitDecalration.findViewById(R.id.yes);
            AppCompatButton cancel = (AppCompatButton) submitDecalration.findViewById(R.id.no);
            cancel.setVisibility(View.VISIBLE);
            ok.setOnClickListener(new ClickActionHandler(17,this,submitDecalration));
            cancel.setOnClickListener(new ActionClickListener(activity,4));
        }
    }

    /**
     * Binds the views, reads the stored exam record and the device id, then branches on userType:
     * location setup with a permission check, or a screen filled from the stored record or a fresh
     * fetch. The session values in GlobalDeclarations are loaded only near the end, after the
     * branch that may call fetchExamQuestions. That method copies GlobalDeclarations.sessionId
     * into its request at the moment it runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_information);
        try {
            // If the package lookup fails, appVersion stays null and that null is sent as the exam
            // request's version.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fixed to Y here, so the location branch below runs and the teacher rows are chosen at
        // the end of this method.
        userType  = "Y";
        llSubjectStudent = (LinearLayout) findViewById(R.id.subjLL_student_flow);
        llSubjectTeacher = (LinearLayout) findViewById(R.id.subjLL_teacher_flow);
        tvClassValue = (TextView) findViewById(R.id.student_class_value);
        tvStudentName = (TextView) findViewById(R.id.student_name_value);
        tvSchoolName = (TextView) findViewById(R.id.student_school_value);
        tvSubject = (TextView) findViewById(R.id.student_subject_value);
        tvTeacherSubject = (TextView) findViewById(R.id.teacher_subject_value_teacher_flow);

        tvDuration = (TextView) findViewById(R.id.student_durattion_value);
        tvTeacherDuration = (TextView) findViewById(R.id.teacher_durattion_value_teacher_flow);

        tvExamDate = (TextView) findViewById(R.id.student_exam_date_value);
        tvStartTime = (TextView) findViewById(R.id.student_start_time_value);
        tvEndTime = (TextView) findViewById(R.id.student_end_time_value);
        proceedBtn = (RelativeLayout) findViewById(R.id.proceedBtn);
        tvProceed = (TextView) findViewById(R.id.proceedTv);
        tvExamType  = (TextView) findViewById(R.id.tv_exam_type);
        tvStudentId  = (TextView) findViewById(R.id.student_id_value);
        tvMinimumDuration  = (TextView) findViewById(R.id.student_minimum_durattion_value);
        tvExamStartTime  = (TextView) findViewById(R.id.student_exam_start_time_value);
        tvExamCompletedTime  = (TextView) findViewById(R.id.student_exam_completed_time_value);
        llExamCompleted  =(LinearLayout) findViewById(R.id.llExamCompletedTime);
        llExamStarted  =(LinearLayout) findViewById(R.id.llExamStartedTime);
        tvRefresh = (TextView) findViewById(R.id.iv_refresh);
         llTopAppBar = (LinearLayout) findViewById(R.id.ll_top_app_bar);
         llSchoolAndSection = (LinearLayout) findViewById(R.id.schlAndSectionLL);
         ivStudent = (ImageView) findViewById(R.id.iv_student);
         ivStudentId = (ImageView) findViewById(R.id.iv_student_id);

         ivSchool = (ImageView) findViewById(R.id.iv_school);
         ivClassSection = (ImageView) findViewById(R.id.iv_class_section);
         ivStartTime = (ImageView) findViewById(R.id.iv_start_time);
         ivEndTime = (ImageView) findViewById(R.id.iv_end_time);
         ivExamDate = (ImageView) findViewById(R.id.iv_exam_date);
         ivMinimumDuration = (ImageView) findViewById(R.id.iv_minimum_duration);
         ivExamStartedTime = (ImageView) findViewById(R.id.iv_exam_started_time);

        progressDialog = new ProgressDialog(StudentInformationActivity.this);
        // The ANDROID_ID value is passed to the question, sub-question and student saves, sent in
        // the exam request, and stored under DeviceId in preferences.
        deviceId = Settings.Secure.getString(StudentInformationActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(StudentInformationActivity.this).create();

        masterDb = new MasterDB(StudentInformationActivity.this);
        questions = new ArrayList<>();
        examResponse = new ExamMasterResponse();
        // Replaces the empty object built on the line above. The code below calls getters on the
        // result without a null check.
        examResponse = masterDb.getExamMaster();

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        //Checking location permission only for Teachers flow
        if (userType != null && userType.equalsIgnoreCase("Y")) {
            //Location Fetching
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            settingsClient = LocationServices.getSettingsClient(this);
            locationCallback = new LocationUpdateCallback(this,15);
            // Asks for updates every 10000 ms, never faster than 5000 ms, at high accuracy. The
            // request and the settings request built from it are kept in fields.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000); // Set desired interval for active location updates (in milliseconds)
            locationRequest.setFastestInterval(5000); // Fastest interval for active location updates (in milliseconds)
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            locationSettingsRequest = builder.build();
            progressDialog.setMessage(getString(R.string.fetching_location_please_wait));
            // The dialog is shown before the permission check. PermissionCallbackDispatcher
            // receives this activity along with the result, and nothing else in onCreate dismisses
            // the dialog.
            progressDialog.show();
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new PermissionCallbackDispatcher(this,12))
                    .check();
        } else {
            // With no stored student id, or an empty one, the exam is fetched, but only if
            // automatic time is on. With a stored id, the saved record fills the screen.
            if (examResponse.getStudentId() == null || examResponse.getStudentId().equalsIgnoreCase("")) {
                if (!isAutoTimeEnabled(StudentInformationActivity.this)) {
                    String message = getString(R.string.automaticDateAndTimeAlert);
                    getString(R.string.app_name);
                    boolean isBackFinish = true;
                    // With automatic time off, no request is made and only this dialog is shown.
                    Utils.showDialogWithCallback(StudentInformationActivity.this, message, isBackFinish);
                } else {
                    fetchExamQuestions();
                }

            } else {
                // Class and section are joined with a dash, so class 7 and section B show as 7-B.
                tvClassValue.setText(examResponse.getClassId() + "-" + examResponse.getSectionId());
                tvStudentName.setText(examResponse.getStudentName());
                tvStudentId.setText(examResponse.getStudentId());
                tvExamDate.setText(examResponse.getEnabledDate());
                tvStartTime.setText(examResponse.getStartTime());
                tvEndTime.setText(examResponse.getEndTime());
                // The duration is shown with a suffix, so a stored 30 shows as 30 Minutes.
                tvDuration.setText(examResponse.getDuration() + " Minutes");
                if (userType != null && userType.equalsIgnoreCase("Y")) {
                    tvTeacherDuration.setText(examResponse.getDuration() + " Minutes");
                }
                tvSchoolName.setText(examResponse.getSchoolName());
                tvSubject.setText(examResponse.getSubjectName());
                if (userType != null && userType.equalsIgnoreCase("Y")) {
                    tvTeacherSubject.setText(examResponse.getSubjectName());
                }
                tvExamType.setText(examResponse.getExamName());
                tvMinimumDuration.setText(examResponse.getMinimumDuration() + " Minutes");
                // The button is visible for any submission flag; the branches below change only
                // its label and the timing rows. A null flag throws on the first equalsIgnoreCase
                // below.
                proceedBtn.setVisibility(View.VISIBLE);
                startWorker("ExamsWorker-"+examResponse.getExamId()+"-"+examResponse.getStartTime());
                // S shows the start time and offers to resume. C shows both the start and
                // completion times and offers to submit. Y fetches the exam again under the
                // automatic-time rule. Any other value keeps the default proceed label.
                if (examResponse.getSubmissionFlag().equalsIgnoreCase("S")) {
                    llExamStarted.setVisibility(View.VISIBLE);
                    llExamCompleted.setVisibility(View.GONE);
                    tvExamStartTime.setText(examResponse.getExamStartedTime());
                    tvProceed.setText("Resume Assessment");
                    proceedBtn.setVisibility(View.VISIBLE);
                } else if (examResponse.getSubmissionFlag().equalsIgnoreCase("C")) {
                    llExamStarted.setVisibility(View.VISIBLE);
                    llExamCompleted.setVisibility(View.VISIBLE);
                    tvExamStartTime.setText(examResponse.getExamStartedTime());
                    tvExamCompletedTime.setText(examResponse.getExamCompletionTime());
                    proceedBtn.setVisibility(View.VISIBLE);
                    tvProceed.setText("Submit Assessment");
                } else if (examResponse.getSubmissionFlag().equalsIgnoreCase("Y")) {
                    if (!isAutoTimeEnabled(StudentInformationActivity.this)) {
                        String message = getString(R.string.automaticDateAndTimeAlert);
                        getString(R.string.app_name);
                        boolean isBackFinish = true;
                        Utils.showDialogWithCallback(StudentInformationActivity.this, message, isBackFinish);
                    } else {
                        fetchExamQuestions();
                    }
                }

            }

        }

        // The same listener class serves both views: 0 for the proceed button and 1 for refresh.
        proceedBtn.setOnClickListener(new StartExamClickListener(this,0));
        tvRefresh.setOnClickListener(new StartExamClickListener(this,1));

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // Stored preference values are encrypted. A missing key reads as an empty string before it
        // is decrypted.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.isTeacher = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsTeacher", ""));
        // Y or YB hides the school and section block and the student subject row. Every other
        // value shows the block and hides the teacher subject row.
        if (userType!=null && (userType.equalsIgnoreCase("Y") || userType.equalsIgnoreCase("YB"))) {
            llSchoolAndSection.setVisibility(View.GONE);
            llSubjectStudent.setVisibility(View.GONE);
        } else {
            llSchoolAndSection.setVisibility(View.VISIBLE);
            llSubjectTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the exam record each time the screen returns, so colors saved by saveExamData take
     * effect. Theming runs only when a primary color is stored; the secondary color is passed as
     * it is. The automatic-time check is repeated on every resume, because the setting can change
     * while the screen is away.
     */
    @Override
    public final void onResume() {
        super.onResume();
        examResponse = masterDb.getExamMaster();
        if (examResponse.getPrimaryColor() != null){
            applyThemeColors(examResponse.getPrimaryColor(),examResponse.getSecondaryColor());
        }
        if (!isAutoTimeEnabled(StudentInformationActivity.this)) {
            String message = getString(R.string.automaticDateAndTimeAlert);
            getString(R.string.app_name);
            boolean isBackFinish = true;
            Utils.showDialogWithCallback(StudentInformationActivity.this, message, isBackFinish);
        }
    }

    public LinearLayout llTopAppBar;
    public LinearLayout llSchoolAndSection;

    /**
     * Paints the top bar and the proceed button from both colors, the status bar with startColor,
     * and every label icon with endColor. Color.parseColor throws on a null or malformed string,
     * and the catch ignores any exception, so theming stops at the first failure. For example,
     * with a bad endColor the bar, button and status bar change but no icon is tinted.
     */
    public final void applyThemeColors(String startColor, String endColor) {
        try {
            llTopAppBar.setBackground(ButtonBackgrounds.createTopBarBackground(startColor, endColor));
            proceedBtn.setBackground(ButtonBackgrounds.createButtonBackground(startColor, endColor));
            Window window = getWindow();
            // The status bar color takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
            // so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(startColor));

            final int intEndColor = Color.parseColor(endColor);
            // SRC_IN keeps each icon's shape and replaces its colors with endColor. invalidate
            // redraws the view with the new filter.
            ivStudent.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivStudent.invalidate();
            ivStudentId.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivStudentId.invalidate();
            ivSchool.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivSchool.invalidate();
            ivClassSection.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivClassSection.invalidate();
            ivStartTime.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivStartTime.invalidate();
            ivEndTime.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivEndTime.invalidate();
            ivExamDate.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivExamDate.invalidate();
            ivMinimumDuration.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivMinimumDuration.invalidate();
            ivExamStartedTime.getDrawable().setColorFilter(intEndColor, PorterDuff.Mode.SRC_IN);
            ivExamStartedTime.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the GET_EXAM_QUESTIONS request through ApiClient and leaves the reply to
     * ResponseCallback, which receives this activity. The progress dialog stays up while the reply
     * is pending. The automatic-time check is repeated here, so any caller gets the alert dialog
     * instead of a request when the setting is off.
     */
    public final void fetchExamQuestions() {
        if(isAutoTimeEnabled(StudentInformationActivity.this)) {
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            ExamMasterDataRequest request = new ExamMasterDataRequest();
            request.setDeviceId(deviceId);
            request.setModule("GET_EXAM_QUESTIONS");
            request.setVersion(appVersion);
            // Any non-empty userType sends IsTeacher as Y. A null or empty userType sends an empty
            // string.
            request.setIsTeacher(userType != null && !userType.isEmpty() ? "Y" : "");
            request.setUserId(GlobalDeclarations.userid);
            if (userType != null && (userType.equalsIgnoreCase("Y") || userType.equalsIgnoreCase("YB"))) {

                // The coordinates are copied at call time and are null if nothing has been stored
                // in these fields yet.
                request.setLatitude(latitude);
                request.setLongitude(longitude);
                request.setSessionId(GlobalDeclarations.sessionId);
            }
            Gson gson = new Gson();
            String jsonString = gson.toJson(request);
            // When offline, the dialog is dismissed and the user is asked to connect. Nothing is
            // queued to retry later.
            if (Utils.isNetworkConnected(StudentInformationActivity.this)) {
                try {
                    ApiClient.getClient().getApi().fetchExamMasterData(request).enqueue(new ResponseCallback(this,5));

                } catch (Exception e) {
                    // An exception while building or enqueuing the call is handled like a failed
                    // request: the dialog is dismissed and a retry message is shown.
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    Utils.showDialogDismiss(StudentInformationActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showDialogForContext(StudentInformationActivity.this, getResources().getString(R.string.please_connect_to_internet));
            }
        }  else {
            String message = getString(R.string.automaticDateAndTimeAlert);
            getString(R.string.app_name);
            boolean isBackFinish = true;
            Utils.showDialogWithCallback(StudentInformationActivity.this, message, isBackFinish);
        }

    }

    /**
     * Deletes every row of EXAM_STUDENT_DETAILS through a compiled statement, then clears the
     * stored questions, sub-questions and options through MasterDB. The writable handle, opened
     * with MasterDB's password, is also stored back into MasterDB's database field.
     */
    public final void clearExamData(ExamMasterResponse response) {
        MasterDB db = masterDb;
        SQLiteStatement statement = (db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password))
                .compileStatement("delete from EXAM_STUDENT_DETAILS");
        statement.clearBindings();
        statement.execute();
        statement.close();
        masterDb.clearExamQuestions();
        masterDb.clearExamSubQuestions();
        masterDb.clearExamOptions();
    }

    //To store the received exam data if available in json
    public final void fetchAndSaveExamData(boolean flag, ExamMasterResponse response){
        // A true flag walks the questions, and a false flag walks the options. Each step either
        // enqueues one image request for the item at the current index and returns, or, when that
        // item has no image, lowers the index by one and recurses. The enqueued callback receives
        // this activity, the flag and the response. Example: questionIndex 2 with no images goes
        // 2, 1, 0 and then switches to the options; optionIndex 1 with no images goes 1, 0 and
        // then calls saveExamData.
        if (flag) {
            // A null or empty image link counts as no image. questions.get throws if questionIndex
            // is outside the list, including when the list is empty.
            if (questions.get(questionIndex).getImage() != null && !questions.get(questionIndex).getImage().isEmpty()) {
                Base64ImageDataRequest request = new Base64ImageDataRequest();
                request.setModule("Base64Image");
                request.setImageLink(questions.get(questionIndex).getImage());
                Retrofit retrofit = null;
                // The HTTP client and Retrofit instance are built while holding the class
                // monitor. The instance is used only after the lock is released.
                synchronized (StudentInformationActivity.class) {
                    // Each request carries a JSON content type plus the session id, user id and
                    // JWT token read from GlobalDeclarations at this moment. HeaderInterceptor
                    // adds them to the request.
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("SessionId", GlobalDeclarations.sessionId);
                    headers.put("UserId", GlobalDeclarations.userid);
                    headers.put("JWTToken", GlobalDeclarations.jwtToken);
                    okhttp3.OkHttpClient.Builder httpClient = new okhttp3.OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connect, read and write each time out after 60 seconds.
                    httpClient.connectTimeout(60, unit);
                    httpClient.readTimeout(60, unit);
                    httpClient.writeTimeout(60, unit);
                    httpClient.interceptors().add(new HeaderInterceptor(headers));
                    okhttp3.OkHttpClient client = httpClient.build();
                    // A new client and Retrofit instance, based at imageApiUrl, is built for every
                    // image requested.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(imageApiUrl)
                            .client(client)
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
                }
                ApiInterface apiService =
                        retrofit.create(ApiInterface.class);
                apiService.fetchBase64Images(request).enqueue(new ApiResponseCallback(this, flag, response, 0));
            } else {
                // At index 0 with no image, the question walk ends and the option walk starts from
                // the current optionIndex.
                if (questionIndex != 0) {
                    --questionIndex;
                    fetchAndSaveExamData(flag, response);
                } else {
                    // All question images handled, continue with the options
                    fetchAndSaveExamData(false, response);
                }
            }
        }
        else{
            // Same steps as the question branch, for the option at optionIndex. options.get throws
            // if optionIndex is outside the list. The reply goes to a ResponseWithArgumentCallback
            // that holds this activity and the response.
            if (options.get(optionIndex).getImage() != null && !options.get(optionIndex).getImage().isEmpty()) {
                Base64ImageDataRequest request = new Base64ImageDataRequest();
                request.setModule("Base64Image");
                request.setImageLink(options.get(optionIndex).getImage());
                Retrofit retrofit = null;
                synchronized (StudentInformationActivity.class) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("SessionId", GlobalDeclarations.sessionId);
                    headers.put("UserId", GlobalDeclarations.userid);
                    headers.put("JWTToken", GlobalDeclarations.jwtToken);
                    okhttp3.OkHttpClient.Builder httpClient = new okhttp3.OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    httpClient.connectTimeout(60, unit);
                    httpClient.readTimeout(60, unit);
                    httpClient.writeTimeout(60, unit);
                    httpClient.interceptors().add(new HeaderInterceptor(headers));
                    okhttp3.OkHttpClient client = httpClient.build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(imageApiUrl)
                            .client(client)
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
                }
                ApiInterface apiService =
                        retrofit.create(ApiInterface.class);
                apiService.fetchBase64Images(request).enqueue(new ResponseWithArgumentCallback(8, this, response));
            } else {
                // At index 0 with no image, the option walk ends and everything is saved.
                if (optionIndex != 0) {
                    --optionIndex;
                    fetchAndSaveExamData(flag, response);
                } else {
                    saveExamData(response);
                }
            }
        }
    }

    /** Saves the exam walked by fetchAndSaveExamData (questions, sub-questions, options and the student) and shows it. */
    public final void saveExamData(ExamMasterResponse response) {
        // The deletion counters in GlobalDeclarations are reset before the saves run.
        GlobalDeclarations.questionsDeletedCount = 0;
        GlobalDeclarations.subQuestionsDeletedCount = 0;
        // The student and school ids are turned into text with + "", so a null id is passed on as
        // the text null.
        questionsStatus = masterDb.saveExamQuestions(deviceId + "", response.getStudentId() + "", response.getSchoolId() + "", questions, response.getSchoolName() + "", response.getExamId());
        optionsStatus = masterDb.saveSubQuestions(deviceId, subQuestions, response.getStudentId() + "", response.getSchoolId() + "");
        subQuestionsStatus = masterDb.saveExamOptions(response.getStudentId() + "", options, response.getSchoolId() + "", response.getExamId());
        masterDb.saveExamStudent(deviceId + "", response);
        // Only the question save result decides success. The screen is filled from response, not
        // from the stored record.
        if (questionsStatus.equalsIgnoreCase("SUCCESS")) {
            tvClassValue.setText(response.getClassId() + "-" + response.getSectionId());
            tvStudentName.setText(response.getStudentName());
            tvStudentId.setText(response.getStudentId());
            tvExamDate.setText(response.getEnabledDate());
            tvStartTime.setText(response.getStartTime());
            tvEndTime.setText(response.getEndTime());
            tvDuration.setText(response.getDuration() + " Minutes");
            if (userType != null && userType.equalsIgnoreCase("Y")) {
                tvTeacherDuration.setText(response.getDuration() + " Minutes");
            }
            tvSchoolName.setText(response.getSchoolName());
            tvSubject.setText(response.getSubjectName());
            if (userType != null && userType.equalsIgnoreCase("Y")) {
                tvTeacherSubject.setText(response.getSubjectName());
            }
            tvExamType.setText(response.getExamName());
            tvMinimumDuration.setText(response.getMinimumDuration() + " Minutes");
            // Every exam field is encrypted before it is written to the SCHOOL_EDU_ATT_GCM
            // preferences, the same store that onCreate decrypts its values from.
            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("StudentName", Encrypt.encrypt(response.getStudentName()));
            GlobalDeclarations.editor.putString("StudentId", Encrypt.encrypt(response.getStudentId()));
            GlobalDeclarations.editor.putString("ClassId", Encrypt.encrypt(response.getClassId()));
            GlobalDeclarations.editor.putString("SectionId", Encrypt.encrypt(response.getSectionId()));
            GlobalDeclarations.editor.putString("SubjectId", Encrypt.encrypt(response.getSubjectId()));
            GlobalDeclarations.editor.putString("SubjectName", Encrypt.encrypt(response.getSubjectName()));
            GlobalDeclarations.editor.putString("SchoolId", Encrypt.encrypt(response.getSchoolId()));
            GlobalDeclarations.editor.putString("SchoolName", Encrypt.encrypt(response.getSchoolName()));
            GlobalDeclarations.editor.putString("EnabledDate", Encrypt.encrypt(response.getEnabledDate()));
            GlobalDeclarations.editor.putString("StartTime", Encrypt.encrypt(response.getStartTime()));
            GlobalDeclarations.editor.putString("EndTime", Encrypt.encrypt(response.getEndTime()));
            GlobalDeclarations.editor.putString("Duration", Encrypt.encrypt(response.getDuration()));
            GlobalDeclarations.editor.putString("MinimumDuration", Encrypt.encrypt(response.getMinimumDuration()));
            GlobalDeclarations.editor.putString("DistrictId", Encrypt.encrypt(response.getDistrictId()));
            GlobalDeclarations.editor.putString("DistrictName", Encrypt.encrypt(response.getDistrictName()));
            GlobalDeclarations.editor.putString("MandalId", Encrypt.encrypt(response.getMandalId()));
            GlobalDeclarations.editor.putString("MandalName", Encrypt.encrypt(response.getMandalName()));
            GlobalDeclarations.editor.putString("ExamId", Encrypt.encrypt(response.getExamId()));
            GlobalDeclarations.editor.putString("ExamName", Encrypt.encrypt(response.getExamName()));
            GlobalDeclarations.editor.putString("AcademicYear", Encrypt.encrypt(response.getAcademicYear()));
            GlobalDeclarations.editor.putString("DeviceId", Encrypt.encrypt(deviceId));
            GlobalDeclarations.editor.putString("PrimaryColor", Encrypt.encrypt(response.getPrimaryColor()));
            GlobalDeclarations.editor.putString("SecondaryColor", Encrypt.encrypt(response.getSecondaryColor()));
            GlobalDeclarations.editor.apply();
            GlobalDeclarations.editor.commit();
            // On success the progress dialog is dismissed before the proceed button appears.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            proceedBtn.setVisibility(View.VISIBLE);
        } else if (questionsStatus.equalsIgnoreCase("Failed") || optionsStatus.equalsIgnoreCase("Failed") || subQuestionsStatus.equalsIgnoreCase("Failed")) {
            Utils.showDialogDismiss(StudentInformationActivity.this, getString(R.string.data_fetching_failed_please_try_again));
            proceedBtn.setVisibility(View.GONE);
        }
    }
}
