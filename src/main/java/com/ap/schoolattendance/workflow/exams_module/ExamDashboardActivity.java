/*
 * Runs the dashboard for one locally stored exam. onCreate loads the exam record from MasterDB and
 * applies its colours, and it registers a back-press handler. Each onResume re-reads the section
 * summaries and unlocks them in order, so a section opens only when all earlier ones are fully
 * submitted. It also enables submit once a minimum time has passed and every answer is saved,
 * starts a countdown to the end time, and submits automatically when opened with
 * ExamCompleted="true". submitExam turns the visible questions and sub-questions into an
 * ExamSubmissionRequest and sends it asynchronously. masterDb and examMasterResponse must be set
 * by onCreate before onResume runs.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SharedClickListener;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.adapters.TimeoutCountDownTimer;
import app.callbacks2.ResponseCallback;
import app.dialogs.TypedHolder;
import dispatch.ExamBackPressedCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionRequest;
import com.ap.schoolattendance.beans.ExamsModel.SubmittedDataList;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.ButtonBackgrounds;

public class ExamDashboardActivity extends AppCompatActivity {

   public RecyclerView questionsRecyclerView;
   public TextView examNameText;
   /**
    * One "Y" or "N" per section, in section order, rebuilt on every onResume.
    */
   public ArrayList sectionStatuses = new ArrayList();
   /**
    * SVModule summaries read from the database; each one's isEnable flag is rewritten on resume.
    */
   public ArrayList sections;
   public TextView  subjectNameText;
   public Button submitButton;
   /**
    * String flag, not a boolean. It is passed to the adapter and dialogs and compared against "Y"
    * in submitExam.
    */
   public String isTeacher = "";
   public MasterDB masterDb;
   public ProgressDialog progressDialog;
   public TextView remainingTimeText;
   public ExamMasterResponse examMasterResponse;
   /**
    * Exists only between onResume and onPause; onPause cancels it and sets it to null.
    */
   public CountDownTimer countDownTimer;
   /**
    * Stays null if the package lookup fails, and is then sent as a null version.
    */
   public String versionName;
   /**
    * Hex colour strings that Color.parseColor must accept, such as "#FF9800"; any other format
    * throws when applied.
    */
   public String primaryColor;
   public String secondaryColor;
   public LinearLayout topAppBar;

   public static final int DEFAULT_STATE =0;



   // Called when a new screen is opened
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Set the activity layout from "activity_exam_dashboard.xml"
      setContentView(R.layout.activity_exam_dashboard);

      // Mark user as a teacher
      this.isTeacher = "Y";

      // Initialize UI components
      this.questionsRecyclerView = (RecyclerView)findViewById(R.id.rcv_questions);
      this.submitButton = (Button)findViewById(R.id.submitBtn);
      this.examNameText = (TextView)findViewById(R.id.tv_exam_name);
      this.remainingTimeText = (TextView)findViewById(R.id.tvRemainingTime);
      this.subjectNameText = (TextView)findViewById(R.id.tvSubjectName);
      this.topAppBar = (LinearLayout) findViewById(R.id.ll_top_app_bar);

      // Access saved preferences
      GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

      // Set up progress dialog
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Please wait...");
      this.progressDialog.setCancelable(false);
      this.progressDialog.setCanceledOnTouchOutside(false);

      // Cancel existing timer if any
      if (this.countDownTimer != null) {
         this.countDownTimer.cancel();
      }

      // Initialize database
      this.masterDb = new MasterDB(this);

      // Fetch exam details from the database
      this.examMasterResponse = new ExamMasterResponse();
      // The result is used without a null check from here on, so getExamMaster must return an
      // object.
      this.examMasterResponse = this.masterDb.getExamMaster();


    this.primaryColor = this.examMasterResponse.getPrimaryColor();
    this.secondaryColor= this.examMasterResponse.getSecondaryColor();

      // Use default colors if none are provided
      if( this.primaryColor == null){
          this.primaryColor =  "#FF9800"; // Default primary color
      }
      if( this.secondaryColor == null){ // Default secondary color
          this.secondaryColor = "#FF5722";
      }

      // Apply the exam colors to the status bar, app bar and submit button
      String primaryColor = this.primaryColor;
      String secondaryColor = this.secondaryColor;
      Window window = getWindow();
      // Without this flag setStatusBarColor has no effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (primaryColor != null) {
          window.setStatusBarColor(Color.parseColor(primaryColor));
          if (secondaryColor != null) {
              // The app bar and the submit button each get a drawable built from both colours.
              this.topAppBar.setBackground(ButtonBackgrounds.createTopBarBackground(primaryColor, secondaryColor));
              this.submitButton.setBackground(ButtonBackgrounds.createButtonBackground(primaryColor, secondaryColor));
          }
      }

      // Display subject name from saved details
      this.subjectNameText.setText(this.examMasterResponse.getSubjectName());

      // Retrieve and store the app version name
      try {
          // Read once here and sent as the request version in submitExam.
          this.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException nv) {
          nv.printStackTrace();
      }

      // Let the window draw the system bar backgrounds
      try {
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      } catch (Exception e) {
      }

     // Listen for back button press with custom behavior
     getOnBackPressedDispatcher().addCallback(this, new ExamBackPressedCallback(3, this, true));
  }

   @Override
   public final void onResume() {
      super.onResume();
      // Initialize lists to hold section data
      this.sections = new ArrayList();
      this.sectionStatuses = new ArrayList();

      // Fetch section summaries from the database
      this.sections = this.masterDb.getModuleSummaries(this.examMasterResponse.getStudentId(), this.examMasterResponse.getDeviceId(), this.examMasterResponse.getExamId());

      // Display the exam name
      this.examNameText.setText("" + this.examMasterResponse.getExamName());

      // Process each section to determine if it's enabled or not
      if (this.sections != null && this.sections.size() > 0) {
         for (int i = 0; i < this.sections.size(); i++) {
            String moduleId = ((SVModule) this.sections.get(i)).moduleId;
            // A section with no questions keeps "Y", so it counts as submitted.
            String status = "Y"; // Default status

            // Fetch questions for the current module
            ArrayList examQueationsList = this.masterDb.getExamQuestions(moduleId, this.examMasterResponse.getStudentId(), this.examMasterResponse.getExamId());

            // Check if any question is not submitted
            for (int i2 = 0; i2 < examQueationsList.size(); i2++) {
               if (((Questions) examQueationsList.get(i2)).getSubmissionFlag().equalsIgnoreCase("N")) {
                  status = "N";
                  break;
               }
            }

            // Add the status to the list
            this.sectionStatuses.add(status);

            // Enable the next section if the current one is submitted
            if (i != this.sections.size() - 1) {
               ((SVModule) this.sections.get(i + 1)).isEnable = status;
            }
         }

         // Always enable the first section
         ((SVModule) this.sections.get(0)).isEnable = "Y";
      }

      // Disable sections that follow a disabled section
      for (int i3 = 0; i3 < this.sections.size(); i3++) {
         // A section is disabled if any earlier one is disabled. Continuing the example, Y, Y, N,
         // Y becomes Y, Y, N, N, so at most one unfinished section can be open at a time.
         for (int i4 = 0; i4 < i3; i4++) {
            if (((SVModule) this.sections.get(i4)).isEnable.equalsIgnoreCase("N")) {
               ((SVModule) this.sections.get(i3)).isEnable = "N";
            }
         }
      }

      // Scan the section statuses up to the first unsubmitted one
      for (int i5 = 0; i5 < this.sectionStatuses.size() && !((String) this.sectionStatuses.get(i5)).equalsIgnoreCase("N"); i5++) {
         if (!((String) this.sectionStatuses.get(i5)).equalsIgnoreCase("U")) {
            ((String) this.sectionStatuses.get(i5)).equalsIgnoreCase("Y");
         }
      }

      try {
         // Parse and compare the exam start, end, and current times
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);

         Date endTime = simpleDateFormat.parse(this.examMasterResponse.getEndTime());
         Date parse2 = simpleDateFormat.parse(this.examMasterResponse.getStartTime());
         Date  parse3 = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));

         parse3.getTime();
         parse2.getTime();

         // Calculate the remaining exam duration in minutes
         long difference = endTime.getTime() - parse3.getTime();
         // Example: end "11:30:00 AM" and now "10:45:00 AM" give a difference of 45 minutes.
         long convert = TimeUnit.MILLISECONDS.toMinutes(difference);

         // With no minimum duration set, the submit button keeps whatever state it already has.
         if (this.examMasterResponse.getMinimumDuration() != null && !this.examMasterResponse.getMinimumDuration().equalsIgnoreCase("")) {
            // Both values must be whole-number strings. Example: duration 60 and minimum 20 give
            // 40, so submit stays disabled while 40 or more minutes remain.
            long minMinutes = Long.parseLong(examMasterResponse.getDuration()) - Long.parseLong(examMasterResponse.getMinimumDuration());
            if (convert < minMinutes) {
               // Even after the minimum time, submit is enabled only if every answer for this
               // student and exam is saved.
               if (this.masterDb.isAllSubmitted(this.examMasterResponse.getStudentId(), this.examMasterResponse.getExamId())) {
                  // Enable submit button if everything is submitted
                  this.submitButton.setEnabled(true);
                  this.submitButton.setText("Submit Assessment");
                  this.submitButton.setBackground(ButtonBackgrounds.createButtonBackground(primaryColor, secondaryColor));
                  this.submitButton.setTextColor(getResources().getColor(R.color.white));
               } else {
                  // Disable submit button if not everything is submitted
                  this.submitButton.setEnabled(false);
                  this.submitButton.setText("Submit Assessment");
                   this.submitButton.setBackground(getResources().getDrawable(R.drawable.disabled_btn_bg));
                  this.submitButton.setTextColor(getResources().getColor(R.color.white));
               }
            }else{
                // Disable submit button if exam duration is not complete
                this.submitButton.setEnabled(false);
                this.submitButton.setText("Submit Assessment");
                this.submitButton.setBackground(getResources().getDrawable(R.drawable.disabled_btn_bg));
                this.submitButton.setTextColor(getResources().getColor(R.color.white));
            }
         }

      } catch (ParseException e3) {
         e3.printStackTrace();
      }

      // Display the list of modules
      if (this.sections.size() > 0) {
         AppHelpers.setVerticalLayout(this.questionsRecyclerView);
         // The adapter gets the sections, device id, teacher flag and type code 24.
         this.questionsRecyclerView.setAdapter(new MultiTypeAdapter(this.sections, this, this.examMasterResponse.getDeviceId(), this.isTeacher, 24));
      } else {
         // An empty section list is treated as an exam that has already been submitted.
         Utils.showDialogOpenStudent("Exam is already submitted", this, this.isTeacher);
      }

      // Handle post-exam actions
      if (getIntent().getStringExtra("ExamCompleted") != null && getIntent().getStringExtra("ExamCompleted").equalsIgnoreCase("true")) {
         if (Utils.isNetworkConnected(this)) {
            // The record is re-read so the submission flag reflects any change since onCreate.
            this.examMasterResponse = this.masterDb.getExamMaster();
            if (!this.examMasterResponse.getSubmissionFlag().equalsIgnoreCase("Y")) {
               submitExam();
            } else if (!isFinishing()) {
               new TypedHolder(11);
               Dialog showCustomAlert = TypedHolder.showCustomAlert(this, "Exam is already submitted");
               // Only the yes button is kept, and its click is handled by ClickActionHandler with
               // code 15.
               View findViewById = (AppCompatButton) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
               ((AppCompatButton) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
               findViewById.setOnClickListener(new ClickActionHandler(15, this, showCustomAlert));
            }
         } else {
            Utils.showDialogOpenStudent(getResources().getString(R.string.please_connect_to_internet), this, this.isTeacher);
         }
      }

      // Listen for submit button click
      this.submitButton.setOnClickListener(new SharedClickListener(this, 14));

      // Set up a countdown timer based on automatic date/time settings
      boolean z4 = false;
      // Both global settings must be 1; each reads as 0 if it is absent. The timer depends on the
      // device clock matching the exam times, so it runs only when automatic date, time and zone
      // are on.
      if (Settings.Global.getInt(getContentResolver(), "auto_time", 0) == 1 && Settings.Global.getInt(getContentResolver(), "auto_time_zone", 0) == 1) {
         z4 = true;
      }

      if (z4) {
         try {
            // Configure the countdown timer
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
            Date parse4 = simpleDateFormat2.parse(this.examMasterResponse.getEndTime());
            // Milliseconds from now until the end time, using the same same-day parsing as above.
            // Once the end time has passed the value is zero or negative.
            long timeInMillis = parse4.getTime() - simpleDateFormat2.parse(simpleDateFormat2.format(Calendar.getInstance().getTime())).getTime();
            // start() returns the timer, which is kept so onPause can cancel it. A plain
            // CountDownTimer with a non-positive duration calls onFinish at once.
            this.countDownTimer = new TimeoutCountDownTimer(this, timeInMillis, 2).start();
         } catch (Exception e4) {
            e4.printStackTrace();
         }
      } else {
         // Show an alert if automatic time settings are not enabled
         String string = getString(R.string.app_name);
         Utils.showDialogWithCallback(this, getString(R.string.automaticDateAndTimeAlert), true);
      }
   }

   // The timer is recreated in onResume, so it is stopped while the screen is paused
   @Override
   public void onPause() {
      super.onPause();
      if (this.countDownTimer != null) {
         this.countDownTimer.cancel();
         // Clearing the field lets onResume create a fresh timer with the remaining time.
         this.countDownTimer = null;
      }
   }

   public final void submitExam() {
      // Used as the "visible" marker and as the teacher value to compare against.
      String str = "Y";
      boolean z = false;
      // The same automatic-time check as onResume guards submission, because the completion time
      // comes from the device clock.
      if (Settings.Global.getInt(getContentResolver(), "auto_time", 0) == 1 && Settings.Global.getInt(getContentResolver(), "auto_time_zone", 0) == 1) {
         z = true;
      }
      if (z) {
         try {
            // Shown before the request is built. Each failure path below dismisses it; on the
            // enqueue path it is still showing when the method returns.
            this.progressDialog.show();
            ExamSubmissionRequest examSubmissionRequest = new ExamSubmissionRequest();
            examSubmissionRequest.setUserId(this.examMasterResponse.getStudentId());
            examSubmissionRequest.setVersion(this.versionName);
            examSubmissionRequest.setModule("SUBMIT_EXAM_QUESTIONS");
            examSubmissionRequest.setDistrictId(this.examMasterResponse.getDistrictId());
            examSubmissionRequest.setAcademicYear(this.examMasterResponse.getAcademicYear());
            examSubmissionRequest.setMandalId(this.examMasterResponse.getMandalId());
            examSubmissionRequest.setSchoolId(this.examMasterResponse.getSchoolId());
            examSubmissionRequest.setStudentId(this.examMasterResponse.getStudentId());
            examSubmissionRequest.setDeviceId(this.examMasterResponse.getDeviceId());
            // The current wall-clock time in 12-hour form with an AM/PM marker.
            examSubmissionRequest.setCompletedTime(new SimpleDateFormat("hh:mm:ss a").format(new Date()).toString());
            examSubmissionRequest.setClassId(this.examMasterResponse.getClassId());
            examSubmissionRequest.setSectionId(this.examMasterResponse.getSectionId());
            examSubmissionRequest.setExamId(this.examMasterResponse.getExamId());
            examSubmissionRequest.setSubjectId(this.examMasterResponse.getSubjectId());
            examSubmissionRequest.setSubjectName(this.examMasterResponse.getSubjectName());
            examSubmissionRequest.setEnabledDate(this.examMasterResponse.getEnabledDate());
            examSubmissionRequest.setExamStartedTime(this.examMasterResponse.getExamStartedTime());
            examSubmissionRequest.setExamCompletedTime(this.examMasterResponse.getExamCompletionTime());
            // The teacher field is set only when the flag is "Y" and is left unset otherwise.
            if (this.isTeacher != null && this.isTeacher.equalsIgnoreCase(str)) {
               examSubmissionRequest.setIsTeacher(this.isTeacher);
            }
            ArrayList arrayList = new ArrayList();
            // "All" returns questions from every module. Only those with isVisible "Y" are sent,
            // with their sub-component fields left blank.
            ArrayList<Questions> examQueationsList = this.masterDb.getExamQuestions("All", this.examMasterResponse.getStudentId(), this.examMasterResponse.getExamId());
            for (int i = 0; i < examQueationsList.size(); i++) {
               if (examQueationsList.get(i).getIsVisible().equalsIgnoreCase(str)) {
                  SubmittedDataList submittedDataList = new SubmittedDataList();
                  submittedDataList.setModuleID(examQueationsList.get(i).getModuleId());
                  submittedDataList.setComponentID(examQueationsList.get(i).getComponentId());
                  submittedDataList.setSubComponentID("");
                  submittedDataList.setSubComponentName("");
                  submittedDataList.setSubComponentOptionID("");
                  submittedDataList.setOptionID(examQueationsList.get(i).getSelectedOptionId());
                  submittedDataList.setValue(examQueationsList.get(i).getValue());
                  submittedDataList.setAnsweredTime(examQueationsList.get(i).getAnsweredTime());
                  submittedDataList.setOthersValue("");
                  arrayList.add(submittedDataList);
               }
            }
            // Sub-questions are looked up by device and student, not by exam id, and only visible
            // ones are added after the questions.
            ArrayList<SubQuestions> subQuestions = this.masterDb.getSubQuestions("All", this.examMasterResponse.getDeviceId(), this.examMasterResponse.getStudentId());
            for (int i2 = 0; i2 < subQuestions.size(); i2++) {
               if (subQuestions.get(i2).getIsVisible().equalsIgnoreCase(str)) {
                  SubmittedDataList submittedDataList2 = new SubmittedDataList();
                  submittedDataList2.setModuleID(subQuestions.get(i2).getModuleId());
                  submittedDataList2.setComponentID(subQuestions.get(i2).getComponentId());
                  submittedDataList2.setSubComponentID(subQuestions.get(i2).getSubComponentId());
                  submittedDataList2.setSubComponentName(subQuestions.get(i2).getSubComponentName());
                  submittedDataList2.setSubComponentOptionID(subQuestions.get(i2).getSubComponentOptionID());
                  submittedDataList2.setOptionID(subQuestions.get(i2).getSelectedOptionId());
                  submittedDataList2.setValue(subQuestions.get(i2).getValue());
                  submittedDataList2.setOthersValue(subQuestions.get(i2).getOthersValue());
                  arrayList.add(submittedDataList2);
               }
            }
            examSubmissionRequest.setSubmittedDataList(arrayList);
            if (Utils.isNetworkConnected(this)) {
               try {
                  // The return after enqueue keeps the offline handling below from running once
                  // the request is on its way.
                  ApiClient.getInstance().getService().submitExamData(examSubmissionRequest).enqueue(new ResponseCallback(this, 2));
                  return;
               } catch (Exception e) {
                  if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
                     this.progressDialog.dismiss();
                  }
                  Utils.showDialogForContext(this, getString(R.string.Something_went_wrong_Please_Try_again));
                  return;
               }
            }
            // Reached only when no network is present: the dialog is closed and the user is told
            // to connect.
            if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
               this.progressDialog.dismiss();
            }
            String string4 = getString(R.string.please_connect_to_internet);
            Utils.showDialogForContext(this, string4);
         } catch (Exception e2) {
            if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
               this.progressDialog.dismiss();
            }
            // The exception's text is appended to the retry message.
            Utils.showDialogForContext(this, getString(R.string.Something_went_wrong_Please_Try_again) + e2.toString());
         }
      } else {
         String string2 = getString(R.string.app_name);
         // With automatic time off, nothing is built or sent and the same alert as in onResume is
         // shown.
         Utils.showDialogWithCallback(this, getString(R.string.automaticDateAndTimeAlert), true);
      }
   }

}
