package com.ap.schoolattendance.workflow.lighthouse;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.network.ApiClient;

import app.callbacks2.ResponseCallback;

import java.util.ArrayList;

import fenronia.ViewVtAttendedClickListener;
import fenronia.AttendanceViewContract;

import retrofit2.Call;

/**
 * Screen listing VT attendance for the mandal, month-year and question passed in the launching
 * intent.
 */
public final class ViewVtAttendedActivity extends AppCompatActivity implements AttendanceViewContract {

    public RecyclerView recyclerView;
    public ImageView backButton;
    public ArrayList items;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheetDialog;
    public String mandalId = "", monthYearId = "", questionId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vt_attended);

        //Reference Xml to Java
        recyclerView = findViewById(R.id.dataRv);
        backButton = findViewById(R.id.back_arrow_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String mandalID_extras = getIntent().getStringExtra("MandalId"), questionID_extras = getIntent().getStringExtra("QuestionId"), monthYearID_extras = getIntent().getStringExtra("MonthYearId");
        // getStringExtra returns null for a missing extra, so these fields can become null despite
        // their "" defaults, and that null goes into the request.
        mandalId = getIntent().getStringExtra("MandalId");
        questionId = getIntent().getStringExtra("QuestionId");
        monthYearId = getIntent().getStringExtra("MonthYearId");
        backButton.setOnClickListener(new ViewVtAttendedClickListener(this, 0));

        progressDialog = new ProgressDialog(this);
        getProgressDialog().setMessage("Please wait...");
        // Back press and outside touches cannot close the dialog, so it stays up until code
        // dismisses it.
        getProgressDialog().setCancelable(false);
        getProgressDialog().setCanceledOnTouchOutside(false);
        getProgressDialog().show();

        CommonRequest vtAttendanceRequest = new CommonRequest();
        vtAttendanceRequest.setUserId(GlobalDeclarations.user_name);
        vtAttendanceRequest.setModule("GetVtAttendanceData");
        vtAttendanceRequest.setVersion(GlobalDeclarations.version);
        vtAttendanceRequest.setSessionId(GlobalDeclarations.sessionId);
        vtAttendanceRequest.setMandalId(mandalId);
        vtAttendanceRequest.setMonthYearId(monthYearId);
        vtAttendanceRequest.setQuestionId(questionId);

        // When offline no request is sent; the dialog is closed and the connection message shown
        // instead.
        if (Utils.isNetworkConnected(ViewVtAttendedActivity.this)) {
            try {
                Call call = ApiClient.getInstance().getApi().fetchVtAttendanceData(vtAttendanceRequest);
                // The call runs asynchronously and onCreate returns with the dialog still showing;
                // this method dismisses it only on the failure paths.
                call.enqueue(new ResponseCallback(this, 7));
            } catch (Exception e) {
                e.printStackTrace();
                getProgressDialog();
                // Dismiss is skipped once the activity is finishing.
                if (getProgressDialog().isShowing() && !isFinishing())
                    getProgressDialog().dismiss();
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(ViewVtAttendedActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            getProgressDialog();
            if (getProgressDialog().isShowing() && !isFinishing())
                getProgressDialog().dismiss();
            String message = this.getString(R.string.app_name);
            Utils.showDialogWithCallback(ViewVtAttendedActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        return this.bottomSheetDialog;
    }
}
