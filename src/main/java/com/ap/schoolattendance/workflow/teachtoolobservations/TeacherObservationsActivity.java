/*
 * Shows one teacher's observation summary with two lists, planned and completed observations.
 * onCreate reloads session values from shared preferences into GlobalDeclarations, binds the views
 * and sends a statistics request; ResponseCallback mode 22 handles the response. populateView
 * fills the header text views and both lists from a TeacherObservationsResponse.
 * openCompletedObservation, the ObservationCallback method, opens the observations view for a
 * given observation id and date.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherObservationsResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.adapters.MultiModeAdapter;
import app.adapters.MultiTypeAdapter3;
import app.callbacks2.ResponseCallback;
import helpers.ViewInflater;
import app.adapters2.ObservationCallback;
import app.network.ApiClient;

import java.util.ArrayList;

public class TeacherObservationsActivity extends AppCompatActivity implements ObservationCallback {
    /**
     * Widgets & GUI Components
     */
    public TextView teacherNameTv, schoolIdTv, teacherCmsfIdTv, schoolUdiseCodeTv, lastObservedOnTv, observationCountTv, lastObservedByTv;
    public ImageView homeButton, backArrowButton;
    public RecyclerView plannedObservationsRv, completedObservationsRv;
    public TextView noPlannedVisitTv;
    public TextView noCompletedVisitTv;

    /**
     * Model Lists
     */
    public ArrayList plannedObservations = new ArrayList<>();
    /**
     * Both lists are emptied at the start of populateView and may then be replaced by the
     * response's lists, so their contents come only from the latest response and never build up.
     */
    public ArrayList completedObservations = new ArrayList<>();

    /**
     * Progress Dialog
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_observations);
        // Each stored value is read with an empty default and passed through Decrypt.decrypt
        // before it is kept in GlobalDeclarations, so the request below uses the values saved in
        // this preferences file.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));

        teacherNameTv = findViewById(R.id.teacherNameTv);
        schoolIdTv = findViewById(R.id.schoolIdTv);
        homeButton = findViewById(R.id.home_button);
        teacherCmsfIdTv = findViewById(R.id.teacherCmsfIdTv);
        schoolUdiseCodeTv = findViewById(R.id.schoolUdiseCodeTv);
        lastObservedOnTv = findViewById(R.id.lastObservedOnTv);
        observationCountTv = findViewById(R.id.observationCountTv);
        lastObservedByTv = findViewById(R.id.lastObservedByTv);

        TextView existingHeaderTV = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);

        LinearLayout schoolNameLL = findViewById(R.id.schoolNameLL);
        LinearLayout teacherNameLL = findViewById(R.id.teacherNameLL);
        LinearLayout teacherIdLL = findViewById(R.id.teacherIdLL);
        LinearLayout schoolIdLL = findViewById(R.id.schoolIdLL);
        LinearLayout lastObservedByLL = findViewById(R.id.lastObservedByLL);
        LinearLayout lastObservedDateLL = findViewById(R.id.lastObservedDateLL);
        LinearLayout noOfObservationLL = findViewById(R.id.noOfObservationLL);

        plannedObservationsRv = findViewById(R.id.plannedObservationsRv);
        noPlannedVisitTv = findViewById(R.id.noPlannedVisitTv);
        completedObservationsRv = findViewById(R.id.completedObservationsRv);
        noCompletedVisitTv = findViewById(R.id.noCompletedVisitTv);

        // Mode 0 of TeacherObservationsClickListener is attached to the back button and mode 1 to
        // the home button.
        backArrowButton.setOnClickListener(new TeacherObservationsClickListener(this, 0));
        homeButton.setOnClickListener(new TeacherObservationsClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setMessage("Please wait...");
        // The academic cycle and year are taken from GlobalDeclarations as they already are;
        // unlike the user, version and session id, this method does not reload them from
        // preferences.
        CommonRequest request1 = ViewInflater.createRequest(progressDialog);
        request1.setUserId(GlobalDeclarations.user_name);
        request1.setModule("GetTeacherStatisticsObservationData");
        request1.setVersion(GlobalDeclarations.version);
        request1.setSessionId(GlobalDeclarations.sessionId);
        request1.setAcademicCycleId(GlobalDeclarations.selectedAcademicCycleId);
        request1.setAcademicYearId(GlobalDeclarations.selectedAcademicYearId);

        // With no network the request is skipped, and the progress dialog is only closed if it is
        // showing.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().fetchTeacherObservationsData(request1)
                      .enqueue(new ResponseCallback(this, 22));
            } catch (Exception ex) {
                ex.printStackTrace();
                // The dialog is closed only while it is still showing and the activity is not
                // finishing, so a window that is closing is not touched.
                if (progressDialog != null && progressDialog.isShowing()
                      && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this            , getResources().getString(R.string.Something_went_wrong_Please_Try_again) , true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()
                  && !isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Static and takes the activity explicitly, so a caller holding the activity and a parsed
     * response can fill the screen from outside.
     */
    public static void populateView(TeacherObservationsActivity activity, TeacherObservationsResponse response) {
        // Clearing first means a response without planned or completed items shows the empty-state
        // text rather than rows from an earlier response.
        activity.plannedObservations.clear();
        activity.completedObservations.clear();

        // Note the pairing of labels: schoolIdTv receives the school name and schoolUdiseCodeTv
        // receives the school id.
        activity.teacherCmsfIdTv.setText(response.getTeacherId() != null ? response.getTeacherId() : "");
        activity.teacherNameTv.setText(response.getTeacherName() != null ? response.getTeacherName() : "");
        activity.lastObservedByTv.setText(response.getObservedBy() != null ? response.getObservedBy() : "");
        activity.lastObservedOnTv.setText(response.getLastObservedDate() != null ? response.getLastObservedDate() : "");
        activity.schoolIdTv.setText(response.getSchoolName() != null ? response.getSchoolName() : "");
        activity.schoolUdiseCodeTv.setText(response.getSchoolId() != null ? response.getSchoolId() : "");
        activity.observationCountTv.setText(response.getNoOfObservation() != null ? response.getNoOfObservation() : "");

        // Populate recyclers
        if (response.getCompletedObservationsList() != null && !response.getCompletedObservationsList().isEmpty()) {
            // A non-empty response list replaces the field's list object; a null or empty one
            // leaves the just-cleared list in place.
            activity.completedObservations = response.getCompletedObservationsList();
        }
        if (response.getNextObservationsList() != null && !response.getNextObservationsList().isEmpty()) {
            activity.plannedObservations = response.getNextObservationsList();
        }
        if (!activity.plannedObservations.isEmpty()) {
            // Planned rows use MultiTypeAdapter3 with mode 11, and completed rows use
            // MultiModeAdapter with the activity as its third argument; setVerticalLayout is
            // applied to each RecyclerView before its adapter is set.
            MultiTypeAdapter3 observationAdapter = new MultiTypeAdapter3(activity, activity.plannedObservations, 11);
            android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.plannedObservationsRv);
            activity.plannedObservationsRv.setAdapter(observationAdapter);
            activity.plannedObservationsRv.setVisibility(View.VISIBLE);
            // Each list and its empty-state text are toggled as a pair, so exactly one of the two
            // is visible.
            activity.noPlannedVisitTv.setVisibility(View.GONE);
        } else {
            activity.plannedObservationsRv.setVisibility(View.GONE);
            activity.noPlannedVisitTv.setVisibility(View.VISIBLE);
        }
        if (!activity.completedObservations.isEmpty()) {
            MultiModeAdapter observationAdapter = new MultiModeAdapter(activity, activity.completedObservations, activity);
            android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.completedObservationsRv);
            activity.completedObservationsRv.setAdapter(observationAdapter);
            activity.completedObservationsRv.setVisibility(View.VISIBLE);
            activity.noCompletedVisitTv.setVisibility(View.GONE);
        } else {
            activity.completedObservationsRv.setVisibility(View.GONE);
            activity.noCompletedVisitTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void openCompletedObservation(String observationId, String observationDate) {
        // The observations view receives three extras: ObservationId, ObservationType fixed to
        // "Completed Observation", and ObservationDate; these keys must match what that activity
        // reads.
        Intent intent = new Intent(TeacherObservationsActivity.this, CalriNexObservationsViewActivity.class);
        intent.putExtra("ObservationId", observationId);
        intent.putExtra("ObservationType", "Completed Observation");
        intent.putExtra("ObservationDate", observationDate);
        // CLEAR_TOP returns to an existing CalriNexObservationsViewActivity in the task and closes
        // the screens above it, instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
