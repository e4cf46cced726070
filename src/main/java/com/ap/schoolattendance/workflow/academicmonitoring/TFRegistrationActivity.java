/*
 * Screen for registering a new sports team or showing an existing one for update. onCreate reloads
 * the session values from encrypted shared preferences into GlobalDeclarations and reads the team
 * extras from the intent. A missing team id starts a games-list request and hides every section
 * that depends on a chosen game. A present team id instead shows the game, age category, gender,
 * team size and name, with the game, age and gender controls disabled. Clicks go to
 * TFRegistrationClickListener under integer codes, and showSelectionDialog renders either gameList
 * or ageCategoryList, depending on listType, into a pick-one dialog.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiModeAdapter;
import app.callbacks.TFRegistrationCallback;
import app.callbacks.TFRegistrationClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.AgeCategoryData;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.beans.sports.GamesDataRequest;
import com.ap.schoolattendance.beans.sports.Students;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

/**
 * Most state is public fields, so the click listeners, callbacks and the static
 * showSelectionDialog read and write it directly on the instance.
 */
public class TFRegistrationActivity extends AppCompatActivity {
    public ImageView homeButton;
    public ImageView backArrowButton;
    public String teamId;
    public String teamName;
    public TextView selectChildText;
    public TextView teamSizeView;
    public RecyclerView teamRecyclerView;
    public RecyclerView childRecyclerView;
    public ProgressDialog progressDialog;
    public RelativeLayout gameLayout;
    /**
     * Raw list whose entries are cast to GameDataList when the game dialog rows are built.
     */
    public ArrayList gameList;
    public List<Students> items;
    public TextView gameNameText;
    public TextView ageText;
    public RelativeLayout ageLayoutButton;
    /**
     * Raw list whose entries are cast to AgeCategoryData when the age dialog rows are built.
     */
    public ArrayList ageCategoryList;
    /**
     * Chooses which list showSelectionDialog renders: "GameName" or "AgeCategory", compared
     * ignoring case; any other value gives a dialog with no rows.
     */
    public String listType;
    public AlertDialog alertDialog;
    public EditText teamNameInput;
    public Spinner genderSpinner;
    public ArrayList genderList;
    public String gameId;
    public TextView headerLabel;
    public LinearLayout teamNameLayout;
    public LinearLayout genderLayout;
    public LinearLayout ageLayout;
    public LinearLayout teamSizeLayout;
    public String teamSize;
    /**
     * Game id received through the intent; for an existing team it is copied into gameId in
     * onCreate.
     */
    public String gameIdSelected;
    public String gameName;
    public String ageCategoryId;
    public String ageCategoryName;
    public String gender;
    public Button submitButton;
    public TextView noChildText;
    public MultiModeAdapter adapter;
    /**
     * Rows shown by the selection dialog, one list of column values per game or age category; the
     * same list is cleared and refilled on each opening.
     */
    public final ArrayList dialogItems = AppHelpers.newArrayList();

    /**
     * Strings start as "" so equalsIgnoreCase calls have a receiver, but teamId is left null, and
     * any intent extra that is missing overwrites its default with null, which is why onCreate
     * null-checks teamId, teamSize and teamName.
     */
    public TFRegistrationActivity() {
        this.listType = "";
        this.items = new ArrayList<>();
        this.gameList = new ArrayList<>();
        this.ageCategoryList = new ArrayList<>();
        this.gameId = "";
        this.teamSize = "";
        this.teamName = "";
        this.gameIdSelected = "";
        this.gameName = "";
        this.ageCategoryId = "";
        this.ageCategoryName = "";
        this.gender = "";
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tfregistration);
        // Session values must be in GlobalDeclarations before the games request below is built
        // from them; a missing preference key is read as an empty string before it is decrypted.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        this.backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        this.homeButton = (ImageView) findViewById(R.id.home_button);
        this.childRecyclerView = (RecyclerView) findViewById(R.id.tf_child_Rv);
        this.submitButton = (Button) findViewById(R.id.tf_submit_btn);
        final TextView schoolNameTextView = (TextView) findViewById(R.id.school_name);
        this.teamSizeView = (TextView) findViewById(R.id.teamSize);
        this.teamNameInput = (EditText) findViewById(R.id.teamName);
        this.genderSpinner = (Spinner) findViewById(R.id.genderSpinner);
        this.selectChildText = (TextView) findViewById(R.id.select_child_tv);
        this.noChildText = (TextView) findViewById(R.id.no_child_tv);
        this.ageText = (TextView) findViewById(R.id.age_tv);
        this.ageLayoutButton = (RelativeLayout) findViewById(R.id.ageRl);
        this.gameLayout = (RelativeLayout) findViewById(R.id.gameRl);
        this.gameNameText = (TextView) findViewById(R.id.game_name_tv);
        this.teamNameLayout = (LinearLayout) findViewById(R.id.teamNameLL);
        this.genderLayout = (LinearLayout) findViewById(R.id.genderLL);
        this.teamNameLayout = (LinearLayout) findViewById(R.id.teamNameLL);
        this.teamSizeLayout = (LinearLayout) findViewById(R.id.teamSizeLL);
        this.ageLayout = (LinearLayout) findViewById(R.id.ageLL);
        final LinearLayout gameSizeLayout = (LinearLayout) findViewById(R.id.gameLL);
        // Dependent sections start hidden; only the existing-team branch reveals them here.
        this.teamNameLayout.setVisibility(View.GONE);
        this.ageLayout.setVisibility(View.GONE);
        this.genderLayout.setVisibility(View.GONE);
        this.teamSizeLayout.setVisibility(View.GONE);
        this.ageText.setText("Select One");
        // Index 0 is a placeholder, so "Boy" is index 1 and "Girl" index 2; the existing-team
        // branch matches the stored gender against these labels.
        this.genderList = new ArrayList();
        this.genderList.add("Select One");
        this.genderList.add("Boy");
        this.genderList.add("Girl");
        final ArrayAdapter genderDataAdapter = new ArrayAdapter(this, 17367048, this.genderList);
        genderDataAdapter.setDropDownViewResource(17367049);
        this.genderSpinner.setAdapter(genderDataAdapter);
        this.progressDialog = new ProgressDialog(this);
        // The progress dialog cannot be closed by the user, only by the code that dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // One listener class handles every button, and the second argument picks the action: 0
        // back, 1 home, 2 game, 3 age, 4 submit.
        this.backArrowButton.setOnClickListener(new TFRegistrationClickListener(this, 0));
        this.homeButton.setOnClickListener(new TFRegistrationClickListener(this, 1));
        // If the activity was started without extras, getExtras() returns null and the first line
        // throws; the catch leaves teamId null, so the new-team path is taken.
        try {
            this.teamId = this.getIntent().getExtras().getString("TeamId");
            this.teamName = this.getIntent().getExtras().getString("TeamName");
            this.gameIdSelected = this.getIntent().getExtras().getString("GameId");
            this.gameName = this.getIntent().getExtras().getString("GameName");
            this.ageCategoryId = this.getIntent().getExtras().getString("ageCatID");
            this.ageCategoryName = this.getIntent().getExtras().getString("ageCatName");
            this.gender = this.getIntent().getExtras().getString("Gender");
            this.teamSize = this.getIntent().getExtras().getString("TeamSize");
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        // A new team loads the game list; an existing team is shown read-only for update
        if (this.teamId == null || this.teamId.equalsIgnoreCase("")) {
            // The dialog stays up until the response handler or one of the failure branches below
            // dismisses it.
            this.progressDialog.setMessage("Please wait...");
            this.progressDialog.show();
            final GamesDataRequest gamesDataRequest = new GamesDataRequest();
            gamesDataRequest.setUsername(GlobalDeclarations.user_name);
            gamesDataRequest.setModule("GET GAMES");
            gamesDataRequest.setVersion(GlobalDeclarations.version);
            gamesDataRequest.setSessionId(GlobalDeclarations.sessionId);
            gamesDataRequest.setSchoolId(GlobalDeclarations.schoolId);
            // The request runs asynchronously; TFRegistrationCallback with code 1 receives the
            // games-list result.
            if (Utils.isNetworkConnected(this)) {
                try {
                    ApiClient.getInstance().getApi().getGamesList(gamesDataRequest).enqueue(new TFRegistrationCallback(this, 1));
                } catch (Exception ex) {
                    // Dismissal is guarded so a finishing activity or a dialog that is not showing
                    // is left alone.
                    if (!this.isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    this.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            } else {
                if (!this.isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.getString(R.string.app_name);
                Utils.showDialogWithCallback(this, this.getResources().getString(R.string.please_connect_to_internet), false);
            }
            // These resets run whether or not the request was sent, so the screen always opens in
            // the "pick a game first" state.
            this.gameNameText.setEnabled(true);
            this.gameLayout.setEnabled(true);
            this.gameNameText.setText("Select One");
            this.teamNameLayout.setVisibility(View.GONE);
            this.ageLayout.setVisibility(View.GONE);
            this.genderLayout.setVisibility(View.GONE);
            this.teamSizeLayout.setVisibility(View.GONE);
            this.noChildText.setVisibility(View.GONE);
            this.selectChildText.setVisibility(View.GONE);
            // A null adapter empties any child list still bound to the view.
            this.childRecyclerView.setAdapter(null);
            this.submitButton.setVisibility(View.GONE);
        } else {
            // The game of an existing team cannot be changed, so its selector is disabled.
            this.gameNameText.setEnabled(false);
            this.gameLayout.setEnabled(false);
            this.gameNameText.setText(this.gameName);
            // gameId is what the rest of the screen reads, so the game received through the intent
            // is copied into it.
            this.gameId = this.gameIdSelected;
            this.teamSizeLayout.setVisibility(View.VISIBLE);
            if (this.teamSize != null) {
                this.teamSizeView.setText(this.teamSize);
            }
            this.ageLayout.setVisibility(View.VISIBLE);
            this.ageLayoutButton.setEnabled(false);
            this.ageText.setEnabled(false);
            this.ageText.setText(this.ageCategoryName);
            this.genderSpinner.setEnabled(false);
            this.genderLayout.setVisibility(View.VISIBLE);
            // Matches the stored gender ignoring case, so "girl" selects index 2; a null or
            // unknown gender matches nothing and leaves the spinner on "Select One".
            if (this.genderList != null && this.genderList.size() > 0) {
                for (int i = 0; i < this.genderList.size(); ++i) {
                    if (((String) this.genderList.get(i)).equalsIgnoreCase(this.gender)) {
                        this.genderSpinner.setSelection(i);
                    }
                }
            }
            if (this.teamName != null) {
                this.teamNameInput.setText(this.teamName);
            }
            this.submitButton.setText("Update");
        }
        // Listeners are attached after both branches have set the initial state; code 19
        // identifies the gender handler.
        this.genderSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 19));
        this.gameLayout.setOnClickListener(new TFRegistrationClickListener(this, 2));
        this.ageLayoutButton.setOnClickListener(new TFRegistrationClickListener(this, 3));
        this.submitButton.setOnClickListener(new TFRegistrationClickListener(this, 4));
    }

    /**
     * Each call inflates a fresh dialog view, rebuilds the rows from the list that listType names,
     * binds a new adapter and replaces the activity's alertDialog and adapter fields.
     */
    public static void showSelectionDialog(final TFRegistrationActivity TFRegistrationActivity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(TFRegistrationActivity);
        final View inflate = TFRegistrationActivity.getLayoutInflater().inflate(R.layout.custom_spinner_alert, null);
        builder.setView(inflate);
        TFRegistrationActivity.teamRecyclerView = (RecyclerView) inflate.findViewById(R.id.custom_spinner_teamRV);
        TFRegistrationActivity.headerLabel = (TextView) inflate.findViewById(R.id.header_label);
        AppHelpers.setVerticalLayout(TFRegistrationActivity.teamRecyclerView);
        TFRegistrationActivity.teamRecyclerView.setHasFixedSize(true);
        // Clearing first keeps rows from an earlier opening, or from the other list type, out of
        // this dialog.
        TFRegistrationActivity.dialogItems.clear();

        if (TFRegistrationActivity.listType.equalsIgnoreCase("GameName")) {
            TFRegistrationActivity.headerLabel.setText("Game Name");
            if (TFRegistrationActivity.gameList != null) {
                for (int i = 0; i < TFRegistrationActivity.gameList.size(); ++i) {
                    // A game row holds four columns in this order: id, name, persons allowed, game
                    // type.
                    ArrayList dataList = new ArrayList<>();
                    dataList.add(((GameDataList) TFRegistrationActivity.gameList.get(i)).getGameId());
                    dataList.add(((GameDataList) TFRegistrationActivity.gameList.get(i)).getGameName());
                    dataList.add(((GameDataList) TFRegistrationActivity.gameList.get(i)).getPersonaAllowed());
                    dataList.add(((GameDataList) TFRegistrationActivity.gameList.get(i)).getGameType());
                    TFRegistrationActivity.dialogItems.add(dataList);
                }
            }
        } else if (TFRegistrationActivity.listType.equalsIgnoreCase("AgeCategory")) {
            TFRegistrationActivity.headerLabel.setText("Age Category");
            // A null age list shows "No Data Found", yet the dialog below still opens with no
            // rows.
            if (TFRegistrationActivity.ageCategoryList != null) {
                for (int j = 0; j < TFRegistrationActivity.ageCategoryList.size(); ++j) {
                    // An age row holds two columns: category id, then category name.
                    ArrayList dataList2 = new ArrayList<>();
                    dataList2.add(((AgeCategoryData) TFRegistrationActivity.ageCategoryList.get(j)).getAgeCategoryId());
                    dataList2.add(((AgeCategoryData) TFRegistrationActivity.ageCategoryList.get(j)).getAgeCategoryName());
                    TFRegistrationActivity.dialogItems.add(dataList2);
                }
            } else {
                Utils.showDialogForContext(TFRegistrationActivity,"No Data Found");
            }
        }
        // The adapter receives listType along with the rows, and mode 4.
        TFRegistrationActivity.adapter = new MultiModeAdapter(TFRegistrationActivity, TFRegistrationActivity.dialogItems,
                TFRegistrationActivity.listType, 4);
        TFRegistrationActivity.teamRecyclerView.setAdapter(TFRegistrationActivity.adapter);
        // Picks made in the list are passed on through a ResultDispatcher with code 7.
        TFRegistrationActivity.adapter.extra = new ResultDispatcher(TFRegistrationActivity,7);
        // The new dialog replaces the field, so later code that dismisses alertDialog acts on the
        // one opened here.
        TFRegistrationActivity.alertDialog = builder.create();
        TFRegistrationActivity.alertDialog.show();
    }

    /**
     * After the default back handling finishes this screen, the team list is opened with
     * CLEAR_TOP, which removes any activities stacked above an existing instance of it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, TeamFormationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
