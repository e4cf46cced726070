/*
 * Loads the mandals of the user's district for infrastructure transfer and shows them in a
 * searchable list. onCreate reloads the session values from encrypted preferences, because the
 * request is built from them. It then sends a "Get Mandals for Infra transfer" request to
 * InfraTransferMandalCallback while a blocking progress dialog is shown. The static
 * showInfraTypeDialog builds a dialog with an infra type spinner, a proceed button and a close
 * button. It stores these widgets and the dialog on the activity's fields, so that the listeners
 * it installs, which receive the activity, can reach them.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MandalSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import app.network.ApiClient;
import app.ui.SearchQueryListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import com.ap.schoolattendance.beans.DeviceTypesData;

public class InfraTransferMandalActivity extends AppCompatActivity implements MandalSelectionListener {
    public SearchView searchView;
    public ImageView backButton, homeButton, closeButton;
    public ProgressDialog progressDialog;
    /**
     * These selection fields are not assigned in this class; onCreate leaves them null.
     */
    public String selectedSchool, selectedMandalId, selectedDistrict, selectedMandalName;
    public RecyclerView mandalRecyclerView;
    public MultiViewTypeAdapter mandalAdapter;
    public ArrayList<DeviceTypesData> pendingMandals = new ArrayList<>();
    public ArrayList mandalList;
    public Spinner infraTypeSpinner;
    public TextView proceedButton;
    public boolean isLoading;
    public AlertDialog infraTypeDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_transfer_mandal);

        mandalRecyclerView = findViewById(R.id.infra_transfer_mandal_rv);
        searchView = findViewById(R.id.searchId);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        backButton.setOnClickListener(new InfraTransferClickListener(this, 0));
        homeButton.setOnClickListener(new InfraTransferClickListener(this, 1));

        // The query listener is given the activity and code 2.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 2));

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));

        progressDialog = new ProgressDialog(InfraTransferMandalActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // districtId is copied right after DISTRICT_CODE is decrypted above; it is the only scope
        // value set on the request.
        String districtId = GlobalDeclarations.districtCode;
        // This replaces the message set just above, before the dialog is first shown.
        progressDialog.setMessage("Please wait.");
        progressDialog.show();

        DistrictMandalSchoolReq req = new DistrictMandalSchoolReq();
        // School and mandal ids are sent as empty strings; only the district id is filled in.
        req.setSchoolId("");
        req.setDistrictId(districtId);
        req.setMandalId("");
        req.setModule("Get Mandals for Infra transfer");
        req.setUserId(GlobalDeclarations.user_name);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setVersion(GlobalDeclarations.version);

        Gson gson = new Gson();
        gson.toJson(req);

        if (Utils.isNetworkConnected(InfraTransferMandalActivity.this)) {
            try {
                // The call is asynchronous; the catch handles only exceptions thrown while
                // building or queuing it, dismisses the dialog and shows an error.
                ApiClient.getInstance().getApiService().getInfraTransferMandalData(req).enqueue(new InfraTransferMandalCallback(InfraTransferMandalActivity.this, 0));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                Utils.showDialogWithCallback(InfraTransferMandalActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }

            Utils.showDialogWithCallback(InfraTransferMandalActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Each call inflates a new layout and overwrites infraTypeSpinner, proceedButton, closeButton
     * and infraTypeDialog on the activity. The listeners below (spinner code 7, close code 2,
     * proceed code 3) are given the activity, and they can reach the current widgets through those
     * fields.
     */
    public static void showInfraTypeDialog(InfraTransferMandalActivity context, ArrayList infraTypes) {
        AlertDialog.Builder infraTypeDialogBuilder = new AlertDialog.Builder(context);
        // Inflating with a null parent means the layout's root layout parameters are not applied;
        // the dialog sizes the view itself.
        View dialogLayout = context.getLayoutInflater().inflate(R.layout.infra_type_dialog, null);
        infraTypeDialogBuilder.setView(dialogLayout);

        context.infraTypeSpinner = dialogLayout.findViewById(R.id.infraTypes);
        context.proceedButton = dialogLayout.findViewById(R.id.infraProceedBtn);
        context.closeButton = dialogLayout.findViewById(R.id.close_btn);

        // The adapter is backed by the caller's infraTypes list, and its items are shown in list
        // order.
        ArrayAdapter dataAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, infraTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        context.infraTypeSpinner.setAdapter(dataAdapter);
        context.infraTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(context, 7));

        context.closeButton.setOnClickListener(new InfraTransferClickListener(context, 2));
        context.proceedButton.setOnClickListener(new InfraTransferClickListener(context, 3));

        context.infraTypeDialog = infraTypeDialogBuilder.create();
        Window window = context.infraTypeDialog.getWindow();
        // Replacing the window background with transparent removes the default dialog frame, so
        // only the inflated layout's own drawing is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Being cancelable lets back or an outside tap dismiss the dialog, and infraTypeDialog
        // then still refers to the dismissed instance.
        context.infraTypeDialog.setCancelable(true);
        context.infraTypeDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
