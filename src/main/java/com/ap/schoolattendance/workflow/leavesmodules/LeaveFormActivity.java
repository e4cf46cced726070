/*
 * Builds a leave form screen that works in one of two modes, chosen by the "flag" intent extra:
 * "Teacher" or "Approver". onCreate reads the flag and the teacherId extras, binds the views,
 * attaches the listeners, labels the submit button, and then sends one request for form data.
 * Teacher mode calls getLeaveFormData with LeaveFormCallback code 2. Approver mode adds the
 * teacher id and calls getLeaveApproverData with code 0. Any other flag keeps the layout's button
 * text and sends no request. showConfirmDialog shows a custom alert with a single button, handled
 * by LeaveFormCloseListener.
 */
package com.ap.schoolattendance.workflow.leavesmodules;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.beans.LeaveApproverDataRequest;
import com.ap.schoolattendance.beans.LeaveFormDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ActivityTouchListener;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import app.adapters.LeaveFormAdapter;
import app.dialogs.TypedHolder;
import app.leave.handlers.LeaveFormCallback;
import app.leave.handlers.LeaveFormCloseListener;
import app.leave.handlers.LeaveFormSubmitListener;
import app.network.ApiClient;

import java.util.List;

public class LeaveFormActivity extends AppCompatActivity {
    public ImageView backArrowButton, homeButton;
    public RecyclerView leaveRecyclerView;
    public LeaveFormAdapter adapter;
    public List<LeaveFormDetails> leaveList;
    public Button submitButton;

    public ProgressDialog progressDialog;
    /**
     * flag and teacherId start as "", so the equalsIgnoreCase checks in the helpers below never
     * run on null when an extra is missing. appVersion stays null until the package lookup
     * succeeds.
     */
    public String flag = "", appVersion, teacherId = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_form);
        // Each extra is copied only when it is non-null. For example, opening the screen without
        // "flag" leaves flag as "", so no mode branch below matches.
        if (getIntent()!=null){
            if (getIntent().getStringExtra("flag")!=null){
                flag = getIntent().getStringExtra("flag");
            }
            if (getIntent().getStringExtra("teacherId")!=null){
                teacherId = getIntent().getStringExtra("teacherId");
            }
        }
        // loadViews must run first, because every later step dereferences the views it looks up.
        // The submit listener is attached last, after the mode-specific setup.
        loadViews();
        clickListeners();
        setLayoutBasedOnSourceFlag();
        assignServiceBySourceFlag();
        assignClickBySourceFlag();
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    private void loadViews(){
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        leaveRecyclerView = findViewById(R.id.leave_Recycler_View);
        submitButton = findViewById(R.id.submit_btn_LF);
    }

    private void clickListeners(){
        // All three buttons share LeaveFormSubmitListener and differ only by the code passed with
        // this activity: back is 1, home is 2, and submit (set later) is 0.
        backArrowButton.setOnClickListener(new LeaveFormSubmitListener(this, 1));
        homeButton.setOnClickListener(new LeaveFormSubmitListener(this, 2));
        leaveRecyclerView.setOnTouchListener(new ActivityTouchListener(this, 2));
    }

    private void setLayoutBasedOnSourceFlag(){
        // The match ignores case, so "teacher" also selects Submit. Unmatched flags keep whatever
        // text the layout gives the button.
        if (flag.equalsIgnoreCase("Teacher")){
            submitButton.setText( "Submit");
        }else if (flag.equalsIgnoreCase("Approver")){
            submitButton.setText( "Approve");
        }
    }

    private void assignServiceBySourceFlag() {
        try {
            // The version name is read from this app's own package info and sent with the request.
            // If the lookup throws, the stack trace is printed and appVersion is sent as null.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Neither the back key nor an outside touch can dismiss the dialog, so the user waits
        // until code dismisses it.
        progressDialog = new ProgressDialog( this);
        progressDialog.setMessage( getString( R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (flag.equalsIgnoreCase("Teacher")){
            progressDialog.setMessage( getString( R.string.please_wait));
            // The dialog is shown before the network check. The offline branch dismisses it. After
            // a successful enqueue it stays up and is handed over to the callback.
            progressDialog.show();
            LeaveFormDataRequest dataRequest = new LeaveFormDataRequest();
            dataRequest.setUserId(GlobalDeclarations.user_name);
            dataRequest.setVersion(appVersion);
            dataRequest.setSchoolId(GlobalDeclarations.schoolId);
            dataRequest.setModule("Get Leave Data Capture Form");
            dataRequest.setSessionId(GlobalDeclarations.sessionId);
            new Gson().toJson(dataRequest);
            if (Utils.isNetworkConnected( this)) {
                try {
                    // enqueue is asynchronous: the reply reaches LeaveFormCallback later, together
                    // with this activity and code 2.
                    ApiClient.getInstance( ).getApiService( ).getLeaveFormData(dataRequest).enqueue(new LeaveFormCallback(this, 2));
                } catch (Exception e) {
                    e.printStackTrace( );
                    getString( R.string.app_name);
                    Utils.showDialogWithCallback( this, getString( R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                // Offline: the dialog is closed before the "connect to internet" message appears,
                // so the two dialogs do not stack.
                progressDialog.dismiss();
                getString( R.string.app_name);
                Utils.showDialogWithCallback( this, getString( R.string.please_connect_to_internet), true);
            }
        }
        else if (flag.equalsIgnoreCase("Approver")){
            progressDialog.setMessage( getString( R.string.please_wait));
            progressDialog.show();
            LeaveApproverDataRequest dataRequest = new LeaveApproverDataRequest();
            dataRequest.setUserId(GlobalDeclarations.user_name);
            dataRequest.setVersion(appVersion);
            dataRequest.setSchoolId(GlobalDeclarations.schoolId);
            dataRequest.setModule("GET LEAVE DATA CAPTURE FROM BY TEACHER");
            dataRequest.setSessionId(GlobalDeclarations.sessionId);
            // Unlike the teacher request, this one carries the teacherId extra. It is "" when the
            // extra was absent. It also uses its own module string.
            dataRequest.setTeacherId(teacherId);
            new Gson().toJson(dataRequest);
            if (Utils.isNetworkConnected( this)) {
                try {
                    ApiClient.getInstance( ).getApiService( ).getLeaveApproverData(dataRequest).enqueue(new LeaveFormCallback( this, 0));
                } catch (Exception e) {
                    e.printStackTrace( );
                    getString( R.string.app_name);
                    Utils.showDialogWithCallback( this, getString( R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                progressDialog.dismiss();
                getString( R.string.app_name);
                Utils.showDialogWithCallback( this, getString( R.string.please_connect_to_internet), true);
            }
        }
    }

    private void assignClickBySourceFlag() {

        // The same submit listener is attached whatever the flag is. The flag only changes the
        // button label and the data loaded.
        submitButton.setOnClickListener(new LeaveFormSubmitListener(this, 0));
    }


    public final void showConfirmDialog(final LeaveFormActivity activity, final String message){
        // Returns without showing anything when the activity is null or finishing, because showing
        // a dialog for a finishing activity can fail.
        if (activity == null || activity.isFinishing()){
            return;
        }

        new TypedHolder(11);
        Dialog dialog = TypedHolder.showCustomAlert(activity, message);

        Button yesBtn, noBtn;
        yesBtn = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        noBtn = dialog.findViewById(R.id.no);
        // The "no" button is hidden, so the alert has a single confirm action.
        noBtn.setVisibility(View.GONE);
        // The listener receives both this instance and the activity argument, along with the
        // dialog it will act on.
        yesBtn.setOnClickListener(new LeaveFormCloseListener(this, activity, dialog));
    }
}
