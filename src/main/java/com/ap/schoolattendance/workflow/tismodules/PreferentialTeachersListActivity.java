/*
 * Requests the teacher list for the signed-in user as soon as the screen opens. It builds a
 * CommonRequest with module GetTeachers plus the session and version from GlobalDeclarations, and
 * shows a non-cancellable progress dialog. The reply goes to ResponseCallback with code 26.
 * Without a network, or if building the call throws, the dialog is closed and an error dialog is
 * shown instead.
 */
package com.ap.schoolattendance.workflow.tismodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.callbacks2.ResponseCallback;

import app.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;

public final class PreferentialTeachersListActivity extends AppCompatActivity implements TeachersListAdapter.ItemClickListener {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView teachersListRecyclerView;
    public ImageView backArrowButton;
    public ProgressDialog progressDialog;

    public ArrayList teachersList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_teachers_list);
        // The same local View holds each lookup in turn and is cast to the field's type.
        View findViewById = this.findViewById(R.id.teachersListRv);
        this.teachersListRecyclerView = (RecyclerView) findViewById;
        findViewById = this.findViewById(R.id.back_arrow_button);
        this.backArrowButton = (ImageView) findViewById;
        this.progressDialog = new ProgressDialog(this);
        this.getProgressDialog().setMessage("Please wait...");
        // The dialog cannot be dismissed by back presses or outside touches, so it stays until
        // code closes it.
        this.getProgressDialog().setCancelable(false);
        this.getProgressDialog().setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(v1 -> finish());
        // Shown before the connectivity check, so both outcomes begin with it visible; the failure
        // branches close it again.
        getProgressDialog().show();
        CommonRequest request = new CommonRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetTeachers");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        String title;
        String message;
        if (Utils.isNetworkConnected(this)) {
            try {
                Call call = (ApiClient.getClient().getService().fetchTeachersData(request));
                // The request runs asynchronously, and the reply goes to ResponseCallback with
                // code 26.
                call.enqueue(new ResponseCallback(this, 26));
            } catch (Exception e) {
                e.printStackTrace();
                if (this.getProgressDialog().isShowing() && !isFinishing()) {
                    this.getProgressDialog().dismiss();
                }
                title = this.getString(R.string.app_name);
                message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, message, true);
            }
        } else {
            if (this.getProgressDialog().isShowing() && !isFinishing()) {
                this.getProgressDialog().dismiss();
            }
            title = this.getString(R.string.app_name);
            message = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);
        }
    }

    /**
     * Returns the dialog created in onCreate; before onCreate runs, the field is null.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        return progressDialog;
    }

}
