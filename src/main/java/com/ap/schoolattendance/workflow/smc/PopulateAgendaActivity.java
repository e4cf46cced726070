/*
 * Shows a list of agendas handed over by the previous screen and lets the user add more or submit.
 * onCreate passes the CaptureAgendaResolutionList and ResolutionList extras to MandalAgendaAdapter
 * and prepares a bottom sheet for adding an agenda. It then routes the submit, back, home and add
 * buttons to click listeners by selector.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import com.ap.schoolattendance.beans.smc.ScheduleSMCMeetingAgendaItem;

import app.adapters.MandalAgendaAdapter;
import app.callbacks2.ActionClickListener;
import app.dialogs.TypedHolder;
import android.content.Context;

public class PopulateAgendaActivity extends AppCompatActivity {

    public RecyclerView agendaRecyclerView;
    /**
     * Ends up as the CaptureAgendaResolutionList extra itself, and is null when that extra is
     * missing; the empty lists created before it are discarded.
     */
    public ArrayList captureAgendaList;
    public ArrayList<ScheduleSMCMeetingAgendaItem> pendingList;
    public ArrayList<String> selectedList, removedList, draftList;
    public MandalAgendaAdapter agendaAdapter;
    public Button addAgendaButton, submitButton;
    public BottomSheetDialog addAgendaSheet;
    public TextInputEditText agendaInput;
    public TextInputLayout agendaTitleLayout;
    public Spinner categorySpinner, prioritySpinner, statusSpinner;
    public ImageView backArrowButton, homeButton;
    public String titleText = "", subtitleText = "";
    public LinearLayout topLayout, bottomLayout;
    public ImageView infoIcon;
    public ProgressDialog progressDialog;
    public static final int ZERO = 0;
    public String meetingType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_populate_agenda);
        // Like the other SMC screens, this one re-initialises the shared preferences and editor on
        // GlobalDeclarations under the same file name, so the same stored values are reached.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        agendaRecyclerView = findViewById(R.id.agendaRV);
        addAgendaButton = findViewById(R.id.AddAgenda);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        captureAgendaList = new ArrayList<>();
        pendingList = android.support.v4.media.session.AppHelpers.newArrayList();
        selectedList = new ArrayList<>();
        removedList = new ArrayList<>();
        draftList = new ArrayList<>();
        captureAgendaList = new ArrayList<>();
        // Both extras are cast to raw ArrayList from Serializable without checking their elements,
        // so a wrong element type fails only when an element is used, not here.
        captureAgendaList = (ArrayList) getIntent().getSerializableExtra("CaptureAgendaResolutionList");
        ArrayList resolutionList = (ArrayList) getIntent().getSerializableExtra("ResolutionList");
        agendaAdapter = new MandalAgendaAdapter(captureAgendaList, PopulateAgendaActivity.this, resolutionList);
        android.support.v4.media.session.AppHelpers.setVerticalLayout(agendaRecyclerView);
        agendaRecyclerView.setAdapter(agendaAdapter);
        // The sheet cannot be closed by touching outside it or by pressing back, so something
        // inside the add_smc_agenda layout has to dismiss it; dismissal is animated.
        addAgendaSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        addAgendaSheet.setContentView(R.layout.add_smc_agenda);
        addAgendaSheet.setCanceledOnTouchOutside(false);
        addAgendaSheet.setCancelable(false);
        addAgendaSheet.setDismissWithAnimation(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // meetingType is read after the adapter is built, and nothing else in onCreate uses it.
        meetingType = getIntent().getStringExtra("Type");
        // Submit goes through ActionClickListener with selector 7, while back, home and add share
        // AgendaActivityClickListener with selectors 0, 1 and 2; the selector picks the action.
        submitButton.setOnClickListener(new ActionClickListener(PopulateAgendaActivity.this, 7));
        backArrowButton.setOnClickListener(new AgendaActivityClickListener(PopulateAgendaActivity.this, 0));
        homeButton.setOnClickListener(new AgendaActivityClickListener(PopulateAgendaActivity.this, 1));
        addAgendaButton.setOnClickListener(new AgendaActivityClickListener(PopulateAgendaActivity.this, 2));

    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    /**
     * Back never leaves directly. It shows a warning that data will not be saved, with only the
     * yes button visible, and ClickActionHandler selector 27 handles that button.
     */
    @Override
    public void onBackPressed() {
        String showMessage = "Data will not be saved.Do you want to exit?";
        new TypedHolder(11);
        Dialog dialog = TypedHolder.showCustomAlert(PopulateAgendaActivity.this, showMessage);
        Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new ClickActionHandler(27, PopulateAgendaActivity.this, dialog));
    }
}
