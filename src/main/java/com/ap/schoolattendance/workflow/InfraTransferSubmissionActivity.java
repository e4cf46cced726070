/*
 * Moves a quantity of one infrastructure item from the school passed in the Intent to another
 * mandal or school. onCreate takes the source school, its balance and the labels from the Intent,
 * fills the header views, reloads the session values, and attaches one click listener class with
 * codes 0 to 4 plus a watcher on the quantity field. The two static helpers build picker dialogs
 * on the shared custom_spinner_common_alert layout. One lists mandals; the other lists schools
 * after dropping the source school. Both store the new dialog and search field on the activity so
 * other classes can filter or close them. mandals must be set before showMandalsDialog and schools
 * before showSchoolsDialog, because each helper uses its list directly.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.encryption.Decrypt;

import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.adapters.InfraTransferListener;
import app.adapters.MultiViewTypeAdapter;
import adapters.SelectionListener;
import app.adapters.TextEditWatcher;
import android.content.Context;

public class InfraTransferSubmissionActivity extends AppCompatActivity implements InfraTransferListener, SelectionListener {
    public TextView mandalNameText, infraTypeText, schoolNameText, balanceText;
    public EditText balanceEditText;
    public String mandalName, infraId, infraType, schoolName;
    public String selectedMandal, selectedSchool;
    public TextView mandalText, schoolsText;
    public ImageView backArrowButton, homeButton;
    public AlertDialog dialog;

    public LinearLayout schoolsLayout;
    public RelativeLayout mandalsLayout;
    public RecyclerView mandalRecyclerView, schoolRecyclerView;
    public EditText searchEditText;

    public InfraTransferSchoolBean school;
    public ArrayList mandals, schools;
    /**
     * This starts as the source school's balance, or 0 when no school object was passed.
     */
    public int balanceInfra;
    public Button submitButton;
    public ProgressDialog progressDialog;

    /**
     * Each call replaces schoolRecyclerView, searchEditText and dialog on the activity, so only
     * the newest picker can be reached through these fields.
     */
    public static void showSchoolsDialog(InfraTransferSubmissionActivity activity) {
        android.app.AlertDialog.Builder districtsBuilder = new android.app.AlertDialog.Builder(activity);
        LayoutInflater inflates = activity.getLayoutInflater();

        View dialogView = inflates.inflate(R.layout.custom_spinner_common_alert, null);

        districtsBuilder.setView(dialogView);
        activity.schoolRecyclerView = (RecyclerView) dialogView.findViewById(R.id.custom_district);
        TextView heading = dialogView.findViewById(R.id.header_label);
        heading.setText("Select transferring mandal");
        activity.searchEditText = (EditText) dialogView.findViewById(R.id.searchView);

        android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.schoolRecyclerView);

        //remove the current school from the list shown in the dialog
        for (int i = 0; i < activity.schools.size(); i++) {
            // The match is on school id, ignoring case, and at most one entry is removed because
            // of the break. The removal changes activity.schools itself. For example, [A, B, C]
            // with source school B becomes [A, C], and B stays out on later calls. When school is
            // null, nothing is removed.
            if (activity.school != null) {
                if (((InfraTransferSchoolBean) activity.schools.get(i)).getSchoolId().equalsIgnoreCase(activity.school.getSchoolId())) {
                    activity.schools.remove(activity.schools.get(i));
                    break;
                }
            }
        }

        // ClassAdapter receives the activity.schools list object itself with view type 1. The
        // activity is set as host, and it implements both SelectionListener and
        // InfraTransferListener.
        ClassAdapter adapter = new ClassAdapter(activity.schools, 1);
        adapter.host = activity;

        activity.schoolRecyclerView.setAdapter(adapter);

        //creating filter for search
        activity.searchEditText.addTextChangedListener(new TransferQuantityWatcher(activity, 0));

        activity.dialog = districtsBuilder.create();
        // Making the window background transparent leaves only the inflated layout's own
        // background visible around the list.
        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        activity.dialog.show();
    }

    /**
     * Builds the same dialog structure as the schools picker, but with an explicit
     * LinearLayoutManager and with no entry removed from mandals.
     */
    public static void showMandalsDialog(InfraTransferSubmissionActivity activity) {
        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.custom_spinner_common_alert, null);

        alertBuilder.setView(dialogView);
        activity.mandalRecyclerView = (RecyclerView) dialogView.findViewById(R.id.custom_district);
        TextView heading = dialogView.findViewById(R.id.header_label);
        heading.setText("Select transferring mandal");
        activity.searchEditText = (EditText) dialogView.findViewById(R.id.searchView);

        activity.mandalRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // MultiViewTypeAdapter uses view type 0 here. Its owner is set to the activity.
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(activity.mandals, 0);
        adapter.owner = activity;
        activity.mandalRecyclerView.setAdapter(adapter);

        //creating filter for search
        activity.searchEditText.addTextChangedListener(new TextEditWatcher(6, activity, adapter));

        activity.dialog = alertBuilder.create();
        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        activity.dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_transfer_submission);

        Intent intent = getIntent();
        // This empty bean is kept only when there is no Intent. Otherwise it is overwritten below
        // by the serialized extra, which may be null.
        school = new InfraTransferSchoolBean();

        if (intent != null) {
            if (intent.getStringExtra("mandalName") != null) {
                mandalName = intent.getStringExtra("mandalName");
            }
            if (intent.getStringExtra("infraId") != null) {
                infraId = intent.getStringExtra("infraId");
            }
            if (intent.getStringExtra("infraType") != null) {
                infraType = intent.getStringExtra("infraType");
            }
            // With no "SchoolObject" extra this becomes null. The name and balance then fall back
            // to "" and 0, and showSchoolsDialog skips its removal step.
            school = (InfraTransferSchoolBean) intent.getSerializableExtra("SchoolObject");
            if (school != null) {
                schoolName = school.getSchoolName();
                balanceInfra = school.getBalanceInfra();
            } else {
                schoolName = "";
                balanceInfra = 0;
            }
        }

        mandalNameText = (TextView) findViewById(R.id.infraMandalName);
        infraTypeText = (TextView) findViewById(R.id.infraTypeName);
        schoolNameText = (TextView) findViewById(R.id.infraSchoolName);
        mandalsLayout = (RelativeLayout) findViewById(R.id.mandalsRL);
        RelativeLayout schoolsRelativeLayout = (RelativeLayout) findViewById(R.id.schoolsRL);
        schoolsLayout = (LinearLayout) findViewById(R.id.schoolsLL);
        balanceText = (TextView) findViewById(R.id.balanceCountInfra);
        balanceEditText = (EditText) findViewById(R.id.balanceCountEditText);
        mandalText = (TextView) findViewById(R.id.mandalTV);
        schoolsText = (TextView) findViewById(R.id.schoolsTv);
        submitButton = (Button) findViewById(R.id.infraTransferSubmitBtn);
        backArrowButton = (ImageView) this.findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) this.findViewById(R.id.home_button);
        backArrowButton.setOnClickListener(new InfraTransferSubmissionClickListener(this, 3));
        homeButton.setOnClickListener(new InfraTransferSubmissionClickListener(this, 4));

        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        // This screen also loads the district code, which the schools list screen does not read.
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // An extra that was absent leaves its field null, and TextView shows null as empty text.
        mandalNameText.setText(mandalName);
        infraTypeText.setText(infraType);
        schoolNameText.setText(schoolName);
        // The balance is shown as a plain integer; for example, a balance of 5 is displayed as
        // "5".
        balanceText.setText(String.valueOf(balanceInfra));

        // Each control uses the same listener class with a distinct code: 0 for the mandal row, 1
        // for the school row, 2 for submit, 3 for back and 4 for home.
        mandalsLayout.setOnClickListener(new InfraTransferSubmissionClickListener(this, 0));
        schoolsLayout.setOnClickListener(new InfraTransferSubmissionClickListener(this, 1));

        // Edits to the quantity field go to TransferQuantityWatcher with code 1. The same class is
        // used with code 0 to filter the schools picker.
        balanceEditText.addTextChangedListener(new TransferQuantityWatcher(this, 1));
        submitButton.setOnClickListener(new InfraTransferSubmissionClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
