/*
 * Runs the sports student registration screen. onCreate loads the login session from shared
 * preferences into GlobalDeclarations, binds the views and gives each spinner, the gender radio
 * group, the search field and the buttons a listener built with this activity and an integer code.
 * The static loadGames and loadClasses build requests from those globals plus the activity's
 * current selections, show the shared progress dialog and enqueue asynchronous calls whose
 * callbacks are also handed this activity. Both load methods use progressDialog, so they need
 * onCreate to have run first.
 */
package com.ap.schoolattendance.workflow.sports;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.audit.ui.QuestionListAdapter;
import app.sports.registration.ItemSelectedListener;
import app.sports.registration.StudentRegistrationCallback;
import app.sports.registration.StudentRegistrationClickListener;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDataRequest;
import com.ap.schoolattendance.beans.sports.GamesDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.sports.GamesListCallback;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StudentRegistration extends AppCompatActivity {

    public Spinner classSpinner;
    public EditText searchEdit;
    public LinearLayout classLayout, gameLayout, ageCatLayout, genderLayout, subCatGameLayout;
    public RadioGroup genderGroup;
    public QuestionListAdapter progressHelper;
    public RecyclerView childRecyclerView;
    public Button submitButton;
    public Spinner gameSpinner, subCatGameSpinner, ageCatSpinner;
    public ProgressDialog progressDialog;
    public TextView gamesText;
    public ImageView backArrowButton, homeButton;
    public ArrayList pendingItems = AppHelpers.newArrayList();
    public List listItems = new ArrayList();
    public ArrayList classList = new ArrayList();
    public ArrayList gameList = new ArrayList();
    public ArrayList subCatGameList = new ArrayList();
    public ArrayList ageCatList = new ArrayList();
    public ArrayList filteredList = new ArrayList();
    public ArrayList selectedList = new ArrayList();
    public ArrayList resultList = AppHelpers.newArrayList();
    /**
     * Selection and search state, as empty strings until changed, and sent unchanged in later
     * requests.
     */
    public String searchText = "";
    public String gender = "";
    public String gameId = "";
    public String ageCatId = "";
    public String subCatGameId = "";

    /**
     * Requests the games list filtered by the activity's gender and ageCatId, plus gId. The
     * progress dialog is shown before the network check, so each path that does not reach enqueue
     * dismisses it again.
     */
    public static void loadGames(StudentRegistration loggedInStudentRegistration, String gId) {


        loggedInStudentRegistration.progressDialog.setMessage("Please wait...");
        loggedInStudentRegistration.progressDialog.show();
        GamesDataRequest request = new GamesDataRequest();
        request.setUsername(GlobalDeclarations.user_name);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("GET GAMES");
        request.setGender(loggedInStudentRegistration.gender);
        request.setAgeCatId(loggedInStudentRegistration.ageCatId);
        request.setSchoolId(GlobalDeclarations.schoolId);

        // Traced: gId "" sends "", gId "7" sends "7", and a null gId falls to the else branch and
        // is sent as null.
        if (gId!=null && gId.isEmpty()) {
            request.setGameId("");
        }
        else {
            request.setGameId(gId);
        }

        Gson gson = new Gson();
        gson.toJson(request);
        if (Utils.isNetworkConnected(loggedInStudentRegistration)) {

            try {
                // Asynchronous: this returns at once and the dialog stays up while the call runs;
                // the callback gets the activity, code 12, gId and false.
                ApiClient
                        .getInstance()
                        .getApiService()
                        .getGamesList(request)
                        .enqueue(
                                new GamesListCallback(loggedInStudentRegistration, 12, gId, false)
                        );
            } catch (Exception e) {
                // Dismisses only a dialog that exists, is showing and belongs to an activity that
                // is not finishing, so a dialog is not dismissed from a window being torn down.
                if (loggedInStudentRegistration.progressDialog != null && loggedInStudentRegistration.progressDialog.isShowing() && !loggedInStudentRegistration.isFinishing()) {
                    loggedInStudentRegistration.progressDialog.dismiss();
                }

                loggedInStudentRegistration.getString(R.string.app_name);
                String str = loggedInStudentRegistration.getResources().getString(R.string.Something_went_wrong_Please_Try_again);

                // Passes false here, while the offline branch below passes true.
                Utils.showDialogWithCallback(loggedInStudentRegistration, str, false);
            }

        } else {
            if (loggedInStudentRegistration.progressDialog != null && loggedInStudentRegistration.progressDialog.isShowing() && !loggedInStudentRegistration.isFinishing()) {
                loggedInStudentRegistration.progressDialog.dismiss();
            }

            loggedInStudentRegistration.getString(R.string.app_name);
            String str1 = "Please connect to internet to get the data";

            Utils.showDialogWithCallback(loggedInStudentRegistration, str1, true);

        }


    }

    /**
     * Requests the class list for the chosen gameId and ageCatId; gender is not sent. The enqueue
     * call has no try/catch here, so an exception while enqueueing reaches the caller.
     */
    public static void loadClasses(StudentRegistration loggedInStudentRegistration) {

        loggedInStudentRegistration.progressDialog.setMessage("Please wait...");
        loggedInStudentRegistration.progressDialog.show();
        ClassDataRequest request = new ClassDataRequest();
        request.setUsername(GlobalDeclarations.user_name);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("GET CLASSES");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setGameId(loggedInStudentRegistration.gameId);
        request.setAgeCatId(loggedInStudentRegistration.ageCatId);

        Gson gson = new Gson();
        gson.toJson(request);
        if (Utils.isNetworkConnected(loggedInStudentRegistration)) {
            ApiClient
                    .getInstance()
                    .getApiService()
                    .getClasses(request)
                    .enqueue(
                            new StudentRegistrationCallback(loggedInStudentRegistration, 0)
                    );

        } else {
            // Dismissed without the showing and finishing checks that loadGames uses.
            loggedInStudentRegistration.progressDialog.dismiss();
            loggedInStudentRegistration.getString(R.string.app_name);
            String str = "Please connect to internet to get the data";

            Utils.showDialogWithCallback(loggedInStudentRegistration, str, true);

        }


    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Views are bound before any listener is attached, so no listener runs before the fields
        // it may read are set.
        super.onCreate(bundle);
        setContentView(R.layout.activity_student_registration);
        classSpinner = findViewById(R.id.classSpinner);
        searchEdit = findViewById(R.id.searchView);
        classLayout = findViewById(R.id.classLayout);
        subCatGameLayout = findViewById(R.id.subCatgameLayout);
        gameLayout = findViewById(R.id.gameLayout);
        genderGroup = findViewById(R.id.genderRadioGroup);
        ageCatLayout = findViewById(R.id.ageCatLL);
        genderLayout = findViewById(R.id.genderLayout);
        gameSpinner = findViewById(R.id.gameSpinner);
        subCatGameSpinner = findViewById(R.id.subCatGameSpinner);
        ageCatSpinner = findViewById(R.id.ageCatSpinner);
        // Not cancelable by back press or outside touch, so only code can dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        childRecyclerView = findViewById(R.id.childRecyclerview);
        submitButton = findViewById(R.id.submit_btn_BA);
        // The submit button starts hidden.
        submitButton.setVisibility(View.GONE);
        gamesText = findViewById(R.id.gamesTxt);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        // The radio group listener is cleared here and attached again only after the globals are
        // loaded, below.
        genderGroup.setOnCheckedChangeListener(null);


        // Stored strings are encrypted and decrypted on read, with a missing key giving "" before
        // decryption; accuracyLimit is a plain int that defaults to 10000.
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

        // Each listener instance gets this activity plus a code that tells the controls apart: 1
        // back arrow, 2 home, 0 submit.
        backArrowButton.setOnClickListener(new StudentRegistrationClickListener(this, 1));
        homeButton.setOnClickListener(new StudentRegistrationClickListener(this, 2));

        // Spinner codes are 0 game, 1 sub-category game, 2 age category and 3 class; the radio
        // group uses 7 and the search field 16.
        gameSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 0));
        subCatGameSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 1));

        ageCatSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 2));
        classSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 3));
        genderGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 7));
        searchEdit.addTextChangedListener(new TextWatcherAdapter(this, 16));
        submitButton.setOnClickListener(new StudentRegistrationClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Object obj = BaseApp.instance;

    }
}
