/*
 * Builds the screen where a user picks a school type, a medium and then classes for academic
 * monitoring. onCreate loads the signed-in user's session values from encrypted shared preferences
 * into static GlobalDeclarations fields. It then wires the spinners and buttons to listener
 * objects tagged with integer codes. While a blocking progress dialog shows, it sends one
 * asynchronous request for the selection master data. It also builds, but does not show, a
 * non-cancelable class picking dialog whose cancel and proceed buttons use the same click listener
 * class as the class selection text. All fields are public and the lists are mutable.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ScreenResponseCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DocumentListAdapter;
import app.callbacks.ClassSelectionListener;
import app.callbacks.ClassesSelectionClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.ClassesSelectionDataRequest;
import com.ap.schoolattendance.beans.academicmonitoring.MediumsMasterData;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolTypeDetails;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassesSelectionActivity extends AppCompatActivity  {

    public ImageView backArrowButton, homeButton;
    public Spinner schoolTypeSpinner,mediumSpinner ;
    public TextView classSelectionText;
    public ProgressDialog progressDialog;

   public MasterDB masterDb;
    /**
     * mediumList and schoolTypeList start empty and hold ClassDetailsMaster entries. The final
     * selectedItems and classItems lists can be cleared and refilled but never swapped for other
     * list objects.
     */
    public ArrayList<ClassDetailsMaster> mediumList = new ArrayList<>();
    public  ArrayList<ClassDetailsMaster> schoolTypeList = new ArrayList<>();
    /**
     * classList, sectionList, classNames and sectionNames get no initializer, so they start as
     * null and any reader must handle null until one is assigned.
     */
    public  ArrayList<TeacherDetails>  classList;
    public  ArrayList<String>  sectionList;
    public ArrayList<MediumsMasterData> classNames;
    public ArrayList<SchoolTypeDetails> sectionNames;
    public   ArrayList<SectionDataMaster> teacherList = new ArrayList<>();
    public  final ArrayList<String> selectedItems =  new ArrayList<>();
    public  final ArrayList<ArrayList<String>> classItems =  new ArrayList<>();

    public RecyclerView classRecyclerView;
    public DocumentListAdapter classAdapter;
    public AlertDialog classesDialog;
    public TextView cancelButton, proceedButton;

    public String selectedClassId = "", selectedSectionId = "", selectedSubjectId = "", selectedMediumId = "";

    @Override
    public final void onBackPressed() {
        // super runs first, so the default back handling, which normally finishes this activity,
        // happens before the replacement screen is started.
        super.onBackPressed();
        Intent intent ;
        // The target depends on AppHelpers.decryptedPreferenceEquals for the SuperAppFlag key
        // against Y. A match goes to MainActivity and any other result goes to LandingActivityNew.
        if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag","", "Y")){
         intent = new Intent(ClassesSelectionActivity.this, MainActivity.class);
        }else {
             intent = new Intent(ClassesSelectionActivity.this, LandingActivityNew.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing instance of the target in the
        // task and finish every activity above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_selection_screen);


        masterDb = new MasterDB(this);

        // Each value is read from the private SCHOOL_EDU_ATT_GCM preferences, passed through
        // Decrypt.decrypt and stored in a static GlobalDeclarations field. This must finish before
        // the request below is built, because that request reads user_name, version, sessionId and
        // schoolId from these statics.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // The shared editor is replaced on every onCreate, so it points at the preferences loaded
        // just above.
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.districtName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("districtName", ""));
        GlobalDeclarations.mandalName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("mandalName", ""));
        GlobalDeclarations.schoolName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolType", ""));
        GlobalDeclarations.districtId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("districtId", ""));
        GlobalDeclarations.mandalId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("mandalId", ""));
        GlobalDeclarations.flag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("flag", ""));
        GlobalDeclarations.mediumId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("mediumId", "")) ;
        GlobalDeclarations.mediumName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("mediumName", ""));
        GlobalDeclarations.periodId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("periodId", ""));
        GlobalDeclarations.periodName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("periodName", ""));
        GlobalDeclarations.classId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("classId", ""));
        GlobalDeclarations.className=Decrypt.decrypt(GlobalDeclarations.preferences.getString("className", ""));
        GlobalDeclarations.subjectId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("subjectId", ""));
        GlobalDeclarations.subjectName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("subjectName", ""));
        GlobalDeclarations.lessonId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("lessonId", ""));
        GlobalDeclarations.lessonName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("lessonName", ""));
        GlobalDeclarations.topicId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicId", ""));
        GlobalDeclarations.topicName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicName", ""));
        GlobalDeclarations.version=Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));


        backArrowButton = findViewById( R.id.back_arrow_button);
        homeButton = findViewById( R.id.home_button);
        TextView tv_student_attendance = findViewById( R.id.school_name);

        schoolTypeSpinner = findViewById(R.id.schoolTypeSpinner);
        mediumSpinner = findViewById(R.id.mediumSpinner);
        classSelectionText = findViewById(R.id.classSelection);

        // Only the school type spinner starts usable. The medium spinner and the class selection
        // text are disabled, and the text is greyed with grey1.
        mediumSpinner.setEnabled(false);
        classSelectionText.setEnabled(false);
        classSelectionText.setTextColor(getResources().getColor(R.color.grey1));

        // Back and home get separate ClassesSelectionClickListener instances tagged 3 and 4. The
        // dialog's cancel and proceed buttons below use 1 and 2, and the class selection text uses
        // 0.
        backArrowButton.setOnClickListener(new ClassesSelectionClickListener(this, 3));
        homeButton.setOnClickListener(new ClassesSelectionClickListener(this,4));

        /*set listeners*/
        schoolTypeSpinner.setOnItemSelectedListener(new ClassSelectionListener(this, 0));
        // The school type spinner's listener is tagged 0 and this medium spinner's listener is
        // tagged 1.
        mediumSpinner.setOnItemSelectedListener(new ClassSelectionListener(this, 1));


        // The dialog ignores back presses and outside touches, so it blocks the screen until code
        // calls dismiss. The second setMessage replaces the literal text with the please_wait
        // string resource.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // getting all mediums and class types, sections and teachers data

        ClassesSelectionDataRequest classesSelectionDataRequest = new ClassesSelectionDataRequest();
        // The request carries the user, app version, session and school from the statics loaded
        // above, plus a fixed Module string naming the master data wanted.
        classesSelectionDataRequest.setUserId(GlobalDeclarations.user_name);
        classesSelectionDataRequest.setModule("GET MEDIUMS, CLASSES, SECTIONS, SCHOOL_TYPES, TEACHERS");
        classesSelectionDataRequest.setVersion(GlobalDeclarations.version);
        classesSelectionDataRequest.setSessionID(GlobalDeclarations.sessionId);
        classesSelectionDataRequest.setSchoolId(GlobalDeclarations.schoolId);

        Gson gson = new Gson();
        gson.toJson(classesSelectionDataRequest);

       // get the header selection data:
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue sends the call asynchronously through Retrofit, so onCreate continues at
                // once and the dialog stays showing on this path. The ScreenResponseCallback
                // instance receives the outcome.
                ApiClient.getInstance().getApiService().getClassesSelectionData(classesSelectionDataRequest)
                        .enqueue(new ScreenResponseCallback(
                        ClassesSelectionActivity.this,
                        19
                ));

            } catch (Exception e) {
                e.printStackTrace();
                // Dismiss runs only while the dialog is showing and the activity isn't finishing,
                // since dismissing a dialog whose window is going away can throw.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    this.progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showAlert(this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Show network error message
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                this.progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showAlert(this,
                    getResources().getString(R.string.please_connect_to_internet), true);
        }


        // class selection dialog:

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating with the content view as parent but attachToRoot false lets the layout's root
        // parameters resolve without adding the view to the screen. The AlertDialog then takes it
        // as its content.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_class_selection_alert, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView dialogTitle  = dialogView.findViewById(R.id.dialogue_title_tv);
        dialogTitle.setText(R.string.select_classes);

        classRecyclerView = dialogView.findViewById(R.id.dialogue_recycler_view);
        cancelButton = dialogView.findViewById(R.id.cancel_btn);
        proceedButton = dialogView.findViewById(R.id.proceed_btn);
        builder.setView(dialogView);
        // The dialog is built once and kept in classesDialog, and onCreate never shows it. Because
        // setCancelable(false) stops back from closing it, only code calling dismiss or hide
        // closes it.
        classesDialog= builder.create();
        classesDialog.setCancelable(false);
        cancelButton.setOnClickListener(new ClassesSelectionClickListener(this, 1));
        proceedButton.setOnClickListener(new ClassesSelectionClickListener(this, 2));
        // The class selection text starts disabled, and a disabled view delivers no clicks, so
        // this listener does nothing until the text is enabled.
        classSelectionText.setOnClickListener(new ClassesSelectionClickListener(this, 0));

    }

    @Override
    public final void onResume() {
        super.onResume();
         BaseApp app = BaseApp.instance;
    }


}
