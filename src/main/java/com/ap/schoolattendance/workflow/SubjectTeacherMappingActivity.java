/*
 * Screen for assigning teachers to subjects for a chosen medium and class section. On creation it
 * shows a blocking progress dialog and sends the mediums-and-classes request, whose response goes
 * to MappingResponseCallback. The two spinners then drive further loading through
 * SubjectSpinnerListener. fetchSubjectsAndTeachers reads mediumId and classSectionId from the
 * activity's fields, so those must hold the wanted values before it runs. Submission goes through
 * showSubmitConfirmation, whose Yes and No buttons both use SubjectTeacherMappingClickListener
 * with the same dialog. Each network entry point dismisses the progress dialog and shows a message
 * dialog when there is no connection or the call throws.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionItem;
import com.ap.schoolattendance.beans.FetchMediumClassesRequest;
import com.ap.schoolattendance.beans.MediumData;
import com.ap.schoolattendance.beans.SubjectData;
import com.ap.schoolattendance.beans.SubjectTeacherRequest;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.Marker;
import app.adapters.MultiTypeAdapter;
import app.adapters.SubjectMappingAdapter;
import app.adapters.TeacherSelectionCallback;
import app.dialogs.TypedHolder;
import app.network.ApiClient;
import androidx.appcompat.app.AlertDialog;

/**
 * The fields are public because the listener and callback classes are constructed with this
 * activity and can reach its shared state.
 */
public class SubjectTeacherMappingActivity extends AppCompatActivity implements Marker, TeacherSelectionCallback {
    public Spinner mediumSpinner, classSectionSpinner;
    public ImageView backButton, homeButton;
    public RecyclerView subjectRecycler;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    public View teacherLayout;
    public ArrayList<TeacherData> teachers, teachersBackup;
    public ArrayList<SubjectData> subjects;
    public ArrayList<MediumData> mediums;
    public ArrayList<ClassSectionItem> classes;
    public ArrayList sections;
    public SubjectMappingAdapter adapter;
    public MultiTypeAdapter multiTypeAdapter;
    /**
     * mediumId and classSectionId start as empty strings, and fetchSubjectsAndTeachers sends
     * whatever they hold at that moment.
     */
    public String mediumId = "";
    public String classSectionId = "";
    public String selectedSubject = "";
    public String selectedTeacher = "";
    public String teacherAssigned = "";

    /**
     * Builds a confirmation alert for the given activity. Both buttons get the same listener class
     * and the same dialog, and only the last constructor argument tells them apart, so that
     * listener decides what Yes and No do.
     */
    public static void showSubmitConfirmation(SubjectTeacherMappingActivity activity) {
        TypedHolder holder = new TypedHolder(11);
        Dialog dialog = TypedHolder.showCustomAlert(activity, "Are you sure want to submit?");
        Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button noButton = (Button) dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
        yesButton.setOnClickListener(new SubjectTeacherMappingClickListener(activity, dialog, 0));
        noButton.setOnClickListener(new SubjectTeacherMappingClickListener(activity, dialog, 1));
    }

    /**
     * Requests the subjects and teachers for the current mediumId and classSectionId. The progress
     * dialog is shown first and is not dismissed here when the request is sent.
     */
    public static void fetchSubjectsAndTeachers(SubjectTeacherMappingActivity activity) {
        activity.progressDialog.setMessage("Please wait.");
        activity.progressDialog.show();
        SubjectTeacherRequest request = new SubjectTeacherRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Subject and Teachers");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setClassSectionId(activity.classSectionId);
        request.setMediumId(activity.mediumId);
        (new Gson()).toJson(request);
        String message;
        if (Utils.isNetworkConnected(activity)) {
            try {
                // After a successful enqueue the method returns early, so the message dialog at
                // the end is reached only from the two failure branches.
                ApiClient.getInstance().getService().getSubjectTeachers(request).enqueue(new MappingResponseCallback(activity, 2));
                return;
            } catch (Exception e) {
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so a window that is already going away is left alone.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                // On failure the class-section spinner goes back to position 0, so the failed
                // choice no longer shows as selected.
                activity.classSectionSpinner.setSelection(0);
                activity.getString(R.string.app_name);
                message = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            }
        } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            activity.classSectionSpinner.setSelection(0);
            activity.getString(R.string.app_name);
            message = activity.getResources().getString(R.string.please_connect_to_internet);
        }

        Utils.showDialogWithCallback(activity, message, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_subject_teacher_mapping);
        this.mediumSpinner = (Spinner) this.findViewById(R.id.mediumSpinner);
        this.classSectionSpinner = (Spinner) this.findViewById(R.id.classSectionSpinner);
        this.subjectRecycler = (RecyclerView) this.findViewById(R.id.subjectRv);
        this.submitButton = (Button) this.findViewById(R.id.submit_btn);
        this.teacherLayout = this.findViewById(R.id.teacherLayout);
        this.backButton = (ImageView) this.findViewById(R.id.back_arrow_button);
        this.homeButton = (ImageView) this.findViewById(R.id.home_button);
        // The dialog cannot be cancelled by the back key or by an outside touch, so it stays until
        // code dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.backButton.setOnClickListener(new SubjectTeacherClickListener(this, 2));
        this.homeButton.setOnClickListener(new SubjectTeacherClickListener(this, 3));
        // The dialog is shown at once because the mediums-and-classes request below starts right
        // away.
        this.progressDialog.setMessage("Please wait.");
        this.progressDialog.show();
        FetchMediumClassesRequest request = new FetchMediumClassesRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Mediums & Classes");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        (new Gson()).toJson(request);
        // Stays null when the request was sent, so no error dialog is shown
        String message = null;
        if (Utils.isNetworkConnected(this)) {
            try {
                // MappingResponseCallback gets selector 0 here and 2 in fetchSubjectsAndTeachers,
                // so one callback class handles both responses.
                ApiClient.getInstance().getService().getMediumClasses(request).enqueue(new MappingResponseCallback(this, 0));
            } catch (Exception e) {
                if (this.progressDialog != null && this.progressDialog.isShowing() && !this.isFinishing()) {
                    this.progressDialog.dismiss();
                }

                this.getString(R.string.app_name);
                message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            }
        } else {
            if (this.progressDialog != null && this.progressDialog.isShowing() && !this.isFinishing()) {
                this.progressDialog.dismiss();
            }

            this.getString(R.string.app_name);
            message = this.getResources().getString(R.string.please_connect_to_internet);
        }

        if (message != null) {
            Utils.showDialogWithCallback(this, message, true);
        }
        // The spinner listeners are attached only after the request is sent. One listener class
        // serves both spinners, using selectors 0 and 1.
        this.mediumSpinner.setOnItemSelectedListener(new SubjectSpinnerListener(this, 0));
        this.classSectionSpinner.setOnItemSelectedListener(new SubjectSpinnerListener(this, 1));
        this.submitButton.setOnClickListener(new SubjectTeacherClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
