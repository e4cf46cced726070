/*
 * Lists SMC designations and opens the registration question screen for the one tapped. onCreate
 * builds a FetchSMCDesignations request from the session values in GlobalDeclarations and, when
 * online, enqueues it with SmcDesignationCallback kind 0; offline or on a thrown exception it
 * shows an error dialog instead. onDesignationSelected reads the designations list by position,
 * and openMember hands the chosen designation on through GlobalDeclarations, which
 * SmcRegistrationQuestionActivity reads in its onCreate. showRemarksDialog builds a separate modal
 * dialog with a yes/no choice and remarks fields, whose controls are wired to listener objects.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RadioCheckListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.adapters.MixedListAdapter;
import app.adapters.SwitchClickListener;
import helpers.ViewInflater;
import agenda.ui.DesignationListener;
import agenda.ui.SubDesignationListener;
import app.network.ApiClient;

public class SmcDesignationActivity extends AppCompatActivity implements DesignationListener, SubDesignationListener {

    public ImageView backArrowButton;
    public ImageView homeButton;
    public ArrayList<Designations> designations;
    public RecyclerView designationList;

    public String selectedDesignation = "";
    public MixedListAdapter adapter;
    public String selectedName = "";
    public String selectedOption = "";
    public String remarks = "";
    /**
     * Replaced on each showRemarksDialog call, so it holds the dialog built last.
     */
    public AlertDialog remarksDialog;
    public ProgressDialog progressDialog;
    public final ArrayList mappedData = new ArrayList<>();

    /**
     * Static, so the activity is passed in; items go to the submit listener, and submittedRemarks
     * is shown only when it is non-null and non-empty.
     */
    public static void showRemarksDialog(SmcDesignationActivity activity, ArrayList items, String submittedRemarks) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Inflated against the content root without attaching, so layout parameters resolve while
        // the dialog alone hosts the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.smc_alert_layout, root, false);
        RadioGroup electionRadioGroup = view.findViewById(R.id.electionRadioGroup);
        RadioButton yesRadio = view.findViewById(R.id.yesRadio);
        RadioButton noRadio = view.findViewById(R.id.noRadio);
        Button submitButton = view.findViewById(R.id.submitBtn);
        ImageView closeButton = view.findViewById(R.id.close_btn);
        TextInputLayout remarksInputLayout = view.findViewById(R.id.remarkslayout);
        // The two ids differ only in case: remarkslayout is handed to the radio listener, while
        // remarksLayout shows the earlier remarks.
        TextInputLayout submittedRemarksLayout = view.findViewById(R.id.remarksLayout);
        TextInputEditText remarksEditText = view.findViewById(R.id.remarks_et);
        TextInputEditText submittedRemarksEditText = view.findViewById(R.id.submittedRemarksEt);

        // Earlier remarks are shown only when there are any
        if (submittedRemarks != null && !submittedRemarks.equalsIgnoreCase("")) {
            submittedRemarksLayout.setVisibility(View.VISIBLE);
            submittedRemarksEditText.setText(submittedRemarks);
        } else {
            submittedRemarksLayout.setVisibility(View.GONE);
        }

        electionRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(activity, submitButton, remarksInputLayout, 1));
        // Submit is handled by SwitchClickListener kind 4, which receives the remarks field and
        // the items list.
        submitButton.setOnClickListener(new SwitchClickListener(activity, 4, remarksEditText, items));
        // Close reuses SmcDesignationClickListener with kind 2, beside back (0) and home (1) set
        // in onCreate.
        closeButton.setOnClickListener(new SmcDesignationClickListener(activity, 2));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        activity.remarksDialog = builder.create();
        // The window exists once create() has run; the transparent background lets only the
        // inflated layout's own background show.
        activity.remarksDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close it, so it ends only through its own controls'
        // listeners.
        activity.remarksDialog.setCancelable(false);
        activity.remarksDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smc_designation);
        // Non-cancelable, so the user cannot dismiss it while the designation request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        designationList = findViewById(R.id.designation_rv);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        progressDialog.setMessage("Please wait...");

        // ViewInflater builds the base request from the dialog; the GlobalDeclarations session
        // values it then receives must be set before this screen starts.
        CommonRequest commonRequest= ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("FetchSMCDesignations");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);


        if (Utils.isNetworkConnected(this)) {

            try {
                // The call is asynchronous: onCreate goes on to wire the buttons at once, and
                // SmcDesignationCallback kind 0 handles the reply later.
                ApiClient.getInstance().getApiService().fetchSmcDesignationData(commonRequest).enqueue(new SmcDesignationCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissed only when showing and the activity is not finishing, then a generic
                // error dialog is shown.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SmcDesignationActivity.this, String.valueOf(getResources().getString(R.string.Something_went_wrong_Please_Try_again)), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SmcDesignationActivity.this, getResources().getString( R.string.please_connect_to_internet), true);
        }


        backArrowButton.setOnClickListener(new SmcDesignationClickListener(this,0));
        homeButton.setOnClickListener(new SmcDesignationClickListener(this,1));

    }


    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }


    @Override
    public void onDesignationSelected(int position)
    {

        // Designations 01, 02 and 03 do not open the registration form
        if(!designations.get(position).getDesignationId().equalsIgnoreCase("01") &&
                !designations.get(position).getDesignationId().equalsIgnoreCase("02") &&
                !designations.get(position).getDesignationId().equalsIgnoreCase("03")){

            // Ids are compared as whole strings ignoring case, so "04" opens the form and "1"
            // would too, since only "01" is excluded; designations must already hold an entry at
            // position.
            openMember(designations.get(position));

        }

    }

    /** The registration of the designation's member (or of one of a group's members: RowAndDialogClickListener 12). */
    public void openMember(Designations designation) {
        // Cleared so SmcRegistrationQuestionActivity sends this designation's member id; with
        // smcModule set to "AddMember" it would send a blank member id instead.
        GlobalDeclarations.smcModule="";
        GlobalDeclarations.selectedDesignation = designation.getDesignationId();
        GlobalDeclarations.actDesignation = designation.getActDesignation();
        GlobalDeclarations.smcName = designation.getName();
        // A non-empty member id also makes the delete button visible on the next screen.
        GlobalDeclarations.memberId = designation.getMemberId();

        // All globals are written before startActivity because the next screen reads them in its
        // onCreate.
        startActivity(new Intent(this, SmcRegistrationQuestionActivity.class));
    }

}
