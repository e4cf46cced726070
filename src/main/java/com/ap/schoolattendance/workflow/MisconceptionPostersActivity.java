/*
 * Shows a misconception-posters screen with three link texts, two four-option radio questions and
 * a 1 to 10 rating spinner. The three link strings come from native methods in the "native-lib"
 * library, which loads when the class initialises. onCreate decrypts eleven preference values into
 * static GlobalDeclarations fields, then wires every view to listener classes that receive this
 * activity and an int code. The public selection and done fields are the state those listeners can
 * reach. onResume recomputes whether the questions block is visible from the three done flags and
 * the stored poster status.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;

import java.util.ArrayList;

public class MisconceptionPostersActivity extends AppCompatActivity {
    public LinearLayout questionsLayout;
    public RadioGroup question1Group, question2Group;
    public RadioButton question1Option1, question1Option2, question1Option3, question1Option4, question2Option1, question2Option2, question2Option3, question2Option4;
    /**
     * Selections start empty. The three done flags below start false and decide, in onResume,
     * whether the questions are shown.
     */
    public String selectedAnswer1 = "", selectedAnswer2 = "", selectedRating = "";
    public final ArrayList<String> ratingOptions = new ArrayList<>();
    public ProgressDialog progressDialog;
    public Boolean isQuestion1Done = false,isQuestion2Done = false,isRatingDone = false;
    public ImageView backArrowButton, homeButton;
    public Spinner ratingSpinner;
    public Button submitButton;
    public TextView question1Text,question2Text,question3Text;

    /**
     * Implemented in the native library loaded below, so they can only be called once that load
     * has succeeded.
     */
    public native String getLink1();

    public native String getLink2();

    public native String getLink3();

    static {
        // Runs once per class load, before any instance exists.
        try {
            System.loadLibrary("native-lib");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misconception_posters);
        // Eleven values are copied into GlobalDeclarations, each decrypted. A missing key decrypts
        // the empty-string default instead of being skipped.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        String userlogin = GlobalDeclarations.preferences.getString("userlogin", "");
        GlobalDeclarations.user_name = Decrypt.decrypt(userlogin);
        String MDMFlag = GlobalDeclarations.preferences.getString("MDMFlag", "");
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(MDMFlag);
        String version = GlobalDeclarations.preferences.getString("version", "");
        GlobalDeclarations.version = Decrypt.decrypt(version);
        String schId = GlobalDeclarations.preferences.getString("schoolId", "");
        GlobalDeclarations.schoolId = Decrypt.decrypt(schId);
        String studentAttendanceAccuracy = GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", "");
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(studentAttendanceAccuracy);
        String deviceId = GlobalDeclarations.preferences.getString("deviceId", "");
        GlobalDeclarations.deviceId = Decrypt.decrypt(deviceId);
        String versionRelease = GlobalDeclarations.preferences.getString("versionRelease", "");
        GlobalDeclarations.versionRelease = Decrypt.decrypt(versionRelease);
        String eggSFlag = GlobalDeclarations.preferences.getString("EGGS_FLAG", "");
        GlobalDeclarations.eggFlag = Decrypt.decrypt(eggSFlag);
        String chikkiSFlag = GlobalDeclarations.preferences.getString("CHIKKI_FLAG", "");
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(chikkiSFlag);
        String mealsSFlag = GlobalDeclarations.preferences.getString("MEALS_FLAG", "");
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(mealsSFlag);
        String misconceptionPostersStatus = GlobalDeclarations.preferences.getString("MisconceptionPostersStatus", "");
        GlobalDeclarations.misconceptionPostersStatus = Decrypt.decrypt(misconceptionPostersStatus);

        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        // Codes for MisconceptionPostersClickListener in this method: 2 back arrow, 3 home, 4 link
        // one, 5 link two, 0 link three, 1 submit.
        backArrowButton.setOnClickListener(new MisconceptionPostersClickListener(this, 2));
        homeButton.setOnClickListener(new MisconceptionPostersClickListener(this, 3));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        question1Text = findViewById(R.id.q1Tv);
        question2Text = findViewById(R.id.q2Tv);
        question3Text = findViewById(R.id.q3Tv);
        question1Group = findViewById(R.id.q1Rg);
        question2Group = findViewById(R.id.q2Rg);
        question1Option1 = findViewById(R.id.q1rb1);
        question1Option2 = findViewById(R.id.q1rb2);
        question1Option3 = findViewById(R.id.q1rb3);
        question1Option4 = findViewById(R.id.q1rb4);
        question2Option1 = findViewById(R.id.q2rb1);
        question2Option2 = findViewById(R.id.q2rb2);
        question2Option3 = findViewById(R.id.q2rb3);
        question2Option4 = findViewById(R.id.q2rb4);
        questionsLayout = findViewById(R.id.questionsLayout);

        TextView link1TextView = findViewById(R.id.link1Tv);
        // Each link text uses its own code so the shared listener can tell which of the three
        // links was tapped.
        link1TextView.setOnClickListener(new MisconceptionPostersClickListener(this,4));

        TextView link2TextView = findViewById(R.id.link2Tv);
        link2TextView.setOnClickListener(new MisconceptionPostersClickListener(this, 5));

        TextView link3TextView = findViewById(R.id.link3Tv);
        link3TextView.setOnClickListener(new MisconceptionPostersClickListener(this, 0));


        ratingSpinner = findViewById(R.id.ratingSpinner);
        submitButton = findViewById(R.id.submit);

        // Populate the spinner with integers from 1 to 10
        ratingOptions.add("Select One");
        for (int i = 1; i <= 10; i++) {
            ratingOptions.add(String.valueOf(i));
        }

        // Create an ArrayAdapter using the rating list and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ratingOptions);
        // The open dropdown uses the spinner dropdown row layout, while the closed spinner keeps
        // the simple list item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ratingSpinner.setAdapter(adapter);

        // Codes 0 and 1 tell the shared radio listener which question changed; the spinner
        // listener gets code 8.
        question1Group.setOnCheckedChangeListener(new PosterChoiceListener(this,0));
        question2Group.setOnCheckedChangeListener(new PosterChoiceListener(this,1));
        ratingSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,8));

        submitButton.setOnClickListener(new MisconceptionPostersClickListener(this,1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;

        // onResume also runs after every return to this screen, so visibility is recomputed each
        // time. The status check ignores case. With all three flags true and status "n", the block
        // is VISIBLE; with status "Y" or any flag false, it is GONE.
        if (isQuestion1Done && isQuestion2Done && isRatingDone && GlobalDeclarations.misconceptionPostersStatus.equalsIgnoreCase("N") ) {
            questionsLayout.setVisibility(View.VISIBLE);
        } else {
            questionsLayout.setVisibility(View.GONE);
        }
    }
}
