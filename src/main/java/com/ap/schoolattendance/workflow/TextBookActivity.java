/*
 * Sets up the textbook screen, reloads the user, version and school id from encrypted preferences
 * into GlobalDeclarations, and sends a Get Classes request for the available classes and mediums.
 * The reply is handled by TextBookCallback. Back, home and submit clicks, and the medium and class
 * spinners, are routed to shared listener classes, each told which view it serves by a number.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TextBookClasses;
import com.ap.schoolattendance.beans.TextBookTitle;
import com.ap.schoolattendance.beans.Titles;
import com.ap.schoolattendance.beans.TextBookClassesRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;
import android.content.Context;

public class TextBookActivity extends AppCompatActivity {
    public Spinner classesSpinner, mediumSpinner;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public Button submitButton;
    public RecyclerView textBookListView;
    public ProgressDialog progressDialog;
    public ArrayList textBookData;
    public ArrayList<TextBookClasses> textBookClasses = new ArrayList<>();
    /**
     * Final lists that are filled later but never replaced, so code holding them keeps seeing
     * their contents.
     */
    public final ArrayList<TextBookClasses> mediumList = new ArrayList<>();
    public final ArrayList<TextBookClasses> classList = new ArrayList<>();
    public ArrayList<Titles> classesList = new ArrayList<>();
    public ArrayList<TextBookTitle> selectedItems = new ArrayList<>();
    /**
     * Selections start empty until a spinner reports a choice.
     */
    public String selectedClass = "";
    public String selectedMedium = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_book_count);

        classesSpinner = findViewById(R.id.classes);
        mediumSpinner = findViewById(R.id.medium);
        submitButton = findViewById(R.id.submit_btn);
        textBookListView = findViewById(R.id.textbook_rv);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Overwrites the shared static preferences and editor that other screens also use.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // These must be loaded before the request below is built, since it copies them; sessionId
        // is not reloaded here and keeps whatever value it already has.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));

        progressDialog.setMessage("Please wait...");
        // Shown before the network check, so it covers the request while it is in flight.
        progressDialog.show();

        TextBookClassesRequest textBookClasses = new TextBookClassesRequest();
        textBookClasses.setUserId(GlobalDeclarations.user_name);
        textBookClasses.setModule("Get Classes");
        textBookClasses.setVersion(GlobalDeclarations.version);
        textBookClasses.setSessionId(GlobalDeclarations.sessionId);
        textBookClasses.setSchoolId(GlobalDeclarations.schoolId);

        String listRequest = new Gson().toJson(textBookClasses);


        if (Utils.isNetworkConnected(TextBookActivity.this)) {

            try {

                // The activity and the number 2 are passed so the callback can fill this screen's
                // lists.
                ApiClient.getInstance().getApiService().getClassesMediums(textBookClasses).enqueue(new TextBookCallback(this, 2));

            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a dialog that is still showing on a live activity before the
                // error dialog opens.
                if (progressDialog != null && progressDialog.isShowing() && !TextBookActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }
                String message = getString(R.string.app_name);
                String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(TextBookActivity.this, msg, false);
            }

        } else {
            String message = getString(R.string.app_name);
            String msg = getResources().getString(R.string.please_connect_to_internet);
            // Offline, no request is made and only the connect-to-internet dialog is shown.
            Utils.showDialogWithCallback(TextBookActivity.this, msg, true);
        }


        // The same listener class serves all three buttons, each given its own number, as do the
        // two spinners.
        backArrowButton.setOnClickListener(new TextBookClickListener(this, 0));
        homeButton.setOnClickListener(new TextBookClickListener(this, 1));
        mediumSpinner.setOnItemSelectedListener(new TextBookSpinnerSelectionListener(this,0));
        classesSpinner.setOnItemSelectedListener(new TextBookSpinnerSelectionListener(this,1));
        submitButton.setOnClickListener(new TextBookClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp instance = BaseApp.instance;
    }


}
