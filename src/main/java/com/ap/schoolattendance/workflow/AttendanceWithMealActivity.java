package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SelectionChangeListener;
import com.ap.schoolattendance.beans.AttDataSubRequest;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.StudentsAttendanceDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.student.AIBulkStudentAttendanceActivity;
import com.ap.schoolattendance.workmanager.StudentAttendanceSubmissionWorker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import app.network.ApiClient;
import app.ui.SearchQueryListener;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;

/**
 * Fields are public because code that is handed the activity reads them directly; the static
 * submitAttendance, for example, uses activity.progressDialog and activity.studentAdapter.
 */
public class AttendanceWithMealActivity extends Activity {
    public EditText ragiRequiredInput;
    public EditText eggsRequiredInput;
    public EditText chikkiRequiredInput;
    public EditText searchInput;

    public TextView mdmCountText;
    public TextView attendedCountText;

    public Spinner classSpinner;

    public ListView studentListView;

    public TextInputLayout eggInputLayout;
    public TextInputLayout chikkiInputLayout;

    public LinearLayout attendanceSelectionLayout;

    public RelativeLayout eggContainer;

    public ImageView backArrowButton;
    public ImageView homeButton;

    public String appVersion;

    public MasterDB masterDb;

    public ProgressDialog progressDialog;

    public AttendanceWithMealAdapter studentAdapter;

    public Button submitButton;
    public ExtendedFloatingActionButton linkUrlButton;

    /**
     * Rows built by loadStudents from childrenData in HM mode; the adapter is given this list in
     * that mode instead of students.
     */
    public ArrayList studentSubs = new ArrayList();
    /**
     * Rows read from MasterDB in the normal mode; loadStudents replaces this list on each load, so
     * the adapter only ever sees the latest load.
     */
    public ArrayList students = new ArrayList();

    public String imageUrl;
    /**
     * Required-quantity totals from the intent extras, kept as strings; in HM mode they are copied
     * onto every converted row and into the input fields.
     */
    public String totalEggs;
    public String totalChikki;
    public String totalRagi;

    /**
     * Saved requirement totals, filled from entries 0, 1 and 2 of MasterDB.getTotalRequirements()
     * when that list is non-empty.
     */
    public String savedEggs;
    public String savedChikki;
    public String savedRagi;

    public String searchQuery = "";

    public SearchView searchView;

    /**
     * "Y" or "N", set by loadStudents before it reads it, and stays null until the first load.
     */
    public String hasStudents;

    /**
     * Reset to 0 each time loadStudents shows a list.
     */
    public int selectedPosition = 0;

    /**
     * Becomes "Y" only when loadStudents shows a class that has already been submitted.
     */
    public String listLoaded = "N";

    public int mealCount = 0;
    public int reasonCount = 0;
    public int attendedCount = 0;
    /**
     * The number of rows handed on for submission.
     */
    public int pendingCount = 0;
    /**
     * The meal count last shown while a required-quantity field is touched.
     */
    public String statusText;
    /**
     * The message of the last submission answer.
     */
    public String pendingText;

    public int selectedClassPosition;

    /**
     * Image URL of the first loaded row, read only after the list is known to be non-empty.
     */
    public String firstImageUrl;
    /**
     * Stays "N" unless a non-null "isFromHmModule" extra replaces it, so the later unguarded
     * equalsIgnoreCase calls never see null.
     */
    public String isFromHm = "N";

    public String selectedClass;
    public String selectedSection;
    public String selectedClassId;

    public String mediumFilter;

    /**
     * ChildsData rows from the "studentsList" parcelable extra, used only in HM mode.
     */
    public ArrayList childrenData = new ArrayList();

    /**
     * NotAttendedReasonsMaster entries, taken from the intent in HM mode or from the local reasons
     * table otherwise.
     */
    public ArrayList reasonsMaster = new ArrayList();
    /**
     * Spinner labels for reasons, where entry 0 is the "Please select reason" placeholder, so
     * label i + 1 belongs to reasonsMaster entry i.
     */
    public ArrayList reasonDescriptions = new ArrayList();
    /**
     * Reasons passed in the "reasonsList" serializable extra; the default empty list stays in
     * place when the extra is absent.
     */
    public ArrayList reasonsList = new ArrayList();

    public LinearLayout ragiRequirementLayout;

    public static final int DEFAULT_INT = 0;

    /**
     * Does the setup in a fixed order: validation dialogs first, then intent extras, view lookups
     * and preferences, then reasons and field visibility, and finally the first load or the class
     * picker. Preferences must be read before loadStudents because loadStudents depends on MDMFlag
     * and the food flags.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_with_meal);

        // Finds the school students count (To check synchronization is done or not)
        masterDb = new MasterDB(this);
        final String todayStudentCount = masterDb.getTodayStudentCount();
        final String schoolStudentCount = masterDb.getSchoolStudentCount();

        // The stored count comes back as a string; a positive value leads to the class and time
        // checks, zero leads to the synchronize prompt, and a negative value matches neither
        // branch.
        if (Integer.parseInt(todayStudentCount) > 0) {
            // If students count greater than 0 finds the class sections of those students
            ArrayList studentClassSections = masterDb.getStudentClassSections();

            if (studentClassSections.size() > 0) {
                // Adds them to the picker
                SharedLists.primaryTempList.clear();
                SharedLists.primaryTempList.add("Select Class");

                for (int i = 0; i < studentClassSections.size(); i++) {
                    String s = (String) studentClassSections.get(i);

                    SharedLists.primaryTempList.add(s);
                }
            }

            try {
                // Checks if current time is in between student attendance capture time or not.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                Date studentStartTime = sdf.parse(GlobalDeclarations.studentAttStartTime);
                Date studentEndTime = sdf.parse(GlobalDeclarations.studentAttEndTime);

                String currentTime = sdf.format(new Date());
                // Formatting and then reparsing removes today's date, so currentTime_date lines up
                // with the date-less start and end values.
                Date currentTime_date = sdf.parse(currentTime);

                // The automatic date/time check comes first, and when that setting is off only its
                // dialog is shown and the window check is skipped.
                if (!Utils.isAutoTimeEnabled(AttendanceWithMealActivity.this)) {
                    String appName = getString(R.string.app_name);
                    String message = getString(R.string.automatic_date_time);

                    Utils.showDialogWithCallback(AttendanceWithMealActivity.this, message, true);
                } else {
                    // "Y" makes the window binding through showDialogWithCallback with true, "N"
                    // shows only an advisory alert, and any other value skips the window check
                    // entirely.
                    if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y")) {
                        if (currentTime_date != null && (currentTime_date.before(studentStartTime) || currentTime_date.after(studentEndTime))) {
                            String appName = getString(R.string.app_name);
                            String message = "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".";

                            Utils.showDialogWithCallback(AttendanceWithMealActivity.this, message, true);
                        }
                    } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N")) {
                        if (currentTime_date != null && (currentTime_date.before(studentStartTime) || currentTime_date.after(studentEndTime))) {
                            new TypedHolder(11);
                            final int DIALOG_TYPE_OK_CANCEL = 11;
                            Dialog dialog = TypedHolder.showCustomAlert(AttendanceWithMealActivity.this, "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // The "no" button is hidden, so the alert becomes a single-button
                            // notice whose "yes" button is handled by a DialogActionListener
                            // created with type 11.
                            Button dialogButton = (Button) dialog.findViewById(R.id.yes);
                            Button dialogButton2 = (Button) dialog.findViewById(R.id.no);
                            dialogButton2.setVisibility(View.GONE);
                            // if yes is clicked
                            dialogButton.setOnClickListener(new DialogActionListener(dialog, DIALOG_TYPE_OK_CANCEL));
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when a configured limit cannot be parsed by the "hh:mm aa" pattern,
                // among other failures.
                Utils.showDialogForContext(AttendanceWithMealActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again));
            }

        } else if (Integer.parseInt(todayStudentCount) == 0) {
            final String appName = getString(R.string.app_name);
            String message = getString(R.string.Click_on_Synchronize_data);

            Utils.showDialogWithCallback(AttendanceWithMealActivity.this, message, true);
        }

        // Gets the parameters from the intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra replaces a field only when it is present, so a missing key keeps the
            // field's default value.
            if (extras.getSerializable("reasonsList") != null) {
                reasonsList = (ArrayList) extras.getSerializable("reasonsList");
            }
            if (extras.getParcelableArrayList("studentsList") != null) {
                childrenData = (ArrayList) extras.getParcelableArrayList("studentsList");
            }
            if (extras.getString("Image URL") != null) {
                imageUrl = extras.getString("Image URL");
            }
            if (extras.getString("TotalEggs") != null) {
                totalEggs = extras.getString("TotalEggs");
            }
            if (extras.getString("TotalChikki") != null) {
                totalChikki = extras.getString("TotalChikki");
            }
            if (extras.getString("TotalRagi") != null) {
                totalRagi = extras.getString("TotalRagi");
            }
            if (extras.getString("isFromHmModule") != null) {
                isFromHm = extras.getString("isFromHmModule");
            }
        }

        // Declares all the views
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        studentListView = (ListView) findViewById(R.id.list_student);
        searchInput = (EditText) findViewById(R.id.inputSearch);
        eggsRequiredInput = (EditText) findViewById(R.id.egg_req);
        chikkiRequiredInput = (EditText) findViewById(R.id.chek_req);
        mdmCountText = (TextView) findViewById(R.id.mdm_count);
        attendedCountText = (TextView) findViewById(R.id.att_count);
        submitButton = (Button) findViewById(R.id.submit_attendance);
        classSpinner = (Spinner) findViewById(R.id.classes);
        linkUrlButton = (ExtendedFloatingActionButton) findViewById(R.id.linkUrl);
        searchView = (SearchView) findViewById(R.id.searchId);
        ragiRequirementLayout = (LinearLayout) findViewById(R.id.req_d);
        ragiRequiredInput = (EditText) findViewById(R.id.ragi_req);
        eggInputLayout = (TextInputLayout) findViewById(R.id.eggLL);
        chikkiInputLayout = (TextInputLayout) findViewById(R.id.chikkiLL);

        masterDb = new MasterDB(AttendanceWithMealActivity.this);

        progressDialog = new ProgressDialog(AttendanceWithMealActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The same listener class is attached with a different kind number per control: 0 for
        // back, 1 for home, 2 for the link button and 3 for submit.
        backArrowButton.setOnClickListener(new AttendanceWithMealClickListener(this, 0));
        homeButton.setOnClickListener(new AttendanceWithMealClickListener(this, 1));

        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Every value is stored encrypted and decrypted into the GlobalDeclarations statics, which
        // loadStudents, the field visibility code below and submitAttendance all read later.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));

        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.RagiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RAGI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));

        String uniqueDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        GlobalDeclarations.update_flag = "Y";

        eggContainer = (RelativeLayout) findViewById(R.id.lay_egg);

        attendanceSelectionLayout = (LinearLayout) findViewById(R.id.att_sle);

        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // HM mode shows the search view and unlocks the three required-quantity inputs.
        if (isFromHm != null && isFromHm.equalsIgnoreCase("Y")) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        if (isFromHm != null && isFromHm.equalsIgnoreCase("Y")) {
            eggsRequiredInput.setEnabled(true);
            chikkiRequiredInput.setEnabled(true);
            ragiRequiredInput.setEnabled(true);
        }

        if (isFromHm != null && isFromHm.equalsIgnoreCase("Y")) {
            if (reasonsList != null) {
                reasonsMaster.clear();
                reasonsMaster.addAll(reasonsList);
            }
        } else {
            // Reads the not attended reasons of the logged in user
            MasterDB db = masterDb;
            ArrayList reasons = ListFactory.newList(db);
            // Opens the encrypted database with the MasterDB password through the shared handler
            // and keeps the query cursor on db.cursor, so the finally block can close it whatever
            // happens.
            SQLiteDatabase database = db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
            try {
                // Only rows whose UserId matches the decrypted login name are read, and each row
                // becomes a NotAttendedReasonsMaster holding its id and description.
                db.cursor = database.query("NOTATTENDED_REASONS_MASTER",
                        new String[]{"ReasonId", "ReasonDescription"}, "UserId=?",
                        new String[]{GlobalDeclarations.user_name}, null, null, null);
                // An empty result makes moveToFirst return false, which leaves the reasons list
                // empty.
                if (db.cursor.moveToFirst()) {
                    do {
                        NotAttendedReasonsMaster master = new NotAttendedReasonsMaster();
                        master.setReasonId(db.cursor.getString(0));
                        master.setReasonDescription(db.cursor.getString(1));
                        reasons.add(master);
                    } while (db.cursor.moveToNext());
                }
            } catch (Exception e) {
                // Keeps the reasons read so far
            } finally {
                Cursor cursor = db.cursor;
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Replaces the list object itself, so any earlier reference to reasonsMaster keeps the
            // old list.
            reasonsMaster = reasons;
        }

        String defaultSelect = "Please select reason";

        reasonDescriptions = new ArrayList();
        reasonDescriptions.add(defaultSelect);

        for (int i = 0; i < reasonsMaster.size(); i++) {
            NotAttendedReasonsMaster notAttendedReasonsMaster = (NotAttendedReasonsMaster) reasonsMaster.get(i);

            reasonDescriptions.add(notAttendedReasonsMaster.getReasonDescription());
        }

        // A food field is shown only when MDMFlag and that field's own flag are both "Y", and the
        // MDM count label follows MDMFlag alone.
        if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
            if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                eggInputLayout.setVisibility(View.VISIBLE);
            } else {
                eggInputLayout.setVisibility(View.GONE);
            }

            if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                chikkiInputLayout.setVisibility(View.VISIBLE);
            } else {
                chikkiInputLayout.setVisibility(View.GONE);
            }

            if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                ragiRequirementLayout.setVisibility(View.VISIBLE);
            } else {
                ragiRequirementLayout.setVisibility(View.GONE);
            }

            mdmCountText.setVisibility(View.VISIBLE);
        } else {
            eggInputLayout.setVisibility(View.GONE);
            chikkiInputLayout.setVisibility(View.GONE);
            ragiRequirementLayout.setVisibility(View.GONE);

            mdmCountText.setVisibility(View.GONE);
        }

        searchInput.setVisibility(View.GONE);

        // The fields start blank, and loadStudents fills them later from the intent, the saved
        // totals or the first row.
        eggsRequiredInput.setText("");
        chikkiRequiredInput.setText("");
        ragiRequiredInput.setText("");
        mdmCountText.setText("");
        attendedCountText.setText("");

        // HM mode has no class choice, so the list loads at once; otherwise loading waits on the
        // class spinner, which gets a SpinnerSelectionListener of kind 2.
        if (isFromHm.equalsIgnoreCase("Y")) {
            classSpinner.setVisibility(View.GONE);
            attendanceSelectionLayout.setVisibility(View.GONE);

            loadStudents();

        } else {
            classSpinner.setVisibility(View.VISIBLE);
            attendanceSelectionLayout.setVisibility(View.VISIBLE);

            ArrayAdapter adapter = new ArrayAdapter<>(AttendanceWithMealActivity.this, android.R.layout.simple_spinner_item, SharedLists.primaryTempList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSpinner.setAdapter(adapter);
            classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        }

        linkUrlButton.setOnClickListener(new AttendanceWithMealClickListener(this, 2));

        // The egg and chikki inputs get touch listeners of kinds 0 and 1, and the search view gets
        // a query listener of kind 1.
        eggsRequiredInput.setOnTouchListener(new ActivityTouchListener(this, 0));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        chikkiRequiredInput.setOnTouchListener(new ActivityTouchListener(this, 1));

        submitButton.setOnClickListener(new AttendanceWithMealClickListener(this, 3));
    }



    /**
     * Picks the row source, fills the shared lists, then sets visibility, counts, quantities and
     * the submit button according to whether the class was already submitted, shown only as saved,
     * or is new. The progress dialog is dismissed on both the normal and the exception path.
     */
    public final void loadStudents() {
        ArrayList students = null;
        progressDialog.show();

        // Finds the count of classes whose attendance captured for current date
        String attendanceCount = masterDb.getSavedClassCount();
        try {
            Integer.parseInt(attendanceCount);
        } catch (Exception e) {
            attendanceCount = "0";
        }

        // When today's attendance is already saved, the saved rows are shown so earlier marks
        // survive; otherwise the full student list is loaded.
        if (Integer.parseInt(attendanceCount) > 0) {
            // If count is more than 0 finds the attendance captured students
            students = masterDb.getSavedStudents();

            // Finds the total requirements count
            ArrayList totalRequirements = masterDb.getTotalRequirements();
            // The code expects eggs, chikki and ragi at indexes 0, 1 and 2, so a non-empty list
            // must hold at least three entries.
            if (totalRequirements.size() > 0) {
                savedEggs = (String) totalRequirements.get(0);
                savedChikki = (String) totalRequirements.get(1);
                savedRagi = (String) totalRequirements.get(2);
            }

            String studentImageString = masterDb.getStudentImageString();
            if (studentImageString != null) {
                ArrayList studentImageDetails = masterDb.getStudentImageDetails();
                if (studentImageDetails.size() > 0) {
                    String string1 = (String) studentImageDetails.get(0);
                    String string2 = (String) studentImageDetails.get(1);
                    String string3 = (String) studentImageDetails.get(2);
                    String string4 = (String) studentImageDetails.get(3);
                }
            }
        } else {
            // Finds all the students
            students = masterDb.getStudents2();
        }

        // The local students list shadows the field; the normal mode copies each DB row into both
        // SharedLists.primaryList and a fresh this.students, and HM mode converts childrenData
        // instead.
        if (!isFromHm.equalsIgnoreCase("Y")) {
            if (students.size() <= 0) {
                // If students not found sets hasStudents to N
                hasStudents = "N";
            } else {
                // Assigns these students to primary list
                hasStudents = "Y";

                SharedLists.primaryList.clear();
                this.students = new ArrayList<>();

                for (int i = 0; i < students.size(); i++) {
                    SharedLists.primaryList.add((StudentsDatumSub) students.get(i));

                    this.students.add((StudentsDatumSub) students.get(i));
                }

                // This is reached only after the size check, so index 0 exists.
                firstImageUrl = ((StudentsDatumSub) this.students.get(0)).getImageUrl();
            }
        } else {
            if (childrenData.size() <= 0) {
                // If students not found sets hasStudents to N
                hasStudents = "N";
            } else {
                // Assigns these students to primary list
                hasStudents = "Y";

                // Each ChildsData is stored in SharedLists.quaternaryList and also turned into a
                // StudentsDatumSub carrying the identity, flags and reason fields, along with the
                // same image URL and totals from the intent.
                SharedLists.quaternaryList.clear();
                studentSubs = new ArrayList<StudentsDatumSub>();

                for (int i = 0; i < childrenData.size(); i++) {
                    SharedLists.quaternaryList.add((ChildsData) childrenData.get(i));

                    StudentsDatumSub studentsDatumSub = new StudentsDatumSub();
                    studentsDatumSub.setSchoolId(GlobalDeclarations.schoolId);
                    studentsDatumSub.setClass_(((ChildsData) childrenData.get(i)).getClass_());
                    studentsDatumSub.setChildId(((ChildsData) childrenData.get(i)).getChildId());
                    studentsDatumSub.setChildName(((ChildsData) childrenData.get(i)).getChildName());
                    studentsDatumSub.setGender(((ChildsData) childrenData.get(i)).getGender());
                    studentsDatumSub.setSectionId(((ChildsData) childrenData.get(i)).getSectionId());
                    studentsDatumSub.setMediumId(((ChildsData) childrenData.get(i)).getMediumId());
                    studentsDatumSub.setAttendanceFlag(((ChildsData) childrenData.get(i)).getAttendanceFlag());
                    studentsDatumSub.setMealsFlag(((ChildsData) childrenData.get(i)).getMealsFlag());
                    studentsDatumSub.setImageUrl(imageUrl);

                    studentsDatumSub.setTotalEggs(totalEggs);
                    studentsDatumSub.setTotalChikki(totalChikki);
                    studentsDatumSub.setTotalRagiJava(totalRagi);
                    studentsDatumSub.setNotAttendedReasonId(((ChildsData) childrenData.get(i)).getNotAttendedReasonId());

                    studentSubs.add(studentsDatumSub);
                }

                firstImageUrl = ((StudentsDatumSub) studentSubs.get(0)).getImageUrl();
            }
        }

        try {
            // hasStudents is always set by one of the two branches above, so this comparison does
            // not see null.
            if (hasStudents.equalsIgnoreCase("Y")) {
                if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                    // These flags from the database set visibility only until the submitted and
                    // unsubmitted branches below set it again from the GlobalDeclarations flags.
                    String eFlag = masterDb.getEggFlag();
                    String cFlag = masterDb.getChikkiFlag();
                    String rFlag = masterDb.getRagiFlag();

                    if (eFlag.equalsIgnoreCase("Y")) {
                        eggInputLayout.setVisibility(View.VISIBLE);
                    } else {
                        eggInputLayout.setVisibility(View.GONE);
                    }

                    if (cFlag.equalsIgnoreCase("Y")) {
                        chikkiInputLayout.setVisibility(View.VISIBLE);
                    } else {
                        chikkiInputLayout.setVisibility(View.GONE);
                    }

                    if (rFlag.equalsIgnoreCase("Y")) {
                        ragiRequirementLayout.setVisibility(View.VISIBLE);
                    } else {
                        ragiRequirementLayout.setVisibility(View.GONE);
                    }
                } else {
                    eggInputLayout.setVisibility(View.GONE);
                    chikkiInputLayout.setVisibility(View.GONE);
                    ragiRequirementLayout.setVisibility(View.GONE);

                    mdmCountText.setVisibility(View.GONE);
                }

                eggContainer.setVisibility(View.VISIBLE);

                // To check the synchronization is done or not
                String submittedClassCount = masterDb.getSubmittedClassCount();
                try {
                    Integer.parseInt(submittedClassCount);
                } catch (Exception e) {
                    submittedClassCount = "0";
                }

                // Reread and cleaned so the unsubmitted branch below can decide between prefilling
                // the saved totals and blanking the fields.
                attendanceCount = masterDb.getSavedClassCount();
                try {
                    Integer.parseInt(attendanceCount);
                } catch (Exception e) {
                    attendanceCount = "0";
                }

                if (Integer.parseInt(submittedClassCount) > 0) {
                    submitButton.setVisibility(View.VISIBLE);
                    // The food fields are hidden first and then shown again from the global flags
                    // a few lines down, so after this branch MDMFlag and the per-item flags decide
                    // what is visible.
                    eggInputLayout.setVisibility(View.GONE);
                    chikkiInputLayout.setVisibility(View.GONE);
                    ragiRequirementLayout.setVisibility(View.GONE);
                    mdmCountText.setVisibility(View.GONE);

                    studentListView.setVisibility(View.VISIBLE);
                    searchInput.setVisibility(View.GONE);
                    selectedPosition = 0;
                    listLoaded = "Y";

                    if (isFromHm.equalsIgnoreCase("Y")) {
                        studentAdapter = new AttendanceWithMealAdapter(AttendanceWithMealActivity.this, this, studentSubs);
                    } else {
                        studentAdapter = new AttendanceWithMealAdapter(AttendanceWithMealActivity.this, this, this.students);
                    }

                    studentListView.setAdapter(studentAdapter);

                    // After submission only HM mode can press the button, to approve; in the
                    // normal mode it is disabled, and its label becomes the "attendance submitted"
                    // text.
                    if (isFromHm.equalsIgnoreCase("Y")) {
                        submitButton.setClickable(true);
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setClickable(false);
                        submitButton.setEnabled(false);
                    }

                    if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                        if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                            eggInputLayout.setVisibility(View.VISIBLE);
                        } else {
                            eggInputLayout.setVisibility(View.GONE);
                        }

                        if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                            chikkiInputLayout.setVisibility(View.VISIBLE);
                        } else {
                            chikkiInputLayout.setVisibility(View.GONE);
                        }

                        if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                            ragiRequirementLayout.setVisibility(View.VISIBLE);
                        } else {
                            ragiRequirementLayout.setVisibility(View.GONE);
                        }

                        mdmCountText.setVisibility(View.VISIBLE);
                    }

                    attendedCountText.setVisibility(View.VISIBLE);

                    String attCount = "0";

                    // Both counts come from the list the adapter shows. For example, rows with
                    // attendance Y, Y, N and meals Y, N, N display "Attended : 2" and "MDM : 1".
                    if (isFromHm.equalsIgnoreCase("Y")) {
                        attCount = countAttended(studentSubs);
                    } else {
                        attCount = countAttended(this.students);
                    }

                    String mealCount = "0";

                    if (isFromHm.equalsIgnoreCase("Y")) {
                        mealCount = countMeals(studentSubs);

                        eggsRequiredInput.setText(totalEggs);
                        chikkiRequiredInput.setText(totalChikki);
                        ragiRequiredInput.setText(totalRagi);
                    } else {
                        mealCount = countMeals(this.students);

                        // In the normal mode the class totals are read from the first row, which
                        // holds the values stored with the saved attendance.
                        String eggs = ((StudentsDatumSub) this.students.get(0)).getTotalEggs();
                        String chikki = ((StudentsDatumSub) this.students.get(0)).getTotalChikki();
                        String ragi = ((StudentsDatumSub) this.students.get(0)).getTotalRagiJava();

                        eggsRequiredInput.setText(eggs);
                        chikkiRequiredInput.setText(chikki);
                        ragiRequiredInput.setText(ragi);
                    }

                    attendedCountText.setText("Attended : " + attCount);
                    mdmCountText.setText("MDM : " + mealCount);

                    if (isFromHm.equalsIgnoreCase("Y")) {
                        eggsRequiredInput.setEnabled(true);
                        chikkiRequiredInput.setEnabled(true);
                        ragiRequiredInput.setEnabled(true);
                    } else {
                        eggsRequiredInput.setEnabled(false);
                        chikkiRequiredInput.setEnabled(false);
                        ragiRequiredInput.setEnabled(false);
                    }

                    // The link button is left enabled but hidden in this state.
                    linkUrlButton.setEnabled(true);
                    linkUrlButton.setVisibility(View.GONE);

                    if (isFromHm.equalsIgnoreCase("Y")) {
                        submitButton.setText(R.string.approve);
                    } else {
                        submitButton.setText(R.string.attendance_submitted);
                    }
                } else {
                    submitButton.setVisibility(View.VISIBLE);

                    if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                        if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                            eggInputLayout.setVisibility(View.VISIBLE);
                        } else {
                            eggInputLayout.setVisibility(View.GONE);
                        }

                        if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                            chikkiInputLayout.setVisibility(View.VISIBLE);
                        } else {
                            chikkiInputLayout.setVisibility(View.GONE);
                        }

                        if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                            ragiRequirementLayout.setVisibility(View.VISIBLE);
                        } else {
                            ragiRequirementLayout.setVisibility(View.GONE);
                        }

                        mdmCountText.setVisibility(View.VISIBLE);
                    } else {
                        eggInputLayout.setVisibility(View.GONE);
                        chikkiInputLayout.setVisibility(View.GONE);
                        ragiRequirementLayout.setVisibility(View.GONE);

                        mdmCountText.setVisibility(View.GONE);
                    }

                    studentListView.setVisibility(View.VISIBLE);
                    searchInput.setVisibility(View.GONE);

                    selectedPosition = 0;

                    // HM mode fills the quantities from the intent totals and always shows
                    // "Approve" along with both counts.
                    if (isFromHm.equalsIgnoreCase("Y")) {
                        studentAdapter = new AttendanceWithMealAdapter(AttendanceWithMealActivity.this, this, studentSubs);
                        eggsRequiredInput.setText(totalEggs);
                        chikkiRequiredInput.setText(totalChikki);
                        ragiRequiredInput.setText(totalRagi);

                        submitButton.setText("Approve");
                        linkUrlButton.setVisibility(View.GONE);

                        String att = countAttended(studentSubs);
                        String meals = countMeals(studentSubs);

                        attendedCountText.setVisibility(View.VISIBLE);
                        attendedCountText.setText("Attended : " + att);
                        mdmCountText.setText("MDM : " + meals);
                    } else {
                        studentAdapter = new AttendanceWithMealAdapter(AttendanceWithMealActivity.this, this, this.students);
                        String att = countAttended(this.students);
                        String meals = countMeals(this.students);

                        // Sets the count of attended students and students whose meals are taken
                        if (Integer.parseInt(attendanceCount) > 0) {
                            eggsRequiredInput.setText(savedEggs);
                            chikkiRequiredInput.setText(savedChikki);
                            ragiRequiredInput.setText(savedRagi);

                            attendedCountText.setVisibility(View.VISIBLE);

                            if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                                if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                                    eggInputLayout.setVisibility(View.VISIBLE);
                                } else {
                                    eggInputLayout.setVisibility(View.GONE);
                                }

                                if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                                    chikkiInputLayout.setVisibility(View.VISIBLE);
                                } else {
                                    chikkiInputLayout.setVisibility(View.GONE);
                                }

                                if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                                    ragiRequirementLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ragiRequirementLayout.setVisibility(View.GONE);
                                }

                                mdmCountText.setVisibility(View.VISIBLE);
                            }

                            attendedCountText.setText("Attended : " + att);
                            mdmCountText.setText("MDM : " + meals);
                        } else {
                            eggsRequiredInput.setText("");
                            chikkiRequiredInput.setText("");
                            ragiRequiredInput.setText("");
                        }

                        submitButton.setText("Submit");
                    }

                    studentListView.setAdapter(studentAdapter);

                    // In the unsubmitted state the button is enabled in both modes.
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                }
            } else {
                // With no rows the list, the food fields and the submit button are hidden, and a
                // dialog reports that there are no students.
                submitButton.setVisibility(View.GONE);

                eggInputLayout.setVisibility(View.GONE);
                chikkiInputLayout.setVisibility(View.GONE);
                ragiRequirementLayout.setVisibility(View.GONE);
                mdmCountText.setVisibility(View.GONE);

                studentListView.setVisibility(View.GONE);
                searchInput.setVisibility(View.GONE);

                String appName = getString(R.string.app_name);
                String message = getString(R.string.no_students);
                Utils.showDialogWithCallback(AttendanceWithMealActivity.this, message, false);
            }

            progressDialog.dismiss();
        } catch (Exception e) {
            // Any exception raised while the views are being set up is reported with a toast, and
            // the progress dialog is still dismissed.
            e.printStackTrace();
            Toast.makeText(AttendanceWithMealActivity.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();

            progressDialog.dismiss();
        }
    }

    /**
     * Static, and takes the activity as a parameter. The quantities arrive as ints, the MDM count
     * and attended count as strings, and totalStudents is the number of students in the class. The
     * reply is handled by AttendanceSubmitCallback, which receives the activity and the three
     * quantities.
     */
    public static void submitAttendance(final AttendanceWithMealActivity activity, final int eggCount, int chikkiCount, int ragiCount, String mdmCount, String takenAtt, int totalStudents) {
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();

        AttDataSubRequest attendanceRequest = new AttDataSubRequest();

        try {
            attendanceRequest.setUserId(GlobalDeclarations.user_name);
            attendanceRequest.setModule("Attendance Data Submission");
            attendanceRequest.setVersion(GlobalDeclarations.version);
            attendanceRequest.setSessionId(GlobalDeclarations.sessionId);
            attendanceRequest.setSchoolId(GlobalDeclarations.schoolId);
            attendanceRequest.setIsOnline("Y");

            ArrayList submittedStudents = activity.studentAdapter.allStudents;
            // Every row gets the same "dd-MM-yyyy hh:mm aa" timestamp, taken from the submission
            // time rather than from when the mark was made.
            for (int i = 0; i < submittedStudents.size(); i++) {
                ((StudentsDatumSub) submittedStudents.get(i)).setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date()));
            }
            // Section, class and medium are taken from the first row alone, so all of the
            // adapter's rows are expected to belong to one section, and the list must not be
            // empty.
            String sectionId = ((StudentsDatumSub) submittedStudents.get(0)).getSectionId();
            String grade = ((StudentsDatumSub) submittedStudents.get(0)).getClass_();
            String mediumId = ((StudentsDatumSub) submittedStudents.get(0)).getMediumId();

            attendanceRequest.setStudentsData(submittedStudents);

            ArrayList studentsAttendanceDatumList = new ArrayList();

            StudentsAttendanceDatum student = new StudentsAttendanceDatum();
            student.setSchoolId(GlobalDeclarations.schoolId);
            student.setClass_(grade);
            student.setSectionId(sectionId);
            student.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(new Date()));
            student.setEggsRequired(String.valueOf(eggCount));
            student.setChikkiRequired(String.valueOf(chikkiCount));
            student.setRagiFloorRequired(String.valueOf(ragiCount));
            student.setMDMRequired(mdmCount);
            student.setStudentsAttended(String.valueOf(takenAtt));
            // The absent count is derived from the total, so takenAtt must be a numeric string.
            // For example, a total of 40 with takenAtt "35" gives "5" not attended.
            student.setStudentsNotAttended(String.valueOf(totalStudents - Integer.parseInt(takenAtt)));
            student.setTotalStudents(String.valueOf(totalStudents));
            student.setMediumId(mediumId);

            studentsAttendanceDatumList.add(student);

            attendanceRequest.setStudentsAttendanceData(studentsAttendanceDatumList);
            // No images are sent with this request; the list is empty.
            attendanceRequest.setAttendanceImageData(new ArrayList<>());
            attendanceRequest.setVersionRelease(GlobalDeclarations.versionRelease);
            attendanceRequest.setDeviceModel(GlobalDeclarations.deviceModel);

            Gson gson = new Gson();

            String json = gson.toJson(attendanceRequest);
        } catch (Exception e) {
            String appName = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.please_try_again);

            Utils.showDialogWithCallback(activity, message, false);
        }

        try {

            ApiClient.getInstance().getApi().submitData(attendanceRequest)
                    .enqueue(new AttendanceSubmitCallback(activity, eggCount, chikkiCount, ragiCount));
        } catch (Exception e) {
            e.printStackTrace();
            // If building or enqueuing the call throws, the progress dialog is closed here and a
            // toast is shown in its place.
            activity.progressDialog.dismiss();
            String message = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Counts the rows whose meal flag is "Y" in any letter case and returns the count as a string
     * for direct display. A null list gives "0".
     */
    public static String countMeals(ArrayList arrayList) {
        int count = 0;
        if (arrayList != null) {
            for (Object object : arrayList) {
                StudentsDatumSub student = (StudentsDatumSub) object;
                if (student.getMealsFlag().equalsIgnoreCase("Y")) {
                    ++count;
                }
            }
        }
        return String.valueOf(count);
    }

    /**
     * Counts the rows whose attendance flag is "Y" in any letter case. For example, flags "Y", "y"
     * and "N" give "2".
     */
    public static String countAttended(ArrayList arrayList) {
        int count = 0;
        for (Object object : arrayList) {
            StudentsDatumSub student = (StudentsDatumSub) object;
            if (student.getAttendanceFlag().equalsIgnoreCase("Y")) {
                ++count;
            }
        }
        return String.valueOf(count);
    }

    /**
     * Hands saved attendance to background sending whenever the screen loses focus, so leaving the
     * screen does not drop it.
     */
    @Override
    public final void onPause() {
        /* Starts the work manager to send unsaved attendance in background */

        // check if attendance is captured or not
        String capturedCount = masterDb.getSavedStudentCount();
        try {
            Integer.parseInt(capturedCount);
        } catch (Exception e) {
            capturedCount = "0";
        }

        // A null or non-numeric saved count was turned into "0" above, so a request is built only
        // when at least one saved row exists.
        if (Integer.parseInt(capturedCount) > 0) {
            // The CONNECTED constraint holds the worker back until the device has a network.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(StudentAttendanceSubmissionWorker.class).setConstraints(new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()).build();

            // With the unique name and KEEP, a "studentAttWork" request that is still pending or
            // running is kept and the new one is dropped, so repeated pauses do not queue several
            // workers.
            WorkManager.getInstance().enqueueUniqueWork("studentAttWork", ExistingWorkPolicy.KEEP, workRequest);
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;

        // Reads the image details of submitted students
        String attendanceCount = masterDb.getSavedClassCount();
        try {
            Integer.parseInt(attendanceCount);
        } catch (Exception e) {
            attendanceCount = "0";
        }

        // The image details are looked up only when some class already has saved attendance today.
        if (Integer.parseInt(attendanceCount) > 0) {
            String studentImageString = masterDb.getStudentImageString();
            if (studentImageString != null) {
                ArrayList studentImageDetails = masterDb.getStudentImageDetails();
                if (studentImageDetails.size() > 0) {
                    if (studentImageDetails.get(0) != null) {
                        String string = (String) studentImageDetails.get(0);
                    }
                    if (studentImageDetails.get(1) != null) {
                        String string = (String) studentImageDetails.get(1);
                    }
                    if (studentImageDetails.get(2) != null) {
                        String string = (String) studentImageDetails.get(2);
                    }
                    if (studentImageDetails.get(3) != null) {
                        String string = (String) studentImageDetails.get(3);
                    }
                }
            }
        }
    }

    /**
     * The rows of AIBulkStudentAttendanceActivity's class (arrayList, which filter narrows): each student with
     * their attendance, meal (SelectionChangeListener kind 7) and, when absent, not-attended reason, editable
     * until the class is submitted (in HM mode always).
     */
    public static final class AttendanceMealAdapter extends ArrayAdapter<StudentsDatumSub> {
        /**
         * arrayList holds the rows currently shown and allStudents holds the full set. Both are
         * copies of the list given to the constructor, so filtering never changes the caller's
         * list, but they share the same student objects, so edits show up in both.
         */
        public final AIBulkStudentAttendanceActivity activity;
        public final ArrayList<StudentsDatumSub> arrayList;
        private final ArrayList<StudentsDatumSub> allStudents = new ArrayList<>();

        public AttendanceMealAdapter(Context context, AIBulkStudentAttendanceActivity activity, ArrayList<StudentsDatumSub> students) {
            // The resource id passed to the base class is not used because getView inflates its
            // own layout, and getCount is overridden because the base class's internal list stays
            // empty.
            super(context, 0);
            this.activity = activity;
            this.arrayList = new ArrayList<>(students);
            this.allStudents.addAll(students);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.adapater_student_attendance_meal, parent, false);
            final StudentsDatumSub student = arrayList.get(position);
            // A row can be edited while the activity's submitFlag is not "Y", and always in HM
            // mode. For example, submitFlag "Y" with isFromHmModule "N" makes the row read-only.
            boolean editable = !activity.submitFlag.equalsIgnoreCase("Y") || activity.isFromHmModule.equalsIgnoreCase("Y");
            boolean present = student.getAttendanceFlag().equalsIgnoreCase("Y");
            ((TextView) row.findViewById(R.id.child_id)).setText(student.getChildId());
            ((TextView) row.findViewById(R.id.child_name)).setText(student.getChildName());
            // Only a gender equal to "Girl" in any letter case gets the girl icon; every other
            // value gets the boy icon.
            row.findViewById(R.id.gender).setBackgroundResource(student.getGender().equalsIgnoreCase("Girl") ? R.drawable.ic_girl1 : R.drawable.ic_boy1);
            CheckBox attended = row.findViewById(R.id.attendance_status);
            // The box is checked before its listener is attached, so filling the row does not
            // write back to the student.
            attended.setChecked(present);
            attended.setEnabled(editable);
            attended.setOnCheckedChangeListener((button, checked) -> {
                // an absent student has no meal, and either way a reason is chosen afresh
                student.setAttendanceFlag(checked ? "Y" : "N");
                if (!checked) {
                    student.setMealsFlag("N");
                }
                student.setNotAttendedReasonId("");
                // The redraw rebuilds the row, so the meal box's enabled state and the reason
                // section follow the new attendance flag.
                notifyDataSetChanged();
            });
            CheckBox meal = row.findViewById(R.id.meal_status);
            // The meal box and its label appear only when MDMFlag is "Y", and the box can be
            // changed only for a present student in an editable row.
            boolean meals = GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y");
            meal.setVisibility(meals ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.txt_M).setVisibility(meals ? View.VISIBLE : View.GONE);
            meal.setChecked(student.getMealsFlag().equalsIgnoreCase("Y"));
            meal.setEnabled(editable && present);
            meal.setOnCheckedChangeListener(new SelectionChangeListener(this, position, 7));
            // The submitted-reason section is always hidden, and the reason picker is shown only
            // for absent students.
            row.findViewById(R.id.ll_submited_reason).setVisibility(View.GONE);
            row.findViewById(R.id.ll_not_attended_reason).setVisibility(present ? View.GONE : View.VISIBLE);
            Spinner reason = row.findViewById(R.id.select_not_attended_reason);
            ArrayAdapter<String> reasons = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, activity.reasonsList);
            reasons.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            reason.setAdapter(reasons);
            reason.setEnabled(editable);
            // the spinner's entry i + 1 is reasonsListMain's entry i
            for (int i = 0; i < activity.reasonsListMain.size(); i++) {
                // A null reason id is compared as blank. Because the loop does not stop at the
                // first match, the last matching entry sets the selection when ids repeat.
                if (activity.reasonsListMain.get(i).getReasonId().equalsIgnoreCase(student.getNotAttendedReasonId() == null ? "" : student.getNotAttendedReasonId())) {
                    reason.setSelection(i + 1);
                }
            }
            reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> spinner, View item, int chosen, long id) {
                    // Position 0 is the placeholder and clears the reason; any other position maps
                    // back one place. For example, position 3 stores the id of reasonsListMain
                    // entry 2.
                    student.setNotAttendedReasonId(chosen == 0 ? "" : activity.reasonsListMain.get(chosen - 1).getReasonId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> spinner) {
                }
            });
            return row;
        }

        /** Narrows the rows to the students whose name or id holds the text (all of them for none). */
        public void filter(String text) {
            String query = text.toLowerCase(Locale.US);
            // Each call rebuilds the visible rows from allStudents, so filters do not build on
            // each other. For example, filtering by "ra" and then by "r" widens the list again.
            arrayList.clear();
            for (StudentsDatumSub student : allStudents) {
                // The name is lowercased before matching, but the id is matched against the
                // lowercased query exactly as stored.
                if (student.getChildName().toLowerCase(Locale.US).contains(query) || student.getChildId().contains(query)) {
                    arrayList.add(student);
                }
            }
            notifyDataSetChanged();
        }
    }
}
