/*
 * Runs a school-games entry screen. On create it decrypts the logged-in session from shared
 * preferences into GlobalDeclarations and wires spinners and clickable rows to
 * SchoolGamesItemSelectedListener and SchoolGamesClickListener instances, which differ only by an
 * integer code. When the local database reports students for today, it fills
 * SharedLists.secondaryList with class-section choices and starts AttendanceTask 6 behind a
 * blocking progress dialog. The student, game and game-subcategory pickers all go through
 * showSelectionDialog, which reads selectionType and the lists and ids held in fields, then
 * refills the shared displayItems list for a MultiModeAdapter. Every collaborator is built with a
 * reference to this activity, and all of its state sits in public fields.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.academicmonitoring.AgeCat;
import com.ap.schoolattendance.beans.academicmonitoring.DressSizeData;
import com.ap.schoolattendance.beans.academicmonitoring.ShoeSizeData;
import com.ap.schoolattendance.beans.academicmonitoring.GamesDataSG;
import com.ap.schoolattendance.beans.academicmonitoring.GamesSubCatData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SharedLists;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.google.gson.Gson;

import app.callbacks.SchoolGamesCallback;
import app.callbacks.SchoolGamesClickListener;
import app.callbacks.SchoolGamesItemSelectedListener;

import java.util.ArrayList;

import app.adapters.MultiModeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in public mutable fields. Several list fields hold element types unlike their
 * names: ageCategories holds ShoeSizeData, subcatList holds DressSizeData, and eventTypes holds
 * AgeCat. Check the generic type before reading from them.
 */
public class SchoolGamesModuleActivity extends AppCompatActivity {
    public Spinner ageSpinner;
    public LinearLayout customStudentsLayout, eventLayout, eventSubcatLayout, subcatEventLayout, shoeLayout, dressLayout;

    public Spinner sectionSpinner;
    public TextView studentNameView,eventView,eventSubcatView,mobileNumberView,fatherNameView;
    public Spinner classTypeSpinner;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton,homeButton;

    public RecyclerView studentsRecyclerView;
    public MultiModeAdapter listAdapter;
    public TextView headerLabel;
    /**
     * Backing list handed to the MultiModeAdapter. showSelectionDialog clears and refills this
     * same instance on every open instead of allocating a new one, and each row it adds is a
     * two-element list holding the display name and then the id.
     */
    public final ArrayList<ArrayList<String>> displayItems = new ArrayList<>();
    public final ArrayList pendingEvents = new ArrayList<>();
    public EditText searchView;
    public AlertDialog alertDialog;
    public Spinner shoeTypeSpinner,dressTypeSpinner;
    public LinearLayout fatherLayout,mobileLayout,ageLayout,gameLayout;
    /**
     * Has no initial value. The "event" picker uses it as a JSON key and the "subcatEvent" picker
     * calls equalsIgnoreCase on it, so it must be assigned before either picker opens.
     */
    public String ageCategory;

    public ArrayList<ClassesDatum> classList = new ArrayList();
    public ArrayList sectionList = new ArrayList();
    public ArrayList<BaselineStudentData> studentList = new ArrayList();
    public ArrayList gamesList = new ArrayList();
    public ArrayList<AgeCat> eventTypes = new ArrayList();
    public ArrayList<GamesSubCatData> subcatGamesList = new ArrayList();
    public ArrayList<ShoeSizeData> ageCategories = new ArrayList();
    public ArrayList<DressSizeData> subcatList = new ArrayList();
    public final ArrayList<String> shoeSizeItems = new ArrayList<>(), dressSizeItems = new ArrayList<>();

    public final ArrayList  schoolList = new ArrayList();
    public final ArrayList  mediumList = new ArrayList();
    public final ArrayList  selectedItems = AppHelpers.newArrayList();

    public MasterDB masterDb;
    /**
     * The selection ids start as empty strings rather than null, so the equalsIgnoreCase calls
     * made on gameId while filtering subcategories work before anything is chosen.
     */
    public String classId = "";
    public String sectionId = "";
    public String subcatId = "";
    public String gameId = "";
    public String studentId = "";
    public String dressId = "";
    /**
     * Chooses which list showSelectionDialog renders and which row callback it attaches. The three
     * recognised values are "customStudents", "event" and "subcatEvent", matched ignoring case.
     * Any other value produces an empty dialog with no callback.
     */
    public String selectionType = "";
    public static final int DEFAULT_VALUE = 0;
    public boolean initialized = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_games_module);

        // Each session value is stored encrypted under these keys and is decrypted again on every
        // create. accuracyLimit is the one plain int and falls back to 10000 when the key is
        // absent.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        classTypeSpinner = findViewById(R.id.clsTypeSpinner_SG);
        sectionSpinner = findViewById(R.id.sectionsSpinner_SG);
        studentNameView = findViewById(R.id.tv_student_name_SG);
        customStudentsLayout = findViewById(R.id.cus_students_SG);
        subcatEventLayout = findViewById(R.id.subcatEventLL);
        submitButton = findViewById(R.id.submit_btn_SG);
        eventLayout = findViewById(R.id.event_SG);
        eventSubcatLayout = findViewById(R.id.eventSubcat_SG);
        ageSpinner = findViewById(R.id.ageSpinner_SG);
        mobileNumberView = findViewById(R.id.mobile_number);
        fatherNameView = findViewById(R.id.father_name);
        shoeTypeSpinner = findViewById(R.id.shoeTypeSpinner_SG);
        dressTypeSpinner = findViewById(R.id.dressTypeSpinner_SG);
        eventView = findViewById(R.id.tv_event_SG);
        fatherLayout = findViewById(R.id.fatherLL);
        mobileLayout = findViewById(R.id.mobileLL);
        ageLayout = findViewById(R.id.ageLL);
        eventSubcatView = findViewById(R.id.tv_eventSubcat_SG);
        shoeLayout = findViewById(R.id.shoeLL);
        dressLayout = findViewById(R.id.dressLL);
        gameLayout = findViewById(R.id.gameLL);
        subcatEventLayout = findViewById(R.id.subcatEventLL);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        masterDb = new MasterDB(SchoolGamesModuleActivity.this);

        // Back and home share one listener class. The integer (0 and 1 here, 2 to 5 further down)
        // is the only thing that tells the instances apart.
        backArrowButton.setOnClickListener(new SchoolGamesClickListener(this, 0));
        homeButton.setOnClickListener(new SchoolGamesClickListener(this, 1));



        // Because it is non-cancellable and ignores outside taps, this dialog stays up until code
        // holding the activity dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Both counts come back as strings. parseInt below throws NumberFormatException on a
        // non-numeric value. A negative count matches neither branch, so nothing is loaded and no
        // message is shown.
        String todayCount = masterDb.getTodayStudentCount();
        String studentCount = masterDb.getSchoolStudentCount();

        if (Integer.parseInt(todayCount) > 0) {
            ArrayList crntClassLevelSectionList = masterDb.getStudentClassSections();
            // secondaryList is rebuilt only when at least one class-section exists; otherwise it
            // keeps whatever it held before. Index 0 is the "Select Class" placeholder, so real
            // entries start at 1. For example, two sections give a list of three.
            if(crntClassLevelSectionList.size()>0) {
                SharedLists.secondaryList.clear();
                SharedLists.secondaryList.add("Select Class");
                for (int i = 0; i < crntClassLevelSectionList.size(); i++) {
                    SharedLists.secondaryList.add((String) crntClassLevelSectionList.get(i));
                }
            }
            try {
                if (progressDialog != null) {
                    // Showing a dialog on a finishing activity would fail to attach a window, so
                    // the dialog is skipped in that case. The task is still started either way.
                    if (!SchoolGamesModuleActivity.this.isFinishing()) {
                        progressDialog.show();
                    }
                }
                // The activity is passed both as context and as the second argument. Any exception
                // thrown while creating or starting the task is printed and swallowed.
                new AttendanceTask(6, SchoolGamesModuleActivity.this, SchoolGamesModuleActivity.this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (Integer.parseInt(todayCount) == 0) {
            String title = getString(R.string.app_name);
            // With no students for today the user is only told to synchronize. The listeners below
            // are still attached, but the data lists stay empty.
            Utils.showDialogWithCallback(SchoolGamesModuleActivity.this,getString(R.string.Click_on_Synchronize_data), true);
        }

        // Spinner listeners use codes 0 to 3 and click listeners use 2 to 5. These are different
        // classes, so an equal number does not imply the same action.
        classTypeSpinner.setOnItemSelectedListener(new SchoolGamesItemSelectedListener(this, 0));
        sectionSpinner.setOnItemSelectedListener(new SchoolGamesItemSelectedListener(this, 1));
        customStudentsLayout.setOnClickListener(new SchoolGamesClickListener(this, 2));
        eventLayout.setOnClickListener(new SchoolGamesClickListener(this, 3));
        eventSubcatLayout.setOnClickListener(new SchoolGamesClickListener(this, 4));
        shoeTypeSpinner.setOnItemSelectedListener(new SchoolGamesItemSelectedListener(this, 2));
        dressTypeSpinner.setOnItemSelectedListener(new SchoolGamesItemSelectedListener(this, 3));
        submitButton.setOnClickListener(new SchoolGamesClickListener(this, 5));
    }

    /**
     * Builds and shows the picker for the current selectionType. The dialog's recycler view,
     * header and search box are stored in activity fields, where code holding the activity can
     * reach them; that includes the search watcher (code 11) and the row callback. The dialog
     * itself is kept in alertDialog. Callers must set selectionType first, plus ageCategory for
     * games and both gameId and ageCategory for subcategories.
     */
    public static void showSelectionDialog(SchoolGamesModuleActivity activityRef) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        LayoutInflater inflater = activityRef.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_students_alert, null);
        builder.setView(dialogView);

        activityRef.studentsRecyclerView = dialogView.findViewById(R.id.custom_students);
        activityRef.headerLabel = dialogView.findViewById(R.id.header_label);
        activityRef.searchView = dialogView.findViewById(R.id.searchView);

        AppHelpers.setVerticalLayout(activityRef.studentsRecyclerView);
        activityRef.studentsRecyclerView.setHasFixedSize(true);

        ArrayList dialogItems = activityRef.displayItems;
        // Clearing first keeps rows from a previous opening from surviving. The adapter is created
        // afterwards on this same list object.
        dialogItems.clear();

        activityRef.searchView.addTextChangedListener(new TextWatcherAdapter(activityRef, 11));

        if (activityRef.selectionType.equalsIgnoreCase("customStudents")) {
            activityRef.headerLabel.setText("Student Names");

            // A null list shows "No Data Found", but execution continues, so the picker is still
            // built and shown with no rows.
            if (activityRef.studentList != null) {
                for (int i = 0; i < activityRef.studentList.size(); i++) {
                    ArrayList item = new ArrayList();
                    item.add(((BaselineStudentData) activityRef.studentList.get(i)).getSTUDENT_NAME());
                    item.add(((BaselineStudentData) activityRef.studentList.get(i)).getSTUDENT_ID());
                    dialogItems.add(item);
                }
            } else {
                Utils.showDialogForContext(activityRef, "No Data Found");
            }
        } else if (activityRef.selectionType.equalsIgnoreCase("event")) {
            activityRef.headerLabel.setText("Event Types");

            if (activityRef.gamesList != null) {
                for (int i = 0; i < activityRef.gamesList.size(); i++) {
                    ArrayList item = new ArrayList();
                    try {
                        // Each game is converted to JSON so that its per-age flag can be looked up
                        // by a key known only at runtime. A game whose JSON lacks that key throws
                        // JSONException and is skipped silently, the same as one whose flag is not
                        // "Y". Example: with ageCategory "A" and a game serialized as {"A":"y"},
                        // the flag matches ignoring case, and the game's name and id become a row.
                        Gson gsonObj = new Gson();
                        String gameListStr = gsonObj.toJson(activityRef.gamesList.get(i));
                        JSONObject jsonObj = new JSONObject(gameListStr);
                        // The age category names the JSON flag that marks a game as open to that age group
                        String ageCategoryFlag = jsonObj.getString(activityRef.ageCategory);

                        if (ageCategoryFlag.equalsIgnoreCase("Y")) {
                            item.add(((GamesDataSG) activityRef.gamesList.get(i)).getGameName());
                            item.add(((GamesDataSG) activityRef.gamesList.get(i)).getGameId());
                            dialogItems.add(item);
                        }
                    } catch (JSONException e) {
                    }
                }
            } else {
                Utils.showDialogForContext(activityRef, "No Data Found");
            }
        } else if (activityRef.selectionType.equalsIgnoreCase("subcatEvent")) {
            activityRef.headerLabel.setText("Types of Subcategory Events");

            if (activityRef.subcatGamesList != null) {
                for (int i = 0; i < activityRef.subcatGamesList.size(); i++) {
                    // A subcategory is listed only if it matches both the chosen gameId and the
                    // ageCategory, each compared ignoring case. While gameId is still "", only
                    // subcategories whose own game id is also empty can pass.
                    if (activityRef.gameId.equalsIgnoreCase(((GamesSubCatData) activityRef.subcatGamesList.get(i)).getGameId()) &&
                            activityRef.ageCategory.equalsIgnoreCase(((GamesSubCatData) activityRef.subcatGamesList.get(i)).getAgeCategory())) {
                        ArrayList item = new ArrayList();
                        item.add(((GamesSubCatData) activityRef.subcatGamesList.get(i)).getGameSubcatName());
                        item.add(((GamesSubCatData) activityRef.subcatGamesList.get(i)).getGameSubcatId());
                        dialogItems.add(item);
                    }
                }
            } else {
                Utils.showDialogForContext(activityRef, "No Data Found");
            }
        }

        // The adapter receives the same selectionType string together with the trailing 3, both
        // passed as given.
        activityRef.listAdapter = new MultiModeAdapter(activityRef, dialogItems, activityRef.selectionType, 3);
        activityRef.studentsRecyclerView.setAdapter(activityRef.listAdapter);

        // The row callback is attached after the adapter exists. Student and game rows use
        // SchoolGamesCallback with codes 0 and 1, while subcategory rows use CallbackDispatcher
        // with code 2.
        if (activityRef.selectionType.equalsIgnoreCase("customStudents")) {
            activityRef.listAdapter.extra = new SchoolGamesCallback(activityRef, 0);
        } else if (activityRef.selectionType.equalsIgnoreCase("event")) {
            activityRef.listAdapter.extra = new SchoolGamesCallback(activityRef, 1);
        } else if (activityRef.selectionType.equalsIgnoreCase("subcatEvent")) {
            activityRef.listAdapter.extra = new CallbackDispatcher(activityRef, 2);
        }

        activityRef.alertDialog = builder.create();
        activityRef.alertDialog.show();
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }


}
