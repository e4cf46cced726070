/*
 * Fetches the rejected lesson plans for the signed-in school as soon as the screen opens. onCreate
 * first copies decrypted session values into GlobalDeclarations, then shows a blocking progress
 * dialog and builds a request from those same globals, so the preference block must run before it.
 * With a connection, the request is queued through ApiClient and the reply goes to a
 * ScreenResponseCallback built with this activity and code 24. This activity implements
 * RejectedLessonPlansCallback, so it can be handed to that callback. Without a connection, or if
 * queuing throws, the dialog is closed and an error dialog is shown in its place.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ScreenResponseCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.RejectedLessonPlansCallback;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import app.callbacks.RejectedLessonPlansClickListener;

import java.util.ArrayList;

public class RejectedLessonPlansActivity extends AppCompatActivity implements RejectedLessonPlansCallback {
    public ProgressDialog progressDialog;
    /**
     * The list view and the id fields are public, so code that receives this activity can fill the
     * list and record the chosen medium, class, subject and lesson.
     */
    public RecyclerView rejectedPlansList;
    public ImageView backArrowView, homeView;
    public String mediumId, classId, subjectId, lessonId;
    public ArrayList pendingItems= AppHelpers.newArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rejected_lesson_plans);
        getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        rejectedPlansList = findViewById(R.id.rejected_lesson_plan_RV);
        backArrowView = findViewById(R.id.back_arrow_button);
        homeView = findViewById(R.id.home_button);

        // Back uses code 0 and home uses code 1.
        backArrowView.setOnClickListener(new RejectedLessonPlansClickListener(this, 0));
              homeView.setOnClickListener(new RejectedLessonPlansClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        // The dialog is shown before the network step. The success path returns with it still
        // open, so the response handling must close it.
        progressDialog.show();

        // Every value except the module name comes from the globals set just above, so moving this
        // block earlier would send stale or empty session data.
        final RejectedLessonPlanRequest rejectedLessonPlanRequest = new RejectedLessonPlanRequest();
        rejectedLessonPlanRequest.setUsername(GlobalDeclarations.userid);
        rejectedLessonPlanRequest.setSessionId(GlobalDeclarations.sessionId);
        rejectedLessonPlanRequest.setVersion(GlobalDeclarations.version);
        rejectedLessonPlanRequest.setModule("GET REJECTED LESSON PLANS");
        rejectedLessonPlanRequest.setSchoolCategory(GlobalDeclarations.schoolType);
        rejectedLessonPlanRequest.setSchoolId(GlobalDeclarations.schoolId);
        new Gson().toJson(rejectedLessonPlanRequest);
        // The request is only attempted when Utils reports a network connection; otherwise the
        // else branch reports the missing connection.
        if (Utils.isNetworkConnected(this)) {
            try {
                // The reply is not returned here but delivered later to the callback; returning at
                // once skips the error handling below.
                ApiClient.getInstance().getApiService().getRejectedLessonPlans(rejectedLessonPlanRequest).enqueue(new ScreenResponseCallback(this,24));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Dialog dialog = progressDialog;
                // Dismissing only when the dialog exists, is showing and the activity is not
                // finishing avoids touching a window that is already being torn down.
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                getString(R.string.app_name);
                Resources resources = getResources();
                Utils.showDialogWithCallback(this, resources.getString(R.string.Something_went_wrong_Please_Try_again), true);
                return;
            }
        } else {
            // This branch runs when there is no connection, so no request is ever queued.
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
            getString(R.string.app_name);
            Resources resources = getResources();
            Utils.showDialogWithCallback(this, resources.getString(R.string.please_connect_to_internet),
                    true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }


}
