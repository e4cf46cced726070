/*
 * Loads a list of students for a career observation from a remote service and shows them in a
 * vertical list. onCreate reads stored login and observation values from the "SCHOOL_EDU_ATT_GCM"
 * preferences, passes each through Decrypt.decrypt, and puts the results in static
 * GlobalDeclarations fields that other screens can also read. It then builds a CommonRequest for
 * module "StudentsView" and enqueues viewStudents when a network is present. The response goes to
 * ViewDetailsCallback with this activity and code 0.
 */
package com.ap.schoolattendance.workflow.careerandmentalhealth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ViewDetailsCallback;
import app.callbacks2.ViewDetailsNavListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class ViewDetailsActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public RecyclerView studentsRecyclerView;
    /**
     * Raw-typed list that starts empty; this class only creates it and never reads or adds to it.
     */
    public List students = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_details);
        TextView textView = (TextView) findViewById(R.id.header_text_lr);
        this.backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        this.homeButton = (ImageView) findViewById(R.id.home_button);
        this.studentsRecyclerView = (RecyclerView) findViewById(R.id.viewStudentsRv);
        // The layout manager is set before any adapter exists, so a list attached later lays out
        // vertically.
        this.studentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable by back press or outside touch, so the user cannot dismiss the wait
        // dialog while the request is pending.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Both buttons share one listener class, told apart by the int code: 0 for the back arrow,
        // 1 for home.
        backArrowButton.setOnClickListener(new ViewDetailsNavListener(this, 0));
        homeButton .setOnClickListener(new ViewDetailsNavListener(this, 1));

        // The preferences and editor are static in GlobalDeclarations and are replaced on every
        // onCreate. A key that is not stored reads as "" and still goes through Decrypt.decrypt.
        GlobalDeclarations.preferences = this.getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.careerSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerSchoolId", ""));
        GlobalDeclarations.careerObservationId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerObservationId", ""));

        progressDialog.setMessage("Please wait...");
        // The dialog is handed to ViewInflater.createRequest, and the request it returns is then
        // filled with the decrypted values.
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("StudentsView");
        // The request's school id comes from the stored career school id.
        commonRequest.setSchoolId(GlobalDeclarations.careerSchoolId);
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setObservationId(GlobalDeclarations.careerObservationId);
        // The request is sent only when a network is present. Otherwise the wait dialog is
        // dismissed and a connect-to-internet alert is shown.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once, and the reply is handled later by the callback on its
                // own thread of control.
                ApiClient.getInstance().getService().viewStudents(commonRequest).enqueue(new ViewDetailsCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is only dismissed if it is showing and the activity is not finishing,
                // so a window that is closing is not touched.
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.dismiss();
                }
                String string = getString(R.string.app_name);
                Resources resources = getResources();
                int i3 = R.string.Something_went_wrong_Please_Try_again;
                // A failure while building or enqueueing the call gives the generic retry message.
                Utils.showDialogWithCallback(this, resources.getString(i3), true);
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            String string2 = getString(R.string.app_name);
            Resources resources2 = getResources();
            int i2 = R.string.please_connect_to_internet;
            Utils.showDialogWithCallback(this, resources2.getString(i2), true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp instance = BaseApp.instance;
    }
}
